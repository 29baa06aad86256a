// Stand-in for firebase-jobdispatcher (com.firebase.jobdispatcher), which no registry here serves:
// a scheduled job runs through the app's JobService on the main looper.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        if (job.service == null) {
            throw new IllegalArgumentException("A job needs a JobService");
        }
        // Ignores the trigger, constraints and lifetime, which the library hands its driver to
        // honour.
        driver.schedule(job, 0);
    }
}
