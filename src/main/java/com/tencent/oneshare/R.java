package com.tencent.oneshare;

/** 自动生成的 R 类。请勿编辑！ */
public final class R {
	public static final class style {
		public final static int AppBaseTheme = 2131034112;
		public final static int ActionBarTitle_ = 2131034113;
		public final static int AnimBottom = 2131034115;
		public final static int AppTheme = 2131034116;
		/**
		 * LeakCanary
		 */
		public final static int leak_canary_LeakCanary_Base = 2131034132;
		public final static int navigation_bar_title = 2131034134;
		public final static int shareplatfrom = 2131034138;
	}
	public static final class string {
		public final static int app_name = 2131492865;
		public final static int cancel = 2131492866;
		public final static int leak_canary_analysis_failed = 2131492872;
		public final static int leak_canary_class_has_leaked = 2131492873;
		public final static int leak_canary_class_leak_ignored = 2131492874;
		public final static int leak_canary_delete = 2131492875;
		public final static int leak_canary_delete_all = 2131492876;
		public final static int leak_canary_display_activity_label = 2131492877;
		public final static int leak_canary_failure_report = 2131492878;
		public final static int leak_canary_leak_list_title = 2131492879;
		public final static int leak_canary_notification_leak_ignored_message = 2131492880;
		public final static int leak_canary_notification_message = 2131492881;
		public final static int leak_canary_share_heap_dump = 2131492882;
		public final static int leak_canary_share_leak = 2131492883;
		public final static int leak_canary_share_with = 2131492884;
		public final static int leak_canary_toast_heap_dump = 2131492885;
		public final static int network_invalid_msg = 2131492888;
		public final static int share_channel_qq = 2131492895;
		public final static int share_channel_qq_zone = 2131492896;
		public final static int share_channel_wx_friend = 2131492897;
		public final static int share_channel_wx_timeline = 2131492898;
		public final static int share_channel_zm = 2131492899;
		public final static int share_title = 2131492900;
	}
	public static final class menu {
		public final static int main = 2131558400;
	}
	public static final class layout {
		public final static int common_navigation_bar = 2130903066;
		/**
		 * LeakCanary
		 */
		public final static int leak_canary_display_leak = 2130903096;
		public final static int leak_canary_heap_dump_toast = 2130903097;
		public final static int leak_canary_leak_row = 2130903098;
		public final static int leak_canary_ref_row = 2130903099;
		public final static int leak_canary_ref_top_row = 2130903100;
		/**
		 * oneshare
		 */
		public final static int oneshare_image = 2130903110;
		public final static int oneshare_list_item = 2130903111;
		public final static int qt_activity = 2130903116;
		public final static int qt_activity_linearlayout = 2130903117;
		public final static int qt_activity_linearlayout_with_fitsystem = 2130903118;
		public final static int qt_activity_with_fitsystem = 2130903119;
		public final static int view_stub = 2130903129;
	}
	public static final class integer {
		/**
		 * LeakCanary
		 */
		public final static int leak_canary_max_stored_leaks = 2131427335;
	}
	public static final class id {
		public final static int __leak_canary_action = 2131362043;
		public final static int __leak_canary_display_leak_failure = 2131362042;
		public final static int __leak_canary_display_leak_list = 2131362041;
		public final static int __leak_canary_row_connector = 2131362046;
		public final static int __leak_canary_row_more = 2131362047;
		public final static int __leak_canary_row_text = 2131362044;
		public final static int __leak_canary_row_time = 2131362045;
		public final static int action_bar = 2131362086;
		public final static int nav_bar = 2131361795;
		public final static int nav_content_container = 2131361796;
		public final static int nav_left_button = 2131361797;
		public final static int nav_left_buttons = 2131361798;
		public final static int nav_right_buttons = 2131361799;
		public final static int nav_status_bar = 2131361935;
		public final static int nav_title = 2131361800;
		public final static int navigation_bar = 2131361936;
		/**
		 * oneshare
		 */
		public final static int oneshare_ScrollView = 2131362087;
		public final static int oneshare_action_bar = 2131361801;
		public final static int oneshare_cancel = 2131361802;
		public final static int oneshare_cancel_bottom = 2131361803;
		public final static int oneshare_content = 2131361804;
		public final static int oneshare_qq = 2131361805;
		public final static int oneshare_qqzone = 2131361806;
		public final static int oneshare_shareimg = 2131361807;
		public final static int oneshare_title = 2131361808;
		public final static int oneshare_wx = 2131361809;
		public final static int oneshare_wxtimeline = 2131361810;
		public final static int oneshare_zm_friends = 2131361811;
		public final static int share_app_icon = 2131362088;
		public final static int share_app_name = 2131362089;
		public final static int qt_content = 2131362099;
		public final static int view_stub = 2131362113;
	}

    public static final class drawable {
		public final static int btn_blue_bg_normal = 2130837515;
		public final static int btn_blue_bg_pressed = 2130837516;
		public final static int btn_bright_blue_bg_selector = 2130837517;
		public final static int btn_favor_normal = 2130837519;
		public final static int btn_favor_pressed = 2130837520;
		public final static int btn_qq = 2130837522;
		public final static int btn_qq_press = 2130837523;
		public final static int btn_qq_qzone = 2130837524;
		public final static int btn_qq_qzone_press = 2130837525;
		public final static int btn_share_cancel_black_selector = 2130837526;
		public final static int btn_wx = 2130837527;
		public final static int btn_wx_friends = 2130837528;
		public final static int btn_wx_friends_press = 2130837529;
		public final static int btn_wx_press = 2130837530;
		public final static int btn_zm = 2130837531;
		public final static int btn_zm_press = 2130837532;
		public final static int ic_launcher = 2130837596;
		/**
		 * LeakCanary
		 */
		public final static int leak_canary_icon = 2130837630;
		public final static int leak_canary_notification = 2130837631;
		public final static int leak_canary_toast_background = 2130837632;
		public final static int red_point = 2130837665;
		public final static int share_cancel_normal = 2130837688;
		public final static int share_cancel_pressed = 2130837689;
		public final static int share_friends_icon = 2130837690;
		public final static int share_item_bg_selector = 2130837692;
		public final static int share_item_icon_bg_normal = 2130837693;
		public final static int share_item_icon_bg_pressed = 2130837694;
		public final static int share_qq_icon = 2130837695;
		public final static int share_weibo_icon = 2130837696;
		public final static int share_weixin_icon = 2130837697;
		public final static int share_zone_icon = 2130837698;
		public final static int shareview_btn_favor = 2130837699;
		public final static int shareview_btn_qq = 2130837700;
		public final static int shareview_btn_qq_qzone = 2130837701;
		public final static int shareview_btn_wx = 2130837702;
		public final static int shareview_btn_wx_friends = 2130837703;
		public final static int shareview_btn_zm = 2130837704;
	}
	public static final class dimen {
		public final static int activity_horizontal_margin = 2131099648;
		public final static int navigation_bar_min_height = 2131099690;
		public final static int navigation_bar_min_width = 2131099691;
		public final static int navigation_bar_padding_icon = 2131099692;
		/**
		 * StatusBar
		 */
		public final static int status_bar_height = 2131099694;
		public final static int title_height = 2131099695;
		public final static int title_height_with_statusbar = 2131099696;
	}
	public static final class color {
		public final static int shareview_bg = 2131296317;
		public final static int shareview_bg_trunk = 2131296318;
		public final static int shareview_textcolor = 2131296319;
		public final static int shareview_textcolor_trunk = 2131296320;
	}
	public static final class anim {
		public final static int move_down = 2130968576;
		public final static int move_up_top = 2130968577;
		public final static int selectsheet_push_bottom_in = 2130968578;
		public final static int selectsheet_push_bottom_out = 2130968579;
	}
}
