package recaptcha;

/** Builder of the message type M. */
public abstract class GeneratedBuilder<M extends GeneratedMessageLite<?, ?>, B> extends MessageBuilder {

    /**
     * The builder starts from the message type's default instance.
     */
    protected GeneratedBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
