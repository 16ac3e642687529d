package com.valdanex.euroaming.watcher;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.valdanex.euroaming.data.roaming.NetworkState;
import com.valdanex.euroaming.data.roaming.RoamingManager;

import dagger.android.AndroidInjection;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Recurring job that re-checks the network state and shows or cancels the paid-roaming
 * notification. The notification can lag the real state by up to one execution window.
 */
public class WatcherService extends JobService {

    private static final String TAG = WatcherService.class.getSimpleName();

    @Inject
    RoamingManager roamingManager;

    @Inject
    NotificationHelper notificationHelper;

    @DebugLog
    public static void plan(@NonNull final Context context) {
        // Create a new dispatcher using the Google Play driver.
        FirebaseJobDispatcher dispatcher =
                new FirebaseJobDispatcher(new GooglePlayDriver(context));

        // Calling plan again while the "watcher" job is scheduled keeps the existing schedule
        // instead of restarting its window. The window spans 60 s to 60 * 30 = 1800 s.
        final Job myJob = dispatcher.newJobBuilder()
                // the Service that will be used to fulfill the request.
                .setService(WatcherService.class)
                // uniquely identifies the job.
                .setTag("watcher")
                // one-off jobs aren't persisted across boots
                .setRecurring(true)
                // persist past a device reboot
                .setLifetime(Lifetime.FOREVER)
                // executionWindow (lowerBound, upperBound) delays the execution. Units are seconds.
                .setTrigger(Trigger.executionWindow(60, 60 * 30))
                // If a job with a given tag has already been scheduled, this parameter determines whether
                // it should be updated or not
                .setReplaceCurrent(false)
                .build();

        // A failed schedule is only logged, so no watcher runs until plan succeeds on a later
        // call.
        try {
            dispatcher.mustSchedule(myJob);
        } catch (FirebaseJobDispatcher.ScheduleFailedException e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d(TAG, "onStartJob() called with: job = [" + job + "]");
        // The injected fields stay null until this runs, so it must come before any use of them.
        AndroidInjection.inject(this);

        int state = roamingManager.getNetworkState();
        Timber.i("Current state is: " + state);

        if (state == NetworkState.STATE_PAID_ROAMING_ACTIVE) {
            notificationHelper.showPaidRoamingNotification();
        } else {
            // Cancel is sent on every other state, even when nothing is shown.
            notificationHelper.cancelPaidRoamingNotification();
        }

        // Return false because we handled the job synchronously and there is no additional worker thread.
        return false;
    }

    /**
     * False means an interrupted run is not retried; the recurring schedule itself continues.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
