package l2;

import android.os.Handler;
import android.os.Looper;

import app.network.CallTracker;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** One GET request of the networking copies in app.network: its address, headers and listener. */
public final class a_2 {

    /** Told the parsed result or the error, on the main thread. */
    public interface Listener {
        void onResponse(Object result);

        void onError(n2.a_2 error);
    }

    /** Response kind: 4 hands the listener the raw OkHttp response; any other kind its body text. */
    public int e;
    public int c;
    public int a;
    public String q_2;
    public HashMap<String, List<String>> f;
    public Call n;

    private final String url;
    private final Listener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public a_2(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    /** The request's address. */
    public String e() {
        return url;
    }

    /** Body text as the result; a body that can't be read gives the error instead. */
    public b_2 f(Response response) {
        try {
            return new b_2(response.body().string(), null);
        } catch (IOException e) {
            return new b_2(null, new n2.a_2(e));
        }
    }

    public void a(n2.a_2 error) {
        listener.onError(error);
    }

    public void c(b_2 result) {
        mainThread.post(() -> {
            listener.onResponse(result.a);
            d();
        });
    }

    public void b(Response response) {
        mainThread.post(() -> {
            listener.onResponse(response);
            d();
        });
    }

    /** The request is done: the tracker drops it. */
    public void d() {
        CallTracker.getInstance().activeCalls.remove(this);
    }
}
