package ps.center.utils;

import android.util.Log;

/**
 * Stand-in for the maker's SDK (ps.center): error logs, written only while DEBUG is on.
 */
public class LogUtils {
    public static boolean DEBUG = false;

    public static void e(String format, Object... args) {
        if (DEBUG) {
            Log.e("LogUtils", args.length == 0 ? format : String.format(format, args));
        }
    }
}
