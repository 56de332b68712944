/*
 * Runs one live-streaming room screen: onCreate builds a static ProxyHolder for the room id from
 * the intent, then sets up the player, its state view and controller, sends the room requests and
 * registers broadcast listeners and event subscribers. Each request sends through one of mHolder's
 * proxies with a callback constructed with this activity, and the callbacks, broadcast listeners
 * and subscribers call back into package-private methods such as playStream, handleGiveCard,
 * applyUserProfile or replayLive. Delayed work runs through ActivityHandler message codes and a
 * five-second energy Timer. onStop pauses playback, onRestart resumes it and re-sends the room
 * requests, and onDestroy sends the room-exit request, removes every registration and releases the
 * player.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.common.log.TLog;
import com.tencent.protocol.card.ENUM_CARD_TYPE;
import com.tencent.protocol.card.GetEnergyInfoRsp;
import com.tencent.protocol.tga.chatMsg.PlayerGiveCardMsg;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.g.xplayer.sdk.LiveSDKPlayer;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.common.ui.RoundProgressBar;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.live.anim.GiftAnimationUitl;
import com.tencent.tgaapp.live.bean.AnimInfo;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;
import com.tencent.tgaapp.live.card.FragmentCard;
import com.tencent.tgaapp.live.player.Player;
import com.tencent.tgaapp.live.proxy.ChatProxy;
import com.tencent.tgaapp.live.proxy.ProxyHolder;
import com.tencent.tgaapp.live.tgaPlayer.TGAPlayerLiveActivity;
import com.tencent.tgaapp.live.ui.LiveDetailViewPagerFragment;
import com.tencent.tgaapp.live.ui.PlayerController;
import com.tencent.tgaapp.live.ui.PlayerStateView;
import com.tencent.tgaapp.live.uitl.LiveShareUitl;
import com.tencent.tgaapp.live.uitl.TextUitl;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.netproxy.broadcast.MsgBroadListener;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;
import com.tencent.tgaapp.netproxy.broadcast.PlayCardBroadHandeler;
import com.tencent.tgaapp.netproxy.broadcast.RoomForbidBroadListener;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.common.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class TxPlayerLiveActivity extends TGAActivity {

    String roomId;

    private GiftAnimationUitl giftAnimation;
    Handler handler = new ActivityHandler(this);

    /**
     * Static, so it is shared by every instance of this activity; onCreate and replayLive each
     * replace it, and every req* method reads the proxies and params of whichever holder was built
     * most recently.
     */
    public  static ProxyHolder mHolder;
    String anchorId;
    /**
     * Time in milliseconds of the last chat message that sendMessage let through; it enforces a
     * gap of more than 3000 ms between sends.
     */
    long lastSendTime;
    /**
     * Its user_id, read as UTF-8, is compared with a message's sender id to set the boolean flag
     * passed to each ChatMsgEntity.
     */
    UserProfile userProfile;
    int counter = 0;

    /**
     * When it is set and has a flow_id, reqEnergyGive copies that flow id into the shared energy
     * request param.
     */
    public GetEnergyInfoRsp mEnergyInfoRsp;

    /**
     * The room is started through TGAPlayerLiveActivity.luanch with the same room id.
     */
    public static void luanch(Context context, String roomId) {
        Intent intent = new Intent(context, TxPlayerLiveActivity.class);
        intent.putExtra("roomid", roomId);
        TGAPlayerLiveActivity.luanch(context,roomId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_live);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        roomId = getIntent().getStringExtra("roomid");
        TLog.logError(tag, "LiveActivity onCreate.." + roomId);

        // The holder must exist before reqLiveDetail and reqRoomInfo below, which read their
        // proxies and params from it.
        mHolder=new ProxyHolder(roomId);
        // initPlayer must run before initController, because the controller wraps player.getView()
        // and wires playerStateView.recommendBar, and both are created here.
        initPlayer();
        initController();
        reqLiveDetail();
        reqRoomInfo();//1、获取直播间UI信息
        registerListeners();
    }

    FragmentCard cardFragment;
    FragmentManager fragmentManager;
    PlayerController playerController;
    PlayerStateView playerStateView;
    LiveDetailViewPagerFragment detailFragment;

    /**
     * The fragment is added and hidden at once, so it only appears after showCardFragment.
     * fragmentManager is assigned only here, so showCardFragment and hideCardFragment depend on
     * this having run first.
     */
    public void initCardFragment() {
        cardFragment = new FragmentCard();
        fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.mContainer, cardFragment);
        ft.hide(cardFragment);
        ft.commit();

    }

    /**
     * Packs room id, anchor id and card energy under the keys the card fragment reads. It does
     * nothing if initCardFragment has not created the fragment yet.
     */
    public void setListFragmentArgs(String a, String b, int c) {
        Bundle args = new Bundle();
        args.putString("room_id", a);
        args.putString("anchor_id", b);
        args.putInt("card_energy", c);
        if (cardFragment != null)
            cardFragment.readArguments(args);
    }

    public void showCardFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(cardFragment);
        ft.commit();
    }

    public void hideCardFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(cardFragment);
        ft.commit();
    }

    /**
     * NetBroadHandeler is a shared singleton. onDestroy sets these three listeners back to null
     * and unsubscribes each of the six subscriptions, so the two lists must be kept in step.
     */
    private void registerListeners() {
        NetBroadHandeler.getInstance().setMsgListener(msgBroadListener);
        NetBroadHandeler.getInstance().setRoomForbidListener(new RoomForbidListener(this));
        NetBroadHandeler.getInstance().setPlayCardHandler(new PlayCardListener(this));

        NotificationCenter.getInstance().subscribe(NetEvent.NetConnect.class, connectSubscriber);
        NotificationCenter.getInstance().subscribe(LiveEvent.SendMsg.class, sendMsgSubscriber);
        NotificationCenter.getInstance().subscribe(LiveEvent.LivePLay.class, livePlaySubscriber);
        NotificationCenter.getInstance().subscribe(LiveEvent.GiftButtonClick.class, giftClickSubscriber);
        NotificationCenter.getInstance().subscribe(LiveEvent.EnergyUpdate.class, energyUpdateSubscriber);
        NotificationCenter.getInstance().subscribe(LiveEvent.AnchorEnergyUpdate.class, anchorEnergyUpdateSubscriber);

    }

    /**
     * Created once per activity and passed to both subscribe and unsubscribe, so the same instance
     * must stay in these fields for the unsubscribe calls to match.
     */
    private Subscriber<NetEvent.NetConnect> connectSubscriber = new NetConnectSubscriber(this);

    private Subscriber<LiveEvent.SendMsg> sendMsgSubscriber = new SendMsgSubscriber(this);

    private Subscriber<LiveEvent.LivePLay> livePlaySubscriber = new LivePlaySubscriber(this);
    private Subscriber<LiveEvent.GiftButtonClick> giftClickSubscriber=new GiftButtonClickSubscriber(this);
    private Subscriber<LiveEvent.EnergyUpdate> energyUpdateSubscriber=new EnergyUpdateSubscriber(this);
    private Subscriber<LiveEvent.AnchorEnergyUpdate> anchorEnergyUpdateSubscriber=new AnchorEnergyUpdateSubscriber(this);

    private MsgBroadListener msgBroadListener = new ChatMsgListener(this);

    /**
     * Host view for the gift animation, which is built lazily in playGiftAnim.
     */
    ViewGroup rootView;
    ViewStub viewStub;

    private void initPlayer() {
        // Until this assignment, player is null, so the null checks in the lifecycle methods cover
        // calls made before initPlayer.
        player = new Player((ViewGroup) findViewById(R.id.layout_videolayout),this);
        rootView = (ViewGroup) findViewById(R.id.root);
        initPlayerListener();
        // One listener is shared by the player and the state view, so a tap on either one goes to
        // handleTouch.
        PlayerTouchListener onTouchListener = new PlayerTouchListener(this);
        player.setOnTouchListener(onTouchListener);

        playerStateView = new PlayerStateView(this, (LiveSDKPlayer) player.getView());
        playerStateView.showLoading();
        playerStateView.setVisibility(View.GONE);
        playerStateView.setOnTouchListener(onTouchListener);
        playerStateView.attachToPlayer();
        detailFragment = (LiveDetailViewPagerFragment) getSupportFragmentManager().
                findFragmentById(R.id.live_detal_fragment);
    }

    /**
     * On ACTION_DOWN it cancels any pending auto-hide, so the controller stays up while a finger
     * is down. On ACTION_UP it toggles the controller. When the controller is shown, a hide is
     * scheduled ControllerDismissTime (6000 ms) later. The second argument tells the controller
     * whether the screen is in full-screen mode. It always returns true, so the event is consumed.
     */
    boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TLog.logDebug(tag, "initOntouch ACTION_DOWN...");
                handler.removeMessages(msg_hidecontroller);
                break;
            case MotionEvent.ACTION_UP:
                if (playerController.getVisibility() == View.GONE) {
                    playerController.setVisibility(View.VISIBLE,
                            (mCurrentVideoMode == VIDEO_MODE_FULLSCREEN));

                    handler.sendEmptyMessageDelayed(msg_hidecontroller, ControllerDismissTime);
                } else if (playerController.getVisibility() == View.VISIBLE) {
                    playerController.setVisibility(View.GONE,
                            (mCurrentVideoMode == VIDEO_MODE_FULLSCREEN));
                }
                TLog.logDebug(tag, "initOntouch ACTION_UP..");
                break;
        }
        return true;
    }

    /**
     * Connects the controller's buttons and the state view's callbacks to listener objects holding
     * this activity, then shows the controller on entry and schedules its auto-hide after 6000 ms.
     */
    private void initController() {
        playerController = new PlayerController(this, (LiveSDKPlayer) player.getView());
        playerController.attachToPlayer();
        playerController.setSwitchModeListener(new SwitchModeClickListener(this));
        playerController.setSendMsgListener(new SendMsgClickListener(this));
        playerController.setDanumListener(new DanmuClickListener(this));
        playerController.setBackListener(new BackClickListener(this));
        playerController.pauseButton.setOnClickListener(new PlayPauseClickListener(this));
        playerStateView.recommendBar.setItemListener(new StateItemListener(this));
        playerStateView.touchListener = new StateViewCallback(this);

        playerController.setVisibility(View.VISIBLE, mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);

        handler.sendEmptyMessageDelayed(msg_hidecontroller, ControllerDismissTime);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TLog.logError(tag, "LiveActivity onStart..");
    }

    /**
     * Player state recorded in onStop; onRestart restarts playback only when it equals 2.
     */
    int playStateOnStop = 0;

    @Override
    protected void onStop() {
        super.onStop();
        // Read before pause() below, so it keeps the state the user left the player in rather than
        // the paused state.
        playStateOnStop = player.getState();
        TLog.logError(tag, "LiveActivity onStop.." + playStateOnStop);

        // Drops any queued hello message so none is sent while the screen is stopped.
        cancelHelloMessage();
        if (player != null) {
            player.pause();
            playerController.pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_pause_s));
        }
        if (handler != null) {
            handler.removeMessages(msg_update_card);
            handler.removeMessages(msg_hidecontroller);
            handler.removeMessages(msg_hidecontroller);
        }
        // Closes the comment panel so it is not left open when the user returns.
        detailFragment.pagerAdapter.getChatFragment().commentPanel.hidePanel();
    }

    /**
     * The old room is left first. The new holder must then replace the old one before the requests
     * below, which read the room id from it. Views and panels are reset, and the player stopped,
     * before the new room loads.
     */
    void replayLive(String roomid) {
        TLog.logDebug(tag, "replay roomid" + roomid);
        playerStateView.hideRecommend();
        reqRoomStatus();
        this.roomId = roomid;
        mHolder=new ProxyHolder(roomId);
        if (detailFragment != null && detailFragment.pagerAdapter != null) {
            detailFragment.pagerAdapter.getAnchorFragment().clearTags();
            detailFragment.pagerAdapter.getChatFragment().authorInfo.reset();
            detailFragment.pagerAdapter.getAnchorFragment().setForbidVisibility(View.GONE);
            detailFragment.pagerAdapter.getChatFragment().setForbidVisibility(View.GONE);
        }
        resetPanels();
        player.stop();
        reqRoomInfo();// 1、获取直播间UI信息;
        reqLiveDetail();
        ReportHelp.reportUserAction("100105", "3", roomId, "1", "200");
    }

    /**
     * On a mobile connection it shows the network dialog instead of playing. Otherwise it starts
     * the stream and shows a toast if playback throws. Because isMobileConnected already returns
     * false when roomForbidden is set, a forbidden room always takes the startPlayback branch.
     */
    void playStream(String url) {
        if (isMobileConnected() && !roomForbidden) {
            showNetworkDialog();
        } else {
            try {
                player.startPlayback(url);
            } catch (Exception e) {
                Toast.makeText(this, "播放异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press that lands above the chat panel's top edge closes the comment panel before
        // normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < detailFragment.pagerAdapter.getChatFragment().getPanelTop()) {
            detailFragment.pagerAdapter.getChatFragment().commentPanel.hidePanel();
        }
        boolean result = true;
        try {
            // Exceptions from normal dispatch are swallowed, and the event is then reported as
            // consumed.
            result = super.dispatchTouchEvent(event);
        } catch (Exception ex) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        if (cardFragment != null && cardFragment.isVisible() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
            hideCardFragment();
        else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && player!=null && mCurrentVideoMode == VIDEO_MODE_FULLSCREEN) {
            toggleFullScreen();
        } else {
            // Any other back key event, which leaves the room, releases the card fragment's
            // resources before normal dispatch.
            if (cardFragment != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                cardFragment.releaseResources();
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TLog.logError(tag, "LiveActivity onDestroy..");
        // Sends the room-exit request through the current holder before listeners are removed.
        reqRoomStatus();
        // With handler null, cancelHelloMessage skips its work after this point.
        handler = null;
        stopEnegyTimer();
        // Resets the energy that RoundProgressBar keeps in static state, so a later room starts at
        // 0.
        RoundProgressBar.setEnergy(0);
        // The casts choose which setter overload receives the null.
        NetBroadHandeler.getInstance().setRoomForbidListener((RoomForbidBroadListener) null);
        NetBroadHandeler.getInstance().setMsgListener((MsgBroadListener) null);
        NetBroadHandeler.getInstance().setPlayCardHandler((PlayCardBroadHandeler) null);
        NotificationCenter.getInstance().unsubscribe(NetEvent.NetConnect.class, connectSubscriber);
        NotificationCenter.getInstance().unsubscribe(LiveEvent.SendMsg.class, sendMsgSubscriber);
        NotificationCenter.getInstance().unsubscribe(LiveEvent.LivePLay.class, livePlaySubscriber);
        NotificationCenter.getInstance().unsubscribe(LiveEvent.GiftButtonClick.class, giftClickSubscriber);
        NotificationCenter.getInstance().unsubscribe(LiveEvent.EnergyUpdate.class, energyUpdateSubscriber);
        NotificationCenter.getInstance().unsubscribe(LiveEvent.AnchorEnergyUpdate.class, anchorEnergyUpdateSubscriber);
        if (playerStateView != null) playerStateView.hideLoading();
        if (player != null) {
            player.stop();
            player.release();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TLog.logDebug(tag, "LiveActivity onRestart.." + playStateOnStop);

        // Playback resumes only if the state saved in onStop was 2; otherwise the player stays
        // paused.
        if (player != null && playStateOnStop == 2) {
            playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_live);
            player.start();
        }
        // Sends the exit request and then the room-enter request again, so the room state is
        // refreshed after returning.
        reqRoomStatus();
        reqRoomInfo();
        // The window flags were not kept across the stop, so full-screen mode has to be set again.
        if (mCurrentVideoMode == VIDEO_MODE_FULLSCREEN) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 播放窗口的尺寸
     */
    private static int previousPlayerHeight = -1;
    /**
     * 当前的模式，全屏或者小屏
     */
    public volatile int mCurrentVideoMode = VIDEO_MODE_PREVIEW;
    /**
     * 小屏的情况
     */
    public static final int VIDEO_MODE_PREVIEW = 1;
    /**
     * 全屏的情况
     */
    public static final int VIDEO_MODE_FULLSCREEN = 2;


    /**
     * Both directions first hide the controller, the comment panel and any gift animation. Going
     * to full screen saves the current player height, switches to landscape and fills the parent.
     * Going back restores the saved height in portrait. For example, a 600 px portrait player
     * saves 600, and leaving full screen sets LayoutParams(MATCH_PARENT, 600).
     */
    final void toggleFullScreen() {

        playerController.setVisibility(View.GONE, false);

        if (detailFragment != null && detailFragment.pagerAdapter != null)
            detailFragment.pagerAdapter.getChatFragment().commentPanel.hidePanel();

        if (giftAnimation != null)
            giftAnimation.hide();

        if (mCurrentVideoMode == VIDEO_MODE_PREVIEW) {
            detailFragment.pagerAdapter.getChatFragment().commentPanel.setVisibility(View.GONE);
            mCurrentVideoMode = VIDEO_MODE_FULLSCREEN;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Must be read before setLayoutParams below changes the view to full size; the value
            // is static and stays -1 until the first switch to full screen.
            previousPlayerHeight = player.getViewHeight();

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            player.setLayoutParams(params);

            // The danmu overlay is shown in full screen only when the user's saved preference has
            // it on, and the controller icon reflects the same setting.
            boolean isDanmuOn = LiveShareUitl.isDanmuShown(this);
            if (isDanmuOn)
                playerStateView.setDanmuVisible(View.VISIBLE);
            playerController.setDanumIcon(isDanmuOn);
            ReportHelp.reportUserAction("100105", "1", roomId, "1", "200");
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mCurrentVideoMode = VIDEO_MODE_PREVIEW;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previousPlayerHeight);
            player.setLayoutParams(params);
            // The danmu overlay is hidden in the small view whatever the preference says.
            playerStateView.setDanmuVisible(View.GONE);
            if (detailFragment != null && detailFragment.pagerAdapter != null)
                detailFragment.pagerAdapter.getChatFragment().commentPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否是移动网络连接,
     *
     * @return true 表示是
     */
    final boolean isMobileConnected() {
        // Returns false when the room is forbidden, when there is no active network, or when that
        // network is not available, not connected or not of mobile type.
        ConnectivityManager conManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conManager.getActiveNetworkInfo();
        return !roomForbidden && info != null &&
                info.isAvailable() &&
                info.isConnected() &&
                info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private void initPlayerListener() {
        player.setOnVideoListener(new PlayerVideoListener(this));
    }

    final void showNetworkDialog() {
        // Posted to the UI thread so it can be called from playback or network callbacks that may
        // run on other threads.
        runOnUiThread(new NetworkDialogRunnable(this));
    }


    public final static String tag = "TxPlayerLiveActivity";

    /**
     * Each req* method sends with a new callback bound to this activity, and the results come back
     * through that callback object.
     */
    public void reqLiveDetail() {//2、获取直播间详细信息
        mHolder.liveDetailProxy.request(this,new LiveDetailCallback(this),mHolder.liveDetailParam);
    }

    final void reqRoomInfo() {//1、获取直播间UI信息
        mHolder.roomEnterProxy.send(new RoomInfoCallback(this),mHolder.roomEnterParam);
    }

    /**
     * Uses whatever holder mHolder holds at call time, which is why replayLive calls it before
     * replacing the holder.
     */
    final void reqRoomStatus() {//4、主播播放离开消息
        mHolder.roomExitProxy.send(new RoomStatusCallback(this),mHolder.roomExitParam);
    }

    final void reqHello() {
        TLog.logDebug(tag, " reqHello  delayTime ");
        mHolder.helloProxy.send(new HelloCallback(this),mHolder.helloParam);
    }

    /**
     * A new param is built for every send, so the seq in the request matches the one on the local
     * echo added by sendMessage.
     */
    private void reqSendChat(String reqParam, int seq) {
        mHolder.chatParam = new ChatProxy.Param(roomId,reqParam,seq);
        mHolder.chatProxy.send(new SendChatCallback(this),mHolder.chatParam);
    }

    final void reqEnergyInfo() {
        mHolder.energyInfoProxy.send(new EnergyInfoCallback(this) ,mHolder.energyInfoParam);
    }

    void applyUserProfile(UserProfile profile) {
        if (detailFragment != null && detailFragment.pagerAdapter != null) {
            detailFragment.pagerAdapter.getChatFragment().authorInfo.setAuthInfo(profile);
            detailFragment.pagerAdapter.getAnchorFragment().setUserProfile(profile);
        }
    }

    final void reqRankList() {
        mHolder.anchorEnergyProxy.send(new RankListCallback(this),mHolder.anchorEnergyParam);
    }

    final void reqCardList() {
        mHolder.giftListProxy.send(new CardListCallback(this),mHolder.giftListParam);
    }

    /**
     * Each call resets the index to "0" and sets the recommendation source type, so the list is
     * requested from its first position.
     */
    void reqRoomRecommend(boolean isFirstRequest) {
        mHolder.liveRecommendListParam.index = "0";
        mHolder.liveRecommendListParam.sourceType = SOURCE_TYPE.SOURCE_TYPE_LIVE_ROOM_RECOMM_LIST.getValue();
        mHolder.liveRecommendListProxy.send(new RoomRecommendCallback(this),mHolder.liveRecommendListParam);
    }


    /**
     * Sends the same request, with the same param and callback type, as reqCardList.
     */
    final void reqGiftInfo() {
        mHolder.giftListProxy.send(new CardListCallback(this),mHolder.giftListParam);
    }

    /**
     * Skipped unless loginState is 1. The user id sent is built from the session's encryptKey.
     */
    final void reqUserEnergy() {
        if (QQUserInfo.getInstance().loginState != 1) return;
        mHolder.energyInfoParam.userId=new String(Sessions.getInstance().encryptKey);
        mHolder.energyInfoProxy.send(new EnergyInfoCallback(this),mHolder.energyInfoParam);
    }

    /**
     * Skipped unless loginState is 1. When the last energy response has no flow id, the flowId
     * already in the shared param is left as it was. Called from onActivityResult when request 100
     * returns result 1.
     */
    final void reqEnergyGive() {
        if (QQUserInfo.getInstance().loginState != 1) return;
        if (mEnergyInfoRsp != null && mEnergyInfoRsp.flow_id != null) {
            mHolder.energyInfoParam.flowId=mEnergyInfoRsp.flow_id;
        }
        mHolder.energyInfoParam.roomId=roomId;
        mHolder.energyInfoParam.userId=new String(Sessions.getInstance().encryptKey);
        mHolder.energyInfoProxy.send(new EnergyInfoCallback(this),mHolder.energyInfoParam);
    }

    final void reqForbidState() {
        mHolder.liveStatusProxy.send(new ForbidStateCallback(this),mHolder.liveStatusParam);
    }

    final void cancelHelloMessage() {
        if (handler != null)
            handler.removeMessages(msg_hello);
    }

    /**
     * Not logged in opens the login screen, and null or empty text is ignored. Otherwise the text
     * is sent only if more than 3000 ms have passed since the last accepted send. For example, a
     * send at 10000 ms followed by one at 11500 ms gives a difference of 1500, which falls into
     * the delayed branch instead.
     */
    void sendMessage(String msg) {
        if (QQUserInfo.getInstance().loginState != 1) {
            LoginActivity.launch(this);
        } else {
            if (msg != null && msg.length() > 0) {
                // The same random seq goes into the request and into the local echo, so
                // addChatMessage can drop the copy that the broadcast later delivers.
                final int seq = new Random().nextInt();
                if (System.currentTimeMillis() - lastSendTime > 3000) {
                    // Updated only on a send that goes through, so rejected attempts do not push
                    // back the next allowed time.
                    lastSendTime = System.currentTimeMillis();
                    String reqParam = msg.trim();
                    reqParam = TextUitl.filter(reqParam);
                    reqSendChat(reqParam, seq);
                    // The local echo uses the QQ nickname, or a fixed default name when the
                    // nickname is null or empty.
                    addSentMessage(QQUserInfo.getInstance().nickName != null && QQUserInfo.getInstance().nickName.length() > 0 ? QQUserInfo
                            .getInstance().nickName : "鹅掌用户", reqParam, seq, new String(Sessions.getInstance().encryptKey), true);
                } else {
                    // sending too often: handled again after a short delay
                    player.getView().postDelayed(new SendIntervalRunnable(this), 500);
                }
            }
        }
    }

    final void addSentMessage(String senderName, String msg, int seq, String senderID, boolean isSelf) {
        // A null or blank sender name is replaced with the same default name used in sendMessage.
        if (senderName == null || senderName.trim().length() <= 0) {
            senderName = "鹅掌用户";
        }
        TLog.logDebug(tag, "send msg uin " + new String(Sessions.getInstance().encryptKey));
        // The boolean argument is true only when a userProfile with a user_id is loaded and that
        // id, read as UTF-8, equals senderID.
        ChatMsgEntity msgEntity = new ChatMsgEntity(senderName, msg, seq,( userProfile != null && userProfile.user_id != null && PBDataUtils.toUtf8String(userProfile.user_id).equals(senderID)), senderID);
        msgEntity.roomId = roomId;
        msgEntity.isSelf = isSelf;
        addChatMessage(msgEntity);
    }

    /**
     * Null messages are ignored. Normal and critical cards are added to the chat, and critical
     * cards also get an animation. Any other card type is dropped.
     */
    void handleGiveCard(PlayerGiveCardMsg msg) {
        if (msg != null) {
            TLog.logDebug(tag, "recevie a card" + PBDataUtils.toUtf8String(msg.picture));

            if (msg.card_type == ENUM_CARD_TYPE.E_CARD_TYPE_NORMAL.getValue() || msg.card_type == ENUM_CARD_TYPE.E_CARD_TYPE_CRITICAL.getValue()) {
                addCardMessage(msg);
            }
            if (msg.card_type == ENUM_CARD_TYPE.E_CARD_TYPE_CRITICAL.getValue()) {
                showCriticalCardAnim(msg);
                TLog.logDebug(tag, "recevie a baoji card");
            }
        }
    }

    private void addCardMessage(PlayerGiveCardMsg msg) {
        // The flag is set the same way as in addSentMessage, but compares against the card
        // sender's user_id. Scale, charge energy and anchor id are carried into the chat entry.
        ChatMsgEntity msgEntity = new ChatMsgEntity(PBDataUtils.toUtf8String(msg.user_name), PBDataUtils.toUtf8String
                (msg.name), msg.seq, (userProfile != null && userProfile.user_id != null && (PBDataUtils.toUtf8String(userProfile.user_id).equals
                (PBDataUtils.toUtf8String(msg.user_id)))), msg.scale, 1, msg.charge_energy, PBDataUtils.toUtf8String(msg
                .anchor_id));
        msgEntity.roomId = roomId;
        addChatMessage(msgEntity);

    }


    /**
     * addChatMessage scans this list to reject a message whose seq is already present; nothing in
     * this method adds to it.
     */
    List<ChatMsgEntity> chatMessages = new ArrayList<ChatMsgEntity>();

    /**
     * A linear scan over chatMessages. A message whose seq matches an earlier one is logged and
     * dropped; otherwise it is added on the UI thread.
     */
    private void addChatMessage(ChatMsgEntity msg) {
        for (ChatMsgEntity entity : chatMessages) {
            if (entity.seq == msg.seq) {
                TLog.logDebug(tag, "msg.seq == entity.seq");
                return;
            }
        }
        runOnUiThread(new AddChatMsgRunnable(this,msg));

    }

    /**
     * Seq of the last critical card handled by showCriticalCardAnim.
     */
    private int lastGiftSeq = 0;

    /**
     * Only a repeat of the immediately previous seq is skipped. lastGiftSeq is updated even when
     * no animation plays, so a card skipped for its view state is not played later. Any exception
     * is caught and printed so the broadcast path keeps running.
     */
    private void showCriticalCardAnim(final PlayerGiveCardMsg msg) {
        try {
            if (lastGiftSeq == msg.seq) return;
            else{
                lastGiftSeq = msg.seq;
                AnimInfo animInfo = new AnimInfo(PBDataUtils.toUtf8String(msg.user_name), PBDataUtils.toUtf8String(msg.name), msg.scale, PBDataUtils.toUtf8String(msg.picture), msg.charge_energy);
                // In the small view the animation plays only when the detail pager shows page
                // index 1, placed 280 dp down. In full screen it plays only when danmu is shown,
                // placed 100 dp down.
                if (mCurrentVideoMode == VIDEO_MODE_PREVIEW) {
                    if(detailFragment.viewPager.getCurrentItem()==1) {
                        animInfo.y = DeviceUtils.dip2px(this, 280.0F);
                        playGiftAnim(animInfo);
                    }
                } else {
                    if (LiveShareUitl.isDanmuShown(this)) {
                        animInfo.y = DeviceUtils.dip2px(this, 100.0F);
                        playGiftAnim(animInfo);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The animator is created on first use over rootView and then reused. Nothing plays once the
     * activity is finishing.
     */
    private void playGiftAnim(AnimInfo animInfo) {
        if (!isFinishing()) {
            if (giftAnimation == null)
                giftAnimation = new GiftAnimationUitl(this, rootView);
            giftAnimation.play(animInfo);
        }
    }

    Player player = null;

    /**
     * Both parts are null-guarded, so this can run before the fragment's adapter or the state view
     * exist.
     */
    final void resetPanels() {
        if (detailFragment != null && detailFragment.pagerAdapter != null) {
            detailFragment.pagerAdapter.getChatFragment().resetPanel();
        }
        if (playerStateView != null)
            playerStateView.clearChatMessages();
    }

    /**
     * The two checks are separate. Request 100 with result 1 triggers an energy give, and any
     * returned data is handled on its own. Returned content is either sent as a chat message,
     * clearing the edit box, or put back into the edit box unsent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1) {
            reqEnergyGive();
        }
        if (data != null) {
            String content = data.getStringExtra("key_result_content");
            if (data.getBooleanExtra("key_result_is_senddanmu", false)) {
                sendMessage(content);
                playerController.setEditTextText("");
            } else
                playerController.setEditTextText(content);
            TLog.logDebug(tag, "content" + content);
        }
    }

    /**
     * Both fields are nulled because a cancelled Timer or TimerTask cannot be scheduled again, so
     * startEnegyTimer has to build new ones.
     */
    public void stopEnegyTimer() {
        try {
            if (energyTimer != null) {
                energyTimer.cancel();
                energyTimer.purge();
                energyTimer = null;
            }
            if (energyTimerTask != null) {
                energyTimerTask.cancel();
                energyTimerTask = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Timer energyTimer = null;
    private TimerTask energyTimerTask = null;

    /**
     * Runs the task at once and then with a 5000 ms fixed delay, on the Timer's background thread
     * rather than the UI thread. Calling it twice without stopEnegyTimer in between reschedules
     * the same task, which Timer rejects with IllegalStateException.
     */
    public void startEnegyTimer() {
        if (energyTimer == null)
            energyTimer = new Timer();
        if (energyTimerTask == null) {
            energyTimerTask = new EnergyTimerTask(this);
        }
        energyTimer.schedule(energyTimerTask, 0, 5000);
    }

    /**
     * When true, isMobileConnected returns false, so playStream skips the network dialog.
     */
    boolean roomForbidden = false;

    /**
     * Milliseconds the controller stays visible after it is shown before msg_hidecontroller hides
     * it.
     */
    public static final long ControllerDismissTime = 6000;

    /**
     * ActivityHandler message codes; the three values must stay distinct for its switch to tell
     * them apart.
     */
    final static int msg_hello = 2;

    static final int msg_hidecontroller = 0;
    static final int msg_update_card = 1;

    /**
     * Holds the activity through a WeakReference and does nothing once it has been collected.
     * Message codes not listed in the switch are ignored.
     */
    class ActivityHandler extends Handler {
        private WeakReference<TxPlayerLiveActivity> activityRef;
        ActivityHandler(TxPlayerLiveActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            TxPlayerLiveActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case msg_hidecontroller:
                        // Uses the one-argument setVisibility, unlike the touch path, which also
                        // passes the full-screen flag.
                        if (activity.playerController != null) activity.playerController.setVisibility(View.GONE);
                        break;
                    case msg_update_card:
                        reqCardList();
                        break;
                    case msg_hello:
                        reqHello();
                        break;
                }
            }
        }
    }

}
