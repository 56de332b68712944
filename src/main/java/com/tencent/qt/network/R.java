package com.tencent.qt.network;

public final class R {
    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034116;
        public static final int leak_canary_LeakCanary_Base = 2131034132;
        public static final int navigation_bar_title = 2131034134;

    }

    public static final class string {
        public static final int app_name = 2131492865;
        public static final int hello_world = 2131492869;
        public static final int leak_canary_analysis_failed = 2131492872;
        public static final int leak_canary_class_has_leaked = 2131492873;
        public static final int leak_canary_class_leak_ignored = 2131492874;
        public static final int leak_canary_delete = 2131492875;
        public static final int leak_canary_delete_all = 2131492876;
        public static final int leak_canary_display_activity_label = 2131492877;
        public static final int leak_canary_failure_report = 2131492878;
        public static final int leak_canary_leak_list_title = 2131492879;
        public static final int leak_canary_notification_leak_ignored_message = 2131492880;
        public static final int leak_canary_notification_message = 2131492881;
        public static final int leak_canary_share_heap_dump = 2131492882;
        public static final int leak_canary_share_leak = 2131492883;
        public static final int leak_canary_share_with = 2131492884;
        public static final int leak_canary_toast_heap_dump = 2131492885;
        public static final int menu_settings = 2131492887;
        public static final int network_invalid_msg = 2131492888;
        public static final int title_activity_main = 2131492905;

    }

    public static final class layout {
        public static final int common_navigation_bar = 2130903066;
        public static final int leak_canary_display_leak = 2130903096;
        public static final int leak_canary_heap_dump_toast = 2130903097;
        public static final int leak_canary_leak_row = 2130903098;
        public static final int leak_canary_ref_row = 2130903099;
        public static final int leak_canary_ref_top_row = 2130903100;
        public static final int qt_activity = 2130903116;
        public static final int qt_activity_linearlayout = 2130903117;
        public static final int qt_activity_linearlayout_with_fitsystem = 2130903118;
        public static final int qt_activity_with_fitsystem = 2130903119;
        public static final int view_stub = 2130903129;

    }

    public static final class integer {
        public static final int leak_canary_max_stored_leaks = 2131427335;
    }

    public static final class id {
        public static final int __leak_canary_action = 2131362043;
        public static final int __leak_canary_display_leak_failure = 2131362042;
        public static final int __leak_canary_display_leak_list = 2131362041;
        public static final int __leak_canary_row_connector = 2131362046;
        public static final int __leak_canary_row_more = 2131362047;
        public static final int __leak_canary_row_text = 2131362044;
        public static final int __leak_canary_row_time = 2131362045;
        public static final int nav_bar = 2131361795;
        public static final int nav_content_container = 2131361796;
        public static final int nav_left_button = 2131361797;
        public static final int nav_left_buttons = 2131361798;
        public static final int nav_right_buttons = 2131361799;
        public static final int nav_status_bar = 2131361935;
        public static final int nav_title = 2131361800;
        public static final int navigation_bar = 2131361936;
        public static final int qt_content = 2131362099;
        public static final int view_stub = 2131362113;
    }

    public static final class drawable {
        public static final int leak_canary_icon = 2130837630;
        public static final int leak_canary_notification = 2130837631;
        public static final int leak_canary_toast_background = 2130837632;
        public static final int red_point = 2130837665;

    }

    public static final class dimen {
        public static final int BasicTextSize = 2131099649;
        public static final int LargeTextSize = 2131099650;
        public static final int LargerTextSize = 2131099651;
        public static final int LargestTextSize = 2131099652;
        public static final int PreferenceItemHeight = 2131099653;
        public static final int SmallTextSize = 2131099654;
        public static final int SmallerTextSize = 2131099655;
        public static final int SmallestTextSize = 2131099656;
        public static final int TitleTextSize = 2131099657;
        public static final int XLargeTextSize = 2131099658;

        public static final int navigation_bar_min_height = 2131099690;
        public static final int navigation_bar_min_width = 2131099691;
        public static final int navigation_bar_padding_icon = 2131099692;
        public static final int news_type_text_size = 2131099693;
        public static final int status_bar_height = 2131099694;
        public static final int title_height = 2131099695;
        public static final int title_height_with_statusbar = 2131099696;

    }

    public static final class color {
        public static final int background = 2131296256;
        public static final int black = 2131296257;
        public static final int char_seperate_text = 2131296264;
        public static final int chat_name = 2131296265;
        public static final int corps_item_point = 2131296280;
        public static final int detail_bgColor = 2131296290;
        public static final int gray = 2131296291;
        public static final int guide_back_color = 2131296292;
        public static final int guide_item_color = 2131296293;
        public static final int guide_title_color = 2131296294;
        public static final int header_normal = 2131296296;
        public static final int header_pressed = 2131296297;
        public static final int hero_bg = 2131296298;
        public static final int hero_normal_bg = 2131296299;
        public static final int hero_tab_bg_unselect = 2131296300;
        public static final int news_list_bg = 2131296306;
        public static final int progress_bg = 2131296310;
        public static final int quiz_choice_selected = 2131296311;
        public static final int quiz_question_text_highlight = 2131296312;
        public static final int quiz_question_text_normal = 2131296313;
        public static final int quiz_text_highlight = 2131296314;
        public static final int quiz_text_normal = 2131296315;
        public static final int quiz_tip_highlight = 2131296316;
        public static final int textFocus = 2131296321;
        public static final int white = 2131296341;
        public static final int window_bkg = 2131296343;

    }

    public static final class anim {
        public static final int move_down = 2130968576;
        public static final int move_up_top = 2130968577;

    }
}
