package app.network;

import java.util.Objects;

import util.DialogExtensionsKt;

import okhttp3.Response;

public final class RequestTask implements Runnable {
    public final l2.a_2 request;
    public final int priority;
    public final int sequence;

    /**
     * Priority and sequence are read once here, so later changes on the request are not seen.
     */
    public RequestTask(l2.a_2 request) {
        this.request = request;
        this.priority = request.c;
        this.sequence = request.a;
    }

    public final void deliverError(l2.a_2 request, n2.a_2 error) {
        // Errors go through this executor and are not delivered on the thread running the request.
        m2.b_2.a().a.c.execute(new ErrorDelivery(request, error));
    }

    @Override
    public final void run() {
        Objects.requireNonNull(request);

        Response response = null;

        try {
            response = HttpHelper.execute(request);

            l2.a_2 request2 = request;
            // Type 4 gets the raw response and skips the status check.
            if (request2.e == 4) {
                request2.b(response);
            } else if (response.code() >= 400) {
                n2.a_2 error = new n2.a_2(response);
                r2.b_2.b(error, request, response.code());
                deliverError(request2, error);
            } else {
                l2.b_2 result = request2.f(response);

                // A parse result holding b is delivered as an error; otherwise the response is
                // attached before c() is called.
                if (!(result.b == null)) {
                    deliverError(request, (n2.a_2) result.b);
                } else {
                    result.c = response;
                    request.c(result);
                }
            }
        } catch (Exception ex) {
            l2.a_2 request3 = request;
            n2.a_2 error = new n2.a_2(ex);
            error.d("connectionError");
            error.c(0);
            deliverError(request3, error);
        } finally {
            // Runs on every path, and response is still null when execute threw.
            DialogExtensionsKt.m(response, request);
        }
    }
}
