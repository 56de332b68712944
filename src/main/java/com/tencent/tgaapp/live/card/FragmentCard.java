/*
 * Fragment that hosts the drag grid of energy-costing cards and spends a card when the grid
 * reports one dropped at slot 3. The view is built once and grid touches are blocked for the first
 * two seconds. readArguments stores room, anchor and energy (capped at 10) and requests the card
 * list, which replaces cardBeans with each threshold set to the current energy. A drop checks the
 * card cost against energy and the available flag, then plays the consume animation, sends the
 * consume request and asks for a fresh list 500 ms later. resetCards returns the adapter and grid
 * to idle; pause, re-show, animations and rejected drops all call it.
 */
package com.tencent.tgaapp.live.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.common.log.TLog;
import com.tencent.protocol.card.CardInfo;
import com.tencent.protocol.card.ConsumeCardRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.live.card.proxy.CardInfoListProxy;
import com.tencent.tgaapp.live.card.proxy.ConsumeCardProxy;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class FragmentCard extends Fragment {

    String logTag=FragmentCard.class.getSimpleName();


    DragAdapter dragAdapter;
    CardProgressBar progressBar;
    RelativeLayout touchLayout;
    CardItem cardItem;
    LinearLayout cardInfoLayout;
    LinearLayout bottomLayout;
    TextView energyInfoText;
    TextView currentEnergyText;
    TextView tipText;

    private View coverView;
    private Animation alphaAnimation;
    private Animation translateAnimation;
    private Animation scaleAnimation;
    AnimationSet exitAnimationSet;

    List<CardBean> cardBeans =new ArrayList<>();

    private int fadeDuration=(int)(2f*1000);
    private int exitDuration=1*1000;
    private int delayDuration=1*1000;
    /**
     * Sent as the flow id of both requests; this class never assigns either field.
     */
    long requestId=-1;
    long flowId=-1;//for consume card
    private List<CardInfo> consumeCardInfos=new ArrayList<>();
    private AnimationSet consumeAnimationSet;//takecard anim
    String energyTipText="+3主播能量";
    /**
     * One-at-a-time latch for spending a card: cleared when a drop is accepted, set again by the
     * consume response, the info-panel timer or a rejected drop.
     */
    boolean available=true;
    private String anchorId;
    String roomId="";
    /**
     * Starts at 10; readArguments caps incoming values at 10 and the consume response overwrites
     * it.
     */
    int energy=10;

    private EnergyReceiver receiver;
    /**
     * Counts shows so the first onHiddenChanged(false) skips resetCards.
     */
    private int resumeCount=0;


    Handler handler=new Handler();
    DragGridView dragGridView;
    View rootView=null;

    /**
     * Each holder pairs a proxy with one reused param; callbacks read the reply from
     * param.response, so overlapping sends share the same fields.
     */
    CardInfoListRequest cardInfoRequest=new CardInfoListRequest();
    ConsumeRequest consumeRequest=new ConsumeRequest();

    static class CardInfoListRequest {
        CardInfoListProxy proxy=new CardInfoListProxy();
        CardInfoListProxy.Param param =new CardInfoListProxy.Param();
    }
    static class ConsumeRequest{
        ConsumeCardProxy proxy =new ConsumeCardProxy();
        ConsumeCardProxy.Param param =new ConsumeCardProxy.Param();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(logTag,"onCreate.....");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(logTag,"onCreateView.....");
        // The view and its setup run once; later calls return the cached view without registering
        // the receiver again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_card_layout, container, false);
            registerScreenReceiver();
            initAnimations();
            tipText= (TextView) rootView.findViewById(R.id.mTvTip);
            if (!SPUtils.getBoolean2(getActivity(),SPUtils.KEY_CARD_TIP)){
                tipText.setVisibility(View.VISIBLE);
            }
            touchLayout = (RelativeLayout)rootView.findViewById(R.id.mRlyAll);
            touchLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consumes touches on the root only while the grid is GONE; otherwise they
                    // pass through.
                    if (dragGridView.getVisibility()==View.GONE){
                        return true;
                    }
                    return false;
                }
            });
            bottomLayout= (LinearLayout) rootView.findViewById(R.id.mLlyBottom);
            ViewGroup.LayoutParams layoutParams=bottomLayout.getLayoutParams();
            layoutParams.width=TGAApplication.width;
            bottomLayout.setLayoutParams(layoutParams);

            dragGridView = (DragGridView) rootView.findViewById(R.id.dragGridView);
            // enableDrag sets both blocking flags and clears inDragMode after one second;
            // autoMoving is cleared here after two seconds, so the grid ignores presses for the
            // first two seconds.
            dragGridView.enableDrag(getActivity());
            dragGridView.setAutoMoving(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dragGridView.setAutoMoving(false);
                }
            },2000);

            progressBar = (CardProgressBar)rootView.findViewById(R.id.my_progress);
            // Shows the default energy until readArguments or updateEnergy replace it.
            progressBar.setProgress(energy);

            coverView= rootView.findViewById(R.id.mView);

            cardItem= (CardItem) rootView.findViewById(R.id.mCardItem);
            cardInfoLayout=(LinearLayout)rootView.findViewById(R.id.mLlyCardInfo);
            currentEnergyText= (TextView) rootView.findViewById(R.id.mTvCurrentEnergy);
            currentEnergyText.setText(""+energy);
            energyInfoText=(TextView)rootView.findViewById(R.id.mTvEnergyInfo);
            Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(),"fonts/myfont.otf");
            energyInfoText.setTypeface(typeface);
            energyInfoText.setText(energyTipText);

            dragAdapter =new DragAdapter(getActivity(), cardBeans);
            // DragAdapter must extend DragGridBaseAdapter, or the grid's setAdapter throws.
            dragGridView.setAdapter(dragAdapter);

            dragGridView.setonListChangeListener(new DragGridView.onListChangeListener() {
                @Override
                public void onDragBegin() {
                }

                @Override
                public void onItemMoved(int position) {
                    // Slot 3 is read instead of the reported position because beginDrag has
                    // already moved the dragged card there.
                    int finalPosition=3;
                    CardBean cardBean=cardBeans.get(finalPosition);
                    // Example: energy 5 and consume_energy -3 gives 3<=5, so the card is usable;
                    // cost 7 shows the shortage toast and restores the grid.
                    if(Math.abs(cardBean.getInfo().consume_energy.intValue())<=energy){//卡片可用
                        if(available){
                            available=false;
                            playCardAnimation(finalPosition);
                            consumeCard(finalPosition);
                            scheduleRefresh();
                        }else {
                            // A drop while the latch is held only sets it back to true, shows the
                            // wait toast and restores the grid; nothing is sent.
                            available=true;
                            Toast.makeText(getActivity(),"上次请求尚未处理完成，请等待片刻",Toast.LENGTH_LONG).show();
                            dragGridView.setAutoMoving(false);
                            resetCards();
                        }
                    }else{//卡片不可用
                        available=true;
                        Toast.makeText(getActivity(),"能量不足以使用该卡",Toast.LENGTH_LONG).show();
                        dragGridView.setAutoMoving(false);
                        resetCards();
                    }
                }
            });

        }
        return rootView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(logTag,"onActivityCreated.....");
    }

    @Override
    public void onPause() {
        // Ends any drag so no floating image stays in the window while paused.
        resetCards();
        Log.e(logTag,"onPause.....");
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            if (dragGridView!=null){
                // Hiding removes the floating image only; the flags are left as they are.
                dragGridView.clearDrag();
            }
        }else{
            // A login state other than 1 shows a toast and hides the fragment again, but the rest
            // of this branch still runs.
            if (QQUserInfo.getInstance().loginState!=1){
                Toast.makeText(getActivity(),"未登录",Toast.LENGTH_SHORT).show();
                hideFragment();
            }
            int orientation=getActivity().getResources().getConfiguration().orientation;
            if (orientation== Configuration.ORIENTATION_LANDSCAPE){
                Log.e(logTag,"横屏......");
                if (dragGridView!=null &&
                        coverView!=null){
                    dragGridView.setOrientation(1);
                }
            }else if(orientation==Configuration.ORIENTATION_PORTRAIT){
                Log.e(logTag,"竖屏......");
                if (dragGridView!=null &&
                        coverView!=null){
                    dragGridView.setOrientation(0);
                }
            }
            // Skipped on the first show, since the grid was just set up.
            if (resumeCount!=0){
                resetCards();
            }
            resumeCount++;
        }
        Log.e(logTag, "onHiddenChanged-->" + hidden);
    }

    public void resetCards(){
        // Clears the highlighted slot and redraws before the grid resets its own drag state.
        if (dragAdapter!=null){
            dragAdapter.setDragPosition(-1);
            dragAdapter.notifyDataSetChanged();
        }
        if (dragGridView!=null){
            dragGridView.finishDrag();
        }
    }

    final void hideFragment(){
        FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    private void initAnimations(){
        // alphaAnimation is one instance shared by both sets and also started alone in
        // showInfoLayout.
        alphaAnimation=new AlphaAnimation(1.0f,0.1f);
        translateAnimation=new TranslateAnimation(
                Animation.ABSOLUTE,0.0f,
                Animation.ABSOLUTE,0.0f,
                Animation.ABSOLUTE,0.0f,
                Animation.ABSOLUTE,-100.0f);
        scaleAnimation= new ScaleAnimation(1.0f,0.7f,1.0f,0.5f);

        // Fades the consumed card for two seconds; its end opens the info panel.
        consumeAnimationSet=new AnimationSet(true);
        consumeAnimationSet.addAnimation(alphaAnimation);
        consumeAnimationSet.setDuration(fadeDuration);
        consumeAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showInfoLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        exitAnimationSet=new AnimationSet(true);
        exitAnimationSet.addAnimation(alphaAnimation);
        exitAnimationSet.addAnimation(translateAnimation);
        exitAnimationSet.addAnimation(scaleAnimation);
        exitAnimationSet.setDuration(exitDuration);
        // Ends by hiding the cover view and resetting the grid.
        exitAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                coverView.setVisibility(View.GONE);
                resetCards();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 点击动画效果
     */
    final void playCardAnimation(int position){
        // Shows the overlay card with the data of the card at the given slot, then fades it.
        cardItem.setData(cardBeans.get(position));
        cardItem.setVisibility(View.VISIBLE);
        cardItem.setLight();

        cardItem.startAnimation(consumeAnimationSet);
    }

    /**
     * 消耗动画完成后显示能量信息
     */
    final void showInfoLayout(){
        cardInfoLayout.setVisibility(View.VISIBLE);
            // The panel stays for delayDuration (one second), then the panel and card fade and
            // hide and the latch is released. The release happens even if the consume request has
            // not replied yet.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardInfoLayout.startAnimation(alphaAnimation);
                    cardInfoLayout.setVisibility(View.GONE);
                    cardItem.startAnimation(alphaAnimation);
                    cardItem.setVisibility(View.GONE);
                    available=true;
                    resetCards();
                }
            }, delayDuration);
    }

    /** 更新卡片列表
     *
     * @param cardlist
     */
    private void updateCardList(List<CardInfo> cardlist){
        // A null list is ignored and keeps the current cards; otherwise the list is rebuilt, with
        // each threshold set to the energy at that moment.
        if (cardlist!=null){
            cardBeans.clear();
            for (CardInfo cardInfo: cardlist){
                CardBean cardBean=new CardBean();
                cardBean.setInfo(cardInfo);
                cardBean.setThreshold(energy);
                cardBeans.add(cardBean);
            }
            if (dragAdapter!=null){
                dragAdapter.notifyDataSetChanged();
            }
        }
    }

    public void releaseResources() {
        unregisterScreenReceiver();
    }

    public void readArguments(Bundle args) {
        Log.e(logTag,"setArgs begin...");
        // Missing keys give null room and anchor ids. Without both, consumeCard sends nothing.
        String roomIdStr=args.getString("room_id");
        roomId=roomIdStr;
        anchorId=args.getString("anchor_id");

        // A missing energy defaults to 0. Anything above 10 is capped, matching the progress bar's
        // default of 10.
        energy = args.getInt("card_energy",0);

        TLog.logError(logTag,"mEnergy-初始能量->"+energy);
        Log.e(logTag,"room_id--"+roomIdStr);
        Log.e(logTag,"anchor_id--"+anchorId);
        Log.e(logTag,"setArgs energy--"+energy);
        if (energy>10){
            energy=10;
        }
        // The views may not exist yet if arguments arrive before onCreateView; they then show
        // energy when created.
        if (currentEnergyText!=null){
            currentEnergyText.setText(""+energy);
        }
        if (progressBar!=null){
            progressBar.setProgress(energy);
            Log.e(logTag,"energy_progress not null");
        }else{
            Log.e(logTag,"energy_progress is null");
        }

        // Cards are requested only when a user id exists; the session key, not the uin, is sent as
        // the user id.
        if (!TextUtils.isEmpty(QQUserInfo.getInstance().uin)){
            sendCardInfoRequest(PBDataUtils.toByteString(new String(Sessions.getInstance().encryptKey)),PBDataUtils.toByteString(roomIdStr),requestId);
        }
    }

    //////////////////卡片消耗/////////////////
    public void updateEnergy(int energy) {
        Log.e(logTag,"updateEnergy.....");
        this.energy =energy;
        TLog.logError(logTag,"mEnergy-外部更新能量->"+this.energy);
        if (progressBar!=null){
            progressBar.setProgress(energy);
        }
        if (currentEnergyText!=null){
            currentEnergyText.setText(""+this.energy);
        }
        Log.e(logTag,"updateEnergy-->"+energy);

        // The grid compares each card's cost with this threshold to decide whether it can be
        // dragged, so thresholds follow every energy change.
        if (cardBeans !=null && cardBeans.size()>0){//更新能量时,更新门槛值
            for (int i=0;i<cardBeans.size();i++){
                cardBeans.get(i).setThreshold(energy);
            }
        }
        if (dragAdapter!=null){
            dragAdapter.notifyDataSetChanged();
        }

    }

    /**
     *
     * @param position
     */
    final void consumeCard(int position) {
        // With no user id, anchor id or room id nothing is sent, and the latch waits for the
        // showInfoLayout timer.
        if (!TextUtils.isEmpty(QQUserInfo.getInstance().uin) && !TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(roomId)){
            // The list is reused and cleared each time, so a request carries exactly one card.
            consumeCardInfos.clear();
            CardInfo info = cardBeans.get(position).getInfo();
            consumeCardInfos.add(info);
            // The current energy (the card's threshold) is sent with the card.
            sendConsumeRequest(PBDataUtils.toByteString(anchorId),PBDataUtils.toByteString(roomId),cardBeans.get(position).getThreshold(),consumeCardInfos,flowId,position);
            Log.e(logTag,"flow_id_consume -1- >"+flowId);
        }
    }

    final void sendCardInfoRequest(ByteString userId, ByteString roomId, Long flowId){
        cardInfoRequest.param.userId=userId;
        cardInfoRequest.param.roomId=roomId;
        cardInfoRequest.param.flowId=flowId;
        cardInfoRequest.proxy.send(new NetProxy.Callback() {
            @Override
            public void onSuccess(int i) {
                TLog.logError(logTag,"queryCards-onSuccess:"+cardInfoRequest.param.response);
                updateCardList(cardInfoRequest.param.response.card_list);
            }

            @Override
            public void onFailure(int i) {
                TLog.logError(logTag,"queryCards-onFail:code="+i);
            }
        },cardInfoRequest.param);
    }

    /**发送消耗能量请求
     *
     * @param anchorId
     * @param roomId
     * @param energy
     * @param cardList
     * @param flowId
     */
    private void sendConsumeRequest(ByteString anchorId,ByteString roomId,Integer energy,List<CardInfo> cardList,Long flowId,final int position){
        consumeRequest.param.userId=PBDataUtils.toByteString(new String(Sessions.getInstance().encryptKey));
        consumeRequest.param.anchorId=anchorId;
        consumeRequest.param.roomId=roomId;
        consumeRequest.param.energy=energy;
        consumeRequest.param.cardList=cardList;
        consumeRequest.param.flowId=flowId;
        consumeRequest.param.userName=PBDataUtils.toByteString(QQUserInfo.getInstance().nickName);
        consumeRequest.param.userFace=PBDataUtils.toByteString(QQUserInfo.getInstance().faceUrl);
        consumeRequest.proxy.send(new NetProxy.Callback() {
            @Override
            public void onSuccess(int i) {
                ConsumeCardRsp o = consumeRequest.param.response;
                TLog.logError(logTag,"消耗能量请求--onSuccess:"+o);
                TLog.logError(logTag,"有效能量为->"+o.energy);
                available=true;
                // The server's energy replaces the local value; updateEnergy then refreshes the
                // bar, the text and every threshold.
                FragmentCard.this.energy=o.energy;
                Toast.makeText(rootView.getContext(),"请求发送结束，有效能量为->"+o.energy,Toast.LENGTH_SHORT).show();
                updateEnergy(FragmentCard.this.energy);
            }

            @Override
            public void onFailure(int i) {
                available=true;
                TLog.logError(logTag,"消耗能量请求--onFail:code="+i);
                // On failure the latch is released and the highlighted slot is cleared; energy
                // stays unchanged.
                dragAdapter.setDragPosition(-1);
                dragAdapter.notifyDataSetChanged();
                Toast.makeText(rootView.getContext(),"消耗能量请求失败:"+i,Toast.LENGTH_SHORT).show();
            }
        },consumeRequest.param);
    }

    final void scheduleRefresh(){
        // Waits 500 ms after a consume before re-reading the card list. Both sides of the check
        // are built from the same fields when it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ByteString userId=PBDataUtils.toByteString(new String(Sessions.getInstance().encryptKey));
                ByteString room_id=PBDataUtils.toByteString(roomId);
                //绑定房间相同,用户相同的情况下,实时刷新
                if (room_id.equals(PBDataUtils.toByteString(roomId)) && userId.equals(PBDataUtils.toByteString(new String(Sessions.getInstance().encryptKey)))){
                    sendCardInfoRequest(userId, room_id,requestId);
                }
            }
        },500);
    }

    private void registerScreenReceiver() {
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        receiver=new EnergyReceiver();
        // Registered on the activity, so it must be unregistered through releaseResources before
        // the activity goes away.
        getActivity().registerReceiver(receiver,intentFilter);
    }

    public void unregisterScreenReceiver() {
        try {
            // Unregistering a receiver that is not registered throws; the catch lets this be
            // called more than once.
            getActivity().unregisterReceiver(receiver);
        }catch (Exception e){
        }
    }

    private class EnergyReceiver extends BroadcastReceiver{
        private String action=null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action=intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)){
                Log.e(logTag,"ACTION_SCREEN_ON...");
            }else if (Intent.ACTION_SCREEN_OFF.equals(action)){
                // Turning the screen off ends any drag and clears both flags so the grid accepts
                // presses again; the other actions only log.
                if (dragGridView!=null){
                    dragGridView.finishDrag();
                }
                Log.e(logTag,"ACTION_SCREEN_OFF...");
            }else if(Intent.ACTION_USER_PRESENT.equals(action)){
                Log.e(logTag,"ACTION_USER_PRESENT...");
            }
        }
    }
}
