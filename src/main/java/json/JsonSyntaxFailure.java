package json;

import com.google.gson.JsonParseException;

/** Input that is not valid JSON for the requested type. */
public class JsonSyntaxFailure extends JsonParseException {

    /**
     * With only a cause, the message becomes cause.toString(), per Throwable's constructor.
     */
    public JsonSyntaxFailure(Throwable cause) {
        super(cause);
    }
}
