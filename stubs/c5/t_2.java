// Stand-in for the billing library's immutable list (the billing library is not served): a
// read-only list.
package c5;

import java.util.AbstractList;

public abstract class t_2<E> extends AbstractList<E> {
    /** A shared iterator over no elements. */
    public static final r_2 c = new r_2();

    t_2() {
    }
}
