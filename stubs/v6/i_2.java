// Stand-in for the Kotlin standard library's pairs-to-map function (kotlin-stdlib is not on this
// build's class path), for the unreached contracts copy: later pairs win, order is kept.
package v6;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import u6.a_2;

public final class i_2 {
    private i_2() {
    }

    public static Map k(List pairs) {
        if (pairs.isEmpty()) {
            return f_2.b;
        }
        Map<Object, Object> map = new LinkedHashMap<>(e.a_2.c(pairs.size()));
        for (Object item : pairs) {
            a_2 pair = (a_2) item;
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
