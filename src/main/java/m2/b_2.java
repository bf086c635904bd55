package m2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The networking core: the executors results and errors are delivered on. */
public final class b_2 {
    private static b_2 instance;

    public final Executors a = new Executors();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static final class Executors {
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        /** Runs each task on the main thread. */
        public final Executor c = mainThread::post;
    }
}
