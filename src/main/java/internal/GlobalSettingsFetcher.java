package internal;

import com.facebook.internal.FetchedAppGateKeepersManager;

/** Facebook's FetchedAppGateKeepersManager under the name DeferredViewTask imports. */
public final class GlobalSettingsFetcher {
    /**
     * No fields or methods of its own; this instance and Callback make up the whole class.
     */
    public static final GlobalSettingsFetcher INSTANCE = new GlobalSettingsFetcher();

    private GlobalSettingsFetcher() {
    }

    /** A FetchedAppGateKeepersManager.Callback: told once the gatekeepers have loaded. */
    public interface Callback extends FetchedAppGateKeepersManager.Callback {
    }
}
