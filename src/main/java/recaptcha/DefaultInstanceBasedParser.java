package recaptcha;

/** InstanceParser under the name some messages use. */
public final class DefaultInstanceBasedParser<M> extends InstanceParser<M> {

    public DefaultInstanceBasedParser(M defaultInstance) {
        super(defaultInstance);
    }
}
