package recaptcha;

/** The signals a collection step produced; a SignalResult's payload. */
public class SignalsBundle {
}
