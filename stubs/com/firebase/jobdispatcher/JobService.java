// Stand-in for firebase-jobdispatcher's service (com.firebase.jobdispatcher.JobService), which no
// registry here serves: the driver makes one for each run, and jobFinished may ask for another run.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    private GooglePlayDriver driver;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (needsReschedule) {
            Job scheduled = (Job) job;
            // Every retry waits the same 30 seconds, whereas the library's default strategy
            // lengthens the wait exponentially.
            driver.schedule(scheduled, scheduled.retryStrategy.backoffMillis);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void start(GooglePlayDriver driver, Context context, Job job) {
        this.driver = driver;
        attachBaseContext(context);
        onCreate();
        onStartJob(job);
    }
}
