package recaptcha;

public abstract class StubBase extends RecaptchaInitCallbackStub {
}
