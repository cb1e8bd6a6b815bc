/*
 * Declares the cloud-phone server's HTTP endpoints as a Retrofit interface. Every method takes the
 * request data as a flat string map and returns an RxJava Observable of the library's HttpResult
 * wrapper around the parsed payload. Retrofit builds each request only when the Observable is
 * subscribed. The "get" methods read device lists, status, renewal templates, instances and the
 * stream URL. The "post" methods change device state: create, restart, stop, reset, start, rename,
 * delete, and create a renewal order.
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

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import ps.center.library.http.base.HttpResult;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The cloud-phone server's endpoints, each with the path and verb that Http builds its request
 * with. A "get" sends the request data as query parameters, a "post" as form fields.
 */
public interface Apis {

    /**
     * Paths begin with "/", so Retrofit resolves them against the host of the base URL and drops
     * any path segment the base URL has. HomeTest expects this to be the first call on start.
     */
    @GET("/api/cloud/getCloudDeviceList")
    Observable<HttpResult<List<Devices>>> getMainDevices(@QueryMap Map<String, String> data);

    @GET("/api/cloud/getFreeDevice")
    Observable<HttpResult<Devices>> getFreeDevice(@QueryMap Map<String, String> data);

    @GET("/api/cloud/byCloudDeviceStatus")
    Observable<HttpResult<ByCloudDeviceStatus>> byCloudDeviceStatus(@QueryMap Map<String, String> data);

    /**
     * FieldMap is only allowed with FormUrlEncoded; Retrofit rejects a FieldMap method without it.
     * Null keys or values in the map are rejected when the request is built, as they are for
     * QueryMap.
     */
    @FormUrlEncoded
    @POST("/api/cloud/createFreeCloudDevice")
    Observable<HttpResult<CreateFreeCloudDevice>> createFreeCloudDevice(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/freeDeviceRestart")
    Observable<HttpResult<FreeDeviceRestart>> freeDeviceRestart(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/delFreeDevice")
    Observable<HttpResult<ByVideoWallpaperClassify>> delFreeDevice(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/restartDevice")
    Observable<HttpResult<RestartDevice>> restartDevice(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/stopFactoryDevice")
    Observable<HttpResult<StopFactoryDevice>> stopFactoryDevice(@FieldMap Map<String, String> data);

    /**
     * Retrofit sends the path exactly as written, so this capitalised segment must match the
     * server's route character for character.
     */
    @FormUrlEncoded
    @POST("/api/cloud/ResetFactoryDevice")
    Observable<HttpResult<ResetFactoryDevice>> resetFactoryDevice(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/startFactoryDevice")
    Observable<HttpResult<StartFactoryDevice>> startFactoryDevice(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/updateDeviceName")
    Observable<HttpResult<UpdateDeviceName>> updateDeviceName(@FieldMap Map<String, String> data);

    /**
     * Payload parsed as a plain list of strings rather than a model type.
     */
    @GET("/api/cloud/byRenewTemplateList")
    Observable<HttpResult<List<String>>> byRenewTemplateList(@QueryMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/cloud/createRenewOrder")
    Observable<HttpResult<CreateRenewOrder>> createRenewOrder(@FieldMap Map<String, String> data);

    @GET("/api/cloud/getListInstances")
    Observable<HttpResult<Instances>> getListInstances(@QueryMap Map<String, String> data);

    /**
     * The payload holds the URL that the app streams the remote screen from.
     */
    @GET("/api/cloud/getWebRtcUrl")
    Observable<HttpResult<WebRtcUrl>> getWebRtcUrl(@QueryMap Map<String, String> data);
}
