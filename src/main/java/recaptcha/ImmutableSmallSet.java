/*
 * An immutable set that keeps its elements twice: in order in an array used for size, copying and
 * iteration, and in an open-addressed hash table that only contains probes. The hash code is
 * computed by the caller and passed in, not derived here. The mask must keep every probed index
 * inside the table. EMPTY_SET has a zero-length table, so its lookups return false without
 * probing.
 */
package recaptcha;

import java.util.Iterator;

import javax.annotation.CheckForNull;

import dialog.Hashes;

public final class ImmutableSmallSet<E> extends ImmutableSet<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableSmallSet<Object> EMPTY_SET;
    /**
     * Only the first size entries count as members.
     */
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public ImmutableSmallSet(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(@CheckForNull Object element) {
        Object[] table = this.table;
        if (element != null && table.length != 0) {
            // Probing starts at the smeared hash and moves one slot at a time, wrapping through
            // the mask; with mask 7, index 9 lands on slot 1.
            int index = Hashes.smear(element.hashCode());

            while(true) {
                index &= this.mask;
                Object candidate = table[index];
                // Only an empty slot ends a failed search, so the table needs at least one null
                // slot or a missing element would probe forever.
                if (candidate == null) {
                    return false;
                }

                if (candidate.equals(element)) {
                    return true;
                }

                ++index;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        // The destination must have room for size elements from index 0; the returned count tells
        // the caller how many were written.
        System.arraycopy(this.elements, 0, destination, 0, this.size);
        return this.size;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return ImmutableList.asImmutableList(this.elements, this.size);
    }

    @Override
    public final Iterator iterator() {
        // Iteration runs over the list view from its first position, not over the hash table.
        return this.asList().listIterator(0);
    }

    @Override
    public final UnmodifiableListIterator listIterator() {
        return this.asList().listIterator(0);
    }

    static {
        EMPTY_SET = new ImmutableSmallSet<>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    }
}
