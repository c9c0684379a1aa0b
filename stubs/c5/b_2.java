// Stand-in for the billing library's array-backed immutable list (the billing library is not
// served).
package c5;

public final class b_2<E> extends t_2<E> {
    /** The empty list. */
    public static final b_2 f = new b_2(new Object[0]);

    private final Object[] items;

    b_2(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
