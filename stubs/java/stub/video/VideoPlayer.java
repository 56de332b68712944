package stub.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.tgaapp.base.uitl.DataUitl;
import com.tencent.tgaapp.base.uitl.NetworkDomainUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Stand-in: the video SDK's player, with no decoding. Opening a video by vid (play type 2) fetches the
 * video's info from the backend stand-in (GET /video/info?vid= at the app's server address setting,
 * read through NetworkDomainUtil); a stream address (play type 1) is live: no info, no end. Every
 * callback comes on the main looper, never inside the caller's method, in this order:
 * onInfo(21) buffering; then onNetVideoInfo (the video's definitions, the asked one current), onInfo(22),
 * onVideoPrepared; or, when the info can't be had (unknown vid: 404, or no answer), onInfo(22) and
 * onError(122, 204, HTTP status or -1). There is no ad service: the pre-roll finds no ad, so no
 * OnPreAdListener callback comes and the video is prepared at once; the ad and controller click
 * listeners are never called (no ad, no controller of the SDK's own). While playing, the position
 * moves with SystemClock.uptimeMillis; at the duration onCompletion comes. pause, seekTo and
 * switchDefinition to one of the video's definitions (reported again through onNetVideoInfo) keep
 * the position. Positions are in ms.
 */
public class VideoPlayer implements TVK_IMediaPlayer {

    private static final int IDLE = 0, OPENING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5, RELEASED = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnNetVideoInfoListener netVideoInfoListener;
    private OnVideoPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;

    private volatile int state = IDLE;
    /** Counts opens and stops: an answer or completion of an earlier one is dropped. */
    private volatile int session;
    private long duration;
    /** The position when `since` (uptime) was taken; while playing it moves on from there. */
    private long position;
    private long since;
    private ArrayList<TVK_NetVideoInfo.DefnInfo> definitions = new ArrayList<TVK_NetVideoInfo.DefnInfo>();

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            synchronized (VideoPlayer.this) {
                if (state != PLAYING || getCurrentPostion() < duration) {
                    return;
                }
                state = COMPLETED;
                position = duration;
            }
            if (completionListener != null) {
                completionListener.onCompletion(VideoPlayer.this);
            }
        }
    };

    @Override
    public void openMediaPlayer(Context context, TVK_UserInfo userInfo, final TVK_PlayerVideoInfo videoInfo,
            final String definition, final long startPosition, long skipEndPosition) {
        final int opened;
        synchronized (this) {
            if (state == RELEASED) {
                return;
            }
            main.removeCallbacks(completion);
            opened = ++session;
            state = OPENING;
            duration = 0;
            position = 0;
        }
        info(opened, 21);
        if (videoInfo.getPlayType() == 1) {
            prepared(opened, new ArrayList<TVK_NetVideoInfo.DefnInfo>(), definition, 0, 0);
            return;
        }
        Thread fetch = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(opened, videoInfo.getVid(), definition, startPosition);
            }
        }, "video-info");
        fetch.setDaemon(true);
        fetch.start();
    }

    /** Gets the video's info from the backend and reports it, or the error. */
    private void fetch(final int opened, final String vid, String definition, long startPosition) {
        int status = -1;
        try {
            URL url = new URL("http://" + NetworkDomainUtil.getHost() + ":" + NetworkDomainUtil.getHttpPort()
                    + "/video/info?vid=" + URLEncoder.encode(vid, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                JSONObject info = new JSONObject(DataUitl.readStream(connection.getInputStream()));
                ArrayList<TVK_NetVideoInfo.DefnInfo> defns = new ArrayList<TVK_NetVideoInfo.DefnInfo>();
                JSONArray list = info.getJSONArray("definitions");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject defn = list.getJSONObject(i);
                    defns.add(new TVK_NetVideoInfo.DefnInfo(defn.getString("defn"), defn.getString("name"), defn.getInt("id")));
                }
                prepared(opened, defns, definition, info.getLong("duration") * 1000, startPosition);
                return;
            }
        } catch (IOException | JSONException e) {
            // reported below
        }
        final int extra = status;
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (VideoPlayer.this) {
                    if (opened != session) {
                        return;
                    }
                    state = IDLE;
                }
                report(opened, 22);
                if (errorListener != null) {
                    errorListener.onError(VideoPlayer.this, 122, 204, extra, "no video info for vid " + vid, null);
                }
            }
        });
    }

    private void prepared(final int opened, final ArrayList<TVK_NetVideoInfo.DefnInfo> defns, final String definition,
            final long length, final long startPosition) {
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (VideoPlayer.this) {
                    if (opened != session) {
                        return;
                    }
                    definitions = defns;
                    duration = length;
                    position = Math.max(0, Math.min(startPosition, length));
                    state = PREPARED;
                }
                netVideoInfo(definition);
                report(opened, 22);
                if (preparedListener != null && opened == session) {
                    preparedListener.onVideoPrepared(VideoPlayer.this);
                }
            }
        });
    }

    /** Reports the definitions with the named one (else the first) as the current one. */
    private void netVideoInfo(String definition) {
        if (netVideoInfoListener == null || definitions.isEmpty()) {
            return;
        }
        TVK_NetVideoInfo.DefnInfo current = find(definition);
        netVideoInfoListener.onNetVideoInfo(this, new TVK_NetVideoInfo(definitions, current == null ? definitions.get(0) : current));
    }

    private TVK_NetVideoInfo.DefnInfo find(String definition) {
        for (TVK_NetVideoInfo.DefnInfo defn : definitions) {
            if (defn.getmDefn().equals(definition)) {
                return defn;
            }
        }
        return null;
    }

    private void info(final int opened, final int what) {
        main.post(new Runnable() {
            @Override
            public void run() {
                report(opened, what);
            }
        });
    }

    private void report(int opened, int what) {
        if (infoListener != null && opened == session) {
            infoListener.onInfo(this, what, null);
        }
    }

    @Override
    public synchronized void start() {
        if (state == PREPARED || state == PAUSED) {
            state = PLAYING;
            since = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    private void scheduleCompletion() {
        main.removeCallbacks(completion);
        if (state == PLAYING && duration > 0) {
            main.postAtTime(completion, since + duration - position);
        }
    }

    @Override
    public synchronized void pause() {
        if (state == PLAYING || state == PREPARED) {
            position = getCurrentPostion();
            state = PAUSED;
            main.removeCallbacks(completion);
        }
    }

    @Override
    public synchronized void stop() {
        if (state != RELEASED) {
            session++;
            state = IDLE;
            position = 0;
            main.removeCallbacks(completion);
        }
    }

    @Override
    public synchronized void release() {
        stop();
        state = RELEASED;
    }

    @Override
    public synchronized boolean isPlaying() {
        return state == PLAYING;
    }

    @Override
    public synchronized long getDuration() {
        return duration;
    }

    @Override
    public synchronized long getCurrentPostion() {
        if (state != PLAYING) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - since;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public synchronized void seekTo(int to) {
        if (state == PREPARED || state == PLAYING || state == PAUSED || state == COMPLETED) {
            position = Math.max(0, duration > 0 ? Math.min(to, duration) : to);
            since = SystemClock.uptimeMillis();
            if (state == COMPLETED) {
                state = PAUSED;
            }
            scheduleCompletion();
        }
    }

    @Override
    public void switchDefinition(final String definition) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state != IDLE && state != OPENING && state != RELEASED && find(definition) != null) {
                    netVideoInfo(definition);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        return false;
    }

    @Override
    public void setOnNetVideoInfoListener(OnNetVideoInfoListener listener) {
        netVideoInfoListener = listener;
    }

    /** No ad: the listener is never called. */
    @Override
    public void setOnAdClickedListener(OnAdClickedListener listener) {
    }

    /** No controller of the SDK's own: the listener is never called. */
    @Override
    public void setOnControllerClickListener(OnControllerClickListener listener) {
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    /** The pre-roll finds no ad: the listener is never called. */
    @Override
    public void setOnPreAdListener(OnPreAdListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }
}
