package recaptcha;

/** Completes the owner future with the value of another future. */
public final class SetFuture<V> implements Runnable {
  public final AbstractFuture<V> owner;
  public final ListenableFuture<? extends V> future;


  public SetFuture(AbstractFuture<V> owner, ListenableFuture<? extends V> future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void run() {
    // owner.value holds this SetFuture while owner waits on future; any other value means owner
    // was settled another way.
    if (owner.value != this) {
          // the owner no longer waits on this future
          return;
        }
    Object valueToSet = AbstractFuture.getFutureValue(future);
        // The compare-and-set succeeds only while value is still this, so only one completion of
        // owner wins.
        if (AbstractFuture.ATOMIC_HELPER.casValue(owner, this, valueToSet)) {
          AbstractFuture.complete(owner);
        }
  }
}
