package api;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import tasks.RecaptchaTask;

/** The reCAPTCHA client: a handle from init, a token per action from execute, close. */
public interface RecaptchaApi {

    RecaptchaTask<RecaptchaHandle> init();

    /**
     * handle must come from init and must not have been passed to close.
     */
    RecaptchaTask<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action);

    RecaptchaTask<Boolean> close(RecaptchaHandle handle);
}
