package com.elvazo.phonecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvazo.phonecloud.model.Instances;
import com.elvazo.phonecloud.ui.activity.DefaultPhoneActivity;
import com.elvazo.phonecloud.ui.activity.DefaultPhoneWebActivity;
import com.elvazo.phonecloud.ui.activity.PhoneWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The remote screens of a device and of the default phone, and opening the default phone. */
public class RemoteScreenTest extends AppTestSupport {

    /** Touches the screen and gives the menu that opens. */
    private static View menu(Activity screen) {
        click(screen.getWindow().getDecorView(), R.id.touchView);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void confirm(View menu, int id) {
        click(menu, id);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.submit);
    }

    private PhoneWebActivity phoneScreen(String url) {
        return start(PhoneWebActivity.class, new Intent().putExtra("url", url).putExtra("devices", device("1001")));
    }

    @Test
    public void deviceScreenLoadsTheUrlAndItsMenuShowsTheDevice() throws Exception {
        PhoneWebActivity web = phoneScreen(server.url() + "webrtc/cp-1001");
        WebView view = web.findViewById(R.id.webView);
        assertEquals(server.url() + "webrtc/cp-1001", shadowOf(view).getLastLoadedUrl());

        View menu = menu(web);
        assertEquals("云手机-01", text(menu, R.id.title));
        assertEquals("设备ID:1001", text(menu, R.id.deviceId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(menu, R.id.time).matches("剩余时间：\\d+小时\\d+分钟"));
        confirm(menu, R.id.exit);
        assertTrue(web.isFinishing());
    }

    @Test
    public void deviceScreenWithoutUrlSaysSo() throws Exception {
        phoneScreen("");
        waitForToast("远程连接为空");
    }

    @Test
    public void deviceScreenRestartAsksTheServerAndCloses() throws Exception {
        PhoneWebActivity web = phoneScreen(server.url() + "webrtc/cp-1001");
        confirm(menu(web), R.id.restart);
        waitForToast("重启成功，请稍等一会儿后进入设备");
        assertEquals("/api/cloud/restartDevice", server.calls.get(server.calls.size() - 1).path);
        assertTrue(web.isFinishing());
    }

    /** Opens the default phone from its screen, through to its remote screen. */
    private DefaultPhoneWebActivity openDefaultPhone() throws Exception {
        DefaultPhoneActivity phone = start(DefaultPhoneActivity.class, new Intent());
        click(phone.getWindow().getDecorView(), R.id.openDevices);
        DefaultPhoneWebActivity web = next(phone, DefaultPhoneWebActivity.class);
        assertTrue(phone.isFinishing());
        return web;
    }

    @Test
    public void defaultPhoneShowsItsBadgeAndOpensOnceItsNewDeviceRuns() throws Exception {
        DefaultPhoneActivity phone = start(DefaultPhoneActivity.class, new Intent());
        View badge = phone.findViewById(R.id.defaultDeviceStatusImg);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        DefaultPhoneWebActivity web = openDefaultPhone();
        String id = web.getIntent().getStringExtra("id");
        Instances.InstancesBean.InstanceBean instance = web.getIntent().getParcelableExtra("instances");
        assertEquals("Running", server.instance(instance.InstanceId).get("Status").getAsString());
        assertEquals(server.url() + "webrtc/" + instance.InstanceId, web.getIntent().getStringExtra("url"));
        assertEquals(server.url() + "webrtc/" + instance.InstanceId, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        View menu = menu(web);
        assertEquals(instance.InstanceName, text(menu, R.id.title));
        assertEquals("设备ID:" + instance.InstanceId, text(menu, R.id.deviceId));
        confirm(menu, R.id.exit);
        waitForToast("退出成功");
        assertTrue(web.isFinishing());
        assertEquals(null, server.device("0", id));
    }

    @Test
    public void defaultPhoneReportsAStoppedOrExpiredDevice() throws Exception {
        String instanceId = ((Instances.InstancesBean.InstanceBean) openDefaultPhone().getIntent()
                .getParcelableExtra("instances")).InstanceId;
        server.instance(instanceId).addProperty("Status", "Stopped");
        click(start(DefaultPhoneActivity.class, new Intent()).getWindow().getDecorView(), R.id.openDevices);
        waitForToast("空闲设备初始化中");
        server.instance(instanceId).addProperty("Status", "Expired");
        click(start(DefaultPhoneActivity.class, new Intent()).getWindow().getDecorView(), R.id.openDevices);
        waitForToast("设备已经停止或已过期");
    }

    @Test
    public void defaultPhoneScreenRestartsTheFreeDevice() throws Exception {
        DefaultPhoneWebActivity web = openDefaultPhone();
        confirm(menu(web), R.id.restart);
        waitForToast("重启成功，请稍等一会儿后进入设备");
        assertEquals("/api/cloud/freeDeviceRestart", server.calls.get(server.calls.size() - 1).path);
        assertTrue(web.isFinishing());
    }
}
