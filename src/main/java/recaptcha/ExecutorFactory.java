package recaptcha;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /** The executor, made to fail the future when it refuses a task. */
    public static Executor create(Executor delegate, AbstractFuture<?> future) {
        // The direct executor runs at once and never refuses, so it is returned unwrapped.
        if (delegate == DirectExecutor.INSTANCE) {
            return delegate;
        }
        return command -> {
            try {
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                // A refused listener would leave the future pending, so it fails instead.
                future.setException(e);
            }
        };
    }
}
