package ps.center.library.http.base;

import ps.center.utils.LogUtils;

/**
 * Stand-in for the maker's SDK (ps.center): a caller's callbacks, each of which it may leave out
 * or call through super.
 */
public class Result<T> {
    public void success(T t) {
    }

    public void err(int code, String msg) {
        LogUtils.e("http err %s: %s", code, msg);
    }

    public void end() {
    }
}
