// Stand-in for firebase-jobdispatcher's trigger (com.firebase.jobdispatcher.Trigger), which no registry
// here serves: NOW runs the job as soon as the main looper gets to it.
package com.firebase.jobdispatcher;

public final class Trigger {

    public static final Trigger NOW = new Trigger();

    private Trigger() {
    }
}
