package ps.center.application.login;

import android.app.Activity;

import ps.center.utils.ToastUtils;

/**
 * Stand-in for the maker's sign-in service, which is not rebuilt: it signs nobody in and says so.
 */
public class LoginManager {
    public static void login(Activity activity, int requestCode) {
        ToastUtils.show(activity, "登录服务不可用，请稍后再试");
    }
}
