/*
 * Wraps one metadata string, kept as given and returned unchanged by asString.
 */
package recaptcha;

/** One metadata value. */
public final class MetadataValue {

    private final String value;

    public MetadataValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
