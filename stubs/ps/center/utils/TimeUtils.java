package ps.center.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the maker's SDK (ps.center): date text to milliseconds and back to a duration.
 */
public class TimeUtils {
    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; text that does not parse gives 0. */
    public static long dataToTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A duration in milliseconds as "HH:mm:ss"; the hours are not wrapped at 24. */
    public static String timeToHHMMSS(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
