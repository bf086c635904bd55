/*
 * Immutable list over the first size slots of array; slots past size are never read. get passes
 * index and size to CollectionHelpers.checkElementIndex before reading. internalArray hands out
 * the backing array itself with offset 0, and copyIntoArray copies size elements to the front of
 * the destination. EMPTY is a zero-length instance.
 */
package recaptcha;

/** Immutable list over the first elements of an array. */
public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

    private final transient Object[] array;
    private final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        CollectionHelpers.checkElementIndex(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int offset() {
        return 0;
    }

    @Override
    public int elementCount() {
        return size;
    }

    @Override
    public int copyIntoArray(Object[] destination) {
        // The destination needs at least size slots, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(array, 0, destination, 0, size);
        return size;
    }

    @Override
    protected boolean isPartialView() {
        return false;
    }
}
