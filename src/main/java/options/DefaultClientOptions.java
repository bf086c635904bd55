package options;

import recaptcha.ClientOptions;

/** The options used where the platform lacks PlatformSupport's APIs. */
public final class DefaultClientOptions extends ClientOptions {

    /**
     * Kept as given, with no range check.
     */
    public final int kind;

    public DefaultClientOptions(int kind) {
        this.kind = kind;
    }
}
