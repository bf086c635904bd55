package app.signature;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import org.json.JSONArray;

/** Facebook's InstrumentUtility under its R8 name. */
public final class c_2 {
    private c_2() {
    }

    /** InstrumentUtility.getInstrumentReportDir. */
    public static File q() {
        return InstrumentUtility.getInstrumentReportDir();
    }

    /** InstrumentUtility.sendReports. */
    public static void G(String key, JSONArray reports, GraphRequest.Callback callback) {
        InstrumentUtility.sendReports(key, reports, callback);
    }
}
