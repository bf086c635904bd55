package util;

/** App-wide switches. */
public final class DialogExtensionsKt {

    /** Whether the store path names the Huawei store. Off by default. */
    public static boolean useHuaweiStore;

    /** Closes a finished request's response body, unless the request hands the raw response (kind 4) to its listener. */
    public static void m(okhttp3.Response response, networking.GetRequest request) {
        if (request.responseType != 4 && response != null && response.body() != null) {
            response.body().close();
        }
    }
}
