package android.arch.lifecycle.viewmodel;

public final class R {
    public static final class attr {
        public static int layout_behavior = 0;
        public static int coordinatorLayoutStyle = 0;
        public static int statusBarBackground = 0;
        public static int layout_anchor = 0;
        public static int layout_anchorGravity = 0;
        public static int keylines = 0;
        public static int layout_dodgeInsetEdges = 0;
        public static int layout_insetEdge = 0;
        public static int layout_keyline = 0;
        public static int ttcIndex = 0;
        public static int font = 0;
        public static int fontWeight = 0;
        public static int fontVariationSettings = 0;
        public static int fontStyle = 0;
        public static int fontProviderAuthority = 0;
        public static int fontProviderCerts = 0;
        public static int fontProviderFetchStrategy = 0;
        public static int fontProviderFetchTimeout = 0;
        public static int fontProviderPackage = 0;
        public static int fontProviderQuery = 0;
    }
    public static final class drawable {
        public static int notify_panel_notification_icon_bg = 0;
        public static int notification_action_background = 0;
        public static int notification_bg = 0;
        public static int notification_bg_low = 0;
        public static int notification_bg_low_normal = 0;
        public static int notification_bg_low_pressed = 0;
        public static int notification_bg_normal = 0;
        public static int notification_bg_normal_pressed = 0;
        public static int notification_icon_background = 0;
        public static int notification_template_icon_bg = 0;
        public static int notification_template_icon_low_bg = 0;
        public static int notification_tile_bg = 0;
    }
    public static final class layout {
        public static int notification_action = 0;
        public static int notification_action_tombstone = 0;
        public static int notification_media_action = 0;
        public static int notification_media_cancel_action = 0;
        public static int notification_template_big_media = 0;
        public static int notification_template_big_media_narrow = 0;
        public static int notification_template_big_media_narrow_custom = 0;
        public static int notification_template_big_media_custom = 0;
        public static int notification_template_custom_big = 0;
        public static int notification_template_icon_group = 0;
        public static int notification_template_lines_media = 0;
        public static int notification_template_media = 0;
        public static int notification_template_media_custom = 0;
        public static int notification_template_part_chronometer = 0;
        public static int notification_template_part_time = 0;
    }
    public static final class id {
        public static int tag_transition_group = 0;
        public static int tag_unhandled_key_event_manager = 0;
        public static int tag_unhandled_key_listeners = 0;
        public static int action_container = 0;
        public static int cancel_action = 0;
        public static int notification_background = 0;
        public static int action_divider = 0;
        public static int chronometer = 0;
        public static int end = 0;
        public static int icon_group = 0;
        public static int normal = 0;
        public static int action_image = 0;
        public static int none = 0;
        public static int start = 0;
        public static int line1 = 0;
        public static int italic = 0;
        public static int time = 0;
        public static int title = 0;
        public static int top = 0;
        public static int icon = 0;
        public static int actions = 0;
        public static int status_bar_latest_event_content = 0;
        public static int action_text = 0;
        public static int line3 = 0;
        public static int text = 0;
        public static int media_actions = 0;
        public static int right_side = 0;
        public static int action0 = 0;
        public static int notification_main_column = 0;
        public static int notification_main_column_container = 0;
        public static int right_icon = 0;
        public static int text2 = 0;
        public static int right = 0;
        public static int info = 0;
        public static int left = 0;
        public static int center = 0;
        public static int bottom = 0;
        public static int end_padder = 0;
        public static int fill_vertical = 0;
        public static int center_vertical = 0;
        public static int fill_horizontal = 0;
        public static int center_horizontal = 0;
        public static int fill = 0;
        public static int clip_vertical = 0;
        public static int clip_horizontal = 0;
        public static int blocking = 0;
        public static int async = 0;
        public static int forever = 0;
        public static int all = 0;
    }
    public static final class color {
        public static int notification_material_background_media_default_color = 0;
        public static int notification_action_color_filter = 0;
        public static int notification_icon_bg_color = 0;
        public static int ripple_material_light = 0;
        public static int secondary_text_default_material_light = 0;
        public static int secondary_text_default_material_dark = 0;
        public static int primary_text_default_material_dark = 0;
    }
    public static final class integer {
        public static int cancel_button_image_alpha = 0;
        public static int status_bar_notification_info_maxnum = 0;
    }
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0;
        public static int compat_button_inset_vertical_material = 0;
        public static int compat_button_padding_horizontal_material = 0;
        public static int compat_button_padding_vertical_material = 0;
        public static int compat_control_corner_material = 0;
        public static int notification_action_icon_size = 0;
        public static int notification_action_text_size = 0;
        public static int notification_big_circle_margin = 0;
        public static int compat_notification_large_icon_max_width = 0;
        public static int compat_notification_large_icon_max_height = 0;
        public static int notification_content_margin_start = 0;
        public static int notification_large_icon_height = 0;
        public static int notification_large_icon_width = 0;
        public static int notification_main_column_padding_top = 0;
        public static int notification_media_narrow_margin = 0;
        public static int notification_right_icon_size = 0;
        public static int notification_right_side_padding_top = 0;
        public static int notification_small_icon_background_padding = 0;
        public static int notification_small_icon_size_as_large = 0;
        public static int notification_subtext_size = 0;
        public static int notification_top_pad = 0;
        public static int notification_top_pad_large_text = 0;
        public static int subtitle_corner_radius = 0;
        public static int subtitle_shadow_offset = 0;
        public static int subtitle_shadow_radius = 0;
        public static int subtitle_outline_width = 0;
    }
    public static final class string {
        public static int status_bar_notification_info_overflow = 0;
    }
    public static final class style {
        public static int Widget_Compat_NotificationActionContainer = 0;
        public static int Widget_Compat_NotificationActionText = 0;
        public static int TextAppearance_Compat_Notification = 0;
        public static int TextAppearance_Compat_Notification_Title = 0;
        public static int TextAppearance_Compat_Notification_Line2 = 0;
        public static int TextAppearance_Compat_Notification_Time = 0;
        public static int TextAppearance_Compat_Notification_Info = 0;
        public static int TextAppearance_Compat_Notification_Title_Media = 0;
        public static int TextAppearance_Compat_Notification_Line2_Media = 0;
        public static int TextAppearance_Compat_Notification_Time_Media = 0;
        public static int TextAppearance_Compat_Notification_Info_Media = 0;
        public static int TextAppearance_Compat_Notification_Media = 0;
        public static int Widget_Support_CoordinatorLayout = 0;
    }
    public static final class styleable {
        public static final int[] CoordinatorLayout = {
            0, 0
        };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {
            0, 0, 0, 0,
            0, 0, 0x010100b3
        };
        public static int CoordinatorLayout_Layout_layout_anchor = 0;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 1;
        public static int CoordinatorLayout_Layout_layout_behavior = 2;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 3;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 4;
        public static int CoordinatorLayout_Layout_layout_keyline = 5;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 6;
        public static final int[] FontFamily = {
            0, 0, 0, 0,
            0, 0
        };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
            0, 0, 0, 0,
            0, 0x01010532, 0x01010533, 0x0101053f,
            0x0101056f, 0x01010570
        };
        public static int FontFamilyFont_font = 0;
        public static int FontFamilyFont_fontStyle = 1;
        public static int FontFamilyFont_fontVariationSettings = 2;
        public static int FontFamilyFont_fontWeight = 3;
        public static int FontFamilyFont_ttcIndex = 4;
        public static int FontFamilyFont_android_font = 5;
        public static int FontFamilyFont_android_fontWeight = 6;
        public static int FontFamilyFont_android_fontStyle = 7;
        public static int FontFamilyFont_android_ttcIndex = 8;
        public static int FontFamilyFont_android_fontVariationSettings = 9;
    }
}
