package recaptcha;

/** Options given to an open call. */
public final class OptionSet extends ClientOptions {

    public final int kind;
    /**
     * Starts as an empty array, not null.
     */
    public SyncOption[] entries = new SyncOption[0];

    public OptionSet(int kind) {
        this.kind = kind;
    }
}
