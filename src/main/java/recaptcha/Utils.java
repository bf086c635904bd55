/*
 * Static helpers that choose client options by platform support and test equality with nulls
 * allowed.
 */
package recaptcha;

import javax.annotation.CheckForNull;

import options.DefaultClientOptions;
import platform.PlatformSupport;

public final class Utils {
    public static final ClientOptions newClientOptions() {
        if (!PlatformSupport.isAvailable()) {
            return new DefaultClientOptions(4);
        }
        return new OptionSet(0);
    }

    public static boolean equal(@CheckForNull Object obj, @CheckForNull Object obj2) {
        // Identity covers the both-null case; otherwise a null first argument is unequal and
        // equals decides.
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }
}
