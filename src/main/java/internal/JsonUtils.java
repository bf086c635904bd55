/*
 * Exposes Facebook's Utility conversion of a JSONObject into a map of string keys and string
 * values.
 */
package internal;

import com.facebook.internal.Utility;

import java.util.Map;

import org.json.JSONObject;

/** Facebook's JSON helpers from Utility. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static Map<String, String> toStringMap(JSONObject object) {
        return Utility.convertJSONObjectToStringMap(object);
    }
}
