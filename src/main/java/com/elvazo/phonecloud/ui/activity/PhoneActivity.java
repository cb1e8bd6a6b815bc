/*
 * Shows one cloud device passed in through the intent and runs the actions its buttons offer.
 * Entering the device waits five seconds, checks that the first listed instance is Running, then
 * fetches a WebRTC URL and opens PhoneWebActivity with it. Reset and restart are polling state
 * machines: each round queries the instance status, sends at most one control request, and
 * schedules itself again three seconds later through resetCall or restartCall, with isStopOver and
 * isRestart carrying progress between rounds. Renaming, renewal and the back key hand off to
 * dialogs, CloudPayActivity and RuleManager.
 */
package com.elvazo.phonecloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.elvazo.phonecloud.databinding.ActivityPhoneBinding;
import com.elvazo.phonecloud.http.Http;
import com.elvazo.phonecloud.model.Devices;
import com.elvazo.phonecloud.model.Instances;
import com.elvazo.phonecloud.model.ResetFactoryDevice;
import com.elvazo.phonecloud.model.RestartDevice;
import com.elvazo.phonecloud.model.StartFactoryDevice;
import com.elvazo.phonecloud.model.StopFactoryDevice;
import com.elvazo.phonecloud.model.WebRtcUrl;
import com.elvazo.phonecloud.ui.dialog.RenameDialog;
import com.elvazo.phonecloud.ui.dialog.ResetTipsDialog;
import com.elvazo.phonecloud.ui.dialog.RestartTipsDialog;

import java.util.List;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.library.http.base.Result;
import ps.center.utils.Super;
import ps.center.utils.TimeUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;
import ps.center.views.dialog.loading.LoadingDialog2;

/**
 * 默认布局手机页面
 */
public class PhoneActivity extends LoadingBaseActivity<ActivityPhoneBinding> {
    /**
     * Parcelable device read from the "devices" extra in initData; every network call below uses
     * its id or InstanceId, so it must be set before any listener fires.
     */
    private Devices devices;

    /**
     * Progress flags for the reset and restart polling loops. Both start false and are cleared
     * when their loop reports success, so a later reset or restart starts over.
     */
    private boolean isStopOver = false, isRestart = false;

    /**
     * The extra key "devices" must match the key read in initData.
     */
    public static void start(Activity activity, Devices devices) {
        Intent intent = new Intent(activity, PhoneActivity.class);
        intent.putExtra("devices", devices);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityPhoneBinding getLayout() {
        return ActivityPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
        devices = getIntent().getParcelableExtra("devices");

        binding.title.setText(devices.name);
        // Shows the expiry tip when fewer than two hours (7,200,000 ms) remain, including when the
        // device has already expired: expiring 90 minutes from now gives 5,400,000, below the
        // limit, so the tip becomes visible.
        if (TimeUtils.dataToTime(devices.expires_at) - System.currentTimeMillis() < (2 * 60 * 60 * 1000)) {
            binding.timeTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            binding.timeTips.setVisibility(View.INVISIBLE);
        }

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());

        // The dialog reports the new name back and only the title view is updated; devices.name
        // keeps its old value.
        binding.resetName.setOnClickListener(p -> new RenameDialog(this, devices.id, str -> binding.title.setText(str.toString())).show());

        // The loading state and the five-second delay before jumpDevice start only once
        // RuleManager runs this callback.
        binding.inPhone.setOnClickListener(v -> RuleManager.get().executeRule(this, Scenes.Scenes_32, () -> {
            showLoading();
            new Handler(Looper.getMainLooper()).postDelayed(this::jumpDevice, 5000);
        }));

        binding.nextUsPhone.setOnClickListener(v -> {
            showLoading();
            nextUsDevice();
        });

        binding.reset.setOnClickListener(p -> new ResetTipsDialog(this, po -> {
            // Loading is shown for up to 60 seconds; the empty timeout callback takes no action of
            // its own.
            showLoading(60 * 1000, true, new LoadingDialog2.TimeoutCallBack() {
                @Override
                public void timeout() {
                }
            });
            resetDevice();
        }).show());

        binding.restart.setOnClickListener(v -> RuleManager.get().executeRule(this, Scenes.Scenes_33, () -> new RestartTipsDialog(this, po -> {
            // Same pattern as reset, with a 30-second loading limit.
            showLoading(30 * 1000, true, new LoadingDialog2.TimeoutCallBack() {
                @Override
                public void timeout() {
                }
            });
            restartDevice();
        }).show()));
    }

    /**
     * Runs five seconds after the enter button; the isFinishing check drops the work if the user
     * left during the delay.
     */
    private void jumpDevice() {
        if (isFinishing()) {
            return;
        }

        Http.get().getListInstances(devices.InstanceId, new Result<Instances>() {
            @Override
            public void success(Instances instances) {
                try {
                    // Only the first instance in the response is checked; an empty list or a
                    // missing status lands in the catch below.
                    if (instances.Instances.Instance.get(0).Status.equals("Running")) {
                        jumpDeviceLast();
                    } else {
                        dismissLoading();
                        ToastUtils.show(Super.getContext(), "设备正在初始化中，请稍后");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.show(Super.getContext(), "设备异常，请刷新列表后再试");
                }
            }

            @Override
            public void err(int code, String err) {
                ToastUtils.show(Super.getContext(), err);
                dismissLoading();
            }
        });
    }

    private void jumpDeviceLast() {
        // The second argument is passed as an empty string; loading is dismissed on both outcomes.
        Http.get().getWebRtcUrl(devices.InstanceId, "", new Result<WebRtcUrl>() {
            @Override
            public void success(WebRtcUrl webRtcUrl) {
                dismissLoading();
                PhoneWebActivity.start(PhoneActivity.this, webRtcUrl.url, devices);
            }

            @Override
            public void err(int code, String err) {
                dismissLoading();
                ToastUtils.show(Super.getContext(), err);
            }
        });
    }

    /**
     * 重置
     */
    private void resetDevice() {
        // One round of the reset sequence, chosen by the first instance's status and isStopOver:
        // Running with the flag clear stops the device; Stopped with the flag clear sends the
        // factory reset and sets the flag; Resetting or any other status just waits; Stopped with
        // the flag set starts the device; Running with the flag set ends with a success toast. A
        // full run therefore goes Running, stop, Stopped, reset, Resetting, Stopped, start,
        // Running, with resetCall spacing the rounds three seconds apart.
        Http.get().getListInstances(devices.InstanceId, new Result<Instances>() {
            @Override
            public void success(Instances instances) {
                try {
                    Instances.InstancesBean.InstanceBean instance = instances.Instances.Instance.get(0);
                    if (instance.Status.equals("Running")) {//正在运行中
                        if (isStopOver) {
                            isStopOver = false;
                            dismissLoading();
                            ToastUtils.show(Super.getContext(), "设备初始化成功");
                        } else {
                            // Only err is overridden: code 200 there is taken as the stop request
                            // having gone through and schedules the next round, while any other
                            // code ends the flow with the message.
                            Http.get().stopFactoryDevice(devices.id, new Result<StopFactoryDevice>() {
                                @Override
                                public void err(int code, String err) {
                                    if (code == 200) {
                                        resetCall();
                                    } else {
                                        ToastUtils.show(Super.getContext(), err);
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                    } else if (instance.Status.equals("Stopped")) {//停止状态
                        if (!isStopOver) {
                            Http.get().resetFactoryDevice(devices.id, new Result<ResetFactoryDevice>() {
                                @Override
                                public void err(int code, String err) {
                                    if (code == 200) {
                                        // Set before polling so that the next Stopped status
                                        // starts the device instead of resetting it again.
                                        isStopOver = true;
                                        resetCall();
                                    } else {
                                        ToastUtils.show(Super.getContext(), err);
                                        dismissLoading();
                                    }
                                }
                            });
                        } else {
                            Http.get().startFactoryDevice(devices.id, new Result<StartFactoryDevice>() {
                                @Override
                                public void err(int code, String err) {
                                    if (code == 200) {
                                        resetCall();
                                    } else {
                                        ToastUtils.show(Super.getContext(), err);
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                    } else if (instance.Status.equals("Resetting")) {//正在重置
                        // Waits out the reset; a later round sees Stopped with isStopOver set.
                        resetCall();
                    } else {//其他不明状态
                        resetCall();
                    }
                } catch (Exception e) {
                    // A malformed response, such as an empty instance list, closes the page
                    // instead of polling on.
                    dismissLoading();
                    finish();
                }
            }

            @Override
            public void err(int code, String err) {
                // Only the base handler runs here, so this callback does not dismiss loading.
                super.err(code, err);
            }
        });
    }

    /**
     * Schedules the next reset round three seconds later on the main thread.
     */
    private void resetCall() {
        if (isFinishing()) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Checked again because the activity may start finishing during the delay; without it
            // a closed page would keep polling the server.
            if (isFinishing()) {
                return;
            }
            resetDevice();
        }, 3 * 1000);
    }

    /**
     * 重启
     */
    private void restartDevice() {
        // One round of the restart sequence: when the first instance is Running and isRestart is
        // clear, the restart request is sent, isRestart is set and the next round is scheduled;
        // when it is Running with isRestart set, the run ends with a success toast. Any other
        // status ends the run at once with a toast.
        Http.get().getListInstances(devices.InstanceId, new Result<Instances>() {
            @Override
            public void success(Instances instances) {
                try {
                    Instances.InstancesBean.InstanceBean instance = instances.Instances.Instance.get(0);
                    if (instance.Status.equals("Running")) {
                        if (isRestart) {
                            isRestart = false;
                            dismissLoading();
                            ToastUtils.show(Super.getContext(), "设备重启成功");
                        } else {
                            Http.get().restartDevice(devices.id, new Result<RestartDevice>() {
                                @Override
                                public void err(int code, String err) {
                                    if (code == 200) {
                                        // Set only once the request goes through (code 200 in
                                        // err), so the next Running status counts as completion.
                                        isRestart = true;
                                        restartCall();
                                    } else {
                                        ToastUtils.show(Super.getContext(), err);
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                    } else {
                        dismissLoading();
                        ToastUtils.show(Super.getContext(), "手机状态必须为运行中才可以重启哦");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    finish();
                }
            }

            @Override
            public void err(int code, String err) {
                ToastUtils.show(Super.getContext(), err);
                dismissLoading();
            }
        });
    }

    /**
     * Same three-second rescheduling as resetCall, for the restart rounds.
     */
    private void restartCall() {
        if (isFinishing()) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            restartDevice();
        }, 3 * 1000);
    }

    /*
     * 续费美国手机
     * */
    private void nextUsDevice() {
        // Fetches the renewal template list for this device and passes it, with the device, to
        // CloudPayActivity; loading is cleared on both outcomes.
        Http.get().byRenewTemplateList(devices.id, new Result<List<String>>() {
            @Override
            public void success(List<String> list) {
                dismissLoading();
                CloudPayActivity.start(PhoneActivity.this, "续费", list, devices);
            }

            @Override
            public void err(int code, String err) {
                ToastUtils.show(Super.getContext(), err);
                dismissLoading();
            }
        });
    }

    /**
     * 关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here without calling super.onKeyDown, so closing depends on
        // RuleManager running the callback, which calls super.finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//回退键
            RuleManager.get().executeRule(this, Scenes.Scenes_21, () -> {
                super.finish();
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
