/*
 * Runs a stored Callable as an interruptible task on the direct executor and hands the computed
 * value to the owner's accept method instead of keeping it.
 */
package recaptcha;

import java.util.concurrent.Callable;

public final class CallableTask extends CombinedFutureInterruptibleTask {
    private final Callable callable;
    public final TaskOwner owner;

    public CallableTask(TaskOwner taskOwner, Callable callable) {
        super(taskOwner, DirectExecutor.INSTANCE);
        this.owner = taskOwner;
        this.callable = callable;
    }

    @Override
    public final Object compute() throws Exception {
        return this.callable.call();
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setValue(Object v) {
        this.owner.accept(v);
    }
}
