package ps.center.business.utils.free;

import android.app.Activity;

/**
 * Stand-in for the maker's free-use trial service (not rebuilt): nobody has free use unless a
 * test's own call sets it.
 */
public class FreeManager {
    private static final FreeManager instance = new FreeManager();
    private boolean free;

    public interface UsFreeListener<T> {
        void success(T t);

        void notFree();
    }

    public static FreeManager get() {
        return instance;
    }

    public void setFreeUse(boolean free) {
        this.free = free;
    }

    public void us(Activity activity, UsFreeListener<Object> listener) {
        if (free) {
            listener.success(null);
        } else {
            listener.notFree();
        }
    }

    public void setDialogColors(String... colors) {
    }

    public String getHttpHeaderToMoney() {
        return "0";
    }

    public String getHttpHeaderToIsTrial() {
        return free ? "1" : "0";
    }
}
