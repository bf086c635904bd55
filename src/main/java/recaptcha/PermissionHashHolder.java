package recaptcha;

import com.google.common.hash.Hashing;

/** The hash of requested permission names. */
public final class PermissionHashHolder {

    /**
     * The fixed murmur3 variant gives the same 32-bit hash for the same input on every run and
     * device.
     */
    public static final HashFunction FUNCTION = new HashFunction(Hashing.murmur3_32_fixed());

    private PermissionHashHolder() {
    }
}
