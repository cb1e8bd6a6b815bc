package ps.center.library.http;

/**
 * Stand-in for the maker's SDK (ps.center): the HTTP layer's debug flag; while on, HttpManager
 * logs each request.
 */
public class LogUtils {
    public static boolean DEBUG = false;
}
