package recaptcha;

import java.util.AbstractMap;
import java.util.Map;

/** The default entry of DeviceSignals' labels map: an empty key and value. */
public final class LabelsDefaultEntryHolder {

    /**
     * An immutable entry: setValue throws UnsupportedOperationException.
     */
    public static final Map.Entry<String, String> defaultEntry = new AbstractMap.SimpleImmutableEntry<>("", "");

    private LabelsDefaultEntryHolder() {
    }
}
