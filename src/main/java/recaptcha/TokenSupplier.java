/*
 * Takes the collected signals and builds two messages, serializes them, and asks the service for
 * the token with the handle and action. The first message holds the library version, the site key,
 * the action name and history token, the device config, one event per signal number and any
 * permission hashes. The second holds the model, the OS release, the current time, the signal
 * counters and the challenge results.
 */
package recaptcha;

import android.os.Build;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import java.util.ArrayList;
import java.util.List;

/** Asks the service for the action's token with the collected signals. */
public final class TokenSupplier implements AsyncFunction<SignalResultBase, RecaptchaResultData> {

    static final String VERSION = "16.0.0";

    private final ExecuteServices executeServices;
    private final RecaptchaAction action;
    private final SignalRequestHolder request;
    private final RecaptchaHandle handle;
    /** The function's kind; 0 is execute's. */
    public final int kind;

    public TokenSupplier(ExecuteServices executeServices, RecaptchaAction action, SignalRequestHolder request, RecaptchaHandle handle, int kind) {
        this.executeServices = executeServices;
        this.action = action;
        this.request = request;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<RecaptchaResultData> apply(SignalResultBase signals) {
        TokenRequestBuilder tokenBuilder = TokenRequest.newBuilder();
        // The static setters below fill the builder's instance in place before build is called.
        TokenRequest token = (TokenRequest) tokenBuilder.instance;
        TokenRequest.setVersion(token, VERSION);
        TokenRequest.setSettings(token, TokenSettings.of(handle.siteKey, action.action.getName(), action.verificationHistoryToken));
        TokenRequest.setDevice(token, (SignalsMessage) request.context.config);
        List<SignalValue> collected = new ArrayList<>();
        // Only the keys of the signal map become events. The values go into the device counters
        // further down.
        for (Integer number : signals.getSignalValues().keySet()) {
            collected.add(SignalValue.forNumber(number));
        }
        TokenRequest.addAllEvents(token, collected);
        // Permission hashes are optional. When there are none, no keys are added.
        if (request.context.permissionHashes != null) {
            TokenRequest.addAllKeys(token, request.context.permissionHashes);
        }

        DeviceSignalsBuilder deviceBuilder = DeviceSignals.newBuilder();
        DeviceSignals device = (DeviceSignals) deviceBuilder.instance;
        // String.valueOf turns a null MODEL or RELEASE into the text "null" instead of failing.
        DeviceSignals.setDeviceModel(device, String.valueOf(Build.MODEL));
        DeviceSignals.setOsVersion(device, String.valueOf(Build.VERSION.RELEASE));
        DeviceSignals.setTimestampMillis(device, System.currentTimeMillis());
        DeviceSignals.internalGetMutableCounters(device).putAll(signals.getSignalValues());
        DeviceSignals.setBatteryInfo(device, signals.getMobileDynamicChallengeSignalsResults());

        return executeServices.service.requestToken(handle, action,
                tokenBuilder.build().toByteArray(), deviceBuilder.build().toByteArray());
    }
}
