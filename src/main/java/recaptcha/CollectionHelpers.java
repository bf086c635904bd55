/*
 * Holds a shared empty iterator and an index bounds check.
 */
package recaptcha;

import java.util.Collections;
import java.util.Iterator;

public final class CollectionHelpers {

    public static final Iterator<Object> EMPTY_ITERATOR = Collections.emptyIterator();

    /** Throws unless 0 <= index < size; returns index. */
    public static int checkElementIndex(int index, int size) {
        // For size 3, indices 0 to 2 pass, while 3 or -1 throw.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
