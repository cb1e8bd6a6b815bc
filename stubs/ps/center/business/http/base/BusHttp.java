package ps.center.business.http.base;

import ps.center.utils.LogUtils;

/**
 * Stand-in for the maker's error-report service (not rebuilt): reports go to the log.
 */
public class BusHttp {
    private static final BusHttp instance = new BusHttp();

    public static BusHttp bot() {
        return instance;
    }

    public void dingBotErr(String message, Object extra) {
        LogUtils.e("dingBotErr: %s", message);
    }
}
