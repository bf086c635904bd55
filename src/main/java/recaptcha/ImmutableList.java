/*
 * Read-only list whose reads all go through get and size. Iteration, searching, equality and
 * hashing are built on those two, and every mutator throws. subList copies the range into a new
 * list instead of viewing this one.
 */
package recaptcha;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/** Immutable list. */
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /** List of the first {@code length} elements of the array, which it keeps. */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> asImmutableList(Object[] elements, int length) {
        // For length 0 the shared EMPTY list is returned and the given array is ignored.
        return length == 0 ? (ImmutableList<E>) RegularImmutableList.EMPTY : new RegularImmutableList<>(elements, length);
    }

    @Override
    public UnmodifiableListIterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public UnmodifiableListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public UnmodifiableListIterator<E> listIterator(int index) {
        // size() itself is allowed, so an iterator can start past the last element and walk back
        // with previous().
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size() + "]");
        }
        return new UnmodifiableListIterator<E>() {
            // Each iterator keeps its own cursor; next() returns the element at the cursor and
            // then advances it, while previous() steps back first and then reads.
            private int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public E previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(Object object) {
        for (int i = 0; i < size(); i++) {
            // Objects.equals lets null be searched for and matched.
            if (Objects.equals(get(i), object)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        for (int i = size() - 1; i >= 0; i--) {
            if (Objects.equals(get(i), object)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("[" + fromIndex + ", " + toIndex + ") of " + size());
        }
        // The range is copied out of toArray(), so the sublist does not share storage with this
        // list; an empty range yields EMPTY.
        return asImmutableList(Arrays.copyOfRange(toArray(), fromIndex, toIndex), toIndex - fromIndex);
    }

    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        if (other.size() != size()) {
            return false;
        }
        ListIterator<?> it = other.listIterator();
        for (int i = 0; i < size(); i++) {
            // Compares by position against any List of equal size, per the List contract, so an
            // ImmutableList and an ArrayList with the same elements are equal.
            if (!Objects.equals(get(i), it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            // The List hash formula; for [1, 2] it is 31 * (31 * 1 + 1) + 2 = 994.
            hash = 31 * hash + Objects.hashCode(get(i));
        }
        return hash;
    }
}
