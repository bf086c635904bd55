package locking;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/** The transport runtime's SynchronizationException under this name. */
public class LockException extends SynchronizationException {

    /**
     * Hands the message and cause straight to the runtime's exception.
     */
    public LockException(String message, Throwable cause) {
        super(message, cause);
    }
}
