/*
 * Hosts the remote device screen in a WebView loaded from the URL passed in the intent, along with
 * the device it belongs to. initData checks the URL and calls initWebView, whose page-finished
 * hook dismisses loading and reloads the page once. Tapping the touch view opens a popup menu with
 * the device name, ID and a live remaining-time countdown, plus exit and restart actions. The
 * countdown timer is held in a field so that reopening the menu and onDestroy can cancel it.
 */
package com.elvazo.phonecloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.elvazo.phonecloud.model.Devices;
import com.elvazo.phonecloud.model.RestartDevice;
import com.elvazo.phonecloud.ui.dialog.ExitTipsDialog;
import com.elvazo.phonecloud.ui.dialog.RestartTipsDialog;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.library.http.base.Result;
import ps.center.utils.Super;
import ps.center.utils.TimeUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

/**
 * 云手机connect方式
 */
public class PhoneWebActivity extends LoadingBaseActivity<ActivityDefaultPhoneWebBinding> {
    /**
     * Both come from the extras set in start; url falls back to an empty string when absent.
     */
    private String url;
    private Devices devices;
    private CountDownTimer countDownTimer;
    /**
     * Set on the first onPageFinished so the automatic reload happens only once; the reload's own
     * onPageFinished then finds it true.
     */
    private boolean isReload;

    public static void start(Activity activity, String url, Devices devices) {
        Intent intent = new Intent(activity, PhoneWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("devices", devices);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityDefaultPhoneWebBinding getLayout() {
        return ActivityDefaultPhoneWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
        url = intent.getIntentValue("url", "");
        devices = getIntent().getParcelableExtra("devices");

        // An empty URL shows a toast and skips both loading and WebView setup, leaving the page
        // blank.
        if (url.equals("")) {
            ToastUtils.show(Super.getContext(), "远程连接为空");
            return;
        }

        showLoading();
        initWebView(url);
    }

    @Override
    protected void setListener() {
        binding.touchView.setOnClickListener(view -> showPopWindow(binding.touchView));
    }

    private void initWebView(String url) {
        WebSettings mWebSetting = binding.webView.getSettings();
        mWebSetting.setDomStorageEnabled(true);
        // Pages are always fetched from the network, never served from cache.
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebSetting.setSupportZoom(false);
        mWebSetting.setUseWideViewPort(false);

        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        mWebSetting.setDisplayZoomControls(true);

        mWebSetting.setDefaultFontSize(12);

        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSetting.setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every load, including the reload below, so the first finish clears
                // the loading started in initData.
                dismissLoading();

                //首次加载完成后延时刷新一次
                if (!isReload) {
                    isReload = true;

                    // One second after the first load completes, the page is reloaded.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        binding.webView.reload();
                    }, 1000);
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            //接收js中的回调
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        binding.webView.loadUrl(url);
    }

    /*
     * 菜单弹窗
     * */
    public void showPopWindow(View v) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_menu2, null);
        // Focusable (last argument true), so the popup takes key and touch input while it is open.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown below the touch view, shifted 300 px to the left.
        popupWindow.showAsDropDown(v, -300, 0);

        TextView titleV = contentView.findViewById(R.id.title);
        TextView deviceId = contentView.findViewById(R.id.deviceId);
        TextView time = contentView.findViewById(R.id.time); //剩余时间
        // Each opening of the menu restarts the countdown on this popup's TextView.
        showTime(time);
        LinearLayout exitV = contentView.findViewById(R.id.exit);
        LinearLayout restartV = contentView.findViewById(R.id.restart);
        titleV.setText(devices.name);
        deviceId.setText(String.format("设备ID:%s", devices.id));

        //退出
        exitV.setOnClickListener(p -> new ExitTipsDialog(this, po -> {
            popupWindow.dismiss();
            finish();
        }).show());

        //重启
        restartV.setOnClickListener(t -> RuleManager.get().executeRule(this, Scenes.Scenes_33, () -> new RestartTipsDialog(this, po -> {
            showLoading();
            // Either a success callback or an err with code 200 counts as the restart being
            // accepted, and both close the popup and this activity; any other code leaves the menu
            // open and shows the error.
            Http.get().restartDevice(devices.id, new Result<RestartDevice>() {
                @Override
                public void success(RestartDevice restartDevice) {
                    dismissLoading();
                    popupWindow.dismiss();
                    finish();
                }

                @Override
                public void err(int code, String err) {
                    dismissLoading();

                    if (code == 200) {
                        ToastUtils.show(Super.getContext(), "重启成功，请稍等一会儿后进入设备");
                        popupWindow.dismiss();
                        finish();
                    } else {
                        ToastUtils.show(Super.getContext(), err);
                    }
                }
            });
        }).show()));
    }

    private void showTime(TextView time) {
        //开始计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        long expiresAt = TimeUtils.dataToTime(devices.expires_at);
        // Counts from now to expires_at, ticking every second; if the device has already expired,
        // the duration is zero or negative and onFinish shows zero at once.
        countDownTimer = new CountDownTimer(expiresAt - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    String hhmmss = TimeUtils.timeToHHMMSS(millisUntilFinished);
                    // Takes the first two colon-separated fields as hours and minutes and drops
                    // the rest; for the text "05:07:59" the label shows 05 hours 07 minutes. Any
                    // failure while formatting shows dashes instead.
                    time.setText(String.format("剩余时间：%s小时%s分钟", hhmmss.split(":")[0], hhmmss.split(":")[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                    time.setText("剩余时间：-小时-分钟");
                }
            }

            @Override
            public void onFinish() {
                time.setText("剩余时间：0小时0分钟");
            }
        };
        countDownTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in PhoneActivity, the back key skips super.onKeyDown and the activity closes only
        // when RuleManager runs the super.finish callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//回退键
            RuleManager.get().executeRule(this, Scenes.Scenes_21, () -> {
                super.finish();
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the menu's countdown, which would otherwise tick on until the device expires.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
