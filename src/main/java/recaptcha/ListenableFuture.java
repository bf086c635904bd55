/*
 * A future that can also run a listener on a given executor, so callers can react to completion
 * without blocking.
 */
package recaptcha;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract interface ListenableFuture<V>
  extends Future<V>
{
  public abstract void addListener(Runnable listener, Executor executor);
}
