// Stand-in for play-services-recaptcha's client (Recaptcha.getClient), which isn't served: no Google service, a local token.
package recaptcha;

import android.content.Context;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Hands out handles and tokens; the stub shop server accepts tokens that start with TOKEN_PREFIX. */
public final class RecaptchaProvider {

    public static final String TOKEN_PREFIX = "stub-rc.";

    private RecaptchaProvider() {
    }

    public static RecaptchaProvider getClient(Context context) {
        return new RecaptchaProvider();
    }

    public Task<RecaptchaHandle> initClient() {
        return Tasks.forResult(new RecaptchaHandle(""));
    }

    /** A token naming the action, as the real client returns one per execute. */
    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        if (handle == null || action == null) {
            return Tasks.forException(new IllegalStateException("Cannot call execute with a null RecaptchaHandle or a null RecaptchaAction. Make sure to call init first."));
        }
        return Tasks.forResult(new RecaptchaResultData(
                TOKEN_PREFIX + action.getAction().getName() + "." + UUID.randomUUID()));
    }
}
