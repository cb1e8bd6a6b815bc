package ps.center.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the maker's update service (not rebuilt): a plain dialog with the update's name
 * and content; its button opens the download link.
 */
public class AppUpdateManager {
    public static void show(Activity activity, boolean forced, String link, String name, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(name)
                .setMessage(content)
                .setCancelable(!forced)
                .setPositiveButton("更新", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        if (!forced) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
