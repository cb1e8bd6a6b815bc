package ps.center.application.manager;

import android.app.Activity;

import ps.center.utils.ToastUtils;

/**
 * Stand-in for the maker's VIP pay page (billing), which is not rebuilt: it opens nothing, sells
 * nothing and tells the user so.
 */
public class PayManager {
    private final Activity activity;
    private final String label;

    public PayManager(Activity activity, String label, int type) {
        this.activity = activity;
        this.label = label;
    }

    public void go() {
        ToastUtils.show(activity, label + "：会员购买暂不可用");
    }
}
