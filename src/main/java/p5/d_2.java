package p5;

import java.util.Comparator;

/** ErrorReportHandler's ordering of error reports (ErrorReportData.compareTo). */
public final class d_2 {
    public static final Comparator<a_2> b = (first, second) -> first.compareTo(second);

    private d_2() {
    }
}
