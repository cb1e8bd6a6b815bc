package ps.center.application.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's SDK (ps.center): the theme of its pay, mine and login screens, set
 * once at start; build() makes it the setting config that the screens read.
 */
public class ApplicationConfig {
    private static SettingConfig settingConfig = new SettingConfig();
    private final SettingConfig building = new SettingConfig();

    public static class SettingConfig {
        public int loginCheckBoxSelectImage = android.R.drawable.checkbox_on_background;
        public int loginCheckBoxDefaultImage = android.R.drawable.checkbox_off_background;
        public final Map<String, Object> values = new HashMap<>();
    }

    public static ApplicationConfig with(Application application) {
        return new ApplicationConfig();
    }

    public static SettingConfig getSettingConfig() {
        return settingConfig;
    }

    private ApplicationConfig put(String key, Object value) {
        building.values.put(key, value);
        return this;
    }

    public ApplicationConfig setLoginCheckBoxSelectImage(int image) {
        building.loginCheckBoxSelectImage = image;
        return this;
    }

    public ApplicationConfig setPayItemListOffsetTopLocation(float value) {
        return put("payItemListOffsetTopLocation", value);
    }

    public ApplicationConfig setPayPageDefaultBackColor(String value) {
        return put("payPageDefaultBackColor", value);
    }

    public ApplicationConfig setPay3ItemDefaultTitleTextColor(String value) {
        return put("pay3ItemDefaultTitleTextColor", value);
    }

    public ApplicationConfig setPay3ItemDefaultPriceTextColor(String value) {
        return put("pay3ItemDefaultPriceTextColor", value);
    }

    public ApplicationConfig setPay3ItemDefaultBottomTextColor(String value) {
        return put("pay3ItemDefaultBottomTextColor", value);
    }

    public ApplicationConfig setPay3ItemSelectTitleTextColor(String value) {
        return put("pay3ItemSelectTitleTextColor", value);
    }

    public ApplicationConfig setPay3ItemSelectPriceTextColor(String value) {
        return put("pay3ItemSelectPriceTextColor", value);
    }

    public ApplicationConfig setPay3ItemSelectBottomTextColor(String value) {
        return put("pay3ItemSelectBottomTextColor", value);
    }

    public ApplicationConfig setPay3ItemDefaultBackRes(int value) {
        return put("pay3ItemDefaultBackRes", value);
    }

    public ApplicationConfig setPay3ItemSelectBackRes(int value) {
        return put("pay3ItemSelectBackRes", value);
    }

    public ApplicationConfig setPayTypeWeChatTextColor(String value) {
        return put("payTypeWeChatTextColor", value);
    }

    public ApplicationConfig setPayTypeZFBTextColor(String value) {
        return put("payTypeZFBTextColor", value);
    }

    public ApplicationConfig setPayBigTitleFreeDayTextColor(String value) {
        return put("payBigTitleFreeDayTextColor", value);
    }

    public ApplicationConfig setPayFreeDayTextColor(String value) {
        return put("payFreeDayTextColor", value);
    }

    public ApplicationConfig setPaySpareLabelTextColor(String value) {
        return put("paySpareLabelTextColor", value);
    }

    public ApplicationConfig setMineVipTitleTextColor(String value) {
        return put("mineVipTitleTextColor", value);
    }

    public ApplicationConfig setMineVipTipsTextColor(String value) {
        return put("mineVipTipsTextColor", value);
    }

    public ApplicationConfig setMinePageThemeColor(String value) {
        return put("minePageThemeColor", value);
    }

    public ApplicationConfig setMineNicknameColor(String value) {
        return put("mineNicknameColor", value);
    }

    public ApplicationConfig setMineTopThemeImage(int value) {
        return put("mineTopThemeImage", value);
    }

    public ApplicationConfig setMineUserDefaultIcon(int value) {
        return put("mineUserDefaultIcon", value);
    }

    public ApplicationConfig setMineVipBtnTextColor(String value) {
        return put("mineVipBtnTextColor", value);
    }

    public ApplicationConfig setMineVipBannerLogoIcon(int value) {
        return put("mineVipBannerLogoIcon", value);
    }

    public ApplicationConfig setMineVipImage(int value) {
        return put("mineVipImage", value);
    }

    public ApplicationConfig setMineListTextColor(String value) {
        return put("mineListTextColor", value);
    }

    public ApplicationConfig setMineListFeedbackIcon(int value) {
        return put("mineListFeedbackIcon", value);
    }

    public ApplicationConfig setMineListAboutIcon(int value) {
        return put("mineListAboutIcon", value);
    }

    public ApplicationConfig setMineListShareIcon(int value) {
        return put("mineListShareIcon", value);
    }

    public ApplicationConfig setMineListScoreIcon(int value) {
        return put("mineListScoreIcon", value);
    }

    public ApplicationConfig setMineListOnlineServiceIcon(int value) {
        return put("mineListOnlineServiceIcon", value);
    }

    public ApplicationConfig setMineListPhoneServiceIcon(int value) {
        return put("mineListPhoneServiceIcon", value);
    }

    public ApplicationConfig setMineListFreePlayIcon(int value) {
        return put("mineListFreePlayIcon", value);
    }

    public ApplicationConfig setServiceDialogContentColor(String value) {
        return put("serviceDialogContentColor", value);
    }

    public void build() {
        settingConfig = building;
    }
}
