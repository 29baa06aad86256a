// Stand-in for firebase-jobdispatcher's retry strategy (com.firebase.jobdispatcher.RetryStrategy),
// which no registry here serves: a job that asks to be rescheduled runs again after this delay.
package com.firebase.jobdispatcher;

public final class RetryStrategy {

    /**
     * A fixed delay here; the library's default doubles it.
     */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30_000L);

    final long backoffMillis;

    private RetryStrategy(long backoffMillis) {
        this.backoffMillis = backoffMillis;
    }
}
