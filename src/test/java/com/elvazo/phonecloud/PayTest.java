/*
 * Drives the pay screen two ways: as a purchase, from item 0 of the home list, and as a renewal,
 * from device 1001's detail screen. Each test first checks the screen's title and the shop ids in
 * its price list. The purchase test then walks the submit button's checks, first a chosen price
 * and then the ticked agreement, before an order is placed. Both tests treat the 支付失败 toast as the
 * end of the flow and then read the orders the server recorded.
 */
package com.elvazo.phonecloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvazo.phonecloud.ui.activity.CloudPayActivity;
import com.elvazo.phonecloud.ui.activity.PhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ps.center.centerinterface.bean.PayPage;

/** Buying a phone from the home screen's add entry, and renewing one from its detail screen. */
public class PayTest extends AppTestSupport {

    /**
     * Reads the shop ids from the adapter's data, in adapter order, so the assertion checks what
     * the list was given rather than the text shown in each row. The cast expects a
     * BaseQuickAdapter of price beans; any other adapter fails with ClassCastException.
     */
    private static List<String> shopIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        @SuppressWarnings("unchecked")
        var adapter = (com.chad.library.adapter.base.BaseQuickAdapter<PayPage.GroupsBean.PriceInfoBean, ?>) list.getAdapter();
        for (PayPage.GroupsBean.PriceInfoBean price : adapter.getData()) {
            ids.add(price.shop_id);
        }
        return ids;
    }

    /** The pay screen's price list, once loaded. */
    private static RecyclerView prices(CloudPayActivity pay) throws Exception {
        RecyclerView list = pay.findViewById(R.id.list);
        // Waiting until the adapter holds at least one price keeps later reads of the list from
        // running before the prices are set.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void purchaseChecksSelectionAndAgreementThenOrdersAndPays() throws Exception {
        MainActivity main = startMain().get();
        // Position 0 is taken as the add entry; the title check below fails if the click opens the
        // screen in any other mode.
        clickItem(main.findViewById(R.id.list), 0);
        CloudPayActivity pay = next(main, CloudPayActivity.class);
        RecyclerView list = prices(pay);
        View root = pay.getWindow().getDecorView();
        assertEquals("新增云手机", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("S1", "S2", "S3"), shopIds(list));

        // With nothing chosen, submit must stop at the price check. With a price chosen but the
        // agreement unticked, it must stop at the agreement check. The order of the two toasts
        // shows that the price check runs first.
        click(root, R.id.submit);
        assertEquals("请选择一个续费价格", ShadowToast.getTextOfLatestToast());
        // Index 1 of S1, S2, S3 is S2, the shop id the recorded order must carry.
        clickItem(list, 1);
        click(root, R.id.submit);
        assertEquals("请先勾选协议并继续", ShadowToast.getTextOfLatestToast());

        click(root, R.id.payCheckBox);
        click(root, R.id.submit);
        waitForToast("支付失败");
        // Exactly one order shows that neither refused submit got as far as ordering.
        assertEquals(1, server.orders().size());
        assertEquals("S2", server.orders().values().iterator().next().get("shop_id").getAsString());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAnOffLinkIsHidden() {
        CloudPayActivity pay = start(CloudPayActivity.class, new Intent().putExtra("type", "购买"));
        View root = pay.getWindow().getDecorView();
        // With type 购买 the first agreement row shows and the last_click link stays gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.checkboxLayout1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.last_click).getVisibility());
        click(root, R.id.center_click);
        // The click starts no screen of the app; the next started intent is a view intent for the
        // privacy page's address.
        Intent page = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/privacy_policy.html", page.getDataString());
    }

    @Test
    public void renewalListsTheDevicesPricesAndMakesTheRenewalOrder() throws Exception {
        // The renew button on device 1001's detail screen leads to the pay screen in renewal mode.
        PhoneActivity phone = start(PhoneActivity.class, new Intent().putExtra("devices", device("1001")));
        click(phone.getWindow().getDecorView(), R.id.nextUsPhone);
        CloudPayActivity pay = next(phone, CloudPayActivity.class);
        RecyclerView list = prices(pay);
        View root = pay.getWindow().getDecorView();
        assertEquals("续费云手机", ((TextView) root.findViewById(R.id.title)).getText().toString());
        // Only R1 and R3 are expected here, not the S1 to S3 of a purchase, so the renewal screen
        // shows a different set of prices for this device.
        assertEquals(List.of("R1", "R3"), shopIds(list));

        // Index 1 of R1, R3 is R3.
        clickItem(list, 1);
        click(root, R.id.payCheckBox);
        click(root, R.id.submit);
        waitForToast("支付失败");
        // Taking the first recorded order relies on this test creating only one.
        JsonObject order = server.orders().values().iterator().next();
        assertEquals("R3", order.get("shop_id").getAsString());
        assertEquals("1001", order.get("device_id").getAsString());
        // The order's device_id and a renew_num of "1" on device 1001 show that the server counted
        // one renewal for this device, even though payment ended in failure.
        assertEquals("1", server.device("0", "1001").get("renew_num").getAsString());
    }
}
