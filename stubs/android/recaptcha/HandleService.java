// Stand-in for Google's reCAPTCHA service (Play services and the reCAPTCHA backend can't be had): issues handles and tokens on the device.
package recaptcha;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Answers init with a handle and the signals to collect, and execute with a token that the stub shop server accepts. */
public final class HandleService {

    /** The stub shop server accepts tokens that start with this. */
    public static final String TOKEN_PREFIX = "stub-rc.";

    /** The tokens issued, oldest first. */
    public static final List<String> issued = new CopyOnWriteArrayList<>();

    /** Issues the handle and hands the request the signals to collect, with their settings. */
    public ListenableFuture<HandleResult> initHandle(String siteKey, String packageName, SignalRequestHolder request) {
        SignalCollection signals = new SignalCollection(Arrays.asList(SignalValue.BATTERY_LEVEL, SignalValue.MEDIA_VOLUME,
                SignalValue.AVAILABLE_MEMORY, SignalValue.VERSION_CODE, SignalValue.PERMISSION_HASHES,
                SignalValue.SCREEN_BRIGHTNESS, SignalValue.ACTIVITY_CLASS_NAME));
        SignalsMessage settings = SignalsMessage.of(1, 0, 3, 101, ByteString.copyFrom(siteKey.getBytes(StandardCharsets.UTF_8)));
        synchronized (request) {
            request.handleRequest(new RequestEvent(signals, settings));
        }
        return Futures.immediateFuture(new HandleResult(siteKey, Collections.emptyList()));
    }

    /** A token naming the action, for a request that carries the serialized token request. */
    public ListenableFuture<RecaptchaResultData> requestToken(RecaptchaHandle handle, RecaptchaAction action, byte[] tokenRequest, byte[] deviceSignals) {
        if (tokenRequest.length == 0) {
            FutureImpl<RecaptchaResultData> failed = new FutureImpl<>();
            failed.setException(new IllegalArgumentException("Empty token request"));
            return failed;
        }
        String token = TOKEN_PREFIX + action.getAction().getName() + "." + UUID.randomUUID();
        issued.add(token);
        return Futures.immediateFuture(new RecaptchaResultData(token));
    }
}
