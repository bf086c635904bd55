package j5;

import com.facebook.internal.FeatureManager;

/** Facebook's FeatureManager under its R8 name; only its Callback is used. */
public final class k_2 {
    private k_2() {
    }

    /** FeatureManager.Callback: onCompleted calls g. */
    public interface a_2 extends FeatureManager.Callback {
        void g(boolean enabled);

        @Override
        default void onCompleted(boolean enabled) {
            g(enabled);
        }
    }
}
