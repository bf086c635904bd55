package encoders;

import encoding.DataEncoder;

/** Holds the encoder for Firebase Messaging's client events. */
public final class Encoders {
    /**
     * One shared instance; DataEncoder keeps no fields, so all callers can use it.
     */
    public static final DataEncoder ENCODER = new DataEncoder();

    private Encoders() {
    }
}
