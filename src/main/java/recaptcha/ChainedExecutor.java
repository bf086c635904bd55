/*
 * An async function that ignores its input and asks the pipeline's current step to run the next
 * function with the executor this instance holds.
 */
package recaptcha;

import java.util.concurrent.Executor;

public final class ChainedExecutor implements AsyncFunction {
    public final Pipeline pipeline;
    public final AsyncFunction next;
    public final Executor executor;

    public ChainedExecutor(Pipeline pipeline, AsyncFunction next) {
        this.pipeline = pipeline;
        this.next = next;
        this.executor = DirectExecutor.INSTANCE;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        Pipeline pipeline = this.pipeline;
        AsyncFunction next = this.next;
        Executor executor = this.executor;
        // The input is never read, and the step is fetched from the pipeline at call time, so the
        // pipeline must hold a PipelineStep by then or the cast throws.
        return ((PipelineStep)pipeline.step).run(next, executor);
    }
}
