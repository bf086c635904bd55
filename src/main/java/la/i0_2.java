package la;

/** Stands for a static of Firebase messaging's service binder that the merged lambda reads unused. */
public final class i0_2 {
    public static int b;

    private i0_2() {
    }
}
