/*
 * Shows the prices for buying or renewing a cloud phone, creates an order for the chosen one and
 * launches WeChat or Alipay payment. initData reads the intent extras, builds the list and starts
 * getPayData, which picks one price group from the server's pay page and fills the adapter. Item
 * clicks mark a single price with is_top "1", and submit pays for the marked price through
 * payNativeNew. payNativeNew creates the order, and for non-purchase types also a renewal order,
 * before payIn hands it to an SDK. The Alipay result returns on a worker thread and is posted to
 * mHandler on the main looper.
 */
package com.elvazo.phonecloud.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.elvazo.phonecloud.R;
import com.elvazo.phonecloud.databinding.ActivityCloudPayBinding;
import com.elvazo.phonecloud.http.Http;
import com.elvazo.phonecloud.model.CreateRenewOrder;
import com.elvazo.phonecloud.model.Devices;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.login.LoginManager;
import ps.center.application.manager.WeChat;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.bean.OrderInfoBean;
import ps.center.centerinterface.bean.PayPage;
import ps.center.centerinterface.bean.PayResult;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.utils.ui.OnClickListener;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;
import ps.center.views.activity.webview.NativeWebActivity;

/**
 * Payment screen for buying or renewing a cloud phone. It stays registered with DataChangeManager
 * from initData until finish(), so a key 5 change from any sender closes it.
 */
public class CloudPayActivity extends LoadingBaseActivity<ActivityCloudPayBinding> implements DataChangeCallBack {
    /**
     * Holds the price list; the is_top flags of its items are the only selection state that submit
     * reads.
     */
    private PayItemAdapter payItemAdapter;
    private PayPage payPage;

    /**
     * Starts false and is flipped by payCheckBox; it is only consulted when pay_pop_up is not "0".
     */
    private boolean checkedPermission = false;
    /**
     * Set by getPayData's success callback; it stays null until the pay page loads, or when no
     * group matches the type. Submit reads its id and pay_type.
     */
    private PayPage.GroupsBean groupsBean;
    /**
     * "购买" selects the purchase path; any other value gets the renewal title and the renewal-order
     * step, but only "续费" selects group "I" and filters prices.
     */
    private String type;
    /**
     * Read only by the renewal filter in getPayData, which iterates it without a null check.
     */
    private List<String> shopIds;
    /**
     * Its id and InstanceId are sent with the renewal order, so non-purchase launches need it set.
     */
    private Devices devices;

    /**
     * shopIds is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException.
     */
    public static void start(Activity activity, String type,List<String> shopIds,Devices devices) {
        Intent intent = new Intent(activity, CloudPayActivity.class);
        intent.putExtra("type", type);
        // Read back with getParcelableExtra, so the object travels as a Parcelable.
        intent.putExtra("devices", devices);
        intent.putStringArrayListExtra("asList", (ArrayList<String>)shopIds);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityCloudPayBinding getLayout() {
        return ActivityCloudPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intentGet) {
        // The second argument is the fallback, so a launch without a type takes the purchase path.
        this.type = intentGet.getIntentValue("type", "购买");
        shopIds = getIntent().getStringArrayListExtra("asList");
        devices = getIntent().getParcelableExtra("devices");

        // Only the exact purchase value gets the "new" title; every other string is shown as a
        // renewal.
        if (this.type.equals("购买")) {
            binding.title.setText("新增云手机");
        } else {
            binding.title.setText("续费云手机");
        }

        payItemAdapter = new PayItemAdapter(R.layout.item_cloud_pay);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(payItemAdapter);
        // The request is asynchronous, so the list stays empty until its success callback runs.
        getPayData();

        // When comm.is_active is "1", each agreement link is hidden if its configured value is
        // "0". Otherwise the same value is what setListener passes to NativeWebActivity.
        AppConfig.StandardConfBean.AgreementContentBean agreementContent = BusinessConstant.getConfig().standard_conf.agreement_content;
        if (agreementContent.comm.is_active.equals("1")) {
            binding.checkboxLayout1.setVisibility(View.VISIBLE);
            binding.leftClick.setVisibility(agreementContent.func.user_agreement.equals("0") ? View.GONE : View.VISIBLE);
            binding.centerClick.setVisibility(agreementContent.func.privacy_policy.equals("0") ? View.GONE : View.VISIBLE);
            binding.rightClick.setVisibility(agreementContent.func.pay_agreement.equals("0") ? View.GONE : View.VISIBLE);
            binding.lastClick.setVisibility(agreementContent.func.auto_renew.equals("0") ? View.GONE : View.VISIBLE);
        } else {
            binding.checkboxLayout1.setVisibility(View.GONE);
        }

        // 注册数据变化回调
        DataChangeManager.get().registerChangCallBack(this);

        // Applies the initial visibility and the unchecked image, since checkedPermission starts
        // false.
        setCheckedPermissionStatus();

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    protected void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());
        binding.payCheckBox.setOnClickListener(v -> checkedPermissionStatus());

        // Each agreement link opens NativeWebActivity with its title and the matching
        // agreement_content value from config.
        binding.leftClick.setOnClickListener(new OnClickListener(1000L) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(CloudPayActivity.this, "用户协议", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.user_agreement);
            }
        });

        binding.centerClick.setOnClickListener(new OnClickListener(1000L) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(CloudPayActivity.this, "隐私政策", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.privacy_policy);
            }
        });

        binding.rightClick.setOnClickListener(new OnClickListener(1000L) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(CloudPayActivity.this, "付费协议", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.pay_agreement);
            }
        });

        binding.lastClick.setOnClickListener(new OnClickListener(1000L) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(CloudPayActivity.this, "自动续费协议", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.auto_renew);
            }
        });

        // Keeps the selection single: every item's is_top is cleared, then the clicked one is set
        // to "1". setList is called with the same list so convert redraws the colours. Example:
        // with B marked, clicking C leaves B "" and C "1".
        payItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < payItemAdapter.getData().size(); i++) {
                payItemAdapter.getData().get(i).is_top = "";
            }

            payItemAdapter.getItem(position).is_top = "1";
            payItemAdapter.setList(payItemAdapter.getData());
        });

        // Items arrive with the server's own is_top values, so a preselected price can be paid
        // without a click. An unticked agreement returns before any order is made. An empty list,
        // or one with no marked item, shows the pick-a-price toast.
        binding.submit.setOnClickListener(v -> {
            boolean check = false;

            for(PayPage.GroupsBean.PriceInfoBean priceInfoBean: payItemAdapter.getData()){
                if(priceInfoBean.is_top.equals("1")){
                    if(!isCheckedPermission()){
                        ToastUtils.show(Super.getContext(), "请先勾选协议并继续");
                        return;
                    }
                    check = true;
                    // Passes the price id, the group id as page id, the literal "1" as payType and
                    // the group's pay_type as payMode. Since payType is "1", payIn takes its
                    // non-"0" branch, which is Alipay.
                    payNativeNew(
                            this,
                            priceInfoBean.id + "",
                            groupsBean.id + "",
                            "1",
                            groupsBean.pay_type
                    );
                }
            }

            if (!check) {
                ToastUtils.show(Super.getContext(), "请选择一个续费价格");
            }
        });
    }

    private void getPayData() {
        CenterHttp.get().getPayPage(new Result<PayPage>() {
            @Override
            public void success(PayPage obj) {
                // When several groups share the template, the loop keeps the last match. For a
                // type that is neither value, no group is chosen.
                if (type.equals("购买")) {
                    for (int i = 0; i < obj.groups.size(); i++) {
                        if (obj.groups.get(i).template_type.equals("H")) {
                            groupsBean = obj.groups.get(i);
                        }
                    }
                } else if (type.equals("续费")) {
                    for (int i = 0; i < obj.groups.size(); i++) {
                        if (obj.groups.get(i).template_type.equals("I")) {
                            groupsBean = obj.groups.get(i);
                        }
                    }
                }

                // For renewal, only prices whose shop_id appears in shopIds are kept.
                if(type.equals("续费") && groupsBean != null){
                    // The i-- after remove makes the next pass re-check the element that slid into
                    // the freed slot. Example: shop ids [a,b,c] with shopIds [c]: at i=0 a is
                    // removed, i returns to 0, b is removed, and c is kept.
                    for(int i = 0;i < groupsBean.price_info.size();i++){
                        boolean isListed = false;
                        for(String shopId : shopIds){
                            if(groupsBean.price_info.get(i).shop_id.equals(shopId)){
                                if(!isListed){
                                    isListed = true;
                                }
                            }
                        }

                        if(!isListed){
                            groupsBean.price_info.remove(i);
                            i--;
                        }
                    }
                }

                // With no matching group the adapter keeps its current, empty list.
                if (groupsBean != null) {
                    payItemAdapter.setList(groupsBean.price_info);
                }
            }

            @Override
            public void err(int code, String msg) {
                // Shows the server's message as-is.
                ToastUtils.show(Super.getContext(), msg);
            }
        });
    }

    @Override
    public void change(int key, Object data) {
        // Key 5 is the change the payment handler sends after a successful Alipay result.
        if(key == 5){
            finish();
        }
    }

    public void payNativeNew(Activity activity, String priceId, String pageId, String payType, String payMode) {
        // With forced login on ("1") and no signed-in user, this opens login with request code 200
        // and drops the order. The user has to press submit again after signing in.
        if (BusinessConstant.getConfig().standard_conf.login_mode.func.forced.equals("1")) {
            if (!CenterConstant.getUser().isSign) {
                LoginManager.login(activity, 200);
                return;
            }
        }

        // On failure the generic launch-failure toast is shown after the base err handling.
        CenterHttp.get().genCreate(
                priceId,
                pageId,
                payType,
                payMode,
                new Result<OrderInfoBean>() {
                    @Override
                    public void success(OrderInfoBean obj) {
                        // Non-purchase types register out_trade_no against the device before
                        // paying. Only err is overridden here: code 200 goes on to payment, and
                        // any other code shows msg and stops.
                        if(!type.equals("购买")){
                            Http.get().createRenewOrder(obj.out_trade_no,devices.id,devices.InstanceId,new Result<CreateRenewOrder>() {
                                @Override
                                public void err(int code, String msg) {
                                    if(code == 200){
                                        payIn(payType, obj);
                                    }else{
                                        ToastUtils.show(Super.getContext(),msg);
                                    }
                                }
                            });
                        }else{
                            // Purchases go straight to payment with the created order.
                            payIn(payType, obj);
                        }
                    }

                    @Override
                    public void err(int code, String msg) {
                        super.err(code, msg);
                        ToastUtils.show(Super.getContext(), "支付拉起失败，请稍后再试");
                    }
                });
    }

    private void payIn(String payType, OrderInfoBean obj) {
        // "0" is WeChat: the prepay_id fields are copied into a PayReq and sent through the shared
        // WeChat API. No result for this branch is handled in this class.
        if (payType.equals("0")) {
            PayReq req = new PayReq(); //PayReq就是第三方需要传入到微信sdk的订单参数
            req.appId = obj.prepay_id.appid;
            req.partnerId = obj.prepay_id.partnerid;
            req.prepayId = obj.prepay_id.prepayid;
            req.nonceStr = obj.prepay_id.noncestr;
            req.timeStamp = obj.prepay_id.timestamp + "";
            req.packageValue = obj.prepay_id.packageX;
            req.sign = obj.prepay_id.sign;
            req.extData = "appdata";
            WeChat.getInstance().getApi().sendReq(req);
        } else {
            // Class.forName checks at runtime that the Alipay SDK is present. If it is missing,
            // the outer catch shows a toast and reports the error through BusHttp.bot().
            try {
                Class.forName("com.alipay.sdk.app.PayTask");
                try {
                    // payV2 blocks until Alipay returns, so it runs on a new thread and hands its
                    // result map over by Message.
                    Thread payThread = new Thread() {
                        public void run() {
                            String orderInfo = obj.url;
                            // The order's url field is used as the Alipay order string.
                            PayTask payTask = new PayTask(CloudPayActivity.this);
                            Map<String, String> result = payTask.payV2(orderInfo, true);

                            Message msg = new Message();
                            // The handler ignores what, so this value has no effect on handling.
                            msg.what = 200;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    payThread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(Super.getContext(),"支付宝调起失败, 请使用其他支付方式支付");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(Super.getContext(),"支付宝调起失败, 请使用其他支付方式支付");
                BusHttp.bot().dingBotErr("未集成支付宝SDK，但配置了支付宝支付。", null);
            }
        }
    }

    /**
     * Bound to the main looper so the toasts and the change broadcast run on the UI thread. It
     * casts msg.obj back to the map sent by the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();

            // "9000" is the only status treated as completed; any other status shows the failure
            // toast.
            if (resultStatus.equals("9000")) {
                ToastUtils.show(Super.getContext(),"支付完成");
                DataChangeManager.get().change(5,"success");

            } else {
                ToastUtils.show(Super.getContext(),"支付失败");
            }
        }
    };

    @Override
    public void finish() {
        // The return button, the back-key rule and a key 5 change all end here, so each of them
        // unregisters the callback.
        super.finish();
        // 取消数据变化回调
        DataChangeManager.get().unregisterChangCallBack(this);
    }


    /**
     * 设置授权状态
     */
    private void setCheckedPermissionStatus() {
        // 如果没有启用运行授权
        if (BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up.equals("0")) {
            // With pay_pop_up "0" the checkbox and tip are hidden; otherwise the tip text comes
            // from config.
            binding.payCheckBox.setVisibility(View.GONE);
            binding.permissionTipsText.setVisibility(View.GONE);
        } else {
            binding.payCheckBox.setVisibility(View.VISIBLE);
            binding.permissionTipsText.setVisibility(View.VISIBLE);
            binding.permissionTipsText.setText(BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up_txt);
        }

        // The image is updated even while the checkbox is hidden, so it is correct if config later
        // shows it.
        if (checkedPermission) {
            binding.payCheckBox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
        } else {
            binding.payCheckBox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
        }
    }

    /**
     * 授权/取消授权反选
     */
    private void checkedPermissionStatus() {
        // Toggles, then redraws through setCheckedPermissionStatus so image and state stay in
        // step.
        checkedPermission = !checkedPermission;
        setCheckedPermissionStatus();
    }

    /**
     * 是否已经进行过授权
     *
     * @return true 已经进行过授权
     */
    private boolean isCheckedPermission() {
        // Treats the agreement as accepted when pay_pop_up is "0", matching the hidden checkbox.
        return BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up.equals("0") || checkedPermission;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the Scenes_21 rule with finish as its completion callback. super is skipped
        // for back, so closing is left to that callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RuleManager.get().executeRule(this, Scenes.Scenes_21, () -> finish());
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }





    /**
     * Binds one price item. Text and background depend only on is_top, so changing is_top and
     * rebinding is enough to show the selection.
     */
    private static class PayItemAdapter extends BaseQuickAdapter<PayPage.GroupsBean.PriceInfoBean, BaseViewHolder> {
        /**
         * Maps price ids "1" to "8" to their icons; other ids leave the icon view unchanged.
         */
        Map<String, Integer> itemIcons = new HashMap<>();

        public PayItemAdapter(int layoutResId) {
            super(layoutResId);
            itemIcons.put("1", R.mipmap.pay_item_icon_1);
            itemIcons.put("2", R.mipmap.pay_item_icon_2);
            itemIcons.put("3", R.mipmap.pay_item_icon_3);
            itemIcons.put("4", R.mipmap.pay_item_icon_4);
            itemIcons.put("5", R.mipmap.pay_item_icon_5);
            itemIcons.put("6", R.mipmap.pay_item_icon_6);
            itemIcons.put("7", R.mipmap.pay_item_icon_7);
            itemIcons.put("8", R.mipmap.pay_item_icon_8);
        }

        @Override
        protected void convert(BaseViewHolder holder, PayPage.GroupsBean.PriceInfoBean bean) {
            View paddingView = holder.getView(R.id.paddingView);
            ImageView icon = holder.getView(R.id.icon);
            TextView title = holder.getView(R.id.title);
            TextView desc = holder.getView(R.id.desc);
            TextView price = holder.getView(R.id.price);
            TextView priceTips = holder.getView(R.id.priceTips);
            LinearLayout rootLayout = holder.getView(R.id.rootLayout);

            // The title gets a trailing space after type_name.
            title.setText(bean.type_name + " ");
            desc.setText(bean.top_label);
            price.setText(bean.renew_price);

            // Shows the spacer at even positions other than 0. Example: positions 2 and 4 show it,
            // while 0, 1 and 3 hide it.
            if (getItemPosition(bean) % 2 == 0 && getItemPosition(bean) != 0) {
                paddingView.setVisibility(View.VISIBLE);
            } else {
                paddingView.setVisibility(View.GONE);
            }

            Integer iconRes = itemIcons.get(String.valueOf(bean.id));
            if(iconRes!= null){
                icon.setImageResource(iconRes);
            }

            // Only "1" counts as selected, with dark text and bg1; any other value gets light text
            // and bg2.
            if (bean.is_top.equals("1")) {
                title.setTextColor(0xFF4A301A);
                desc.setTextColor(0xFF4A301A);
                price.setTextColor(0xFF4A301A);
                priceTips.setTextColor(0xFF4A301A);
                rootLayout.setBackgroundResource(R.drawable.cloud_pay_item_bg1);
            } else {
                title.setTextColor(0xFFF2C697);
                desc.setTextColor(0xFFF2C697);
                price.setTextColor(0xFFF2C697);
                priceTips.setTextColor(0xFFF2C697);
                rootLayout.setBackgroundResource(R.drawable.cloud_pay_item_bg2);
            }
        }
    }
}
