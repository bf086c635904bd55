package recaptcha;

/** Base of the events a SignalRequestHolder handles. */
public abstract class RequestEventBase {
}
