package registry;

/** The shared default value object. */
public final class Defaults {

    /**
     * A fresh Object, so it equals nothing but itself.
     */
    public static final Object VALUE = new Object();
}
