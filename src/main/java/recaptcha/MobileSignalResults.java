/*
 * A lite message holding three derived signal results: two ints and a byte string. The static
 * setters write the given message's fields directly, with no mutability check. dynamicMethod
 * answers by number: 4 gives a new instance, 5 a new builder, 6 the shared default, and any other
 * number null.
 */
package recaptcha;

/** Values derived from the collected signals: the mapped battery level, the memory value and the activity hash. */
public final class MobileSignalResults extends GeneratedMessageLite<MobileSignalResults, MobileSignalResultsBuilder> implements MessageLiteOrBuilder {

    private static final MobileSignalResults DEFAULT_INSTANCE = new MobileSignalResults();

    private int batteryValue_;
    private int memoryValue_;
    /**
     * Starts as an empty byte string rather than null, so an unset hash reads as zero bytes.
     */
    private ByteString activityHash_ = new LiteralByteString(Internal.EMPTY_BYTE_ARRAY);

    public static MobileSignalResults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MobileSignalResultsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setBatteryValue(MobileSignalResults message, int value) {
        message.batteryValue_ = value;
    }

    public static void setMemoryValue(MobileSignalResults message, int value) {
        message.memoryValue_ = value;
    }

    public static void setActivityHash(MobileSignalResults message, ByteString value) {
        message.activityHash_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new MobileSignalResults();
            case 5:
                return new MobileSignalResultsBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
