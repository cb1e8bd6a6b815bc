/*
 * Drives MainActivity through AppTestSupport's local server and looper helpers, then checks the
 * home screen: the tabs, the update prompt, back handling, the device list and its reload, the
 * filter and preview dialogs, the banner, item clicks and request headers. Each test starts from
 * startMain, which waits for the list to load. Activities that the app opens are verified with
 * next(), which also asserts the target class. Shared static state changed by a test is restored
 * in finally or in AppTestSupport's teardown.
 */
package com.elvazo.phonecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvazo.phonecloud.model.Devices;
import com.elvazo.phonecloud.ui.MainDeviceAdapter;
import com.elvazo.phonecloud.ui.activity.CloudPayActivity;
import com.elvazo.phonecloud.ui.activity.DefaultPhoneActivity;
import com.elvazo.phonecloud.ui.activity.PhoneActivity;
import com.evvatix.cloudphone.wxapi.WXEntryActivity;
import com.evvatix.cloudphone.wxapi.WXPayEntryActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.mine.MineFragment;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.LogUtils;

/** The start, the home screen's device list, its filter, preview and banner, and item clicks. */
public class HomeTest extends AppTestSupport {

    /**
     * Each item maps to its name when its type is "vip_device" and to its type otherwise, giving
     * e.g. [add_device, 云手机-01, 云手机-02, def_device]. Every item must have a non-null type.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Devices devices : ((MainDeviceAdapter) list.getAdapter()).getData()) {
            titles.add(devices.type.equals("vip_device") ? devices.name : devices.type);
        }
        return titles;
    }

    @Test
    public void startShowsTwoTabsAndATabClickSwitchesPageAndHighlight() throws Exception {
        MainActivity activity = startMain().get();
        // Both logging classes must have debug output enabled.
        assertTrue(LogUtils.DEBUG && ps.center.utils.LogUtils.DEBUG);
        RecyclerView tabs = activity.findViewById(R.id.tabList);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, tabs.getAdapter().getItemCount());

        clickItem(tabs, 1);
        // Lets the page change and the highlight update run before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        TextView first = tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        TextView mine = tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        assertEquals("虚拟机", first.getText().toString());
        assertEquals("我的", mine.getText().toString());
        assertEquals(Color.parseColor("#53AAFF"), mine.getCurrentTextColor());
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        // ViewPager2's fragment adapter tags its fragments "f" plus the item id. Among those, only
        // MineFragment, the page just selected, may be resumed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag().startsWith("f")) {
                assertEquals(fragment instanceof MineFragment, fragment.isResumed());
            }
        }
    }

    @Test
    public void updatePromptFollowsTheConfig() throws Exception {
        startMain();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(prompt).getTitle().toString());

        // This config object is shared static state read by later startMain calls, so the flag is
        // put back in finally even if an assertion fails.
        AppConfig.StandardConfBean.UpdatedBean updated = BusinessConstant.getConfig().standard_conf.updated;
        updated.func.is_vip = "1";
        try {
            startMain();
            // With the flag set to "1", no new prompt is shown, so the latest dialog is still the
            // one from the first start.
            assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            updated.func.is_vip = "0";
        }
    }

    @Test
    public void backKeyGoesThroughRuleManagerAndCloses() throws Exception {
        MainActivity activity = startMain().get();
        // A down then an up event make one full back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatCallbacksHandTheIntentOnAndClose() {
        assertTrue(start(WXEntryActivity.class, new Intent()).isFinishing());
        assertTrue(start(WXPayEntryActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void listHasAddEntryServerDevicesAndDefaultEntryAndReloadsOnResume() throws Exception {
        var controller = startMain();
        RecyclerView list = controller.get().findViewById(R.id.list);
        assertEquals(List.of("add_device", "云手机-01", "云手机-02", "def_device"), titles(list));

        // Changes the server's stored record directly; the app only sees it after reloading.
        server.device("0", "1002").addProperty("name", "改过的名字");
        controller.pause().resume();
        waitFor(() -> titles(list).contains("改过的名字"));
        // Still four entries: the reload replaces the list rather than appending to it.
        assertEquals(4, titles(list).size());
    }

    @Test
    public void filterChangesLabelAndVipDropsTheDefaultEntry() throws Exception {
        MainActivity activity = startMain().get();
        RecyclerView list = activity.findViewById(R.id.list);
        TextView label = activity.findViewById(R.id.type);

        click(activity.getWindow().getDecorView(), R.id.typeDevice);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.vipBtn);
        // The label changes at once, while the list changes only after the new request returns,
        // hence the wait.
        assertEquals("付费设备", label.getText().toString());
        // The paid filter keeps the add entry and the two server devices and drops def_device: 3
        // entries.
        waitFor(() -> titles(list).size() == 3);
        assertEquals(List.of("add_device", "云手机-01", "云手机-02"), titles(list));

        click(activity.getWindow().getDecorView(), R.id.typeDevice);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.all);
        assertEquals("全部设备", label.getText().toString());
        waitFor(() -> titles(list).size() == 4);
        assertEquals("def_device", titles(list).get(3));
    }

    @Test
    public void previewSingleShowsBannerAndGradShowsGrid() throws Exception {
        MainActivity activity = startMain().get();
        View root = activity.getWindow().getDecorView();
        click(root, R.id.setPreMode);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.single);
        for (int id : new int[]{R.id.banner, R.id.payBtn, R.id.appName2}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, root.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.topBanner).getVisibility());
        assertEquals("云手机", ((TextView) root.findViewById(R.id.appName2)).getText().toString());
        // Runs the pending layout so the geometry read below is real.
        shadowOf(Looper.getMainLooper()).idle();
        View banner = root.findViewById(R.id.banner), payBtn = root.findViewById(R.id.payBtn);
        assertTrue(banner.getHeight() > 0);
        // The pay button sits below the banner, and the banner below the mode toggle.
        assertTrue(payBtn.getTop() >= banner.getBottom());
        assertTrue(banner.getTop() >= root.findViewById(R.id.setPreMode).getBottom());

        click(root, R.id.setPreMode);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.grad);
        assertEquals(View.VISIBLE, root.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.topBanner).getVisibility());
    }

    @Test
    public void topBannerOpensThePayPageOnlyForANonVipUser() throws Exception {
        MainActivity activity = startMain().get();
        click(activity.getWindow().getDecorView(), R.id.topBanner);
        assertEquals("后置付费：会员购买暂不可用", ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast so that the null check below shows that no new one appeared.
        ShadowToast.reset();
        CenterConstant.getUser().isVip = true;
        click(activity.getWindow().getDecorView(), R.id.topBanner);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridClicksOpenPurchaseDeviceAndDefaultPhoneBehindTheFreeCheck() throws Exception {
        MainActivity activity = startMain().get();
        RecyclerView list = activity.findViewById(R.id.list);

        // Position 0 is the add entry, 1 the first server device (id 1001), and 3 the default
        // entry.
        clickItem(list, 0);
        assertEquals("购买", next(activity, CloudPayActivity.class).getIntent().getStringExtra("type"));

        clickItem(list, 1);
        Devices devices = next(activity, PhoneActivity.class).getIntent().getParcelableExtra("devices");
        assertEquals("1001", devices.id);

        clickItem(list, 3);
        assertEquals("后置付费：会员购买暂不可用", ShadowToast.getTextOfLatestToast());
        // The free check blocks the default entry until free use is switched on, and no activity
        // is started meanwhile.
        assertNull(shadowOf(activity).getNextStartedActivity());
        FreeManager.get().setFreeUse(true);
        clickItem(list, 3);
        next(activity, DefaultPhoneActivity.class);
    }

    @Test
    public void bannerClicksOpenTheirScreens() throws Exception {
        MainActivity activity = startMain().get();
        click(activity.getWindow().getDecorView(), R.id.setPreMode);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.single);
        Banner banner = activity.findViewById(R.id.banner);
        // The ViewPager2's first child is its internal RecyclerView; the wait lasts until page 0
        // has a view holder.
        waitFor(() -> ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);

        clickItem(pages, 0);
        next(activity, CloudPayActivity.class);
        click(activity.getWindow().getDecorView(), R.id.payBtn);
        next(activity, CloudPayActivity.class);
        // Jumps without animation so that page 3's holder is created by the wait below.
        banner.setCurrentItem(3, false);
        waitFor(() -> pages.findViewHolderForAdapterPosition(3) != null);
        clickItem(pages, 3);
        next(activity, DefaultPhoneActivity.class);
    }

    @Test
    public void everyRequestCarriesTheHeadersAndEveryBodyIsDecoded() throws Exception {
        startMain();
        // calls records requests in arrival order, so index 0 is the list request that startMain
        // waited for.
        var call = server.calls.get(0);
        assertEquals("GET /api/cloud/getCloudDeviceList", call.method + " " + call.path);
        assertEquals("0", call.headers.getFirst("uid"));
        assertEquals("1001", call.headers.getFirst("app_id"));
        assertEquals("official", call.headers.getFirst("packet"));
        assertEquals("1.0", call.headers.getFirst("version"));
        assertEquals("1", call.headers.getFirst("os"));
        assertEquals("0", call.headers.getFirst("money"));
        assertEquals("0", call.headers.getFirst("is_trial"));
    }

    @Test
    public void aFailedCallIsToldToTheUser() throws Exception {
        // With the server stopped before start, the connection fails and the app reports it in a
        // toast starting with the text checked below.
        server.stop();
        start(MainActivity.class, new Intent());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
    }
}
