package n9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands for a crash reporter's task-continuation executor (that library is not in this build). */
public final class i0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private i0_2() {
    }
}
