// Stand-in for a string helper of the Mobile Ads SDK (play-services-ads, not served): joins two
// strings.
package com.google.android.gms.internal.ads;

public final class p20 {
    private p20() {
    }

    public static String b(String first, String second) {
        return first + second;
    }
}
