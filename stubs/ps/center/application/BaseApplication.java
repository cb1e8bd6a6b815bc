package ps.center.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ps.center.utils.ActivityStackUtils;
import ps.center.utils.Super;

/**
 * Stand-in for the maker's SDK (ps.center): the Application that keeps the context for Super and
 * tracks the live activities for ActivityStackUtils.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Super.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackUtils.getInstance().add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackUtils.getInstance().remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
