// Stand-in for the Kotlin standard library's collection-size helper (kotlin-stdlib is not on this
// build's class path), for the unreached contracts copy: the size of a collection, else 10.
package v6;

import java.util.Collection;

public final class c_2 {
    private c_2() {
    }

    public static int a(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
