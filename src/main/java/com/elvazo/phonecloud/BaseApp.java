/*
 * Sets up the application when the process starts. The superclass runs its own setup first. Then a
 * debug switch is read from the manifest, the HTTP layer is started, and one builder call sets the
 * colours and images that the shared pay, profile, login and service-dialog screens use.
 */
package com.elvazo.phonecloud;

import com.elvazo.phonecloud.manager.HttpMaster;

import ps.center.application.BaseApplication;
import ps.center.application.config.ApplicationConfig;
import ps.center.library.http.LogUtils;
import ps.center.utils.ManifestUtils;

public class BaseApp extends BaseApplication {
    @Override
    public void onCreate() {
        // The superclass setup runs before anything else here, so the configuration below is
        // applied on top of whatever the base application prepares.
        super.onCreate();
        // Both logging classes get the same flag. It is true only when the manifest meta-data
        // "DEBUG" is exactly "yes"; a missing key gives the default "" and so false.
        LogUtils.DEBUG = ps.center.utils.LogUtils.DEBUG = ManifestUtils.getMetaDataValue(this, "DEBUG", "").equals("yes");
        HttpMaster.init(true);

        // Each setter stores one look value, and build() applies the whole set. The mine-page VIP
        // title and tips colours are set twice in this chain.
        ApplicationConfig.with(this)
                .setPayItemListOffsetTopLocation(1.3f)
                .setPayPageDefaultBackColor("#000000")
                .setPay3ItemDefaultTitleTextColor("#ECE5FF")
                .setPay3ItemDefaultPriceTextColor("#ECE5FF")
                .setPay3ItemDefaultBottomTextColor("#ECE5FF")
                .setPay3ItemSelectTitleTextColor("#333333")
                .setPay3ItemSelectPriceTextColor("#EE6424")
                .setPay3ItemSelectBottomTextColor("#333333")
                .setPay3ItemDefaultBackRes(R.mipmap.pay_3_item_bg)
                .setPay3ItemSelectBackRes(R.mipmap.pay_3_item_bg_se)
                .setPayTypeWeChatTextColor("#ECE5FF")
                .setPayTypeZFBTextColor("#ECE5FF")
                .setPayBigTitleFreeDayTextColor("#ECE5FF")
                .setPayFreeDayTextColor("#ECE5FF")
                .setPaySpareLabelTextColor("#ECE5FF")
                .setMineVipTitleTextColor("#3C3027")
                .setMineVipTipsTextColor("#3C3027")
                .setMinePageThemeColor("#181934")
                .setMineNicknameColor("#FFFFFF")
                .setMineTopThemeImage(R.mipmap.user_info_top)
                .setMineUserDefaultIcon(R.mipmap.user_default_icon)
                .setMineVipBtnTextColor("#FFFFFF")
                .setMineVipTipsTextColor("#351C0A")
                .setMineVipTitleTextColor("#351C0A")
                .setMineVipBannerLogoIcon(R.mipmap.vip_banner_logo)
                .setMineVipImage(R.mipmap.mine_vip_banner_drawable)
                .setMineListTextColor("#FFFFFF")
                .setMineListFeedbackIcon(R.mipmap.mine_list_icon_1)
                .setMineListAboutIcon(R.mipmap.mine_list_icon_2)
                .setMineListShareIcon(R.mipmap.mine_list_icon_3)
                .setMineListScoreIcon(R.mipmap.mine_list_icon_4)
                .setMineListOnlineServiceIcon(R.mipmap.mine_list_icon_5)
                .setMineListPhoneServiceIcon(R.mipmap.mine_list_icon_6)
                .setMineListFreePlayIcon(R.mipmap.mine_list_icon_7)
                .setLoginCheckBoxSelectImage(R.mipmap.check_box_selected)
                .setServiceDialogContentColor("#000000")
                .build();
    }
}
