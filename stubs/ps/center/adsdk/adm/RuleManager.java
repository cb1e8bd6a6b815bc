package ps.center.adsdk.adm;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad SDK, which is not rebuilt: it shows no ad, so every rule runs its
 * callback at once and no key is taken.
 */
public class RuleManager {
    private static final RuleManager instance = new RuleManager();

    public interface Call {
        void next();
    }

    public static RuleManager get() {
        return instance;
    }

    public void executeRule(Activity activity, int scene, Call call) {
        call.next();
    }

    public void executeRule(Activity activity, ViewGroup adLayout, int scene, Call call) {
        call.next();
    }

    public boolean isShowBannerAd() {
        return false;
    }

    public boolean onKeyDown(Activity activity, int keyCode, int ms) {
        return false;
    }
}
