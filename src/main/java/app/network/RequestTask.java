/*
 * Runs one request on the calling thread and routes its outcome as a raw response, a parsed result
 * or an error. Every error found in run is posted to the main-thread executor as an ErrorDelivery.
 * Responses are handed to the request directly on the running thread. Priority and sequence number
 * are copied from the request when the task is made.
 */
package app.network;

import java.util.Objects;

import networking.GetRequest;
import networking.NetworkCore;
import networking.NetworkError;
import networking.NetworkUtils;
import networking.RequestResult;

import util.ResponseBodies;

import okhttp3.Response;

public final class RequestTask implements Runnable {
    public final GetRequest request;
    public final int priority;
    public final int sequence;

    public RequestTask(GetRequest request) {
        this.request = request;
        this.priority = request.priority;
        this.sequence = request.sequenceNumber;
    }

    public final void deliverError(GetRequest request, NetworkError error) {
        NetworkCore.getInstance().executors.mainThread.execute(new ErrorDelivery(request, error));
    }

    @Override
    public final void run() {
        Objects.requireNonNull(request);

        Response response = null;

        try {
            response = HttpHelper.execute(request);

            GetRequest request2 = request;
            // responseType 4 skips both the status check and parsing, so even a 500 response is
            // delivered as a raw OkHttp response.
            if (request2.responseType == 4) {
                request2.deliverOkHttpResponse(response);
            } else if (response.code() >= 400) {
                NetworkError error = new NetworkError(response);
                NetworkUtils.fillServerError(error, request, response.code());
                deliverError(request2, error);
            } else {
                RequestResult result = request2.parseResponse(response);

                // A parse result holding an error is delivered as such; otherwise the response is
                // attached before it is delivered.
                if (!(result.error == null)) {
                    deliverError(request, (NetworkError) result.error);
                } else {
                    result.okHttpResponse = response;
                    request.deliverResponse(result);
                }
            }
        } catch (Exception ex) {
            // Any exception, including the NetworkError that HttpHelper.execute throws for I/O
            // failures, is reported as a connection error with code 0.
            GetRequest request3 = request;
            NetworkError error = new NetworkError(ex);
            error.setErrorDetail("connectionError");
            error.setErrorCode(0);
            deliverError(request3, error);
        } finally {
            // Runs on every path, after any delivery call has returned.
            ResponseBodies.closeBody(response, request);
        }
    }
}
