package recaptcha;

/** A message type's schema: its default instance, info string and field objects. */
public final class RawMessageInfo {

    public final GeneratedMessageLite<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Arrays and strings are kept as given, not copied, so callers must not change objects
     * afterwards.
     */
    public RawMessageInfo(GeneratedMessageLite<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
