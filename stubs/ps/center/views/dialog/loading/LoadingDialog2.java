package ps.center.views.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stand-in for the maker's SDK (ps.center): a dialog with a spinning progress bar.
 */
public class LoadingDialog2 extends Dialog {
    public interface TimeoutCallBack {
        void timeout();
    }

    public LoadingDialog2(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
