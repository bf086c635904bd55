package bridge;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;

/** The callback of AppEventsCAPIManager.enable(): hands the cloudbridge settings response to the manager. */
public final class SettingsResponseHandler implements GraphRequest.Callback {
    public static final SettingsResponseHandler INSTANCE = new SettingsResponseHandler();

    /**
     * The constructor is private so the single stateless INSTANCE serves every call.
     */
    private SettingsResponseHandler() {
    }

    @Override
    public void onCompleted(GraphResponse response) {
        AppEventsCAPIManager.INSTANCE.getCAPIGSettingsFromGraphResponse$facebook_core_release(response);
    }
}
