/*
 * Async callable that folds the finished flag futures into one future bundle. It starts from an
 * immediate future of the fallback bundle. For each index below count whose flag future holds
 * true, it chains an async transform using the source at that same index in the registry.
 * Transforms run on the direct executor, and all flag futures must already be done.
 */
package recaptcha;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Starts from the fallback bundle and chains one transformation for each source whose flag future
 * completed with {@code true}.
 */
public final class FutureCombiner implements AsyncCallable {
	public final SourceRegistry sources;
	public final SignalsBundle fallback;
	public final int count;
	public final List futures;

	@Override
	public final ListenableFuture call() throws ExecutionException {
		SourceRegistry sources = this.sources;
            SignalsBundle fallback = this.fallback;
			int count = this.count;
			List futures = this.futures;
			Objects.requireNonNull(sources);

			ListenableFuture fallbackFuture = Futures.immediateFuture(fallback);
			for (int ii = 0; ii < count; ii++) {
				// Each of the first count futures must already be finished for getDone; a null
				// Boolean result would throw NullPointerException on unboxing.
				if ((Boolean) Futures.getDone((Future) futures.get(ii))) {
				    SignalSource source = (SignalSource) sources.entries.get(ii);
					// Each transform waits for the previous one, so sources apply in index order;
					// flags [true, false, true] give fallback, then source 0, then source 2.
					fallbackFuture = Futures.transformAsync(fallbackFuture,Wrappers.wrap(new SourceTransform(source)),DirectExecutor.INSTANCE);
				}
			}

			return fallbackFuture;
		}


	public FutureCombiner(
		SourceRegistry sources, SignalsBundle fallback, int count, List futures) {
	  this.sources = sources;
	  this.fallback = fallback;
	  this.count = count;
	  this.futures = futures;
	}
}
