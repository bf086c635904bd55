package r2;

import android.util.Log;

import java.io.IOException;

/** Request helpers of the networking copies: server errors and timing. */
public final class b_2 {

    private b_2() {
    }

    /** Fills a server error: the status code, "responseFromServerError" and the response body text. */
    public static n2.a_2 b(n2.a_2 error, l2.a_2 request, int code) {
        error.c(code);
        error.d("responseFromServerError");
        try {
            if (error.response != null && error.response.body() != null) {
                error.errorBody = error.response.body().string();
            }
        } catch (IOException e) {
            Log.w("Networking", "error body of " + request.e() + " unreadable", e);
        }
        return error;
    }

    /** Logs a network round trip's time and received bytes. */
    public static void c(long timeMs, long bytesReceived) {
        Log.d("Networking", "response in " + timeMs + " ms, " + bytesReceived + " bytes");
    }
}
