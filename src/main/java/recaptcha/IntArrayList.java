/*
 * Int list backed by an int array with spare capacity; size counts the slots in use. Additions
 * grow the array and are refused once the list is frozen, as EMPTY is from the start.
 */
package recaptcha;

import java.util.Arrays;

/** An int list field (as protobuf's IntArrayList); EMPTY is the shared frozen empty one. */
public final class IntArrayList extends MutableListBase<Integer> implements IntList, NonBoxingCollection {

    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        EMPTY.mutable = false;
    }

    private int[] values;
    public int size;

    private IntArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public IntArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size would cut off elements, so it is refused; extra slots
        // in the copy are filled with zeros.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(values, capacity), size);
    }

    public void addInt(int value) {
        ensureIsMutable();
        if (size == values.length) {
            // Grows by half plus one, so capacities go 0, 1, 2, 4, 7, 11.
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public int getInt(int index) {
        // Checked against size, not the array length, because slots past size are spare capacity.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int size() {
        return size;
    }
}
