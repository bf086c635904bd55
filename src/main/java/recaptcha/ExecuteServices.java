package recaptcha;

import java.util.concurrent.ExecutorService;

/** What execute needs: the signal collection, the service and the threads. */
public final class ExecuteServices {

    /**
     * The same pool as BackgroundExecutors, not a separate one.
     */
    public static final ExecutorService executor = BackgroundExecutors.executor;

    public final SignalProvider provider;
    public final HandleService service;

    public ExecuteServices(SignalProvider provider, HandleService service) {
        this.provider = provider;
        this.service = service;
    }
}
