package recaptcha;

/** The signals a handle asks for and the settings they are collected with. */
public final class RequestEvent extends RequestEventBase {

    public final SignalCollection signals;
    /**
     * SignalRequestHolder.handleRequest stores this config in the shared SignalContext.
     */
    public final SignalsMessage config;

    public RequestEvent(SignalCollection signals, SignalsMessage config) {
        this.signals = signals;
        this.config = config;
    }
}
