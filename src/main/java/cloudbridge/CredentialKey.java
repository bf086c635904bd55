package cloudbridge;

import com.facebook.appevents.cloudbridge.SettingsAPIFields;

/** The Conversions API settings fields saved as credentials. */
public enum CredentialKey {
    URL,
    DATASETID,
    ACCESSKEY;

    /** The settings field's key. */
    public String getKey() {
        // Each constant's name must match a SettingsAPIFields constant, or valueOf throws
        // IllegalArgumentException.
        return SettingsAPIFields.valueOf(name()).getRawValue();
    }
}
