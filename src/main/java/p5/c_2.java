package p5;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.FilenameFilter;

/** ErrorReportHandler's filter for error report file names. */
public final class c_2 {
    public static final FilenameFilter a = (dir, name) ->
            name.matches(String.format("^%s[0-9]+.json$", InstrumentUtility.ERROR_REPORT_PREFIX));

    private c_2() {
    }
}
