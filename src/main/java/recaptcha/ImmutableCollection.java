package recaptcha;

import java.util.AbstractCollection;
import java.util.Arrays;

/** Collection whose elements are fixed when it is made; its iterators refuse changes. */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

    /** The array holding the elements from offset() to elementCount(), or null. */
    public Object[] internalArray() {
        // Null means there is no backing array, and toArray then fills a new array by iterating.
        return null;
    }

    public int offset() {
        throw new UnsupportedOperationException();
    }

    public int elementCount() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements to the start of the array; returns their number. */
    public int copyIntoArray(Object[] destination) {
        int i = 0;
        for (E element : this) {
            // destination must hold at least size() elements, or this throws
            // ArrayIndexOutOfBoundsException.
            destination[i++] = element;
        }
        return i;
    }

    @Override
    public Object[] toArray() {
        Object[] internal = internalArray();
        if (internal != null) {
            // elementCount() serves as the exclusive end index, so offset 2 and end 5 copy three
            // elements.
            return Arrays.copyOfRange(internal, offset(), elementCount());
        }
        Object[] result = new Object[size()];
        copyIntoArray(result);
        return result;
    }

    /** Whether this is a view of a larger collection. */
    protected abstract boolean isPartialView();
}
