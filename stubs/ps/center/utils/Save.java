package ps.center.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's SDK (ps.center): the app's saved values, over SharedPreferences.
 */
public class Save {
    public static final Save instance = new Save();

    private SharedPreferences preferences() {
        return Super.getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }
}
