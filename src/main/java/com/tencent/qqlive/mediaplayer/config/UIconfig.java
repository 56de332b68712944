/*
 * Global UI switches for the player: a style scheme, a debug flag, and a Settings2 instance whose
 * boolean fields say which controls and features are shown. The static block fixes the initial
 * values. loadProperties later overwrites fifteen of the Settings2 flags from a Properties source
 * through readFlag and leaves the reserved flags alone.
 */
package com.tencent.qqlive.mediaplayer.config;

import java.util.Properties;

public class UIconfig {
	public static SCHEME scheme;
	public static boolean debugMode;
	public static boolean enableDefault;
	public static Settings2 settings;
	public static boolean enabled;
	
	public static enum RESPANSESTATE {
		BACK_CLICK,
		BACK_CLICK_ON_FULLSCREEN,
		CACHE_CLICK,
		ATTATION_CLICK,
		ITEM_CLICK,
		REOPEN_CLICK,
		FEEDBACK_CLICK;
	}
	
	static {		
		scheme = SCHEME.NONE_STYLE;
		debugMode = false;
		enableDefault = true;
		// debugMode is already false when this runs, so the constructor turns haveDanmu and
		// haveDanmuSend off in this instance.
		settings = new Settings2();
		enabled = false;		
	}
	
	/**
	 * Any scheme other than NONE_STYLE counts as styled, so the default state reports false.
	 */
	public static boolean isStyleEnabled(){
		return scheme != SCHEME.NONE_STYLE;
	}
	
	public static void loadProperties(Properties properties){
		// Each default here applies only when the key is missing and may differ from the field
		// initializer; for example, haveDoubleTapScale starts false but becomes true when
		// mHaveDoubleTapScale is absent.
		settings.haveEspi = readFlag("mHaveEspi", properties, "false");
		settings.haveDefn = readFlag("mHaveDefn", properties, "true");
		settings.haveDanmu = readFlag("mHaveDanmu", properties, "false");
		settings.haveShowMore = readFlag("mHaveShowMore", properties, "true");
		settings.haveBackBtn = readFlag("mHaveBackBtn", properties, "true");
		settings.haveBackLiteBtn = readFlag("mHaveBackLiteBtn", properties, "true");
		settings.haveDoubleTapScale = readFlag("mHaveDoubleTapScale", properties, "true");
		settings.haveMultiTouchScale = readFlag("mHaveMultiTouchScale", properties, "true");
		settings.haveWatchlist = readFlag("mHaveWatchlist", properties, "false");
		settings.haveCacheDownload = readFlag("mHaveCacheDownload", properties, "false");
		settings.haveScreenShot = readFlag("mHaveScreenShot", properties, "false");
		settings.haveDanmuSend = readFlag("mHaveDanmuSend", properties, "false");
		settings.havePlayError = readFlag("mHavePlayError", properties, "true");
		settings.haveLoading = readFlag("mHaveLoading", properties, "true");
		settings.haveDlna = readFlag("mHaveDlna", properties, "false");
	}
	
	/**
	 * Only the exact lowercase text "true" gives true; "TRUE", " true" and "yes" all give false.
	 */
	private static boolean readFlag(String key, Properties properties, String defaultvalue) {
		return properties.getProperty(key, defaultvalue).equals("true");
	}

	public static class Settings2 {
		public boolean reservedFlag = false;
		public boolean haveEspi = true;
		public boolean haveDefn = true;
		public boolean haveDanmu = true;
		public boolean haveShowMore= true;
		public boolean haveWatchlist = false;
		public boolean haveCacheDownload = false;
		public boolean haveBackBtn = true;
		public boolean haveBackLiteBtn = true;
		public boolean haveDoubleTapScale = false;
		public boolean haveMultiTouchScale = false;
		public boolean haveScreenShot = false;
		public boolean haveDanmuSend = false;
		
		public boolean havePlayError = true;
		public boolean haveLoading = true;

		public boolean haveDlna = false;
		
		public boolean reservedFlag1 = false;
		public boolean reservedFlag2 = false;
		public boolean reservedFlag3 = false;
		public boolean reservedFlag4 = false;
		public boolean reservedFlag5 = false;
		public boolean reservedFlag6 = false;
		
		/**
		 * Reads debugMode at construction time, so changing debugMode later does not alter an
		 * existing instance; the danmu values set here override their field initializers of true.
		 */
		public Settings2() {
			if(debugMode){
				haveDanmu = true;
				haveDanmuSend = true;
			}else{
				haveDanmu = false;
				haveDanmuSend = false;
			}
		}
	}
	
	public static enum SCHEME {
		NONE_STYLE,
		COMMON_STYLE,
		LIMIT_STYPE,
		RECOMMAND_STYLE;
	}
}
