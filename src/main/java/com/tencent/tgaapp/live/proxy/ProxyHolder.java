/*
 * Bundles, for one room, a proxy instance with a prepared Param for each room-related request, so
 * callers can reuse them without rebuilding inputs. Most params get the room id at construction;
 * the chat param is absent, the profile and face params wait for setTargetUid, and the
 * anchor-energy param starts empty. Each Param also receives its call's result, so a reused Param
 * holds the last response until the next one arrives.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.tgaapp.live.card.proxy.CardInfoListProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;

public class ProxyHolder {
	private String roomId;

	public LiveDetailProxy liveDetailProxy;
	public LiveDetailProxy.Param liveDetailParam;

	public RoomEnterProxy roomEnterProxy;
	public RoomEnterProxy.Param roomEnterParam;

	public RoomExitProxy roomExitProxy;
	public RoomExitProxy.Param roomExitParam;

	public HelloProxy helloProxy;
	public HelloProxy.Param helloParam;

	public ChatProxy chatProxy;
	public ChatProxy.Param chatParam;

	public UserProfileProxy userProfileProxy;
	public UserProfileProxy.Param userProfileParam;

	public UserFaceProxy userFaceProxy;
	public UserFaceProxy.Param userFaceParam;

	public LiveOnlineNumProxy liveOnlineNumProxy;
	public LiveOnlineNumProxy.Param liveOnlineNumParam;

	public LiveRecommendListProxy liveRecommendListProxy;
	public LiveRecommendListProxy.Param liveRecommendListParam;

	public LiveStatusProxy liveStatusProxy;
	public LiveStatusProxy.Param liveStatusParam;

	public SubscribeStatusProxy subscribeStatusProxy;
	public SubscribeStatusProxy.Param subscribeStatusParam;

	public EnergyInfoProxy energyInfoProxy;
	public EnergyInfoProxy.Param energyInfoParam;

	public AnchorEnergyProxy anchorEnergyProxy;
	public AnchorEnergyProxy.Param anchorEnergyParam;

	public CardInfoListProxy giftListProxy;
	public CardInfoListProxy.Param giftListParam;

	public ProxyHolder(String roomId) {
		this.roomId = roomId;
		liveDetailProxy = new LiveDetailProxy();
		liveDetailParam = new LiveDetailProxy.Param(roomId);

		roomEnterProxy = new RoomEnterProxy();
		roomEnterParam = new RoomEnterProxy.Param(roomId);

		roomExitProxy = new RoomExitProxy();
		roomExitParam = new RoomExitProxy.Param(roomId);

		helloProxy = new HelloProxy();
		helloParam = new HelloProxy.Param(roomId);

		// No chat Param is made here; chatParam stays null until a caller assigns one with the
		// message text and sequence number.
		chatProxy = new ChatProxy();

		userProfileProxy = new UserProfileProxy();
		userProfileParam = new UserProfileProxy.Param();

		userFaceProxy = new UserFaceProxy();
		userFaceParam = new UserFaceProxy.Param();

		liveOnlineNumProxy = new LiveOnlineNumProxy();
		// The online-count request takes a list, so the single room id is wrapped in a one-element
		// list.
		ArrayList<String> roomIds = new ArrayList<String>();
		roomIds.add(roomId);
		liveOnlineNumParam = new LiveOnlineNumProxy.Param(roomIds);

		liveRecommendListProxy = new LiveRecommendListProxy();
		liveRecommendListParam = new LiveRecommendListProxy.Param(roomId);

		liveStatusProxy = new LiveStatusProxy();
		liveStatusParam = new LiveStatusProxy.Param(roomId);

		subscribeStatusProxy = new SubscribeStatusProxy();
		subscribeStatusParam = new SubscribeStatusProxy.Param();

		energyInfoProxy = new EnergyInfoProxy();
		energyInfoParam = new EnergyInfoProxy.Param();
		energyInfoParam.roomId = roomId;

		// The anchor is known only from the room's detail.
		anchorEnergyProxy = new AnchorEnergyProxy();
		anchorEnergyParam = new AnchorEnergyProxy.Param();

		giftListProxy = new CardInfoListProxy();
		giftListParam = new CardInfoListProxy.Param();
		// The gift-list param takes ByteStrings, so the room id and the session key, decoded with
		// the default charset, are converted here; the key is read once, at construction, and
		// later session changes do not reach it.
		giftListParam.roomId = PBDataUtils.toByteString(roomId);
		giftListParam.userId = PBDataUtils.toByteString(new String(Sessions.getInstance().getKey()));
		// flowId is set to -1L before any request is made.
		giftListParam.flowId = -1L;
	}

	/**
	 * Points both the profile and the face requests at the same user; call it before sending
	 * either, as their target ids start null.
	 */
	public void setTargetUid(String uid) {
		userProfileParam.targetUserId = uid;
		userFaceParam.targetUserId = uid;
	}
}
