// Stand-in for the billing library's read-only iterator (the billing library is not served); the
// code only uses the one over no elements.
package c5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class r_2 implements Iterator<Object> {
    r_2() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
