package networking;

import okhttp3.Response;

/** A request's outcome: the parsed result or the error, and the OkHttp response. */
public final class RequestResult {
    public final Object result;
    public final Object error;
    /**
     * Not set by the constructor, so it stays null unless assigned.
     */
    public Response okHttpResponse;

    public RequestResult(Object result, Object error) {
        this.result = result;
        this.error = error;
    }
}
