/*
 * Reads one work spec from the database by id and, only when it exists and has constraints,
 * registers it with the dispatcher so its constraints are watched; a missing or unconstrained spec
 * leaves the dispatcher untouched.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

/**
 * Loads the work spec and, if it has constraints, starts tracking them in the dispatcher.
 */

public final class WorkSpecForegroundTask implements Runnable {

    public final SystemForegroundDispatcher tracker;
    public final WorkDatabase database;
    public final String workSpecId;

    public WorkSpecForegroundTask(SystemForegroundDispatcher tracker,
                                  WorkDatabase database,
                                  String workSpecId) {
        this.tracker = tracker;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpecDao dao = database.workSpecDao();
        WorkSpec workSpec = dao.getWorkSpec(workSpecId);
        if (workSpec != null && workSpec.hasConstraints()) {
            // The dispatcher's map, tracked set and constraints tracker are changed together under
            // its lock, so other code holding that lock sees all three updated at once.
            synchronized (tracker.mLock) {
                tracker.mWorkSpecById.put(workSpecId, workSpec);
                tracker.mTrackedWorkSpecs.add(workSpec);
                tracker.mConstraintsTracker.replace(tracker.mTrackedWorkSpecs);
            }
        }
    }
}
