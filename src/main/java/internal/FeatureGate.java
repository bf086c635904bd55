package internal;

import com.facebook.internal.FeatureManager;

/** Facebook's FeatureManager under this name. */
public final class FeatureGate {
    private FeatureGate() {
    }

    /** A FeatureManager.Callback: onResult is told whether the feature is enabled. */
    public interface Callback extends FeatureManager.Callback {
        void onResult(boolean enabled);

        /**
         * Bridges the SDK's onCompleted to onResult, so implementers only write onResult.
         */
        @Override
        default void onCompleted(boolean enabled) {
            onResult(enabled);
        }
    }
}
