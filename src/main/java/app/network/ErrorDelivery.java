package app.network;

public final class ErrorDelivery implements Runnable {
    public final l2.a_2 request;
    public final n2.a_2 error;

    public ErrorDelivery(l2.a_2 request, n2.a_2 error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        // The error reaches the request before d() runs.
        request.a(error);
        request.d();
    }
}
