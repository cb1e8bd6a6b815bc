/*
 * Home screen that shows devices in two views: a two-column grid through MainDeviceAdapter and a
 * gallery banner through MyBannerAdapter, both fed from devicesList. The list is rebuilt on each
 * resume and on each filter change: an add-device placeholder first, then the devices from
 * Http.getMainDevices, then a default-device entry when the filter is "def" or "all". A tap routes
 * by entry type to the purchase, default-phone or phone screen; grid taps first pass through a
 * RuleManager scene rule. A DataChangeManager notice with key 1 re-checks the banner ad.
 */
package com.elvazo.phonecloud.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvazo.phonecloud.R;
import com.elvazo.phonecloud.databinding.FragmentMainBinding;
import com.elvazo.phonecloud.http.Http;
import com.elvazo.phonecloud.model.Devices;
import com.elvazo.phonecloud.ui.MainDeviceAdapter;
import com.elvazo.phonecloud.ui.activity.CloudPayActivity;
import com.elvazo.phonecloud.ui.activity.DefaultPhoneActivity;
import com.elvazo.phonecloud.ui.activity.PhoneActivity;
import com.elvazo.phonecloud.ui.dialog.SelectTypeDialog;
import com.elvazo.phonecloud.ui.dialog.SetPreviewDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.manager.PayManager;
import ps.center.business.BusinessConstant;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.dialog.BaseDialogVB2;
import ps.center.views.fragment.BundleGet;
import ps.center.views.fragment.LoadingBaseFragment;

public class MainFragment extends LoadingBaseFragment<FragmentMainBinding> implements DataChangeCallBack {

    /**
     * Backing list for both adapters; after updateDeviceListData has run, index 0 is the
     * add-device placeholder.
     */
    private List<Devices> devicesList;
    private MainDeviceAdapter mainDeviceAdapter;
    private MyBannerAdapter myBannerAdapter;
    /**
     * Filter key from SelectTypeDialog. It is not sent with the request; it only decides whether
     * the default-device entry is appended, so "vip" just drops that entry.
     */
    private String typeDevice = "def";

    @Override
    protected FragmentMainBinding getLayout() {
        return FragmentMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(BundleGet bundle) {
        devicesList = new ArrayList<>();
        mainDeviceAdapter = new MainDeviceAdapter(R.layout.item_main_device);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.list.setAdapter(mainDeviceAdapter);
        binding.appName.setText(ManifestUtils.getMetaDataValue(getContext(), "APP_NAME"));
        binding.appName2.setText(ManifestUtils.getMetaDataValue(getContext(), "APP_NAME"));
        // Created after devicesList exists, because the adapter is given that list; setBannerData
        // then attaches it to the banner.
        myBannerAdapter = new MyBannerAdapter(getContext(), devicesList);
        setBannerData();
        // Notices arrive in change, which acts only on key 1.
        DataChangeManager.get().registerChangCallBack(this);
        showAd();
    }

    private void setBannerData() {
        // Ties the banner to this fragment's lifecycle and returns it, so the calls below can
        // chain on it.
        Banner banner = binding.banner.addBannerLifecycleObserver(this);
        banner.setAdapter(myBannerAdapter, false);
        // Looping and auto-scroll are off, so the first page is the add-device entry and a later
        // setCurrentItem(0) lands on it.
        banner.isAutoLoop(false);
        banner.setBannerGalleryEffect(20, 20, 0.8f);
        banner.setIndicator(new CircleIndicator(getContext()), false);
    }

    private class MyBannerAdapter extends BannerAdapter<Devices, MyBannerAdapter.ViewHolder> {

        private Context context;

        public MyBannerAdapter(Context c, List<Devices> datas) {
            //设置数据
            super(datas);
            context = c;
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's XML layout params are dropped; they are
            // replaced with match-parent in both directions.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_main_device2, null);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(layout);
        }

        @Override
        public void onBindView(ViewHolder holder, Devices data, int position, int size) {
            // Calling equals on data.type requires every entry to have a non-null type; both
            // placeholders set one.
            if (data.type.equals("add_device")) {
                holder.addDeviceLayout.setVisibility(View.VISIBLE);
                holder.deviceImage.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
            } else if (data.type.equals("def_device")) {
                holder.addDeviceLayout.setVisibility(View.GONE);
                holder.deviceImage.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText("默认设备");
            } else {
                holder.addDeviceLayout.setVisibility(View.GONE);
                holder.deviceImage.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.VISIBLE);
                // With a null name, the format renders the text "null".
                holder.title.setText(String.format("%s", data.name));
            }
            // Same routing as the grid, but without the scene rule or the free-use check on the
            // default device.
            holder.itemView.setOnClickListener(v -> {
                switch (data.type) {
                    case "add_device":
                        CloudPayActivity.start(getActivity(), "购买", null, null);
                        break;
                    case "def_device":
                        DefaultPhoneActivity.start(getActivity());
                        break;
                    default:
                        PhoneActivity.start(getActivity(), data);
                        break;
                }
            });
        }

        /**
         * Holds the three views that onBindView toggles, so they are looked up once per holder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout addDeviceLayout;
            private ImageView deviceImage;
            private TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                addDeviceLayout = itemView.findViewById(R.id.addDeviceLayout);
                title = itemView.findViewById(R.id.title);
                deviceImage = itemView.findViewById(R.id.deviceImage);
            }
        }
    }

    @Override
    protected void setListener() {
        mainDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The routing runs in the callback passed to the Scenes_29 rule, and the item is
            // fetched by position inside it.
            RuleManager.get().executeRule(getActivity(), Scenes.Scenes_29, () -> {
                Devices devices = mainDeviceAdapter.getItem(position);
                switch (devices.type) {
                    case "add_device":
                        CloudPayActivity.start(getActivity(), "购买", null, null);
                        break;
                    case "def_device":
                        // The default device opens only through FreeManager: success opens
                        // DefaultPhoneActivity, and notFree starts the payment flow instead.
                        FreeManager.get().us(getActivity(), new FreeManager.UsFreeListener<Object>() {
                            @Override
                            public void success(Object i) {
                                DefaultPhoneActivity.start(getActivity());
                            }

                            @Override
                            public void notFree() {
                                new PayManager(getActivity(), "后置付费", 0).go();
                            }
                        });
                        break;
                    default:
                        PhoneActivity.start(getActivity(), devices);
                        break;
                }
            });
        });

        binding.payBtn.setOnClickListener(v -> {
            CloudPayActivity.start(getActivity(), "购买", null, null);
        });

        binding.topBanner.setOnClickListener(view -> {
            RuleManager.get().executeRule(getActivity(), Scenes.Scenes_28, () -> {
                // VIP users get nothing here; for other users the pay flow opens only when both
                // config flags equal "1".
                if (!CenterConstant.getUser().isVip) {
                    if (BusinessConstant.getConfig().standard_conf.pay_page.comm.is_active.equals("1") &&
                            BusinessConstant.getConfig().standard_conf.pay_page.func.backpay_sw.equals("1")) {
                        new PayManager(getActivity(), "后置付费", 0).go();
                    }
                }
            });
        });

        binding.typeDevice.setOnClickListener(view -> {
            SelectTypeDialog selectTypeDialog = new SelectTypeDialog(getContext(), new BaseDialogVB2.Call() {
                @Override
                public void call(Object data) {
                    // The key is stored even when it matches no branch, and then only the label
                    // stays as it was.
                    typeDevice = data.toString();
                    if (typeDevice.equals("def")) {
                        binding.type.setText("默认设备");
                    } else if (typeDevice.equals("vip")) {
                        binding.type.setText("付费设备");
                    } else if (typeDevice.equals("all")) {
                        binding.type.setText("全部设备");
                    }
                    // Reloads at once so the default-device entry follows the new filter; the
                    // Scenes_34 rule is given an empty callback.
                    updateDeviceListData();
                    RuleManager.get().executeRule(getActivity(), Scenes.Scenes_34, () -> {
                    });
                }
            });
            selectTypeDialog.show();
        });

        binding.setPreMode.setOnClickListener(view -> {
            RuleManager.get().executeRule(getActivity(), Scenes.Scenes_30, () -> {
                SetPreviewDialog setPreviewDialog = new SetPreviewDialog(getContext(), new BaseDialogVB2.Call() {
                    @Override
                    public void call(Object data) {
                        // "single" shows the banner, pay button and second title and hides the
                        // grid and top banner; any other value shows the opposite set.
                        if (data.equals("single")) {
                            binding.list.setVisibility(View.GONE);
                            binding.banner.setVisibility(View.VISIBLE);
                            binding.payBtn.setVisibility(View.VISIBLE);
                            binding.appName2.setVisibility(View.VISIBLE);
                            binding.topBanner.setVisibility(View.GONE);
                        } else {
                            binding.list.setVisibility(View.VISIBLE);
                            binding.banner.setVisibility(View.GONE);
                            binding.payBtn.setVisibility(View.GONE);
                            binding.appName2.setVisibility(View.GONE);
                            binding.topBanner.setVisibility(View.VISIBLE);
                        }
                        RuleManager.get().executeRule(getActivity(), Scenes.Scenes_31, () -> {
                        });
                    }
                });
                setPreviewDialog.show();
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the fragment resumes, so it also runs on first display,
        // after initData.
        updateDeviceListData();
    }

    private void updateDeviceListData() {
        // The banner is told about the change at once, so it shows only the add-device page while
        // the request is in flight; the grid is updated only when the response arrives.
        devicesList.clear();
        Devices addDevices = new Devices();
        addDevices.type = "add_device";
        devicesList.add(addDevices);
        myBannerAdapter.notifyDataSetChanged();
        getMainDevices();
    }

    private void getMainDevices() {
        Http.get().getMainDevices(new Result<List<Devices>>() {
            @Override
            public void success(List<Devices> list) {
                // Keeps only the add-device entry, dropping what an earlier overlapping load added.
                devicesList.subList(1, devicesList.size()).clear();
                // The server list is appended whatever the filter; for example, with devices d1
                // and d2, "vip" gives [add, d1, d2] and "def" gives [add, d1, d2, def].
                devicesList.addAll(list);
                if ("def".equals(typeDevice) || "all".equals(typeDevice)) {
                    Devices defDevice = new Devices();
                    defDevice.type = "def_device";
                    devicesList.add(defDevice);
                }
                // The grid is given the same devicesList object the banner adapter was built with.
                mainDeviceAdapter.setList(devicesList);
                myBannerAdapter.notifyDataSetChanged();
                // After a reload the banner returns to its first page, the add-device entry.
                binding.banner.setCurrentItem(0);
            }

            @Override
            public void err(int code, String msg) {
                // On failure the banner keeps just the add-device page and the server message is
                // shown.
                ToastUtils.show(Super.getContext(), msg);
            }
        });
    }

    @Override
    public void change(int key, Object data) {
        // Key 1 re-runs the ad check; any other key is ignored.
        if (key == 1) {
            showAd();
        }
    }

    private void showAd() {
        // Posting defers the check to the view's message queue, so it runs after the current call
        // returns.
        binding.adLayout.post(() -> {
            // When banner ads are allowed, the Scenes_22 rule receives adLayout as its container;
            // otherwise the container is emptied and hidden.
            if (RuleManager.get().isShowBannerAd()) {
                RuleManager.get().executeRule(getActivity(), binding.adLayout, Scenes.Scenes_22, () -> {
                });
            } else {
                binding.adLayout.removeAllViews();
                binding.adLayout.setVisibility(View.GONE);
            }
        });
    }
}
