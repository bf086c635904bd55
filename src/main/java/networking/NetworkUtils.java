package networking;

import android.util.Log;

import java.io.IOException;

/** Request helpers of the networking copies: server errors and timing. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Fills a server error: the status code, "responseFromServerError" and the response body text. */
    public static NetworkError fillServerError(NetworkError error, GetRequest request, int code) {
        error.setErrorCode(code);
        error.setErrorDetail("responseFromServerError");
        try {
            if (error.response != null && error.response.body() != null) {
                // Reading the body consumes it, so errorBody then holds its only copy.
                error.errorBody = error.response.body().string();
            }
        } catch (IOException e) {
            // An unreadable body is only logged and leaves errorBody unset. The code and detail
            // are set either way.
            Log.w("Networking", "error body of " + request.getUrl() + " unreadable", e);
        }
        return error;
    }

    /** Logs a network round trip's time and received bytes. */
    public static void logRoundTrip(long timeMs, long bytesReceived) {
        // Debug level only.
        Log.d("Networking", "response in " + timeMs + " ms, " + bytesReceived + " bytes");
    }
}
