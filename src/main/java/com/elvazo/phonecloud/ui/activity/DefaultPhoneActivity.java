/*
 * Shows the default cloud phone screen, sets the device status image on open, and on a tap walks a
 * chain of asynchronous requests that ends by opening the remote session. The chain runs
 * checkAndStart, then createDefDevice or checkDefDeviceInfo, then checkDefDeviceStatus, then
 * getWebUrl. Each step is started from the previous request's callback, so a later step only runs
 * after the earlier one answers. checkDefDeviceInfo stores the device in the devices field, which
 * the status query and the session launch then read. Pending or starting instances are polled
 * again through handler, whose queued tasks onDestroy clears.
 */
package com.elvazo.phonecloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.elvazo.phonecloud.R;
import com.elvazo.phonecloud.databinding.ActivityDefaultPhoneBinding;
import com.elvazo.phonecloud.http.Http;
import com.elvazo.phonecloud.model.ByCloudDeviceStatus;
import com.elvazo.phonecloud.model.CreateFreeCloudDevice;
import com.elvazo.phonecloud.model.Devices;
import com.elvazo.phonecloud.model.Instances;
import com.elvazo.phonecloud.model.WebRtcUrl;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

/**
 * 默认云手机
 */
public class DefaultPhoneActivity extends LoadingBaseActivity<ActivityDefaultPhoneBinding> {

    /**
     * Set only by checkDefDeviceInfo's success. checkDefDeviceStatus reads its InstanceId and
     * getWebUrl passes its id to the web screen, so both depend on that fetch having run first.
     */
    private Devices devices;

    /** Runs the status polling, so that leaving the screen can cancel it. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DefaultPhoneActivity.class));
    }

    @Override
    protected ActivityDefaultPhoneBinding getLayout() {
        return ActivityDefaultPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intentGet) {
        binding.title.setText("默认设备");
        // The status is fetched once on open to set the indicator image; the tap path does not
        // refresh it.
        checkCloudPhoneStatus();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());
        binding.openDevices.setOnClickListener(v -> {
            // The loading view stays up across the whole request chain below. Each err branch, each
            // status that ends the chain and the final URL success dismiss it.
            showLoading();
            checkAndStart();
        });
    }

    /**
     * 检测并开启默认云手机
     */
    private void checkAndStart() {
        // Asks for the free device. A non-null result goes on to checkDefDeviceInfo, which fetches
        // it again and keeps it. A null result means there is none yet, so one is created.
        Http.get().getFreeDevice(new Result<Devices>() {
            @Override
            public void success(Devices device) {
                if (device != null) {
                    checkDefDeviceInfo();
                } else {
                    createDefDevice();
                }
            }

            @Override
            public void err(int code, String msg) {
                // An err with code 200 is handled like a null result and leads to device creation;
                // any other code ends the chain and shows the server message.
                if (code == 200) {
                    createDefDevice();
                } else {
                    ToastUtils.show(Super.getContext(), msg);
                    dismissLoading();
                }
            }
        });
    }

    /**
     * 检测默认云手机状态
     */
    private void checkCloudPhoneStatus() {
        Http.get().byCloudDeviceStatus(new Result<ByCloudDeviceStatus>() {
            @Override
            public void success(ByCloudDeviceStatus deviceStatus) {
                binding.defaultDeviceStatusImg.setVisibility(View.VISIBLE);
                // Status "0" selects default_status_1; any other value, such as "1", selects
                // default_status_2.
                if (deviceStatus.status.equals("0")) {
                    binding.defaultDeviceStatusImg.setImageResource(R.mipmap.default_status_1);
                } else {
                    binding.defaultDeviceStatusImg.setImageResource(R.mipmap.default_status_2);
                }
                dismissLoading();
            }

            @Override
            public void err(int code, String msg) {
                ToastUtils.show(Super.getContext(), msg);
                dismissLoading();
            }
        });
    }

    /**
     * 创建默认云手机
     */
    private void createDefDevice() {
        LogUtils.e("创建默认设备");
        // Creation gets a loading view bounded to 60000 ms (60 s), whose callback shows a timeout
        // toast.
        showLoading(60000, true, () -> ToastUtils.show(Super.getContext(), "创建设备超时间"));
        Http.get().createFreeCloudDevice(new Result<CreateFreeCloudDevice>() {
            @Override
            public void success(CreateFreeCloudDevice createFreeCloudDevice) {
                dismissLoading();
            }

            @Override
            public void err(int code, String msg) {
                // A code of 200 arriving in err counts as created, so the chain continues by
                // fetching the new device's details.
                if (code == 200) {
                    checkDefDeviceInfo();
                } else {
                    ToastUtils.show(Super.getContext(), msg);
                    dismissLoading();
                }
            }
        });
    }

    /**
     * 获取默认设备信息并查询其状态
     */
    private void checkDefDeviceInfo() {
        LogUtils.e("获取默认设备信息");
        Http.get().getFreeDevice(new Result<Devices>() {
            @Override
            public void success(Devices device) {
                // Kept for checkDefDeviceStatus, called right after, and later for getWebUrl.
                devices = device;
                checkDefDeviceStatus();
            }

            @Override
            public void err(int code, String msg) {
                ToastUtils.show(Super.getContext(), msg);
                dismissLoading();
            }
        });
    }

    private void checkDefDeviceStatus() {
        if (devices != null) {
            LogUtils.e("查询默认设备状态 device 不为空");
            // Looks up instances by the stored device's InstanceId; every 5 s retry re-enters here
            // and reads the field again.
            Http.get().getListInstances(devices.InstanceId, new Result<Instances>() {
                @Override
                public void success(Instances instances) {
                    // Only the first instance is used. An empty list only closes the loading view.
                    if (instances.Instances.Instance.size() > 0) {
                        try {
                            Instances.InstancesBean.InstanceBean bean = instances.Instances.Instance.get(0);
                            // Status codes: 0 Running, 1 Pending, 2 Starting, 3 Stopping, 4
                            // Stopped, 5 Expired. Any other string gives -1, which only closes
                            // the loading view.
                            int status = 0;
                            switch (bean.Status) {
                                case "Running":
                                    //运行中
                                    status = 0;
                                    break;
                                case "Pending":
                                    status = 1;
                                    break;
                                case "Starting":
                                    //启动中
                                    status = 2;
                                    break;
                                case "Stopping":
                                    //设备停止中
                                    status = 3;
                                    break;
                                case "Stopped":
                                    //设备已停止
                                    status = 4;
                                    break;
                                case "Expired":
                                    //设备已过期
                                    status = 5;
                                    break;
                                default:
                                    status = -1;
                                    break;
                            }

                            // Running is the only status that goes on to fetch the session URL;
                            // the loading view stays up until that request answers.
                            if (status == 0) {
                                ToastUtils.show(Super.getContext(), "默认云手机启动成功");
                                getWebUrl(bean.InstanceId, bean.Resolution, bean);
                            } else if (status == 1 || status == 2) {
                                //设备尚未就绪，稍后重新查询
                                handler.postDelayed(() -> {
                                    // Re-runs the whole query after 5000 ms, so a Pending or
                                    // Starting device is polled every 5 s until it leaves those
                                    // states. The loading view stays up meanwhile, and onDestroy
                                    // cancels a queued poll.
                                    checkDefDeviceStatus();
                                }, 5000);
                            } else if (status == 3 || status == 4) {
                                //设备停止中，设备已停止
                                ToastUtils.show(Super.getContext(), "空闲设备初始化中");
                                dismissLoading();
                            } else if (status == 5) {
                                //设备已过期
                                ToastUtils.show(Super.getContext(), "设备已经停止或已过期");
                                dismissLoading();
                            } else {
                                dismissLoading();
                            }

                        } catch (Exception e) {
                            // Reached, for example, when bean.Status is null, since a switch on a
                            // null String throws NullPointerException; the exception text is shown
                            // and the chain ends.
                            e.printStackTrace();
                            ToastUtils.show(Super.getContext(), e.toString());
                            dismissLoading();
                        }
                    } else {
                        dismissLoading();
                    }
                }

                @Override
                public void err(int code, String msg) {
                    ToastUtils.show(Super.getContext(), msg);
                    dismissLoading();
                }
            });
        } else {
            LogUtils.e("查询默认设备状态 device 为空");
        }
    }

    private void getWebUrl(String instanceId, String resolution, Instances.InstancesBean.InstanceBean instance) {
        LogUtils.e("获取链接");
        // The session is requested at this device's screen size written as width*height, for
        // example "1080*2340" on a 1080 by 2340 px screen.
        Http.get().getWebRtcUrl(instanceId, Super.getWidth() + "*" + Super.getHeight(), new Result<WebRtcUrl>() {
            @Override
            public void success(WebRtcUrl webRtcUrl) {
                dismissLoading();
                LogUtils.e("获取链接成功: %s", webRtcUrl.url);
                // devices.id is passed on for the web screen's exit and restart requests.
                // Finishing here takes this screen off the back stack, so leaving the session does
                // not come back to it.
                DefaultPhoneWebActivity.start(DefaultPhoneActivity.this, webRtcUrl.url, devices.id, instance);
                finish();
            }

            @Override
            public void err(int code, String msg) {
                ToastUtils.show(Super.getContext(), msg);
                dismissLoading();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly. Closing is handed to the rule for Scenes_21 as
        // a callback that calls super.finish(), and super.onKeyDown is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RuleManager.get().executeRule(this, Scenes.Scenes_21, () -> {
                super.finish();
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops a status poll that is still waiting, so it does not run on a closed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
