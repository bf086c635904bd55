package recaptcha;

/** An init callback reached through its Binder. */
public abstract class InitCallbackImpl extends RecaptchaInitCallbackStub {
}
