package recaptcha;

/** Asks FileStorage.open for the streams a write must flush and sync. */
public final class SyncOption {

    /**
     * Fixed at construction; open fills fileStream and stream afterwards.
     */
    public final int kind;
    /** The FileOutputWrapper of the opened file. */
    public Object fileStream;
    /** The OutputStream the caller writes to. */
    public Object stream;

    public SyncOption(int kind) {
        this.kind = kind;
    }
}
