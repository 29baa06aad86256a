// Stand-in for firebase-jobdispatcher's job parameters (com.firebase.jobdispatcher.JobParameters),
// which no registry here serves.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    /**
     * Only getExtras exists here; the library's interface also gives the tag, service, trigger and
     * more.
     */
    Bundle getExtras();
}
