/*
 * Abstract BinderStub that only passes its interface descriptor to the superclass.
 */
package recaptcha;

public abstract class StubBase extends BinderStub {

    protected StubBase(String descriptor) {
        super(descriptor);
    }
}
