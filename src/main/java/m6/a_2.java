package m6;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** The datatransport PriorityMapping under its R8 name. */
public final class a_2 {
    private a_2() {
    }

    /** PriorityMapping.valueOf. */
    public static Priority b(int value) {
        return PriorityMapping.valueOf(value);
    }
}
