// Stand-in for the billing library's array-backed immutable list (the billing library is not
// served); the code only uses the empty one.
package c5;

public final class b_2<E> extends t_2<E> {
    /** The empty list. */
    public static final b_2 f = new b_2();

    private b_2() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
