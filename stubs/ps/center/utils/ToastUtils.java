package ps.center.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the maker's SDK (ps.center): a short toast.
 */
public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
