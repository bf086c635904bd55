/*
 * A LinkedHashMap whose put, putAll, remove and clear throw UnsupportedOperationException once
 * makeImmutable has run, while reads keep working. Freezing is one-way, so a frozen map is changed
 * by editing the copy that mutableCopy returns. EMPTY_MAP_FIELD is frozen when the class loads.
 */
package recaptcha;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field of a message; the shared empty one and built messages' maps don't change. */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {

    @SuppressWarnings("rawtypes")
    public static final MapFieldLite EMPTY_MAP_FIELD = new MapFieldLite<>();

    static {
        // Frozen at once, so no caller can add entries to the shared empty instance.
        EMPTY_MAP_FIELD.makeImmutable();
    }

    private boolean mutable = true;

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    /**
     * The new map starts with mutable true, so the putAll below passes the check even when this
     * map is frozen.
     */
    public MapFieldLite<K, V> mutableCopy() {
        MapFieldLite<K, V> copy = new MapFieldLite<>();
        copy.putAll(this);
        return copy;
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
