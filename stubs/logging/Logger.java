// Stand-in for WorkManager's Logger: get() is the logcat logger, which logs from minimumLevel up.
package logging;

import android.util.Log;

public abstract class Logger {
    private static final Logger INSTANCE = new AndroidLogger(Log.INFO);

    public static Logger get() {
        return INSTANCE;
    }

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);

    /** Logs to logcat from minimumLevel up. */
    public static final class AndroidLogger extends Logger {
        public final int minimumLevel;

        AndroidLogger(int minimumLevel) {
            this.minimumLevel = minimumLevel;
        }

        @Override
        public void debug(String tag, String message) {
            if (minimumLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (minimumLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }
    }
}
