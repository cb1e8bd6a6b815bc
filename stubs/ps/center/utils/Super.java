package ps.center.utils;

import android.content.Context;

/**
 * Stand-in for the maker's SDK (ps.center, not served by any registry): the application context
 * that BaseApplication keeps, and facts about this app and screen.
 */
public class Super {
    private static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }

    public static String getSelfVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
