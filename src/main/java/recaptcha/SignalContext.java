package recaptcha;

/** The state of one signal collection: the settings it follows and the values derived on the way. */
public final class SignalContext {

    /** The SignalsMessage of the handle. */
    public Object config = SignalsMessage.getDefaultInstance();
    /**
     * SignalRequestHolder.handleRequest replaces this with a fresh builder on each request.
     */
    public MessageBuilder resultsBuilder = MobileSignalResults.newBuilder();
    /**
     * Null until setPermissionHashes is called.
     */
    public ImmutableList<String> permissionHashes;

    @SuppressWarnings("unchecked")
    public void setPermissionHashes(ImmutableList hashes) {
        this.permissionHashes = hashes;
    }
}
