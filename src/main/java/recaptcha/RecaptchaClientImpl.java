/*
 * Turns each reCAPTCHA client call into a TaskCompletionSource whose task is returned at once and
 * completed later through a callback proxy. init asks the handle service for a handle for this
 * app's package. execute collects signals for the handle's site key, recovers failures with a
 * fallback handler and then requests a token on the shared executor. close reports a result
 * immediately with no remote work. The context, API client, services and signal request are fixed
 * at construction and shared by every call.
 */
package recaptcha;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import api.RecaptchaApi;
import client.ApiClient;
import listeners.ListenerAdapter;
import results.ResultCallback;
import tasks.RecaptchaTask;
import tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;

public final class RecaptchaClientImpl implements RecaptchaApi {
    public static final ClientOptions DEFAULT_OPTIONS;
    public final Context context;
    public final ExecuteServices delegate;
    public final ApiClient apiClient;
    public final SignalRequestHolder request;

    static {
        DEFAULT_OPTIONS = Utils.newClientOptions();
    }

    public RecaptchaClientImpl(Context context, ApiClient apiClient, ExecuteServices executeServices, SignalRequestHolder recaptchaRequest) {
        this.context = context;
        this.apiClient = apiClient;
        this.delegate = executeServices;
        this.request = recaptchaRequest;
    }

    @Override
    public final RecaptchaTask<RecaptchaResultData> execute(RecaptchaHandle recaptchaHandle, RecaptchaAction recaptchaAction) {
        // A null handle fails fast, with a message pointing callers to init.
        if (recaptchaHandle == null) {
            throw new NullPointerException("Cannot call execute with a null RecaptchaHandle or a null RecaptchaAction. Make sure to call init first.");
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        ExecuteCallbackProxy executeCallbackProxy = new ExecuteCallbackProxy(taskCompletionSource, 0);
        // The verification token is looked up by site key and placed in a new action that keeps
        // the caller's action fields.
        String verificationToken = HandleUtils.getVerificationToken(this.context, recaptchaHandle.siteKey);
        ExecuteServices executeServices = this.delegate;
        RecaptchaAction actionWithToken = new RecaptchaAction(recaptchaAction.action, recaptchaAction.customAction, recaptchaAction.additionalArgs, verificationToken);
        SignalRequestHolder recaptchaRequest = this.request;
        ListenableFuture signalsFuture = executeServices.provider.collectSignals(recaptchaHandle.siteKey, recaptchaHandle.clientPackageName, recaptchaRequest);
        AsyncFunction create = Wrappers.wrap(Fallbacks.HANDLER);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // Failures of the signal future with any Exception go to the fallback. The listener
        // registered on the next line is what runs this step once signals complete.
        CatchingFuture catchingFuture = new CatchingFuture<>(signalsFuture, Exception.class, create);
        signalsFuture.addListener(catchingFuture, ExecutorFactory.create(directExecutor, catchingFuture));
        AsyncFunction tokenFunction = Wrappers.wrap(new TokenSupplier(executeServices, actionWithToken, recaptchaRequest, recaptchaHandle, 0));
        ExecutorService executorService = ExecuteServices.executor;
        // Token fetching starts only after the catching step settles and runs on the shared
        // service executor, not the caller's thread.
        ListenableFuture chain = Futures.transformAsync(catchingFuture, tokenFunction, executorService);
        ResultCallback resultCallback = new ResultCallback(executeCallbackProxy);
        // Delivers the chain's outcome, success or failure, to the execute proxy tied to the
        // returned task.
        chain.addListener(new ListenerWrapper(chain, resultCallback), executorService);
        return taskCompletionSource.task;
    }


    @Override
    public final RecaptchaTask<Boolean> close(RecaptchaHandle recaptchaHandle) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        CloseCallbackProxy closeCallbackProxy = new CloseCallbackProxy(taskCompletionSource, 0);
        // Calls the proxy directly with status code 0 and false, so the handle is not sent
        // anywhere.
        closeCallbackProxy.onResult(new Status(0, null), false);
        return taskCompletionSource.task;
    }

    @Override
    public final RecaptchaTask init() {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        InitCallbackProxy initCallbackProxy = new InitCallbackProxy(taskCompletionSource, 0);
        ApiClient apiClient = this.apiClient;
        String packageName = this.context.getPackageName();
        SignalRequestHolder recaptchaRequest = this.request;
        // Requests a handle for this app's own package. The adapter below also receives the
        // package name for use with the result.
        ListenableFuture<HandleResult> handleFuture = ((HandleService) apiClient.service).initHandle("", packageName, recaptchaRequest);
        ListenerAdapter listenerAdapter = new ListenerAdapter(initCallbackProxy, packageName);
        ExecutorService executorService = BackgroundExecutors.executor;
        ListenerWrapper listenerWrapper = new ListenerWrapper(handleFuture, listenerAdapter);
        handleFuture.addListener(listenerWrapper, executorService);
        return taskCompletionSource.task;
    }
}
