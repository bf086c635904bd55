package recaptcha;

import android.content.Context;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import client.ApiClient;

/** The app's reCAPTCHA client (as Recaptcha.getClient): RecaptchaClientImpl's calls as Play services tasks. */
public final class RecaptchaProvider {

    private final RecaptchaClientImpl client;

    private RecaptchaProvider(RecaptchaClientImpl client) {
        this.client = client;
    }

    /** A client of the service; the signals a handle asks for are kept for the whole app. */
    public static RecaptchaProvider getClient(Context context) {
        // The class lock makes concurrent first calls create one shared SignalRequestHolder; every
        // later client reuses it.
        synchronized (RecaptchaProvider.class) {
            if (SignalRequestHolder.instance == null) {
                SignalRequestHolder.instance = new SignalRequestHolder(new SignalContext());
            }
        }
        // Each client gets its own HandleService, shared by its ApiClient and its ExecuteServices.
        HandleService service = new HandleService();
        return new RecaptchaProvider(new RecaptchaClientImpl(context, new ApiClient(service),
                new ExecuteServices(new SignalProvider(context), service), SignalRequestHolder.instance));
    }

    @SuppressWarnings("unchecked")
    public Task<RecaptchaHandle> initClient() {
        return client.init().task;
    }

    /** The action's token; a task failed with the NullPointerException when there is no handle yet. */
    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        // Only a NullPointerException thrown while starting becomes a failed task; any other
        // exception reaches the caller.
        try {
            return client.execute(handle, action).task;
        } catch (NullPointerException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return client.close(handle).task;
    }
}
