// Stand-in for the Kotlin standard library's map-capacity helper (kotlin-stdlib is not on this
// build's class path), for the unreached contracts copy: a hash map capacity that holds the given
// number of entries without resizing.
package e;

public final class a_2 {
    private a_2() {
    }

    public static int c(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
