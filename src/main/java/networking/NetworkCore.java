package networking;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The networking core: the executors results and errors are delivered on. */
public final class NetworkCore {
    private static NetworkCore instance;

    /**
     * Created with the core, so one Executors exists per core.
     */
    public final Executors executors = new Executors();

    public static synchronized NetworkCore getInstance() {
        if (instance == null) {
            instance = new NetworkCore();
        }
        return instance;
    }

    public static final class Executors {
        /**
         * Posting means tasks run later and in order, even when execute is called on the main
         * thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        /** Runs each task on the main thread. */
        public final Executor mainThread = handler::post;
    }
}
