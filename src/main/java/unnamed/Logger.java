package unnamed;

import android.util.Log;

/**
 * The app's log: a message with its tag and error, on Android's log.
 */
public class Logger {
    public enum Level { error }

    public static void log(Level level, String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
