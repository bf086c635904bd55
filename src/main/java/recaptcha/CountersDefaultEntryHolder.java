package recaptcha;

import java.util.AbstractMap;
import java.util.Map;

/** The default entry of DeviceSignals' counters map: key 0 and empty bytes. */
public final class CountersDefaultEntryHolder {

    /**
     * Immutable, so the one shared entry can be handed to every map.
     */
    public static final Map.Entry<Integer, ByteString> defaultEntry =
            new AbstractMap.SimpleImmutableEntry<>(0, new LiteralByteString(Internal.EMPTY_BYTE_ARRAY));

    private CountersDefaultEntryHolder() {
    }
}
