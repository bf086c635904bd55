package recaptcha;

import com.google.common.hash.Hashing;

/** The hash of the salted activity name. */
public final class ActivityHashHolder {

    /**
     * SHA-256 wrapped once and shared by every user of this holder.
     */
    public static final HashFunction FUNCTION = new HashFunction(Hashing.sha256());

    private ActivityHashHolder() {
    }
}
