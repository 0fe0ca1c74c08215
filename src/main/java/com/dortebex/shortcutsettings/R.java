package com.dortebex.shortcutsettings;

public final class R {
    public static final class array {
        public static final int ptt_entries = 2131099648;
        public static final int ptt_values = 2131099649;
    }

    public static final class attr {
        public static final int divider = 2130771968;
        public static final int switchBarBackgroundColor = 2130771973;
        public static final int switchBarMarginEnd = 2130771972;
        public static final int switchBarMarginStart = 2130771971;
        public static final int switchBarTheme = 2130771970;
        public static final int title = 2130771969;
    }

    public static final class color {
        public static final int disabled_text_color = 2131165184;
    }

    public static final class dimen {
        public static final int app_item_icon_hight = 2131230720;
        public static final int app_item_title_textsize = 2131230721;
        public static final int restricted_icon_margin_end = 2131230722;
        public static final int restricted_icon_size = 2131230723;
        public static final int switchbar_subsettings_margin_end = 2131230725;
        public static final int switchbar_subsettings_margin_start = 2131230724;
    }

    public static final class drawable {
        public static final int ic_ab_back_holo_dark_am = 2130837504;
        public static final int ic_info = 2130837505;
        public static final int ic_info_outline_24dp = 2130837506;
        public static final int ic_keyboard_arrow_right_black_24dp = 2130837507;
        public static final int ic_launcher_play_store = 2130837508;
        public static final int ic_shortcut = 2130837509;
        public static final int ic_shortcut_demo = 2130837510;
        public static final int icon_camera = 2130837511;
        public static final int icon_flashlight = 2130837512;
        public static final int icon_gamemode = 2130837513;
        public static final int icon_ptt = 2130837514;
        public static final int icon_recorder = 2130837515;
        public static final int icon_screenrecorder = 2130837516;
        public static final int icon_screenshot = 2130837517;
        public static final int icon_sos = 2130837518;
        public static final int switchbar_background = 2130837519;
    }

    public static final class id {
        public static final int app_item_checkbox = 2131492867;
        public static final int app_item_icon = 2131492865;
        public static final int app_item_title = 2131492866;
        public static final int app_list = 2131492870;
        public static final int content_fragment = 2131492869;
        public static final int function_layout = 2131492868;
        public static final int icon = 2131492877;
        public static final int item_divider_color = 2131492875;
        public static final int item_indicator_color = 2131492874;
        public static final int item_title = 2131492873;
        public static final int preference_divider = 2131492876;
        public static final int preference_title = 2131492878;
        public static final int quick_btn_setting_app_item = 2131492864;
        public static final int restricted_icon = 2131492881;
        public static final int shortcut_list = 2131492879;
        public static final int sliding_tabs = 2131492871;
        public static final int switch_text = 2131492880;
        public static final int switch_widget = 2131492882;
        public static final int viewpager = 2131492872;
    }

    public static final class integer {
        public static final int mTabStrip_height = 2131296256;
    }

    public static final class layout {
        public static final int adapter_app_item = 2130968576;
        public static final int all_function_tabs_pager = 2130968577;
        public static final int fragment_list_all_apps = 2130968578;
        public static final int fragment_sample = 2130968579;
        public static final int pager_item = 2130968580;
        public static final int ptt_app_item = 2130968581;
        public static final int ptt_picker = 2130968582;
        public static final int shortcut_info = 2130968583;
        public static final int special_function = 2130968584;
        public static final int switch_bar = 2130968585;
    }

    public static final class mipmap {
        public static final int ic_launcher_round = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int custom_summary = 2131361830;
        public static final int double_press_function = 2131361807;
        public static final int double_press_title = 2131361795;
        public static final int key_double_press = 2131361798;
        public static final int key_long_press = 2131361799;
        public static final int key_press_info = 2131361796;
        public static final int key_short_press = 2131361797;
        public static final int long_press_function = 2131361806;
        public static final int long_press_title = 2131361794;
        public static final int ptt_app_picker_title = 2131361828;
        public static final int ptt_app_summary = 2131361827;
        public static final int ptt_app_title = 2131361826;
        public static final int ptt_key_title = 2131361825;
        public static final int screen_record_case_items = 2131361821;
        public static final int screen_record_empty_display = 2131361817;
        public static final int screen_record_empty_lock = 2131361816;
        public static final int screen_record_empty_one_hand_mode = 2131361819;
        public static final int screen_record_empty_screen_pinning = 2131361818;
        public static final int screen_record_in_guest_mode = 2131361820;
        public static final int short_press_function = 2131361805;
        public static final int short_press_title = 2131361793;
        public static final int shortcut_camera = 2131361810;
        public static final int shortcut_flashlight = 2131361808;
        public static final int shortcut_gamemode = 2131361813;
        public static final int shortcut_intercom = 2131361812;
        public static final int shortcut_operate = 2131361800;
        public static final int shortcut_phone_voicerecord = 2131361824;
        public static final int shortcut_ptt = 2131361822;
        public static final int shortcut_record = 2131361809;
        public static final int shortcut_screenrecorder = 2131361815;
        public static final int shortcut_screenshot = 2131361814;
        public static final int shortcut_sos = 2131361811;
        public static final int smart_key_title = 2131361829;
        public static final int switch_off_text = 2131361802;
        public static final int switch_on_text = 2131361801;
        public static final int tab1_shortcut_function = 2131361803;
        public static final int tab2_all_apps = 2131361804;
        public static final int zzzz_agold_ptt_uninstall_prompt = 2131361823;
    }

    public static final class style {
        public static final int AppTheme = 2131427328;
        public static final int TextAppearance_Small = 2131427330;
        public static final int TextAppearance_Small_SwitchBar = 2131427331;
        public static final int TextAppearance_Switch = 2131427329;
        public static final int ThemeOverlay_SwitchBar_Settings = 2131427332;
        public static final int Theme_SettingsBase = 2131427333;
    }

    public static final class styleable {
        public static final int PreferenceStyle_divider = 0;
        public static final int PreferenceStyle_title = 1;
        public static final int[] PreferenceStyle = {2130771968, 2130771969};
    }

    public static final class xml {
        public static final int main = 2131034112;
    }
}
