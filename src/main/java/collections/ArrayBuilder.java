package collections;

/** Collects elements into an array that grows as needed. */
public class ArrayBuilder<T> {

    public Object[] contents;
    public int size;

    public ArrayBuilder(int initialCapacity) {
        // size starts at 0. A negative initialCapacity throws NegativeArraySizeException.
        this.contents = new Object[initialCapacity];
    }
}
