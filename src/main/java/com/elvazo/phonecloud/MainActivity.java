/*
 * Hosts two tabs: the virtual-machine page and the mine page. The tabs sit in a grid list above a
 * ViewPager2 that the user cannot swipe. Tapping a tab rewrites the shared select flags, redraws
 * the tab list and jumps the pager to the same position, so both stay in step. After creating the
 * pages, initData schedules three delayed main-thread jobs: clearing the activity stack at 200 ms,
 * an update check at 500 ms and a chain of rule scenes at 1000 ms.
 */
package com.elvazo.phonecloud;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.elvazo.phonecloud.databinding.ActivityMainBinding;
import com.elvazo.phonecloud.ui.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.mine.MineFragment;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.update.AppUpdateManager;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.LogUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

public class MainActivity extends BaseActivityVB<ActivityMainBinding> implements DataChangeCallBack {

    /**
     * Created in initPageData, which runs before setListener uses this field.
     */
    private TabListAdapter tabListAdapter;

    @Override
    protected ActivityMainBinding getLayout() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intentGet) {
        initPageData();
        // This activity is registered for data-change callbacks, but change() does nothing with
        // them.
        DataChangeManager.get().registerChangCallBack(this);
        FreeManager.get().setDialogColors("#FFFFFF", "#333333", "#333333", "#4CC0FF", "#FFFFFF");
        // After 200 ms, ActivityStackUtils is asked to finish all activities, with this one passed
        // in.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ActivityStackUtils.getInstance().finishAllActivity(MainActivity.this), 200);
        new Handler(Looper.getMainLooper()).postDelayed(this::getUpdate, 500);
        LogUtils.e("进程ID：%s", android.os.Process.myPid());

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        // Each scene runs inside the callback of the one before it, so the order is 24, 25, 26,
        // 27. The last callback is empty.
        new Handler(Looper.getMainLooper()).postDelayed(() -> RuleManager.get().executeRule(this, Scenes.Scenes_24, () -> {
            RuleManager.get().executeRule(this, Scenes.Scenes_25, () -> {
                RuleManager.get().executeRule(this, Scenes.Scenes_26, () -> {
                    RuleManager.get().executeRule(this, Scenes.Scenes_27, () -> {

                    });
                });
            });
        }), 1000);
    }

    private void initPageData() {
        List<Tab> list = new ArrayList<>();
        // The first tab starts selected, so the tab list first shows tab 0 highlighted, matching
        // the pager's default page 0.
        Tab tab = new Tab(new MainFragment(), "虚拟机", R.mipmap.main_tab_select_1
                , R.mipmap.main_tab_not_select_1, "#53AAFF", "#FFFFFF", true);
        Tab tab1 = new Tab(new MineFragment(), "我的", R.mipmap.main_tab_select_2
                , R.mipmap.main_tab_not_select_2, "#53AAFF", "#FFFFFF", false);
        list.add(tab);
        list.add(tab1);
        PageAdapter adapter = new PageAdapter(this, list);
        binding.viewPager.setAdapter(adapter);
        // With swiping off, only tab taps can change the page, which keeps the select flags right.
        binding.viewPager.setUserInputEnabled(false);
        // With two tabs the limit is 2, so both fragments stay alive while the other one is shown.
        binding.viewPager.setOffscreenPageLimit(list.size());

        tabListAdapter = new TabListAdapter(R.layout.item_main_tab);
        // The column count equals the tab count, so all tabs fit in one row of equal cells.
        binding.tabList.setLayoutManager(new GridLayoutManager(this, list.size()));
        binding.tabList.setAdapter(tabListAdapter);
        tabListAdapter.setList(list);
    }

    @Override
    protected void setListener() {
        // Clears every flag and then sets the tapped one, so exactly one tab is selected.
        // Resetting the same list rebinds each row with its new icon and colour.
        tabListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Tab data : tabListAdapter.getData()) {
                data.select = false;
            }
            tabListAdapter.getData().get(position).select = true;
            tabListAdapter.setList(tabListAdapter.getData());
            // The false argument jumps straight to the page without a scroll animation.
            binding.viewPager.setCurrentItem(position, false);
            RuleManager.get().executeRule(this, Scenes.Scenes_23, () -> {

            });
        });
    }

    @Override
    public void change(int code, Object object) {

    }

    /**
     * One tab's data, shared by both adapters. The pager reads the fragment, and the tab list
     * reads the icons, colours and select.
     */
    public static class Tab {
        public Fragment fragment;
        public String name;
        public int selectIcon;
        public int unSelectIcon;

        public String selectTextColor;
        public String unSelectTextColor;

        public boolean select;

        public Tab(Fragment fragment, String name, int selectIcon, int unSelectIcon, String selectTextColor, String unSelectTextColor, boolean select) {
            this.fragment = fragment;
            this.name = name;
            this.selectIcon = selectIcon;
            this.unSelectIcon = unSelectIcon;
            this.selectTextColor = selectTextColor;
            this.unSelectTextColor = unSelectTextColor;
            this.select = select;
        }
    }

    public static class TabListAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {

        public TabListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Tab tab) {
            ImageView iv = holder.getView(R.id.icon);
            TextView tv = holder.getView(R.id.name);
            // Colour strings must be formats that Color.parseColor accepts, such as "#53AAFF".
            if (tab.select) {
                iv.setImageResource(tab.selectIcon);
                tv.setTextColor(Color.parseColor(tab.selectTextColor));
            } else {
                iv.setImageResource(tab.unSelectIcon);
                tv.setTextColor(Color.parseColor(tab.unSelectTextColor));
            }
            tv.setText(tab.name);
        }
    }

    /**
     * Pages come from the same Tab list as the tab list, so pager position n is tab n.
     */
    public static class PageAdapter extends FragmentStateAdapter {

        private final List<Tab> fragments;

        public PageAdapter(@NonNull FragmentActivity fragmentActivity, List<Tab> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment instance made in initPageData rather than creating a new one.
            return fragments.get(position).fragment;
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * 获取软件更新信息
     */
    private void getUpdate() {
        // A prompt is shown only when comm.is_active is "1". If func.is_vip is "1", only VIP users
        // see it. Example: is_active "1", is_vip "0", forced "1" shows the prompt to every user
        // with forced set to true.
        AppConfig.StandardConfBean.UpdatedBean updatedBean = BusinessConstant.getConfig().standard_conf.updated;
        if (updatedBean.comm.is_active.equals("1")) {
            if (updatedBean.func.is_vip.equals("1")) {
                if (CenterConstant.getUser().isVip) {
                    AppUpdateManager.show(this
                            , updatedBean.func.forced.equals("1")
                            , updatedBean.func.app_link
                            , updatedBean.comm.conf_name
                            , updatedBean.func.content);
                }
            } else {
                AppUpdateManager.show(this
                        , updatedBean.func.forced.equals("1")
                        , updatedBean.func.app_link
                        , updatedBean.comm.conf_name
                        , updatedBean.func.content);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When RuleManager reports the key as consumed, the method returns false and the default
        // key handling is skipped.
        if (RuleManager.get().onKeyDown(this, keyCode, 3000)) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
