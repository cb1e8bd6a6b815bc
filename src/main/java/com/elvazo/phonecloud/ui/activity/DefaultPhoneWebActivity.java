/*
 * Shows the remote cloud phone session in a WebView, using the URL, device id and instance passed
 * to start by DefaultPhoneActivity. initData reads those extras and loads the page only when the
 * URL is non-empty and the instance is present. The first finished load triggers one reload a
 * second later. A tap on the touch view opens a menu with the instance name and ID. From there,
 * exit or restart, each behind a confirm dialog, sends a request for the device id and closes the
 * screen on success.
 */
package com.elvazo.phonecloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvazo.phonecloud.R;
import com.elvazo.phonecloud.databinding.ActivityDefaultPhoneWebBinding;
import com.elvazo.phonecloud.http.Http;
import com.elvazo.phonecloud.model.ByVideoWallpaperClassify;
import com.elvazo.phonecloud.model.FreeDeviceRestart;
import com.elvazo.phonecloud.model.Instances;
import com.elvazo.phonecloud.ui.dialog.ExitTipsDialog;
import com.elvazo.phonecloud.ui.dialog.RestartTipsDialog;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.library.http.base.Result;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

/**
 * 默认设备web页面
 */
public class DefaultPhoneWebActivity extends LoadingBaseActivity<ActivityDefaultPhoneWebBinding> {

    /**
     * Device id from the launching screen; it is what delFreeDevice and freeDeviceRestart receive.
     */
    private String id;
    private String url;
    /**
     * Stays false until the first onPageFinished. The reload scheduled there fires onPageFinished
     * again, and this flag stops it from scheduling another, so the page reloads only once.
     */
    private boolean isReload;
    private Instances.InstancesBean.InstanceBean instance;

    /**
     * The extra keys id, url and instances must match the ones initData reads back.
     */
    public static void start(Activity activity, String url, String id, Instances.InstancesBean.InstanceBean bean) {
        Intent intent = new Intent(activity, DefaultPhoneWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("instances", bean);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityDefaultPhoneWebBinding getLayout() {
        return ActivityDefaultPhoneWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intentGet) {
        id = intentGet.getIntentValue("id", "");
        url = intentGet.getIntentValue("url", "");
        instance = getIntent().getParcelableExtra("instances");
        // url falls back to "" when the extra is missing. A missing URL or a missing instance
        // therefore leads to the toast, with no page loaded and no loading view shown.
        if (!url.equals("") && instance != null) {
            showLoading();
            initWebView(url);
        } else {
            ToastUtils.show(Super.getContext(), "远程连接为空");
        }
    }

    @Override
    protected void setListener() {
        // The menu reads instance for its title and ID, which initData fills from the launch
        // intent.
        binding.touchView.setOnClickListener(v -> showPopWindow(binding.touchView));
    }

    private void initWebView(String url) {
        // JavaScript and DOM storage are on for the remote page, and LOAD_NO_CACHE makes each load
        // come from the network rather than the cache.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading view shown in initData closes at the first finished load, before the
                // reload runs.
                dismissLoading();
                // 首次加载完成后延时重新加载一次
                if (!isReload) {
                    isReload = true;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        binding.webView.reload();
                    }, 1000);
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        binding.webView.loadUrl(url);
    }

    /**
     * 展示Popwindow
     */
    public void showPopWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_menu, null);
        // The last argument makes the popup focusable. With the transparent background set next, a
        // tap outside the popup closes it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shows the menu below the anchor, moved 300 px to the left.
        popupWindow.showAsDropDown(view, -300, 0);
        TextView title = contentView.findViewById(R.id.title);
        TextView deviceId = contentView.findViewById(R.id.deviceId);
        LinearLayout exit = contentView.findViewById(R.id.exit);
        LinearLayout restart = contentView.findViewById(R.id.restart);
        title.setText(instance.InstanceName);
        deviceId.setText(String.format("设备ID:%s", instance.InstanceId));

        // Exit asks for confirmation first; only the dialog's callback sends delFreeDevice for id.
        exit.setOnClickListener(v -> new ExitTipsDialog(DefaultPhoneWebActivity.this, o -> {
            showLoading();
            Http.get().delFreeDevice(id, new Result<ByVideoWallpaperClassify>() {
                @Override
                public void success(ByVideoWallpaperClassify byVideoWallpaperClassify) {
                    dismissLoading();
                    ToastUtils.show(Super.getContext(), "退出成功");
                    finish();
                }

                @Override
                public void err(int code, String msg) {
                    dismissLoading();
                    // Code 200 in err is handled as a successful exit, the same as success. Other
                    // codes keep the screen open and show the message.
                    if (code == 200) {
                        ToastUtils.show(Super.getContext(), "退出成功");
                        finish();
                    } else {
                        ToastUtils.show(Super.getContext(), msg);
                    }
                }
            });
        }).show());
        restart.setOnClickListener(v -> new RestartTipsDialog(DefaultPhoneWebActivity.this, o -> {
            showLoading();
            Http.get().freeDeviceRestart(id, new Result<FreeDeviceRestart>() {
                @Override
                public void success(FreeDeviceRestart freeDeviceRestart) {
                    // A restart success closes the screen without a toast, while code 200 in err
                    // shows the wait notice before closing.
                    dismissLoading();
                    finish();
                }

                @Override
                public void err(int code, String msg) {
                    dismissLoading();
                    if (code == 200) {
                        ToastUtils.show(Super.getContext(), "重启成功，请稍等一会儿后进入设备");
                        finish();
                    } else {
                        ToastUtils.show(Super.getContext(), msg);
                    }
                }
            });
        }).show());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled as in DefaultPhoneActivity: the Scenes_21 rule gets a callback that
            // calls super.finish(), and super.onKeyDown is skipped.
            RuleManager.get().executeRule(this, Scenes.Scenes_21, () -> {
                super.finish();
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
