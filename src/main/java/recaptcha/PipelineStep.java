package recaptcha;

import java.util.concurrent.Executor;

/** Future of one pipeline step; the next step runs on its result. */
public class PipelineStep<V> extends FutureImpl<V> {

    /**
     * next runs on executor with this future's result.
     */
    public final <T> ListenableFuture<T> run(AsyncFunction<? super V, T> next, Executor executor) {
        return transformAsync(next, executor);
    }
}
