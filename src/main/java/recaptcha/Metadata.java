/*
 * Metadata values by string key, in insertion order; entries() returns the live map, not a copy.
 */
package recaptcha;

import java.util.LinkedHashMap;
import java.util.Map;

/** Call metadata: values by key. */
public final class Metadata {

    private final Map<String, MetadataValue> entries = new LinkedHashMap<>();

    public Map<String, MetadataValue> entries() {
        return entries;
    }
}
