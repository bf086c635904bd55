package l2;

/** The measured download bandwidth: a running average over the requests so far, in kilobits per second. */
public final class c_2 {
    private static c_2 instance;

    private double averageKbps;
    private int samples;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Adds one request's bytes and time; empty or instant transfers are not counted. */
    public synchronized void b(long bytes, long timeMs) {
        if (bytes <= 0 || timeMs <= 0) {
            return;
        }
        double kbps = bytes * 8.0 / timeMs;
        averageKbps = (averageKbps * samples + kbps) / (samples + 1);
        samples++;
    }

    public synchronized double averageKbps() {
        return averageKbps;
    }
}
