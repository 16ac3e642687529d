/*
 * Stand-in for com.firebase.jobdispatcher's Job: what to start, under which tag and when.
 */
package com.firebase.jobdispatcher;

/**
 * Builder gathers service, tag, recurrence, trigger and replace flag; build copies them into a Job
 * read by GooglePlayDriver.
 */
public final class Job {

    final Class<? extends JobService> service;
    final String tag;
    final boolean recurring;
    final Trigger trigger;
    final boolean replaceCurrent;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        recurring = builder.recurring;
        trigger = builder.trigger;
        replaceCurrent = builder.replaceCurrent;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private Trigger trigger;
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        /**
         * Taken for the caller's sake: the alarms behind GooglePlayDriver end with a reboot
         * whatever the lifetime.
         */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /**
         * Unlike the library, build checks nothing.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
