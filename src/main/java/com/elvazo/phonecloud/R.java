package com.elvazo.phonecloud;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099682;
        public static int purple_200 = 2131100279;
        public static int purple_500 = 2131100280;
        public static int purple_700 = 2131100281;
        public static int teal_200 = 2131100295;
        public static int teal_700 = 2131100296;
        public static int white = 2131100310;

        private color() {
        }
    }

    public static final class drawable {
        public static int a = 2131230727;
        public static int all_device_pull_bg = 2131230807;
        public static int cloud_pay_item_bg1 = 2131230965;
        public static int cloud_pay_item_bg2 = 2131230966;
        public static int cloud_pay_submit = 2131230967;
        public static int control_layout_bg = 2131230968;
        public static int default_btn_bg = 2131230969;
        public static int default_cancel_btn_bg = 2131230970;
        public static int default_devices_setting_bg = 2131230971;
        public static int device_item_bg1 = 2131230977;
        public static int device_item_bg2 = 2131230978;
        public static int dialog_select_type = 2131230979;
        public static int ic_launcher_background = 2131231065;
        public static int ic_launcher_foreground = 2131231066;
        public static int leiting_start_theme = 2131231282;
        public static int main_device_img_bg = 2131231295;
        public static int main_device_list_item_title_bg = 2131231296;
        public static int main_list_add_devices_btn_bg = 2131231297;
        public static int phone_settings_icon_bg = 2131231331;
        public static int pop_menu_item_bg = 2131231332;
        public static int start_theme = 2131231338;
        public static int sujiayunshouji_start_theme = 2131231339;
        public static int time_out_tips_bg = 2131231342;

        private drawable() {
        }
    }

    public static final class font {
        public static int heiti = 2131296256;
        public static int kuaikanshijieti = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static int adLayout = 2131361881;
        public static int addDeviceLayout = 2131361884;
        public static int all = 2131361887;
        public static int appName = 2131361892;
        public static int appName2 = 2131361893;
        public static int banner = 2131361930;
        public static int cancel = 2131361958;
        public static int center_click = 2131361965;
        public static int checkboxLayout1 = 2131361971;
        public static int closeBtn = 2131361989;
        public static int defaultBtn = 2131362025;
        public static int defaultDeviceStatusImg = 2131362026;
        public static int defaultImage = 2131362028;
        public static int desc = 2131362032;
        public static int deviceId = 2131362041;
        public static int deviceImage = 2131362042;
        public static int dingyueshuoming = 2131362046;
        public static int edit = 2131362065;
        public static int exit = 2131362077;
        public static int grad = 2131362156;
        public static int icon = 2131362169;
        public static int inPhone = 2131362182;
        public static int last_click = 2131362824;
        public static int left_click = 2131362830;
        public static int list = 2131362836;
        public static int name = 2131362929;
        public static int nextUsPhone = 2131362939;
        public static int openDevices = 2131362955;
        public static int paddingView = 2131362962;
        public static int payBtn = 2131362971;
        public static int payCheckBox = 2131362972;
        public static int permissionTipsText = 2131362980;
        public static int price = 2131362997;
        public static int priceTips = 2131362999;
        public static int reset = 2131363011;
        public static int resetName = 2131363012;
        public static int restart = 2131363013;
        public static int returnBtn = 2131363014;
        public static int right_click = 2131363020;
        public static int rootLayout = 2131363024;
        public static int setPreMode = 2131363056;
        public static int single = 2131363065;
        public static int submit = 2131363115;
        public static int tabList = 2131363121;
        public static int time = 2131363162;
        public static int timeTips = 2131363165;
        public static int title = 2131363171;
        public static int titleLayout = 2131363174;
        public static int topBanner = 2131363181;
        public static int topLayout = 2131363184;
        public static int touchView = 2131363189;
        public static int type = 2131363231;
        public static int typeDevice = 2131363232;
        public static int viewPager = 2131363257;
        public static int vipBtn = 2131363269;
        public static int webView = 2131363274;

        private id() {
        }
    }

    public static final class layout {
        public static int a = 2131558400;
        public static int activity_cloud_pay = 2131558429;
        public static int activity_default_phone = 2131558430;
        public static int activity_default_phone_web = 2131558431;
        public static int activity_main = 2131558432;
        public static int activity_phone = 2131558433;
        public static int dialog_exit_tips = 2131558536;
        public static int dialog_rename = 2131558538;
        public static int dialog_reset_tips = 2131558539;
        public static int dialog_restart_tips = 2131558540;
        public static int dialog_select_type = 2131558541;
        public static int dialog_set_preview = 2131558542;
        public static int fragment_main = 2131558554;
        public static int item_cloud_pay = 2131558555;
        public static int item_main_device = 2131558556;
        public static int item_main_device2 = 2131558557;
        public static int item_main_tab = 2131558558;
        public static int popup_window_menu = 2131558785;
        public static int popup_window_menu2 = 2131558786;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int add_img = 2131689472;
        public static int back_img = 2131689473;
        public static int check_box_selected = 2131689624;
        public static int default_device_img = 2131689628;
        public static int default_status_1 = 2131689629;
        public static int default_status_2 = 2131689630;
        public static int device_all_pull_img = 2131689631;
        public static int device_setting_img = 2131689632;
        public static int device_touch = 2131689633;
        public static int devices_item_add_devices = 2131689634;
        public static int dialog_close = 2131689635;
        public static int exit_device_icon = 2131689636;
        public static int free_device_setting_pop = 2131689637;
        public static int ic_launcher = 2131689638;
        public static int ic_launcher_round = 2131689639;
        public static int icon = 2131689640;
        public static int icon_leiting = 2131689641;
        public static int icon_r = 2131689642;
        public static int icon_r_leiting = 2131689643;
        public static int main_tab_not_select_1 = 2131689647;
        public static int main_tab_not_select_2 = 2131689648;
        public static int main_tab_select_1 = 2131689649;
        public static int main_tab_select_2 = 2131689650;
        public static int main_top_image = 2131689651;
        public static int mine_list_icon_1 = 2131689652;
        public static int mine_list_icon_2 = 2131689653;
        public static int mine_list_icon_3 = 2131689654;
        public static int mine_list_icon_4 = 2131689655;
        public static int mine_list_icon_5 = 2131689656;
        public static int mine_list_icon_6 = 2131689657;
        public static int mine_list_icon_7 = 2131689658;
        public static int mine_vip_banner_drawable = 2131689659;
        public static int more_mode_icon = 2131689660;
        public static int page_top_img = 2131689661;
        public static int pay_3_item_bg = 2131689662;
        public static int pay_3_item_bg_se = 2131689663;
        public static int pay_item_1 = 2131689664;
        public static int pay_item_2 = 2131689665;
        public static int pay_item_icon_1 = 2131689666;
        public static int pay_item_icon_2 = 2131689667;
        public static int pay_item_icon_3 = 2131689668;
        public static int pay_item_icon_4 = 2131689669;
        public static int pay_item_icon_5 = 2131689670;
        public static int pay_item_icon_6 = 2131689671;
        public static int pay_item_icon_7 = 2131689672;
        public static int pay_item_icon_8 = 2131689673;
        public static int phone_setting_icon_1 = 2131689676;
        public static int phone_setting_icon_2 = 2131689677;
        public static int phone_setting_icon_3 = 2131689678;
        public static int phone_setting_icon_4 = 2131689679;
        public static int restart_device_icon = 2131689680;
        public static int single_mode_icon = 2131689681;
        public static int start_back = 2131689682;
        public static int start_icon = 2131689683;
        public static int start_theme_leiting = 2131689684;
        public static int sujiayunshouji_start_icon = 2131689685;
        public static int user_default_icon = 2131689687;
        public static int user_info_top = 2131689688;
        public static int vip_banner_logo = 2131689689;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;

        private string() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2131951944;
        public static int Theme_PhoneCloud = 2131952253;
        public static int leiting_LaunchTheme = 2131952727;
        public static int sujiayunshouji_LaunchTheme = 2131952728;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082696;

        private xml() {
        }
    }
}
