package recaptcha;

/** Future completed by the task it owns. */
public class TaskOwner<V> extends FutureImpl<V> {

    /**
     * Completes this future with value; final so no subclass changes how it completes.
     */
    public final void accept(V value) {
        set(value);
    }
}
