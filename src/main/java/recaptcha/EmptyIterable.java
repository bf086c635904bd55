/*
 * Iterable whose every iterator is the shared CollectionHelpers empty iterator.
 */
package recaptcha;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return CollectionHelpers.EMPTY_ITERATOR;
    }
}
