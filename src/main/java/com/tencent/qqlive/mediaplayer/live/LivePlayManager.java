/*
 * Fetches live-program info through a CGI service and, when the proxy settings allow it, swaps the
 * returned play URL for a local proxy URL before handing the result to the listener. getLiveInfo
 * assigns a sequence id and starts a LiveCgiService with the internal callback. The callback sorts
 * results by return code, may pass them to handleLocalProxy, and then forwards them to the
 * listener. handleLocalProxy and stopLivePlay share the lock array and the stopped flag, so a stop
 * waits while a proxy start is in progress. proxyRequestIds lets stopLivePlay find the proxy play
 * that belongs to a sequence id.
 */
package com.tencent.qqlive.mediaplayer.live;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.httpproxy.ProxyUtils;
import com.tencent.httpproxy.core.PlayerFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.http.HttpClient;
import com.tencent.qqlive.mediaplayer.utils.HttpConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NetworkUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LivePlayManager implements LivePlayer {
    static String tag = "MediaPlayerMgr";
    static String fileEVENT = "LiveGetInfo_V5.java";
    /**
     * Static counter shared by all instances: the first getLiveInfo call returns 30000, the next
     * 30001, and so on.
     */
    private static int requestSeq = 30000;
    LiveListener listener;
    /**
     * Maps a getLiveInfo sequence id to the proxy request id from startPlay; handleLocalProxy
     * fills it and stopLivePlay clears it.
     */
    private SparseArray<Integer> proxyRequestIds;
    /**
     * Set by stopLivePlay; the next handleLocalProxy call resets it to false and returns the info
     * unchanged without starting the proxy.
     */
    private boolean stopped;
    private LiveCallback callback;
    /**
     * One-element array that serves as both the monitor and the busy flag; element 0 is true while
     * handleLocalProxy is starting a proxy play.
     */
    private boolean[] lock;
    /**
     * Static, so each new instance replaces the client that all instances use for later requests.
     */
    private static HttpClient httpClient = null;

    private LivePlayManager() {
        this.proxyRequestIds = null;
        this.stopped = false;
        this.callback = new LiveCallback() {
            @Override
            public void onSuccess(final int reqId, LiveProgInfo getLiveInfoResult) {
                Logger.log(LivePlayManager.fileEVENT, 0, 40, LivePlayManager.tag,
                        "[live]onSuccess(), id: " + reqId);
                // Only return codes 0, 10, 11 and 13 count as success; any other code is changed
                // to error 10001 and sent to the listener's onFailure.
                if (getLiveInfoResult.getRetCode() == 0 || getLiveInfoResult.getRetCode() == 10
                        || getLiveInfoResult.getRetCode() == 11 || getLiveInfoResult.getRetCode() == 13) {
                    if (getLiveInfoResult != null) {
                        Logger.log(LivePlayManager.fileEVENT, 0, 40, LivePlayManager.tag,
                                "[onSuccess]  isGetUrl=%b isDlnaUrl=%b ", getLiveInfoResult.isGetUrl(),
                                getLiveInfoResult.isDlnaUrl());
                    }

                    // Proxy rewriting needs both proxy flags, an initialized proxy and a player.
                    // The result must also arrive on network type 1 and be neither a get-url nor a
                    // DLNA result.
                    if (MediaPlayerConfig.PlayerConfig.use_proxy && MediaPlayerConfig.PlayerConfig.live_use_proxy && ProxyUtils.isInitialized() && PlayerFactory.getPlayer() != null) {
                        if (getLiveInfoResult != null && NetworkUtils.getNetworkType(AppHolder.getContext()) == 1
                                && !getLiveInfoResult.isGetUrl()
                                && !getLiveInfoResult.isDlnaUrl()) {
                            getLiveInfoResult = handleLocalProxy(reqId, getLiveInfoResult);
                        }
                    }

                    if (LivePlayManager.this.listener != null) {
                        LivePlayManager.this.listener.onSuccess(reqId, getLiveInfoResult);
                    }
                } else {
                    getLiveInfoResult.setErrCode(10001);
                    if (LivePlayManager.this.listener != null) {
                        LivePlayManager.this.listener.onFailure(reqId, getLiveInfoResult);
                    }
                }
            }

            @Override
            public void onFailure(final int reqId, LiveProgInfo getLiveInfoResult) {
                Logger.log(LivePlayManager.fileEVENT, 0, 10, LivePlayManager.tag,
                        "onFailure, id: " + reqId + ", errInfo: " + getLiveInfoResult.getErrInfo());
                // Failures from the service and from getLiveInfo's catch block are both reported
                // with code 10000, replacing any code already set.
                getLiveInfoResult.setErrCode(10000);
                if (LivePlayManager.this.listener != null) {
                    LivePlayManager.this.listener.onFailure(reqId, getLiveInfoResult);
                }
            }
        };
        this.lock = new boolean[] { false };
        httpClient = new HttpClient();
        LivePlayManager.httpClient.setTimeout(5000 * 2);
        LivePlayManager.httpClient.setUserAgent(HttpConfig.userAgent);
        this.proxyRequestIds = new SparseArray<Integer>();
    }

    public static LivePlayManager newInstance() {
        return new LivePlayManager();
    }

    public void cancel() {
        // Cancellation goes through the callback that getLiveInfo hands to each CGI service.
        this.callback.cancel();
    }

    @Override
    public void setListener(final LiveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLiveInfo(final TVK_UserInfo userInfo, final String vid, final String definition,
            boolean isGetMp4, final boolean isExtracResolution, final Map<String, String> httpParams) {
        // The caller gets this id back, and the service and callbacks receive the same id, so
        // listener results can be matched to their request.
        final int seq = LivePlayManager.requestSeq++;
        try {
            Logger.log(LivePlayManager.fileEVENT, 0, 50, LivePlayManager.tag,
                    "[getLiveInfo] progId = %s uin = %s definition = %s", vid,
                    userInfo.getUin(), definition);

            final LiveRequestOptions requestOptions = new LiveRequestOptions();
            // DLNA and get-url are always off here; only the mp4, extra-resolution and HTTP
            // parameter options come from the caller.
            requestOptions.setDlna(false);
            requestOptions.setGetUrl(false);
            requestOptions.setGetMp4(isGetMp4);
            requestOptions.setExtraResolution(isExtracResolution);
            requestOptions.setHttpParams(httpParams);

            final LiveCgiService liveCgiService = new LiveCgiService(seq, LivePlayManager.httpClient, userInfo, vid, definition, this.callback, requestOptions, httpParams);
            liveCgiService.request();
        } catch (Exception ex) {
            // Any exception while building or starting the request is reported through the same
            // callback, with code 10000 and the exception message, and seq is still returned.
            final LiveProgInfo getLiveInfoResult = new LiveProgInfo();
            getLiveInfoResult.setErrCode(10000);
            getLiveInfoResult.setErrInfo(ex.getMessage());
            this.callback.onFailure(seq, getLiveInfoResult);
        }

        return seq;
    }

    @Override
    public void stopLivePlay(int id) {
        // 采用同步机制，如果在播放过程中需要stop，要等proxy start加一个wait，当获取到proxy返回之后，再stop.
        synchronized (this.lock) {
            // The loop waits until handleLocalProxy clears the flag and notifies, and it checks
            // again after every wakeup.
            while (this.lock[0]) {
                try {
                    this.lock.wait();
                } catch (Exception ep) {
                    Logger.logException(LivePlayManager.tag, ep);
                }
            }
        cancel();
    Integer id2 = this.proxyRequestIds.get(id);
            // A proxy play exists only if handleLocalProxy stored one for this id; it is stopped
            // when the proxy id is positive, then the entry is removed.
            if (id2 != null) {
                final int requestId = id2;
                if (MediaPlayerConfig.PlayerConfig.use_proxy && PlayerFactory.getPlayer() != null
                        && requestId > 0) {
                    Logger.log(LivePlayManager.fileEVENT, 0, 40, LivePlayManager.tag,
                            "stop livePlay, proxy requestId: " + requestId);
                    PlayerFactory.getPlayer().stopPlay(requestId);
                }

                this.proxyRequestIds.delete(id);
            }
        // Set even when there was no proxy entry, so the next handleLocalProxy call skips the
        // proxy start.
        this.stopped = true;
        }
    }

    /**
     * Starts a proxy play for the remote URL and backup URLs, then swaps in the local URL when one
     * is returned. The busy flag is set first so that stopLivePlay waits; the proxy start itself
     * runs outside the monitor.
     */
    LiveProgInfo handleLocalProxy(final int requestId, LiveProgInfo getLiveInfoResult) {
        synchronized (this.lock) {
        if (this.stopped == true) {
            this.stopped = false;
            return getLiveInfoResult;
        }

        this.lock[0] = true;
        }
        String playUrl = getLiveInfoResult.getPlayUrl();
        // If the pattern does not match, the stream id stays empty; for ".../12345.m3u8?k=v" it
        // becomes "12345".
        String fileId = "";
        try {
            // the numeric part before ".m3u8?" identifies the stream
            Pattern expression = Pattern.compile("/([0-9]+).m3u8\\?");
            Matcher matcher = expression.matcher(playUrl);
            if (matcher.find()) {
                fileId = matcher.group(1);
            }
            getLiveInfoResult.setStreamId(fileId);
        } catch (Exception ex) {
            Logger.log("", 0, 20, LivePlayManager.tag, "handleLocalProxy" + ex.toString());
        }
        // Backup URLs are appended, separated by semicolons, only when there are more than one:
        // play "a" with backups ["b","c"] becomes "a;b;c".
        if (getLiveInfoResult.getBackupUrls() != null && getLiveInfoResult.getBackupUrls().length > 1) {
            String[] mBackupUrlArr = getLiveInfoResult.getBackupUrls();
            for (int i = 0; i < mBackupUrlArr.length; i++)
                playUrl += ";" + mBackupUrlArr[i];
        }
        Logger.log(LivePlayManager.fileEVENT, 0, 40, LivePlayManager.tag,
                "handleLocalProxy" + ".getOriginalPlayUrl = " + getLiveInfoResult.getOriginalPlayUrl());
        // Mode 3 and the info's play params go to startPlay; getPlayUrl then asks for the local
        // URL, and the remote URL is kept if that comes back empty.
        int id = PlayerFactory.getPlayer().startPlay(fileId, null, playUrl, 3, getLiveInfoResult.getPlayParams());
        String localLive = PlayerFactory.getPlayer().getPlayUrl(id, true);
        Logger.log(LivePlayManager.fileEVENT, 0, 40, LivePlayManager.tag,
                "handleLocalProxy" + " proxy requestId = " + id
                        + ", getLiveInfoResult.localUrl() = " + localLive);
        if (!TextUtils.isEmpty(localLive)) {
            getLiveInfoResult.setPlayUrl(localLive);
        }
        Logger.log(LivePlayManager.fileEVENT, 0, 40, LivePlayManager.tag,
                "handleLocalProxy" + " .getPlayUrl() = "
                        + getLiveInfoResult.getPlayUrl());
        getLiveInfoResult.setProxyRequestId(id);
        // Keyed by the sequence id, so stopLivePlay can find the proxy play from the id the caller
        // holds.
        proxyRequestIds.put(requestId, new Integer(id));

        synchronized (this.lock) {
            // Clears the busy flag and wakes one thread waiting in stopLivePlay.
            this.lock[0] = false;
            this.lock.notify();
        }
        return getLiveInfoResult;

    }

}
