/*
 * Supplies one shared cached thread pool whose threads are marked daemon and named with a rising
 * counter.
 */
package recaptcha;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The threads the client's work runs on. */
public final class BackgroundExecutors {

    private static final AtomicInteger COUNT = new AtomicInteger();

    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "recaptcha-" + COUNT.incrementAndGet());
        // Daemon threads don't keep the JVM alive once only they remain.
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }
}
