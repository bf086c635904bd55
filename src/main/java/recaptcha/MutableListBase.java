package recaptcha;

import java.util.AbstractList;

/** A list field that can be frozen; a frozen one is copied before a change. */
public abstract class MutableListBase<E> extends AbstractList<E> {

    public boolean mutable = true;

    /**
     * Subclasses call this before every change; once mutable is false, every change throws.
     */
    protected final void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
