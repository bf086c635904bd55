package d5;

/** Facebook's ActivityLifecycleTracker under its R8 name; only its instance is read. */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
