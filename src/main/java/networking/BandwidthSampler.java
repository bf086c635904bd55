package networking;

/** The measured download bandwidth: a running average over the requests so far, in kilobits per second. */
public final class BandwidthSampler {
    private static BandwidthSampler instance;

    private double averageKbps;
    private int samples;

    public static synchronized BandwidthSampler getInstance() {
        if (instance == null) {
            instance = new BandwidthSampler();
        }
        return instance;
    }

    /** Adds one request's bytes and time; empty or instant transfers are not counted. */
    public synchronized void addSample(long bytes, long timeMs) {
        if (bytes <= 0 || timeMs <= 0) {
            return;
        }
        // Bits per millisecond equal kilobits per second: 125000 bytes in 1000 ms is 1000000 bits
        // / 1000 ms = 1000 kbps.
        double kbps = bytes * 8.0 / timeMs;
        // Running mean without stored samples: an average of 1000 over 2 samples plus 4000 gives
        // (2000+4000)/3 = 2000.
        averageKbps = (averageKbps * samples + kbps) / (samples + 1);
        samples++;
    }

    public synchronized double averageKbps() {
        return averageKbps;
    }
}
