package events;

/** An event passed to a Broadcaster.Listener; its one listener here reads nothing from it. */
public final class Event {
}
