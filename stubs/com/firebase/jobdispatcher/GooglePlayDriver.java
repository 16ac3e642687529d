/*
 * Stand-in for com.firebase.jobdispatcher's driver of the Play Services scheduler: it hands each
 * job to Android's AlarmManager, which starts the job's service at the start of its window.
 * Alarms do not outlive a reboot.
 */
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class GooglePlayDriver {

    private final Context mContext;

    public GooglePlayDriver(Context context) {
        mContext = context;
    }

    /**
     * The tag is the intent's action, so each tag has its own alarm.
     *
     * @return false when the job's service is not registered, so the host could not start it
     */
    boolean schedule(Job job) {
        Intent intent = new Intent(mContext, job.service).setAction(job.tag);
        if (mContext.getPackageManager().resolveService(intent, 0) == null) {
            return false;
        }
        if (!job.replaceCurrent
                && PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_NO_CREATE) != null) {
            return true;
        }
        PendingIntent operation =
                PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long start = job.trigger.windowStart * 1000L;
        if (job.recurring) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + start, start, operation);
        } else {
            alarmManager.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + start,
                    (job.trigger.windowEnd - job.trigger.windowStart) * 1000L, operation);
        }
        return true;
    }
}
