package pc;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under its R8 name. */
public final class i_2 {
    private i_2() {
    }

    /** CollectionsKt.sortWith. */
    public static <T> void w0(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
