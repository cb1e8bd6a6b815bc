package ps.center.views.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import ps.center.views.dialog.loading.LoadingDialog2;

/**
 * Stand-in for the maker's SDK (ps.center): a BaseActivityVB with a loading dialog.
 */
public abstract class LoadingBaseActivity<VB extends ViewBinding> extends BaseActivityVB<VB> {
    private LoadingDialog2 loading;

    public void showLoading() {
        showLoading(0, false, null);
    }

    /** Shows the loading dialog; if it still shows after ms, it closes and timeout() runs. */
    public void showLoading(long ms, boolean cancelable, LoadingDialog2.TimeoutCallBack callBack) {
        dismissLoading();
        if (isFinishing()) {
            return;
        }
        LoadingDialog2 dialog = new LoadingDialog2(this);
        dialog.setCancelable(cancelable);
        dialog.show();
        loading = dialog;
        if (ms > 0 && callBack != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    callBack.timeout();
                }
            }, ms);
        }
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
