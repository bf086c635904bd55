package messages;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

/** Firebase Messaging's MessagingClientEventExtension (a client event for logging) under this name. */
public final class Message {
    /**
     * Kept as passed in; the constructor does no null check.
     */
    public final MessagingClientEventExtension extension;

    public Message(MessagingClientEventExtension extension) {
        this.extension = extension;
    }
}
