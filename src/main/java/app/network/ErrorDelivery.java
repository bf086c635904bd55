/*
 * Runnable that hands a stored network error to its request and then finishes that request, so
 * posting it to an executor runs both steps on that executor's thread.
 */
package app.network;

import networking.GetRequest;
import networking.NetworkError;

public final class ErrorDelivery implements Runnable {
    public final GetRequest request;
    public final NetworkError error;

    public ErrorDelivery(GetRequest request, NetworkError error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        // The error reaches the request before it finishes.
        request.deliverError(error);
        request.finish();
    }
}
