// Stand-in for the Kotlin standard library's empty map (kotlin-stdlib is not on this build's class
// path), for the unreached contracts copy.
package v6;

import java.util.Collections;
import java.util.Map;

public final class f_2 {
    private f_2() {
    }

    public static final Map b = Collections.emptyMap();
}
