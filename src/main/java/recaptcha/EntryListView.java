/*
 * Random-access list of entries over an ImmutableEntrySet's flat key-value array, creating an
 * immutable entry on each get.
 */
package recaptcha;

import java.util.AbstractMap;

public final class EntryListView extends ReadOnlyList {
    public final ImmutableEntrySet map;

    public EntryListView(ImmutableEntrySet map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        CollectionHelpers.checkElementIndex(i, this.map.length);
        // Keys sit at even slots and each value follows its key, so index 2 reads slots 4 and 5.
        int offset = i + i;
        return new AbstractMap.SimpleImmutableEntry<>(this.map.entries[offset], this.map.entries[offset + 1]);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.length;
    }
}
