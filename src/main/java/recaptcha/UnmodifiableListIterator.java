/*
 * Base for read-only list iterators. add and set always throw UnsupportedOperationException, and
 * because they are final, subclasses keep that.
 */
package recaptcha;

import java.util.ListIterator;

/** List iterator that refuses changes. */
public abstract class UnmodifiableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
