// Stand-in for the billing library's read-only iterator (the billing library is not served).
package c5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class r_2 implements Iterator<Object> {
    private final Object[] items;
    private int next;

    r_2(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items[next++];
    }
}
