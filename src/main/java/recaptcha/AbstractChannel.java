package recaptcha;

/** A channel with its name and start time, which opens scopes. */
public abstract class AbstractChannel<T extends AbstractChannel<T>> implements Channel {

    public final String name;
    public final long startTime;

    /**
     * name and startTime are fixed at construction.
     */
    protected AbstractChannel(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
    }

    /**
     * Opens a scope under this channel with the given name and extras.
     */
    public abstract Scope openChannel(String name, FrozenMapBase extras);
}
