package recaptcha;

import java.io.IOException;

/** The written stream can't be synced to disk. */
public final class SyncUnsupportedException extends IOException {

    /**
     * An IOException, so callers that catch write failures catch this too.
     */
    public SyncUnsupportedException(String message) {
        super(message);
    }
}
