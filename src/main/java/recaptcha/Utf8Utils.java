package recaptcha;

public final class Utf8Utils {

    /**
     * The state of the UTF-8 sequence whose lead byte is bytes[index - 1] and that runs out at
     * limit: -1 when malformed, else a non-zero value for the incomplete sequence.
     */
    public static int validateTail(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        // limit - index is the count of bytes after the lead byte, 0 to 2; any other count throws
        // AssertionError.
        switch (limit - index) {
            case 0:
                // As signed bytes, -12 is 0xF4 and -65 is 0xBF. A lead byte above 0xF4, or a
                // following byte above 0xBF, is malformed. The bytes are packed at shifts 0, 8 and
                // 16.
                return byte1 > -12 ? -1 : byte1;
            case 1: {
                int byte2 = bytes[index];
                return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
            }
            case 2: {
                int byte2 = bytes[index];
                int byte3 = bytes[index + 1];
                return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
            }
            default:
                throw new AssertionError();
        }
    }
}
