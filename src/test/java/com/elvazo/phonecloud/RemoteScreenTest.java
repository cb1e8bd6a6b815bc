/*
 * Covers two WebView remote screens. One is for a paid device and is opened here with an explicit
 * url; the other is for the default phone and is reached from the default phone screen's open
 * button. A touch on touchView opens a popup menu with the device name, id and remaining time, and
 * its exit and restart entries are confirmed through a dialog. The default phone tests rely on the
 * server moving a new instance's status one step on each status read, so the screen opens only
 * after repeated reads reach Running. Later tests set the stored status by hand to reach the
 * screen's other messages.
 */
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The remote screens of a device and of the default phone, and opening the default phone. */
public class RemoteScreenTest extends AppTestSupport {

    /** Touches the screen and gives the menu that opens. */
    private static View menu(Activity screen) {
        // The menu is found as the application's latest popup window, so it must be read right
        // after the touch that shows it.
        click(screen.getWindow().getDecorView(), R.id.touchView);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Presses a menu entry, then submit on the latest dialog, which must be the confirmation that
     * entry opened.
     */
    private static void confirm(View menu, int id) {
        click(menu, id);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.submit);
    }

    private ActivityController<PhoneWebActivity> phoneScreen(String url) {
        // setup() carries the activity through create, start and resume, so the WebView has been
        // given its url by the time this returns. The devices extra is device 1001 whatever the
        // url.
        return Robolectric.buildActivity(PhoneWebActivity.class, new Intent().putExtra("url", url).putExtra("devices", device("1001"))).setup();
    }

    @Test
    public void deviceScreenLoadsTheUrlAndItsMenuShowsTheDevice() throws Exception {
        ActivityController<PhoneWebActivity> screen = phoneScreen(server.url() + "webrtc/cp-1001");
        PhoneWebActivity web = screen.get();
        WebView view = web.findViewById(R.id.webView);
        // The loaded url must be exactly the one passed in the intent.
        assertEquals(server.url() + "webrtc/cp-1001", shadowOf(view).getLastLoadedUrl());

        View menu = menu(web);
        assertEquals("云手机-01", text(menu, R.id.title));
        assertEquals("设备ID:1001", text(menu, R.id.deviceId));
        // Advancing the main looper by one second lets the countdown update at least once. After
        // that the text must read as hours and minutes, such as 剩余时间：23小时59分钟.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(menu, R.id.time).matches("剩余时间：\\d+小时\\d+分钟"));
        confirm(menu, R.id.exit);
        assertTrue(web.isFinishing());

        // Once the screen is gone, the menu's countdown no longer ticks.
        TextView time = menu.findViewById(R.id.time);
        // The field is blanked after destroy, so any tick still running would write a time back.
        // Empty text after two more seconds shows that none ran.
        screen.destroy();
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", time.getText().toString());
    }

    @Test
    public void deviceScreenWithoutUrlSaysSo() throws Exception {
        // An empty url must be reported as a toast rather than loaded.
        phoneScreen("");
        waitForToast("远程连接为空");
    }

    @Test
    public void deviceScreenRestartAsksTheServerAndCloses() throws Exception {
        PhoneWebActivity web = phoneScreen(server.url() + "webrtc/cp-1001").get();
        confirm(menu(web), R.id.restart);
        waitForToast("重启成功，请稍等一会儿后进入设备");
        // Only the last recorded call is checked, so the restart must be the final request the
        // screen made before closing.
        assertEquals("/api/cloud/restartDevice", server.calls.get(server.calls.size() - 1).path);
        assertTrue(web.isFinishing());
    }

    /** Opens the default phone from its screen, through to its remote screen. */
    private DefaultPhoneWebActivity openDefaultPhone() throws Exception {
        // A fresh default phone screen; it must finish once it hands over to the remote screen.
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
        // Waiting for the badge means the screen's first status request has been answered before
        // anything else is pressed.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        DefaultPhoneWebActivity web = openDefaultPhone();
        // The intent carries the free device's id and instance. The instance must be Running when
        // the screen opens, and its webrtc address must appear both in the intent and as the
        // loaded url.
        String id = web.getIntent().getStringExtra("id");
        Instances.InstancesBean.InstanceBean instance = web.getIntent().getParcelableExtra("instances");
        assertEquals("Running", server.instance(instance.InstanceId).get("Status").getAsString());
        assertEquals(server.url() + "webrtc/" + instance.InstanceId, web.getIntent().getStringExtra("url"));
        assertEquals(server.url() + "webrtc/" + instance.InstanceId, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        View menu = menu(web);
        assertEquals(instance.InstanceName, text(menu, R.id.title));
        assertEquals("设备ID:" + instance.InstanceId, text(menu, R.id.deviceId));
        confirm(menu, R.id.exit);
        // Exit on the default phone deletes the free device on the server, so looking up its id
        // afterwards gives null.
        waitForToast("退出成功");
        assertTrue(web.isFinishing());
        assertEquals(null, server.device("0", id));
    }

    /**
     * Presses open on a new default phone screen, after its own status check (which also closes
     * the loading view), and waits until its loading view closes.
     */
    private static void openUntilLoadingCloses() throws Exception {
        // Each call builds a new screen, so every case starts from its own status check.
        DefaultPhoneActivity phone = start(DefaultPhoneActivity.class, new Intent());
        View badge = phone.findViewById(R.id.defaultDeviceStatusImg);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        click(phone.getWindow().getDecorView(), R.id.openDevices);
        // The latest dialog is taken to be the loading view. The wait ends once it is no longer
        // showing, whether or not the device opened.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void defaultPhoneReportsAStoppedOrExpiredDeviceAndEndsItsLoading() throws Exception {
        // A full open first creates the free device and brings it to Running; its instance id and
        // device id are then changed by the cases below.
        Intent opened = openDefaultPhone().getIntent();
        String instanceId = ((Instances.InstancesBean.InstanceBean) opened.getParcelableExtra("instances")).InstanceId;
        // A Stopped instance gives 空闲设备初始化中.
        server.instance(instanceId).addProperty("Status", "Stopped");
        openUntilLoadingCloses();
        assertEquals("空闲设备初始化中", ShadowToast.getTextOfLatestToast());
        // An Expired instance gives 设备已经停止或已过期.
        server.instance(instanceId).addProperty("Status", "Expired");
        openUntilLoadingCloses();
        assertEquals("设备已经停止或已过期", ShadowToast.getTextOfLatestToast());
        // For an Unknown status, and then for an instance id the server lacks, only the closing of
        // the loading view is checked; no toast text is asserted.
        server.instance(instanceId).addProperty("Status", "Unknown");
        openUntilLoadingCloses();
        server.device("0", opened.getStringExtra("id")).addProperty("InstanceId", "gone");
        openUntilLoadingCloses();
    }

    @Test
    public void defaultPhoneScreenRestartsTheFreeDevice() throws Exception {
        DefaultPhoneWebActivity web = openDefaultPhone();
        confirm(menu(web), R.id.restart);
        waitForToast("重启成功，请稍等一会儿后进入设备");
        // The default phone restarts through freeDeviceRestart, unlike the restartDevice call of a
        // paid device.
        assertEquals("/api/cloud/freeDeviceRestart", server.calls.get(server.calls.size() - 1).path);
        assertTrue(web.isFinishing());
    }
}
