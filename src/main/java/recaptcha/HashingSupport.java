package recaptcha;

/** Read by callers to load the hashing classes first. */
public final class HashingSupport {

    public static final int INIT_VALUE = 0;

    private HashingSupport() {
    }
}
