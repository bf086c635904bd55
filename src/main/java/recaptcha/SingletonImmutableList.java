/*
 * Holds one element, which may not be null, as an ImmutableList of fixed size 1. get returns that
 * element for any index the check accepts, and isPartialView reports false.
 */
package recaptcha;

import java.util.Objects;

/** Immutable list of one element. */
public final class SingletonImmutableList<E> extends ImmutableList<E> {
    private final transient E element;

    public SingletonImmutableList(E element) {
        // requireNonNull throws NullPointerException on null, so the list is never built around
        // null.
        this.element = Objects.requireNonNull(element);
    }

    @Override
    public E get(int index) {
        CollectionHelpers.checkElementIndex(index, 1);
        return element;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    protected boolean isPartialView() {
        return false;
    }
}
