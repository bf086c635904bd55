package util;

/** Response body handling of the networking copies. */
public final class ResponseBodies {

    private ResponseBodies() {
    }

    /**
     * Closes a finished request's response body, unless the request hands the raw response (kind 4)
     * to its listener.
     */
    public static void closeBody(okhttp3.Response response, networking.GetRequest request) {
        // Closes only when both the response and its body exist. Kind 4 leaves the body open for
        // the listener.
        if (request.responseType != 4 && response != null && response.body() != null) {
            response.body().close();
        }
    }
}
