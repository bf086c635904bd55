/*
 * Forwards to FacebookSdk's static state. INSTANCE holds nothing, and each method is static.
 */
package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

/** The Facebook SDK's state, read from FacebookSdk. */
public final class SdkCore {

    public static final SdkCore INSTANCE = new SdkCore();

    public static boolean isInitialized() {
        return FacebookSdk.isInitialized();
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static boolean isLoggingBehaviorEnabled(LogCategory category) {
        // The category is matched to the SDK's LoggingBehavior by enum name. valueOf throws
        // IllegalArgumentException if no constant has that name.
        return FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.valueOf(category.name()));
    }
}
