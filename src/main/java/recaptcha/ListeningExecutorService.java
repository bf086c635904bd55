package recaptcha;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** Executor service whose submitted tasks yield listenable futures. */
public interface ListeningExecutorService extends ExecutorService {

    /**
     * Narrows the return type so that submitted callables yield listenable futures.
     */
    @Override
    <T> ListenableFuture<T> submit(Callable<T> task);
}
