/*
 * Schedules exact wake-up alarms that send a delay-met intent for one work spec id to a service,
 * and keeps a stable alarm id per work spec in the work database. scheduleAlarm looks up the
 * stored id. If one exists, it cancels any pending alarm under that id and sets a new one.
 * Otherwise it reserves the next id from a counter preference inside a transaction, saves the
 * work-to-id mapping and sets the alarm. Cancelling only works because setExactAlarm and
 * cancelAlarm build PendingIntents with the same request code and intent.
 */
package androidx.work.impl.background.systemalarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.WorkManagerImpl;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // The alarm id is the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing match instead of creating a
        // second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // If the alarm service is unavailable, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }


    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancelling work
        // that never had an alarm does nothing.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerAt) {

        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {

            int alarmId = systemIdInfo.systemId;
            // Reusing the stored id keeps the PendingIntent identity, so the old trigger time is
            // removed before the new one is set.
            cancelAlarm(context, workSpecId, alarmId);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);

        } else {


            int alarmId;
            // The class lock serializes this read-increment-write with other code locking the same
            // class, and the transaction makes the counter update atomic in the database.
            synchronized (IdGenerator.class) {

                workDatabase.beginTransaction();
                try {

                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    Long nextAlarmManagerId = preferenceDao.getLongValue("next_alarm_manager_id");

                    // A missing preference starts ids at 0. For example, a stored 5 gives alarmId
                    // 5 and stores 6, while a stored Integer.MAX_VALUE stores 0 instead of a
                    // negative number.
                    alarmId = nextAlarmManagerId != null ? nextAlarmManagerId.intValue() : 0;
                    // Wrap around to 0 once the id reaches Integer.MAX_VALUE
                    int nextAlarmId = alarmId + 1;
                    if (alarmId == Integer.MAX_VALUE) {
                        nextAlarmId = 0;
                    }

                    preferenceDao.insertPreference(new Preference("next_alarm_manager_id", nextAlarmId));
                    workDatabase.setTransactionSuccessful();


                } finally {
                    // Ending without setTransactionSuccessful rolls back, so an exception leaves
                    // the counter unchanged.
                    workDatabase.endTransaction();
                }

            }

            // The mapping is written after the lock and transaction are released, once the id has
            // been reserved.
            systemIdInfo = new SystemIdInfo(workSpecId, alarmId);
            systemIdInfoDao.insertSystemIdInfo(systemIdInfo);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }


}
