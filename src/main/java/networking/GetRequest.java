package networking;

import android.os.Handler;
import android.os.Looper;

import app.network.CallTracker;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** One GET request of the networking copies in app.network: its address, headers and listener. */
public final class GetRequest {

    /** Told the parsed result or the error, on the main thread. */
    public interface Listener {
        void onResponse(Object result);

        void onError(NetworkError error);
    }

    /** Response kind: 4 hands the listener the raw OkHttp response; any other kind its body text. */
    public int responseType;
    public int priority;
    public int sequenceNumber;
    public String userAgent;
    public HashMap<String, List<String>> headers;
    public Call call;

    private final String url;
    private final Listener listener;
    /**
     * Bound to the main looper, so posted callbacks run on the main thread whatever thread built
     * the request.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public GetRequest(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    /** The request's address. */
    public String getUrl() {
        return url;
    }

    /** Body text as the result; a body that can't be read gives the error instead. */
    public RequestResult parseResponse(Response response) {
        try {
            // Reading the whole body as text consumes it, so it cannot be read again afterwards.
            return new RequestResult(response.body().string(), null);
        } catch (IOException e) {
            return new RequestResult(null, new NetworkError(e));
        }
    }

    public void deliverError(NetworkError error) {
        // Runs on the calling thread, not posted, and does not call finish, unlike the two
        // deliveries below.
        listener.onError(error);
    }

    public void deliverResponse(RequestResult result) {
        // finish runs after the listener, so the tracker drops the request only once the listener
        // has been told.
        mainThread.post(() -> {
            listener.onResponse(result.result);
            finish();
        });
    }

    public void deliverOkHttpResponse(Response response) {
        // The listener gets the raw response, whose body it may still need to read and close.
        mainThread.post(() -> {
            listener.onResponse(response);
            finish();
        });
    }

    /** The request is done: the tracker drops it. */
    public void finish() {
        CallTracker.getInstance().activeCalls.remove(this);
    }
}
