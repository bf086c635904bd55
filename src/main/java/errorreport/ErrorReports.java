package errorreport;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.io.FilenameFilter;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The parts of Facebook's ErrorReportHandler that sending the error reports uses. */
public final class ErrorReports {
    /** Matches the error report file names. */
    public static final FilenameFilter FILE_FILTER = (dir, name) ->
            name.matches(String.format("^%s[0-9]+.json$", InstrumentUtility.ERROR_REPORT_PREFIX));

    /** The order of the reports (ErrorReportData.compareTo). */
    public static final Comparator<ErrorReportData> ORDER = (first, second) -> first.compareTo(second);

    private ErrorReports() {
    }

    /** The upload's callback: a successful upload deletes the sent report files. */
    public static final class UploadCallback implements GraphRequest.Callback {
        /**
         * The reports sent in this one upload; only these are cleared on success.
         */
        private final List<ErrorReportData> reports;

        public UploadCallback(List<ErrorReportData> reports) {
            this.reports = reports;
        }

        @Override
        public void onCompleted(GraphResponse response) {
            // If success is missing or not a boolean, getBoolean throws JSONException. The
            // exception is swallowed and the report files stay on disk.
            try {
                JSONObject result = response.getJsonObject();
                // Files are deleted only when there is no request error, there is a body, and
                // success is true. Any other answer keeps them.
                if (response.getError() == null && result != null && result.getBoolean("success")) {
                    for (ErrorReportData report : reports) {
                        report.clear();
                    }
                }
            } catch (JSONException e) {
            }
        }
    }
}
