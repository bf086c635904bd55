package collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {

    /** A copy of the map, in its iteration order. */
    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        // LinkedHashMap keeps the source's iteration order, and later changes to map do not reach
        // the copy.
        return new LinkedHashMap<>(map);
    }
}
