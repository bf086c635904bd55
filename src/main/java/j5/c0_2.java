package j5;

import com.facebook.internal.Utility;

import java.util.List;

import org.json.JSONArray;

/** Facebook's internal Utility under its R8 name. */
public final class c0_2 {
    private c0_2() {
    }

    /** Utility.convertJSONArrayToList. */
    public static List<String> g(JSONArray array) {
        return Utility.convertJSONArrayToList(array);
    }

    /** Utility.isDataProcessingRestricted. */
    public static boolean B() {
        return Utility.isDataProcessingRestricted();
    }
}
