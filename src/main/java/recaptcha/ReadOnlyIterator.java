/*
 * Base for iterators whose remove always throws UnsupportedOperationException; the method is
 * final, so subclasses can't allow removal.
 */
package recaptcha;

import java.util.Iterator;

/** Iterator that refuses remove(). */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
