package recaptcha;

/**
 * The signal settings a handle was issued with: the linear map of the battery level and the
 * exponent and modulus of the memory value (none when the modulus is 0), and the salt of the
 * activity hash (none when empty).
 */
public final class SignalsMessage extends GeneratedMessageLite<SignalsMessage, MessageBuilder> implements MessageLiteOrBuilder {

    private static final SignalsMessage DEFAULT_INSTANCE = new SignalsMessage();

    /**
     * Defaults are zero and an empty salt, so the default instance derives no memory value and no
     * activity hash.
     */
    private int batteryScale_;
    private int batteryOffset_;
    /**
     * Exponent and modulus are longs, so they can exceed int range.
     */
    private long memoryExponent_;
    private long memoryModulus_;
    private ByteString activitySalt_ = new LiteralByteString(Internal.EMPTY_BYTE_ARRAY);

    public static SignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Fields are set directly on a new instance with no builder, and the result is not made
     * immutable here.
     */
    public static SignalsMessage of(int batteryScale, int batteryOffset, long memoryExponent, long memoryModulus, ByteString activitySalt) {
        SignalsMessage message = new SignalsMessage();
        message.batteryScale_ = batteryScale;
        message.batteryOffset_ = batteryOffset;
        message.memoryExponent_ = memoryExponent;
        message.memoryModulus_ = memoryModulus;
        message.activitySalt_ = activitySalt;
        return message;
    }

    public final int getBatteryScale() {
        return batteryScale_;
    }

    public final int getBatteryOffset() {
        return batteryOffset_;
    }

    public final long getMemoryExponent() {
        return memoryExponent_;
    }

    public final long getMemoryModulus() {
        return memoryModulus_;
    }

    public final ByteString getActivitySalt() {
        return activitySalt_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // 4 gives a new instance, 5 a MessageBuilder over the default, 6 the shared default; any
        // other number gives null.
        switch (method) {
            case 4:
                return new SignalsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
