/*
 * Maps each Level to the matching android.util.Log call, passing the throwable along.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, on Android's: a level, a tag ("" for the app's own), a message and the error.
 */
public final class Logger {
    public enum Level { debug, info, warn, error }

    private Logger() {
    }

    public static void log(Level level, String tag, String message, Throwable error) {
        // An empty tag falls back to "eperpus"; a null tag throws a NullPointerException.
        String name = tag.isEmpty() ? "eperpus" : tag;
        switch (level) {
            case debug:
                Log.d(name, message, error);
                break;
            case info:
                Log.i(name, message, error);
                break;
            case warn:
                Log.w(name, message, error);
                break;
            // The error level takes this default branch.
            default:
                Log.e(name, message, error);
        }
    }
}
