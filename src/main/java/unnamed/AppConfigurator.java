/*
 * Initialises the default Firebase app at most once per process; the private constructor leaves
 * configure as the only entry.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Start-up configuration that AppDelegate runs once its database is open: Firebase, from the
 * values the app ships (google_app_id and the others in res/values), for the push messages and
 * the analytics events.
 */
public final class AppConfigurator {
    private AppConfigurator() {
    }

    public static void configure(Context context) {
        // initializeApp refuses a second default app, so this check lets configure run more than
        // once.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }
}
