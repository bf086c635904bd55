/*
 * Read-only map stored as key, value, key, value in one array, of which only the first size pairs
 * count. get compares keys in order with equals, so lookup takes O(size), a null or missing key
 * yields null, and with duplicate keys the first pair wins. The entry set is made on first use and
 * cached.
 */
package recaptcha;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Immutable map kept as keys and values alternating in one array. */
public final class SignalMap<K, V> extends AbstractMap<K, V> {
    private final transient Object[] alternatingKeysAndValues;
    private final transient int size;
    private transient Set<Map.Entry<K, V>> entrySet;

    public SignalMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            // Keys sit at even indexes 2i and values at 2i + 1; for size 2 the array reads k0, v0,
            // k1, v1.
            if (key.equals(alternatingKeysAndValues[2 * i])) {
                return (V) alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> result = entrySet;
        if (result == null) {
            result = new ImmutableEntrySet<>(this, alternatingKeysAndValues, size);
            entrySet = result;
        }
        return result;
    }
}
