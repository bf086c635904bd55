/*
 * Read-only entry set backed by a flat array of alternating keys and values, with its size fixed
 * at construction. Membership is checked by looking the key up in the owning SignalMap, while
 * entryList supplies an EntryListView over the same array.
 */
package recaptcha;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet<K, V> extends ReadOnlySet<Map.Entry<K, V>> {
    /**
     * Keys sit at even indexes with each value right after; length counts pairs, not slots.
     */
    public final transient Object[] entries;
    public final transient int length;
    public final transient SignalMap<K, V> map;

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with null values never match; (k, v) matches only when map.get(k) equals v.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    public ImmutableEntrySet(SignalMap signalMap, Object[] entries, int length) {
        this.map = signalMap;
        this.entries = entries;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return asList().copyIntoArray(array);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyList<Map.Entry<K, V>> entryList() {
        return (ReadOnlyList<Map.Entry<K, V>>) (ReadOnlyList) new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.length;
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }
}
