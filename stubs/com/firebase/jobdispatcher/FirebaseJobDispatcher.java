/*
 * Stand-in for com.firebase.jobdispatcher, which no registry here serves: only the members that
 * WatcherService calls, scheduling through GooglePlayDriver.
 */
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    private final GooglePlayDriver mDriver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        mDriver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * @throws ScheduleFailedException when the driver refuses the job
     */
    public void mustSchedule(Job job) {
        if (!mDriver.schedule(job)) {
            throw new ScheduleFailedException("Could not schedule job " + job.tag);
        }
    }

    public static final class ScheduleFailedException extends RuntimeException {
        ScheduleFailedException(String message) {
            super(message);
        }
    }
}
