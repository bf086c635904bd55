package recaptcha;

/** The parser of a message type, made from its default instance. */
public final class InstanceParser<M> implements Parser<M> {

    public final M defaultInstance;

    public InstanceParser(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
