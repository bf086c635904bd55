package recaptcha;

public abstract class StubBase extends StubBase2 {

    protected StubBase(String descriptor) {
        super(descriptor);
    }
}
