// Stand-in for firebase-jobdispatcher's driver (com.firebase.jobdispatcher.GooglePlayDriver), which no
// registry here serves: instead of Google Play's scheduler, it starts the job's JobService on the
// main looper.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GooglePlayDriver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    void schedule(final Job job, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds the service itself by reflection, where the library's driver hands
                    // the job to Google Play services to start.
                    JobService service = job.service.getDeclaredConstructor().newInstance();
                    service.start(GooglePlayDriver.this, context, job);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start " + job.service.getName(), e);
                }
            }
        }, delayMillis);
    }
}
