package ps.center.views.activity.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import ps.center.utils.ToastUtils;

/**
 * Stand-in for the maker's SDK (ps.center): its in-app web page, here the system's browser.
 */
public class NativeWebActivity {
    public static void jump(Activity activity, String title, int type, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, title + "：无法打开 " + url);
        }
    }
}
