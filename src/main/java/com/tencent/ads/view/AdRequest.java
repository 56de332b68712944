/*
 * Holds the settings for one ad request: video and cover ids, ad type, format, play mode, pay
 * type, login data and extra headers. The constructor gives each instance a request id and fills
 * defaults; setters then adjust fields. Some setters also push values into a RequestParams object
 * or into the shared LoginSession singleton. Only the video id, pay type and request id are copied
 * into params here; the rest stay on this object for the getters. Login-related setters write
 * through LoginSession.getInstance(), so their effect is not kept per request.
 */
package com.tencent.ads.view;

import android.text.TextUtils;

import com.tencent.ads.data.AdDataConstants;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.ErrorReporter;
import com.tencent.ads.service.LoginSession;
import com.tencent.ads.service.RequestParams;
import com.tencent.ads.utility.DeviceInfo;
import com.tencent.ads.utility.SLog;

import java.util.Map;
import java.util.UUID;

/**
 * 广告请求的参数
 */
public class AdRequest
{
	/** 请求参数 */
	private RequestParams params = new RequestParams();
	/** 数据回调 */
	private AdResponse requestCallback;
	/** 回调监听 */
	private AdListener listener;

	/** 请求ID，用于标识每次请求 */
	private String requestId;
	/** 视频ID */
	private String videoId;
	/** 栏目ID */
	private String coverId;
	/** 广告位ID */
	private int adType;
	/** 扩展请求头 */
	private Map<String, String> extraHeaders;

	/** 视频的格式 */
	private String format;
	/** 数据类型 */
	private String dataType;
	/** 微团ID */
	private String uin;
	/** 微团登录的cookie */
	private String loginCookie;
	/** 支付类型 */
	private int payType;
	/** 是否直播 */
	private int live;
	/** 是否离线 */
	private int offline;
	/** 播放模式：NORMAL(1)、连播(2)、CONTROL(3)、SHORT_VIDEO(4)、LONG_VIDEO(5)、WHY_ME_DETAIL_VIDEO(6)、TV_NBA(7) */
	private int playMode;
	/** 视频的时长（秒） */
	private int videoDuration;
	/** zc索引 */
	private int zcIndex;
	/** 频道Id */
	private String channelId;
	/**节目来源Tag**/
	private String sourceTag;
	/** 是否只预加载广告 */
	private boolean cacheOnly = false;
	/** guid */
	private String guid;
	/** 是否小窗口 */
	private boolean smallWindow;
	/** 是否连播 */
	private boolean continuePlay;
	/** clientType */
	private String clientType;
	/** 扩展参数 */
	private String extraParams;

	/**
	 * adType is set only here and has no setter.
	 */
	public AdRequest(String vid, String cid, int adType)
	{
		this.adType = adType;
		setVid(vid);
		setCid(cid);
		// 初始化请求参数
		initDefaults();

		// UUID generation is guarded; on failure the id joins current millis, device id and a
		// random double with underscores, and the error is reported under that id.
		try
		{
			requestId = UUID.randomUUID().toString();
		}
		catch(Throwable tr)
		{
			requestId = System.currentTimeMillis() + "_" + DeviceInfo.getDeviceId()
					+ "_" + String.valueOf(Math.random());
			ErrorReporter.report(tr, requestId);
		}
		// Only the constructor copies the id into params; setRequestId later changes the field
		// alone.
		params.setRequestId(requestId);
	}

	/**
	 * 初始化默认参数
	 */
	private void initDefaults()
	{
		// default value
		format = "hd";
		// Nothing else in this class assigns dataType, so it stays "1".
		dataType = "1";
		// -1 marks pay type as unset, as the setter's doc states.
		payType = -1;
		live = 0;
		// 1 is NORMAL in the play-mode table on the playMode field.
		playMode = 1;
		clientType = AdDataConstants.DEFAULT_CLIENT_TYPE;
		extraParams = "";
		guid = "";

		continuePlay = false;
	}

	/**
	 * 获取请求ID
	 * 
	 * @return 请求id
	 */
	public String getRequestId()
	{
		return requestId;
	}

	/**
	 * 设置请求ID
	 * 
	 * @param requestId
	 */
	public void setRequestId(String requestId)
	{
		this.requestId = requestId;
	}

	/**
	 * 获取视频id
	 * 
	 * @return vid
	 */
	public String getVid()
	{
		return videoId;
	}

	/**
	 * 设置视频id
	 * 
	 * @param vid
	 */
	public void setVid(String vid)
	{
		this.videoId = vid;
		// Also forwarded to params; setCid has no such forwarding.
		params.setVid(vid);
	}

	/**
	 * 获取cid
	 * 
	 * @return cid
	 */
	public String getCid()
	{
		return coverId;
	}

	/**
	 * 设置cid
	 * 
	 * @param cid
	 *            Cover ID
	 */
	public void setCid(String cid)
	{
		// Null is stored as an empty string, so getCid never returns null.
		if (cid == null)
		{
			this.coverId = "";
		}
		else
		{
			this.coverId = cid;
		}
	}

	/**
	 * 设置频道Id
	 * 
	 * @param channel
	 *            频道Id
	 */
	public void setChannel(int channel)
	{
		// Stores the number as text, e.g. 5 becomes "5", in the same field setChannelId writes.
		channelId = String.valueOf(channel);
	}

	/**
	 * 设置频道Id
	 * 
	 * @param channelId
	 *            String
	 */
	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	/**
	 * 获取频道Id
	 * 
	 * @return 频道Id
	 */
	public String getChannelId()
	{
		return channelId;
	}

	/***
	 * 设置节目来源Tag
	 */
	public void setSourceTag(String sourceTag)
	{
		this.sourceTag = sourceTag;
	}

	/**
	 * 获取视频格式
	 * 
	 * @return format
	 */
	public String getFormat()
	{
		return format;
	}

	/**
	 * 设置视频格式
	 * 
	 * @param format
	 */
	public void setFormat(String format)
	{
		// Null or empty input keeps the previous format, which starts as "hd".
		if (!TextUtils.isEmpty(format))
		{
			this.format = format;
			if (format.equalsIgnoreCase("mp4"))
			{
				// "mp4" in any letter case is mapped to "hd"; other values are kept as given.
				this.format = "hd";
			}
		}
	}

	/**
	 * 设置请求回调
	 * 
	 * @param cb
	 *            AdResponse
	 */
	public void setRequestCallback(AdResponse cb)
	{
		this.requestCallback = cb;
	}

	public AdResponse getRequestCallback()
	{
		return requestCallback;
	}

	/**
	 * 设置回调监听
	 * 
	 * @param listener
	 */
	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/**
	 * 获取数据类型
	 * 
	 * @return data type
	 */
	public String getDataType()
	{
		return dataType;
	}

	/**
	 * 设置zc索引
	 * 
	 * @param zcIndex
	 */
	public void setZcIndex(int zcIndex)
	{
		SLog.trace("setZCIndex: " + zcIndex);
		this.zcIndex = zcIndex;
	}

	/**
	 * 设置Uin
	 * 
	 * @param uin
	 */
	public void setUin(String uin)
	{
		this.uin = uin;
		// Also written to the LoginSession singleton; a later setLoginCookie overwrites the
		// session uin with the cookie's uin, or with "" if the cookie has none.
		LoginSession.getInstance().setUin(uin);
	}

	/**
	 * 是否只预加载广告
	 */
	public boolean isCacheOnly()
	{
		return cacheOnly;
	}

	/**
	 * 设置是否只预加载广告
	 * 
	 * @param cacheOnly
	 */
	public void setCacheOnly(boolean cacheOnly)
	{
		this.cacheOnly = cacheOnly;
	}

	/**
	 * 获取广告的位置
	 * 
	 * @return 广告类型
	 */
	public int getAdType()
	{
		return adType;
	}

	/**
	 * 设置扩展请求头
	 * 
	 * @param extraHeaders
	 */
	public void setExtraHeaders(Map<String, String> extraHeaders)
	{
		this.extraHeaders = extraHeaders;
	}

	/**
	 * 设置微团登录cookie
	 * 
	 * @param cookie
	 *            登录cookie
	 */
	public void setLoginCookie(String cookie)
	{
		this.loginCookie = cookie;
		LoginSession.getInstance().setLoginCookie(cookie);
		// Parsing runs after the raw cookie is stored, so the parsed fields replace what setUin or
		// earlier calls put in the session.
		parseLoginCookie(cookie);
	}

	/**
	 * Extracts five values from a string of "key=value" pairs separated by semicolons and writes
	 * all five to LoginSession, using "" for any key not found, so a null cookie clears them.
	 */
	public static void parseLoginCookie(String loginCookie)
	{
		String skey = "";
		String openid = "";
		String oauthConsumerKey = "";
		String appid = "";
		String uin = "";
		if (loginCookie != null)
		{
			String[] props = loginCookie.split(";");
			for (String prop : props)
			{
				// A pair must split into exactly two parts: "uin=" (split drops the trailing empty
				// string) and values that themselves contain "=" are skipped.
				String[] kv = prop.split("=");
				if (kv.length == 2 && kv[0] != null)
				{
					// Keys match by suffix, so a space after ";" still matches; any key ending in
					// "skey" is caught before the later checks, and a key repeated later in the
					// string overwrites the earlier value.
					if (kv[0].endsWith("skey"))
					{
						skey = kv[1];
					}
					else if (kv[0].endsWith("openid"))
					{
						openid = kv[1];
					}
					else if (kv[0].endsWith("oauth_consumer_key"))
					{
						oauthConsumerKey = kv[1];
					}
					else if (kv[0].endsWith("appid"))
					{
						appid = kv[1];
					}
					else if (kv[0].endsWith("uin"))
					{
						uin = kv[1];
					}
				}
			}
		}
		// 保存
		LoginSession.getInstance().setUin(uin);
		LoginSession.getInstance().setSkey(skey);
		LoginSession.getInstance().setOpenId(openid);
		LoginSession.getInstance().setOauthConsumerKey(oauthConsumerKey);
		LoginSession.getInstance().setAppId(appid);
	}

	/**
	 * 设置支付类型，若未设置，则默认为-1
	 * 
	 * @param payType
	 */
	public void setPayType(int payType)
	{
		this.payType = payType;
		// Kept in both the field and params so that getPayType and the request parameters agree.
		this.params.setPayType(payType);
	}

	/**
	 * 获取支付类型
	 * 
	 * @return 支付类型
	 */
	public int getPayType()
	{
		return payType;
	}

	/**
	 * 设置播放模式
	 * 
	 * @param playMode
	 *            NORMAL、SHORT_VIDEO、CONTROL、LONG_VIDEO、WHY_ME_DETAIL_VIDEO、TV_NBA
	 */
	public void setPlayMode(String playMode)
	{
		if (!TextUtils.isEmpty(playMode))
		{
			// Unknown or empty names leave playMode unchanged; the numbers follow the table on the
			// playMode field.
			if (playMode.equalsIgnoreCase("NORMAL"))
			{
				this.playMode = 1;
				// If setContinuePlay(true) came first, NORMAL becomes 2 here; setContinuePlay also
				// promotes an existing 1 to 2, so either call order ends at 2.
				if (continuePlay)
				{
					this.playMode = 2;
				}
			}
			else if (playMode.equalsIgnoreCase("SHORT_VIDEO"))
			{
				this.playMode = 4;
			}
			else if (playMode.equalsIgnoreCase("CONTROL"))
			{
				this.playMode = 3;
			}
			else if (playMode.equalsIgnoreCase("LONG_VIDEO"))
			{
				this.playMode = 5;
			}
			else if (playMode.equalsIgnoreCase("WHY_ME_DETAIL_VIDEO"))
			{
				this.playMode = 6;
			}
			else if (playMode.equalsIgnoreCase("TV_NBA"))
			{
				this.playMode = 7;
			}
		}
	}

	/**
	 * 设置是否连播
	 * 
	 * @param continuePlay
	 */
	public void setContinuePlay(boolean continuePlay)
	{
		this.continuePlay = continuePlay;
		// Only promotes NORMAL (1) to 2; turning continuePlay off does not bring 2 back to 1.
		if (continuePlay && this.playMode == 1)
		{
			this.playMode = 2;
		}
	}

	/**
	 * 获取播放模式
	 * 
	 * @return 播放模式
	 */
	public int getPlayMode()
	{
		return playMode;
	}

	/**
	 * 设置广告是否为直播
	 * 
	 * @param isLive
	 */
	public void setLive(int isLive)
	{
		this.live = isLive;
	}

	/**
	 * 获取直播状态
	 * 
	 * @return 直播状态
	 */
	public int getLive()
	{
		return live;
	}

	/**
	 * 设置视频的时长，视频时长的单位为秒
	 * 
	 * @param duration
	 */
	public void setVideoDuration(int duration)
	{
		SLog.debug("setVideoDura: " + duration);
		videoDuration = duration;
	}

	/**
	 * 设置会话信息
	 * 
	 * @param session
	 */
	public void setSession(String session)
	{
		// A null session is ignored, so the previous value stays in LoginSession.
		if (session != null)
		{
			LoginSession.getInstance().setSession(session);
		}
	}

	/**
	 * 设置扩展参数
	 * 
	 * @param extraParams
	 */
	public void setExtraParams(String extraParams)
	{
		this.extraParams = extraParams;
	}

	/**
	 * 获取扩展参数
	 * 
	 * @return 扩展参数
	 */
	public String getExtraParams()
	{
		return extraParams;
	}

	/**
	 * 设置是否是小窗口播放模式
	 * 
	 * @param smallWindow
	 */
	public void setSmallWindow(boolean smallWindow)
	{
		this.smallWindow = smallWindow;
	}

	/**
	 * 是否小窗口播放模式
	 * 
	 * @return
	 */
	public boolean isSmallWindow()
	{
		return smallWindow;
	}

	/**
	 * 设置clientType
	 * 
	 * @param clientType
	 */
	public void setClientType(String clientType)
	{
		// Null or empty keeps the default client type.
		if (!TextUtils.isEmpty(clientType))
		{
			this.clientType = clientType;
		}
	}

	/**
	 * 获取clientType
	 * 
	 * @return clientType
	 */
	public String getClientType()
	{
		return clientType;
	}

	/**
	 * 获取请求参数
	 * 
	 * @return
	 */
	public RequestParams getParams()
	{
		return params;
	}

	/**
	 * 获取扩展请求头
	 * 
	 * @return
	 */
	public Map<String, String> getExtraHeaders()
	{
		return extraHeaders;
	}

	/**
	 * 设置Guid
	 * 
	 * @param guid
	 */
	public void setGuid(String guid)
	{
		this.guid = guid;
		// Mirrored into LoginSession like uin and cookie.
		LoginSession.getInstance().setGuid(guid);
	}

	/**
	 * 获取Guid
	 * 
	 * @return
	 */
	public String getGuid()
	{
		return guid;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Builds a one-line summary in fixed field order, e.g.
		// "AdRequest[vid=...,cid=...,...,offline=0]"; null fields print as "null".
		builder.append("AdRequest").append("[");
		// vid、cid
		builder.append("vid=").append(videoId).append(",");
		builder.append("cid=").append(coverId).append(",");
		// fmt、id
		builder.append("fmt=").append(format).append(",");
		builder.append("id=").append(requestId).append(",");
		// dtype、adType
		builder.append("dtype=").append(dataType).append(",");
		builder.append("adType=").append(adType).append(",");
		// uin、guid、loginCookie
		builder.append("uin=").append(uin).append(",");
		builder.append("guid=").append(guid).append(",");
		builder.append("loginCookie=").append(loginCookie).append(",");
		// pu、live、playMode、vDura、offline
		builder.append("pu=").append(payType).append(",");
		builder.append("live=").append(live).append(",");
		builder.append("playMode=").append(playMode).append(",");
		builder.append("vDura=").append(videoDuration).append(",");
		builder.append("offline=").append(offline);

		builder.append("]");
		return builder.toString();
	}
}
