/*
 * Runs an async callable as an interruptible task and passes its outcome to the owning future.
 * runInterruptibly calls the callable and rejects a null future with a message. On success the
 * returned future goes to the owner through setFuture, and on failure the thrown error is set on
 * the owner. isDone reports the owner's state, so the task counts as done once its owner
 * completes.
 */
package recaptcha;

/**
 * Interruptible task that runs an {@link AsyncCallable} and sets the returned future on its
 * owner.
 */
public final class AsyncCallableTask extends InterruptibleTask {

	public final TrustedListenableFutureTask futureOwner;
	private final AsyncCallable callable;

  public AsyncCallableTask(TrustedListenableFutureTask futureOwner, AsyncCallable callable) {
	this.futureOwner = futureOwner;
    this.callable = callable;
  }

  @Override
  public final Object runInterruptibly() throws Exception {
    ListenableFuture resultFuture = callable.call();
    CommonUtils.checkNotNull(
        resultFuture,
        "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
        callable);
      return resultFuture;

    }

  @Override
  public final void afterRanInterruptiblySuccess(Object output){
	  @SuppressWarnings("unchecked")
      ListenableFuture<Object> outIgnore = (ListenableFuture<Object>) output;
	  futureOwner.setFuture(outIgnore);
  }

  @Override
  public final boolean isDone() {
    return futureOwner.isDone();
  }

  @Override
  public final String toPendingString() {
    return callable.toString();
  }

  @Override
  public final void afterRanInterruptiblyFailure(Throwable error) {
    futureOwner.setException(error);
  }

}
