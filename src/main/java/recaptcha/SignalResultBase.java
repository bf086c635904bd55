package recaptcha;

/** The outcome of one signal collection: the values by signal number and the values derived from them. */
public abstract class SignalResultBase {

    /**
     * Keys are SignalValue wire numbers.
     */
    public abstract SignalMap<Integer, SignalValueHolder> getSignalValues();

    public abstract MobileSignalResults getMobileDynamicChallengeSignalsResults();
}
