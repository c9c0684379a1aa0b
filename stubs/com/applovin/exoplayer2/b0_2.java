// Stand-in for a helper that the shrunk release build outlined into this class name (AppLovin is
// not served): appends two strings to a builder and returns the text.
package com.applovin.exoplayer2;

public final class b0_2 {
    private b0_2() {
    }

    public static String c(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
