/*
 * Opens the detail screen for device 1001 or 1002 and presses its controls against the server.
 * Device 1001 behaves as running and far from expiry. Device 1002 behaves as near expiry and not
 * running, as its shown tip and its refused enter and restart show. Results are checked both by
 * the screen's toasts and by the POST calls the server recorded, read back in order through
 * actions().
 */
package com.elvazo.phonecloud;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvazo.phonecloud.ui.activity.PhoneActivity;
import com.elvazo.phonecloud.ui.activity.PhoneWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cloudserver.CloudServer;

/** The device detail screen: title, expiry tip, rename, enter, reset and restart. */
public class PhoneTest extends AppTestSupport {

    /**
     * Each call starts a new detail screen, with device(id) passed as the devices extra.
     */
    private PhoneActivity open(String id) {
        return start(PhoneActivity.class, new Intent().putExtra("devices", device(id)));
    }

    /**
     * Gives the latest dialog Robolectric has seen, so it must be called after the click that
     * opens the wanted dialog.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Keeps only POST requests and takes the last path segment as the action name; for example,
     * /api/cloud/restartDevice gives restartDevice. GET reads such as status polls are left out,
     * so the list holds only the actions, in the order they were sent.
     */
    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (CloudServer.Call call : server.calls) {
            if (call.method.equals("POST")) {
                actions.add(call.path.substring(call.path.lastIndexOf('/') + 1));
            }
        }
        return actions;
    }

    @Test
    public void showsTitleAndTheExpiryTipOnlyNearExpiry() {
        PhoneActivity phone = open("1001");
        assertEquals("云手机-01", ((TextView) phone.findViewById(R.id.title)).getText().toString());
        // For 1001 the tip is INVISIBLE rather than GONE, so it keeps its space while hidden; for
        // 1002 it shows.
        assertEquals(View.INVISIBLE, phone.findViewById(R.id.timeTips).getVisibility());
        assertEquals(View.VISIBLE, open("1002").findViewById(R.id.timeTips).getVisibility());
    }

    @Test
    public void renameRefusesAnEmptyNameAndSendsANewOne() throws Exception {
        PhoneActivity phone = open("1001");
        click(phone.getWindow().getDecorView(), R.id.resetName);
        View dialog = dialog();
        // The edit field is still empty, so this submit must give the prompt. The second submit
        // sends the new name, and the title is polled rather than read at once.
        click(dialog, R.id.submit);
        waitForToast("请输入备注名");

        ((EditText) dialog.findViewById(R.id.edit)).setText("工作机");
        click(dialog, R.id.submit);
        TextView title = phone.findViewById(R.id.title);
        waitFor(() -> title.getText().toString().equals("工作机"));
        // The name stored on the server shows that the rename was sent, not only shown on screen.
        assertEquals("工作机", server.device("0", "1001").get("name").getAsString());
    }

    @Test
    public void enterOpensTheRemoteScreenOnlyWhenRunning() throws Exception {
        PhoneActivity phone = open("1001");
        click(phone.getWindow().getDecorView(), R.id.inPhone);
        PhoneWebActivity web = next(phone, PhoneWebActivity.class);
        // The remote screen gets the server's webrtc address for instance cp-1001, the instance of
        // device 1001.
        assertEquals(server.url() + "webrtc/cp-1001", web.getIntent().getStringExtra("url"));

        PhoneActivity stopped = open("1002");
        click(stopped.getWindow().getDecorView(), R.id.inPhone);
        waitForToast("设备正在初始化中，请稍后");
    }

    @Test
    public void enterOnAnUnknownInstanceTellsTheUser() throws Exception {
        // With an instance id the server does not know, its address lookup answers 404, and the
        // screen must report this as a device error.
        server.device("0", "1001").addProperty("InstanceId", "gone");
        click(open("1001").getWindow().getDecorView(), R.id.inPhone);
        waitForToast("设备异常，请刷新列表后再试");
    }

    @Test
    public void resetStopsResetsAndStartsUntilTheDeviceRunsAgain() throws Exception {
        PhoneActivity phone = open("1001");
        // Two rounds in a row: the second can begin only if the first left the device running. The
        // server refuses a stop unless the instance is Running and no status steps are still
        // pending.
        for (int i = 0; i < 2; i++) {
            // Clearing toasts first makes the wait see this round's success toast, not the one
            // left over from the round before.
            ShadowToast.reset();
            click(phone.getWindow().getDecorView(), R.id.reset);
            click(dialog(), R.id.submit);
            waitForToast("设备初始化成功");
        }
        assertEquals(List.of("stopFactoryDevice", "ResetFactoryDevice", "startFactoryDevice",
                "stopFactoryDevice", "ResetFactoryDevice", "startFactoryDevice"), actions());
        assertEquals("Running", server.instance("cp-1001").get("Status").getAsString());
    }

    @Test
    public void resetEndsWithTheServersMessageWhenAStepIsRefused() throws Exception {
        PhoneActivity phone = open("1001");
        // Once the device's id changes on the server, every action sent for 1001 is refused with
        // 设备不存在. The reset must therefore end at its first step and leave the instance Running.
        server.device("0", "1001").addProperty("id", "moved");
        click(phone.getWindow().getDecorView(), R.id.reset);
        click(dialog(), R.id.submit);
        waitForToast("设备不存在");
        assertEquals("Running", server.instance("cp-1001").get("Status").getAsString());
    }

    @Test
    public void restartNeedsARunningDeviceAndWaitsUntilItRuns() throws Exception {
        PhoneActivity phone = open("1001");
        for (int i = 0; i < 2; i++) {
            // Cleared for the same reason as in the reset test: each round must produce its own
            // success toast.
            ShadowToast.reset();
            click(phone.getWindow().getDecorView(), R.id.restart);
            click(dialog(), R.id.submit);
            waitForToast("设备重启成功");
        }
        // A restart is a single POST per round, with no separate stop or start.
        assertEquals(List.of("restartDevice", "restartDevice"), actions());

        PhoneActivity stopped = open("1002");
        click(stopped.getWindow().getDecorView(), R.id.restart);
        click(dialog(), R.id.submit);
        waitForToast("手机状态必须为运行中才可以重启哦");
        // Still two: the stopped device's restart is refused on screen before any request is sent.
        assertEquals(2, actions().size());
    }
}
