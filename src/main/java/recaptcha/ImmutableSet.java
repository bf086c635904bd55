/*
 * Read-only set whose list view is built by the subclass on first use and then cached. Equality
 * and hashing follow the Set contract.
 */
package recaptcha;

import java.util.Collection;
import java.util.Set;

/** Immutable set; its list view is made once. */
public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    /**
     * Transient, so it is not serialized and is rebuilt on the first asList() call.
     */
    private transient ImmutableList<E> asList;

    /** Makes the list of the elements that asList() returns. */
    public abstract ImmutableList<E> asImmutableList();

    public final ImmutableList<E> asList() {
        ImmutableList<E> result = asList;
        // There is no lock: concurrent first calls may each build a list, and the last one written
        // is kept.
        if (result == null) {
            result = asImmutableList();
            asList = result;
        }
        return result;
    }

    public UnmodifiableListIterator<E> listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Collection<?> other = (Collection<?>) object;
        // Equal sizes plus containsAll are enough because both sides are sets with no duplicates.
        return other.size() == size() && containsAll(other);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (E element : this) {
            // The Set hash is the sum of the element hashes, with null counted as 0, so it does
            // not depend on iteration order.
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
