/*
 * Builds the shared part of an analytics event report. The constructor records the creation time,
 * sequence, app key, channel, version, user info, event index and a device id; a non-null
 * reported-info object can override the app key, channel, version and importance. fillCommonFields
 * writes these under short JSON keys, then passes the same object to the subclass's appendFields
 * for type-specific fields, and toJsonString wraps that call. The device id is static, so every
 * event shares it. getEventType is called inside this constructor, before any subclass constructor
 * body runs.
 */
package com.tencent.omg.stat.report;

import android.content.Context;

import com.tencent.omg.mid.core.MidValidator;
import com.tencent.omg.stat.StatConfig;
import com.tencent.omg.stat.StatSpecifyReportedInfo;
import com.tencent.omg.stat.UserInfoManager;
import com.tencent.omg.stat.common.JsonUtil;
import com.tencent.omg.stat.common.StatUtil;
import com.tencent.omg.stat.common.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件基类
 */
public abstract class StatEvent {
	protected String appKey = null;
	protected Context context;
	protected long timestamp;//时间戳（秒）
	protected int sequence;
	protected int index;
	protected static String machineId = null;//机器Id。
	protected UserInfo userInfo = null;
	protected String customId = null;
	protected String channel = null;//渠道id。
	protected String appVersion = null;
	protected boolean important = false;
	
	private StatSpecifyReportedInfo specifyInfo = null;
	
	StatEvent(Context context,int eventId, StatSpecifyReportedInfo info){
		this.context = context;
		// Stored in seconds, so 1700000000123 ms becomes 1700000000.
		this.timestamp = System.currentTimeMillis() / 1000;
		this.sequence = eventId ;
		this.channel = StatConfig.getInstallChannel(context);
		this.appVersion = StatUtil.getAppVersion(context);
		// Each override applies only when it is a valid string; importance can only be switched on
		// here, never back off.
		if (info != null){
			this.specifyInfo = info;
			if (StatUtil.isStringValid(info.getAppKey())){
				appKey = info.getAppKey();
			}
			if(StatUtil.isStringValid(info.getInstallChannel())) {
				channel = info.getInstallChannel();
			}
			if(StatUtil.isStringValid(info.getVersion())){
				appVersion = info.getVersion();
			}
			if(info.isImportant()){
				important = info.isImportant();
			}
		} 
		
		// Falls back to the configured key when no info was given or its key was not valid.
		if (!StatUtil.isStringValid(appKey)){
			appKey = StatConfig.getAppKey(context);
		} 
		customId = StatConfig.getCustomUserId(context);
		userInfo = UserInfoManager.getInstance(context).getUserInfo(context);
		// Network-detector events do not draw from the event index counter; they get the negated
		// value of their type instead.
		if (this.getEventType() != EventType.NETWORK_DETECTOR) {
			index = StatUtil.getEventIndex(context);
		} else {
			index = -EventType.NETWORK_DETECTOR.getValue();
		}
		// 机器Id无效时重新读取，读取不到则使用"0"
		if (!MidValidator.getInstance(context).isMidValid(machineId)){
			machineId = StatConfig.getMid(context);
			if (!StatUtil.isStringValid(machineId)){
				machineId = "0";
			}
		}
	}
	
	/**
	 * 获取该事件的类型
	 */
	public abstract EventType getEventType();
	
	/**
	 * 填充该事件类型的其它特殊字段
	 * @throws JSONException
	 */
	public abstract boolean appendFields(JSONObject jsonobject) throws JSONException;
	
	/**
	 * 填充通用字段，再调用appendFields填充其它字段
	 */
	public boolean fillCommonFields(JSONObject event){
		// Any exception, including one from appendFields, makes the result false and can leave the
		// object partly filled.
		try {
			JsonUtil.putSafely(event,"ky",appKey);
			event.put("et",getEventType().getValue());
			if (userInfo != null) {
				event.put("ui",userInfo.getUserId());
				JsonUtil.putSafely(event,"mc",userInfo.getMac());
				int userType = userInfo.getUserType();
				event.put("ut",userType);
				// "ia" is added only when the user type is 0 and the app state is 1.
				if (userType == 0 && StatUtil.getAppState(context) == 1){
					event.put("ia", 1);
				}
			}
			JsonUtil.putSafely(event,"cui",customId);
			// Session-environment events leave out the app version and channel.
			if (getEventType() != EventType.SESSION_ENV) {
				JsonUtil.putSafely(event,"av",appVersion);
				JsonUtil.putSafely(event,"ch",channel);				
			}
			if (important) {
				event.put("impt", 1);
			}
			JsonUtil.putSafely(event,"mid",machineId);
			event.put("idx",index);
			event.put("si",sequence);
			event.put("ts",timestamp);
			event.put("dts",StatUtil.getDeviceTimestamp(context,false));			
			
			// The overall result is whatever the subclass's appendFields returns.
			return appendFields(event);
		} catch (Throwable e) {
			return false;
		} 
	}
	
	public long getTimestamp(){
		return this.timestamp;
	}
	
	public StatSpecifyReportedInfo getSpecifyInfo(){
		return this.specifyInfo;
	}
	
	public Context getContext(){
		return this.context;
	}
	
	public boolean isImportant(){
		return important;
	}
	/**
	 * 获得事件的json格式字符串
	 */
	public String toJsonString(){
		// The boolean from fillCommonFields is ignored, so a failed fill still yields the partly
		// filled JSON; an empty string comes back only if building or serializing the object
		// throws.
		try {
			JSONObject json = new JSONObject();
			this.fillCommonFields(json);
			return json.toString();
		} catch (Throwable e){
			return "";
		}
	}
}
