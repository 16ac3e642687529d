/*
 * Stand-in for com.firebase.jobdispatcher's JobParameters: the tag of the job that runs.
 */
package com.firebase.jobdispatcher;

public final class JobParameters {

    private final String mTag;

    JobParameters(String tag) {
        mTag = tag;
    }

    @Override
    public String toString() {
        return mTag;
    }
}
