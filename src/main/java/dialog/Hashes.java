package dialog;

/** Hash helpers of the recaptcha collection copies. */
public final class Hashes {

    private Hashes() {
    }

    /** Spreads the bits of a hash code over the low bits used by hash tables. */
    public static int smear(int hashCode) {
        // The multiplications and rotation wrap on overflow; int arithmetic here never throws.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
