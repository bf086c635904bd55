package recaptcha;

import android.content.Context;

/** Collects the signals a handle asks for, on the client's threads. */
public final class SignalProvider {

    private final Context context;

    public SignalProvider(Context context) {
        this.context = context;
    }

    /** The signals of the request's list that the device gives; fails for a handle of another app. */
    public ListenableFuture<SignalResultBase> collectSignals(String siteKey, String packageName, SignalRequestHolder request) {
        FutureImpl<SignalResultBase> future = new FutureImpl<>();
        // Runs on the shared executor; a RuntimeException fails the future instead of being lost
        // on that thread.
        ExecuteServices.executor.execute(() -> {
            try {
                future.set(collect(siteKey, packageName, request));
            } catch (RuntimeException e) {
                future.setException(e);
            }
        });
        return future;
    }

    private SignalResultBase collect(String siteKey, String packageName, SignalRequestHolder request) {
        // The handle must name this app's own package, otherwise the future fails with
        // IllegalArgumentException.
        if (!context.getPackageName().equals(packageName)) {
            throw new IllegalArgumentException("The handle of " + siteKey + " was issued to " + packageName);
        }
        // Code that swaps the request's signals or context under this same lock can't interleave
        // with a collection.
        synchronized (request) {
            // Sized for every signal; size counts only those that gave a value, so trailing slots
            // may stay null.
            Object[] keysAndValues = new Object[request.signals.size() * 2];
            int size = 0;
            for (SignalValue signal : request.signals) {
                try {
                    ByteString value = SignalCollector.collectSignal(signal, context, request.context);
                    // Keys are wire numbers, so the map is keyed by Integer.
                    keysAndValues[2 * size] = signal.getNumber();
                    keysAndValues[2 * size + 1] = value;
                    size++;
                } catch (SignalUnavailableException | UnsupportedSignalException | RuntimeException e) {
                    // A signal the device doesn't give, or fails to give, is left out.
                }
            }
            // Built after the loop, so anything written to the builder during collection is
            // included.
            MobileSignalResults derived = (MobileSignalResults) request.context.resultsBuilder.build();
            return new OutOfGuardsSignalResults(new SignalMap<>(keysAndValues, size), derived);
        }
    }
}
