package json;

import com.google.gson.JsonParseException;

/** A failure reading or writing JSON. */
public class JsonIoFailure extends JsonParseException {

    public JsonIoFailure(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause, so its stack trace survives.
     */
    public JsonIoFailure(Throwable cause) {
        super(cause);
    }
}
