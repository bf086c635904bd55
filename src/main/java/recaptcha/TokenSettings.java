/*
 * A message of three strings that start as empty strings. of fills them on a fresh instance in one
 * step. dynamicMethod answers the base class's numbered requests.
 */
package recaptcha;

import java.util.Objects;

/** What a token is asked for: the site key, the action and the verification history token. */
public final class TokenSettings extends GeneratedMessageLite<TokenSettings, MessageBuilder> implements MessageLiteOrBuilder {

    private static final TokenSettings DEFAULT_INSTANCE = new TokenSettings();

    private String siteKey_ = "";
    private String action_ = "";
    private String verificationToken_ = "";

    public static TokenSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each call builds a new instance, so the shared default keeps its empty fields. A null
     * argument throws NullPointerException before anything is returned.
     */
    public static TokenSettings of(String siteKey, String action, String verificationToken) {
        TokenSettings settings = new TokenSettings();
        settings.siteKey_ = Objects.requireNonNull(siteKey);
        settings.action_ = Objects.requireNonNull(action);
        settings.verificationToken_ = Objects.requireNonNull(verificationToken);
        return settings;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Code 4 gives a new empty instance, 5 a builder seeded with the default, and 6 the
        // default. Other codes give null.
        switch (method) {
            case 4:
                return new TokenSettings();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
