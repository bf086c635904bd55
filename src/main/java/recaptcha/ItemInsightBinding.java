package recaptcha;

/** Base of the events a RecaptchaRequest2 handles. */
public abstract class ItemInsightBinding {
}
