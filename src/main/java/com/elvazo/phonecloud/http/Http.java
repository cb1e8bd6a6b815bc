/*
 * Sends the app's cloud device requests through one shared client: listing, creating, restarting,
 * powering devices on and off, resetting, renaming and deleting them, plus renewal, instance and
 * stream-address lookups. Each public method packs its arguments into a BusinessRequest with a
 * path, an HTTP verb and the number 42. It then turns that into request data with the inherited
 * getRequestData and calls the matching method on the Apis interface obtained from HttpManager.
 * Every call runs the request on the RxJava IO scheduler and delivers success, err and end to the
 * caller's Result on the Android main thread. Callers use the single instance from get(); the
 * class adds no fields besides that instance and its lock.
 */
package com.elvazo.phonecloud.http;

import com.elvazo.phonecloud.model.ByCloudDeviceStatus;
import com.elvazo.phonecloud.model.ByVideoWallpaperClassify;
import com.elvazo.phonecloud.model.CreateFreeCloudDevice;
import com.elvazo.phonecloud.model.CreateRenewOrder;
import com.elvazo.phonecloud.model.Devices;
import com.elvazo.phonecloud.model.FreeDeviceRestart;
import com.elvazo.phonecloud.model.Instances;
import com.elvazo.phonecloud.model.ResetFactoryDevice;
import com.elvazo.phonecloud.model.RestartDevice;
import com.elvazo.phonecloud.model.StartFactoryDevice;
import com.elvazo.phonecloud.model.StopFactoryDevice;
import com.elvazo.phonecloud.model.UpdateDeviceName;
import com.elvazo.phonecloud.model.WebRtcUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ps.center.business.http.base.BusinessBaseHttp;
import ps.center.business.http.base.BusinessRequest;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.HttpObserver;
import ps.center.library.http.base.Result;

public class Http extends BusinessBaseHttp {

    /**
     * volatile means a thread that sees a non-null value also sees the finished constructor, which
     * the unlocked first check in get() relies on.
     */
    private volatile static Http http;
    /**
     * Private lock for get(), used instead of the class object so that outside code cannot hold
     * it.
     */
    private static final Object object = new Object();

    /**
     * Returns the one shared instance, creating it on the first call with double-checked locking.
     */
    public static Http get() {
        // First check runs without the lock, so calls after creation skip synchronization
        // entirely.
        if (null == http) {
            synchronized (object) {
                // Second check inside the lock: two threads can both pass the first check, but
                // only the one that enters first creates the instance, and the other finds it set
                // and returns it.
                if (null == http) {
                    http = new Http();
                }
            }
        }
        return http;
    }

    /**
     * Fetched from HttpManager on each call; every request method below goes through here, so all
     * of them share whatever HttpManager returns for Apis.
     */
    public Apis getApi() {
        return HttpManager.getApi(Apis.class);
    }

    //设备列表
    public void getMainDevices(Result<List<Devices>> result) {
        // GET with no parameters; the whole device list is handed to the caller as received.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .build("/api/cloud/getCloudDeviceList", "get", 42);
        // subscribeOn moves the request onto an IO thread, so calling this from the main thread
        // does not block it; observeOn brings the callbacks back to the main thread, where they
        // may touch views.
        getApi().getMainDevices(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<List<Devices>>() {
                    @Override
                    protected void success(List<Devices> list) {
                        // result may be null, in which case the request is still sent but nothing
                        // is reported. The same guard wraps every callback in this class.
                        if (result != null) {
                            result.success(list);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        // code and msg come from HttpObserver and are passed through unchanged;
                        // this class adds no retry or mapping of errors.
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        // end is forwarded separately from success and err, so a caller can put
                        // shared cleanup there instead of repeating it in both.
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //获取空闲设备
    public void getFreeDevice(Result<Devices> result) {
        // Same GET shape as the device list, but the success value is a single Devices object
        // rather than a list.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .build("/api/cloud/getFreeDevice", "get", 42);
        getApi().getFreeDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<Devices>() {
                    @Override
                    protected void success(Devices t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //云设备状态
    public void byCloudDeviceStatus(Result<ByCloudDeviceStatus> result) {
        // GET with no parameters; the caller receives one ByCloudDeviceStatus.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .build("/api/cloud/byCloudDeviceStatus", "get", 42);
        getApi().byCloudDeviceStatus(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<ByCloudDeviceStatus>() {
                    @Override
                    protected void success(ByCloudDeviceStatus t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //创建设备
    public void createFreeCloudDevice(Result<CreateFreeCloudDevice> result) {
        // POST with no parameters, so the request carries nothing that picks the new device; the
        // caller learns its details from CreateFreeCloudDevice.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .build("/api/cloud/createFreeCloudDevice", "post", 42);
        getApi().createFreeCloudDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<CreateFreeCloudDevice>() {
                    @Override
                    protected void success(CreateFreeCloudDevice t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //免费设备重启
    public void freeDeviceRestart(String id, Result<FreeDeviceRestart> result) {
        // Sends one device under the key "id"; the power calls below use "ids" instead, so keys
        // are not interchangeable between endpoints.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("id",id)
                .build("/api/cloud/freeDeviceRestart", "post", 42);
        getApi().freeDeviceRestart(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<FreeDeviceRestart>() {
                    @Override
                    protected void success(FreeDeviceRestart t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //删除设备
    public void delFreeDevice(String id, Result<ByVideoWallpaperClassify> result) {
        // POST with the device under "id", the same key freeDeviceRestart uses.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("id",id)
                .build("/api/cloud/delFreeDevice", "post", 42);
        getApi().delFreeDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<ByVideoWallpaperClassify>() {
                    @Override
                    protected void success(ByVideoWallpaperClassify t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //重启
    public void restartDevice(String ids, Result<RestartDevice> result) {
        // ids is passed through as one string; this class neither splits nor checks it, so the
        // caller must format it as the server expects.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("ids",ids)
                .build("/api/cloud/restartDevice", "post", 42);
        getApi().restartDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<RestartDevice>() {
                    @Override
                    protected void success(RestartDevice t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //关机
    public void stopFactoryDevice(String ids, Result<StopFactoryDevice> result) {
        // Same "ids" key and POST as restartDevice; only the path and result type differ.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("ids", ids)
                .build("/api/cloud/stopFactoryDevice", "post", 42);
        getApi().stopFactoryDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<StopFactoryDevice>() {
                    @Override
                    protected void success(StopFactoryDevice t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //恢复出厂
    public void resetFactoryDevice(String ids, Result<ResetFactoryDevice> result) {
        // The path is sent exactly as written, including the capital R in ResetFactoryDevice, so
        // its case must match the server.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("ids", ids)
                .build("/api/cloud/ResetFactoryDevice", "post", 42);
        getApi().resetFactoryDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<ResetFactoryDevice>() {
                    @Override
                    protected void success(ResetFactoryDevice t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //开机
    public void startFactoryDevice(String ids, Result<StartFactoryDevice> result) {
        // Mirrors stopFactoryDevice with the same key and verb, so the same ids string can power
        // devices off and back on.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("ids", ids)
                .build("/api/cloud/startFactoryDevice", "post", 42);
        getApi().startFactoryDevice(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<StartFactoryDevice>() {
                    @Override
                    protected void success(StartFactoryDevice t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //修改设备名字
    public void updateDeviceName(String id, String name, Result<UpdateDeviceName> result) {
        // Two parameters, "id" and "name"; the name goes as given, with no trimming or length
        // check here.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("id", id)
                .add("name", name)
                .build("/api/cloud/updateDeviceName", "post", 42);
        getApi().updateDeviceName(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<UpdateDeviceName>() {
                    @Override
                    protected void success(UpdateDeviceName t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //续费模板列表
    public void byRenewTemplateList(String deviceId, Result<List<String>> result) {
        // GET keyed by "device_id" in snake_case; the list of strings in the response goes to the
        // caller as received.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("device_id", deviceId)
                .build("/api/cloud/byRenewTemplateList", "get", 42);
        getApi().byRenewTemplateList(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<List<String>>() {
                    @Override
                    protected void success(List<String> t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //创建续费订单
    public void createRenewOrder(String orderId, String deviceId, String instanceId, Result<CreateRenewOrder> result) {
        // Key styles are mixed, with "order_id" and "device_id" in snake_case beside "InstanceId"
        // in PascalCase; each key has to match the server exactly, so they must not be normalized.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("order_id", orderId)
                .add("device_id", deviceId)
                .add("InstanceId", instanceId)
                .build("/api/cloud/createRenewOrder", "post", 42);
        getApi().createRenewOrder(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<CreateRenewOrder>() {
                    @Override
                    protected void success(CreateRenewOrder t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //实例列表
    public void getListInstances(String ids, Result<Instances> result) {
        // The instance IDs go under "InstanceIds" as one string, like the "ids" calls above, and
        // the reply arrives as a single Instances object rather than a list.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("InstanceIds", ids)
                .build("/api/cloud/getListInstances", "get", 42);
        getApi().getListInstances(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<Instances>() {
                    @Override
                    protected void success(Instances t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }

    //获取设备播放控流地址
    public void getWebRtcUrl(String instanceId, String screenSize, Result<WebRtcUrl> result) {
        // instanceId goes under "InstanceId", the same key createRenewOrder uses, as a GET.
        BusinessRequest businessRequest = new BusinessRequest.Params()
                .add("InstanceId", instanceId)
                .build("/api/cloud/getWebRtcUrl", "get", 42);

        // The WebRtcUrl in the reply reaches the caller on the main thread, like every other
        // result here.
        getApi().getWebRtcUrl(getRequestData(businessRequest))
                .subscribeOn(Schedulers.io())//异步订阅
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new HttpObserver<WebRtcUrl>() {
                    @Override
                    protected void success(WebRtcUrl t) {
                        if (result != null) {
                            result.success(t);
                        }
                    }

                    @Override
                    protected void err(int code, String msg) {
                        if (result != null) {
                            result.err(code, msg);
                        }
                    }

                    @Override
                    protected void end() {
                        if (result != null) {
                            result.end();
                        }
                    }
                });
    }


}
