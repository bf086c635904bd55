package events;

/** Stands for an event source whose library could not be identified; only its listener type is used. */
public final class Broadcaster {
    private Broadcaster() {
    }

    /** Told of each event. */
    public interface Listener {
        /**
         * Called for each event; Event declares no members, so the call itself is the signal.
         */
        void onEvent(Event event);
    }
}
