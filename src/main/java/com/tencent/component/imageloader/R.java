package com.tencent.component.imageloader;

public final class R {
    public static final class anim {
        public static final int move_down = 2130968576;
        public static final int move_up_top = 2130968577;
    }

    public static final class dimen {
        public static final int navigation_bar_min_height = 2131099690;
        public static final int navigation_bar_min_width = 2131099691;
        public static final int navigation_bar_padding_icon = 2131099692;
        public static final int status_bar_height = 2131099694;
        public static final int title_height = 2131099695;
        public static final int title_height_with_statusbar = 2131099696;
    }

    public static final class drawable {
        public static final int leak_canary_icon = 2130837630;
        public static final int leak_canary_notification = 2130837631;
        public static final int leak_canary_toast_background = 2130837632;
        public static final int red_point = 2130837665;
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

    public static final class integer {
        public static final int leak_canary_max_stored_leaks = 2131427335;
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

    public static final class string {
        public static final int app_name = 2131492865;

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

        public static final int network_invalid_msg = 2131492888;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;

        public static final int AppTheme = 2131034116;

        public static final int leak_canary_LeakCanary_Base = 2131034132;

        public static final int navigation_bar_title = 2131034134;
    }
}
