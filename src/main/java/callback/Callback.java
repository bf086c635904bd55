package callback;

/** Marks a shared helper handed out as a callback object. */
public interface Callback {
}
