package ps.center.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's SDK (ps.center): the live activities, as BaseApplication tracks them.
 */
public class ActivityStackUtils {
    private static final ActivityStackUtils instance = new ActivityStackUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackUtils getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity but the one to keep. */
    public void finishAllActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
