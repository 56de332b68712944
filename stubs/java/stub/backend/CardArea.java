package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.card.CMD;
import com.tencent.protocol.card.CardInfo;
import com.tencent.protocol.card.ConsumeCardReq;
import com.tencent.protocol.card.ConsumeCardRsp;
import com.tencent.protocol.card.GetAnchorEnergyReq;
import com.tencent.protocol.card.GetAnchorEnergyRsp;
import com.tencent.protocol.card.GetCardInfoReq;
import com.tencent.protocol.card.GetCardInfoRsp;
import com.tencent.protocol.card.GetEnergyInfoReq;
import com.tencent.protocol.card.GetEnergyInfoRsp;
import com.tencent.protocol.card.SUBCMD;
import com.tencent.protocol.tga.chatMsg.PlayerGiveCardMsg;
import com.tencent.protocol.tga.subscribe.GetSubscribeStatusReq;
import com.tencent.protocol.tga.subscribe.GetSubscribeStatusRsp;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Stand-in backend, card area: the user's cards (data file "cards" and "user_cards": one CardInfo
 * a card held, so a card held twice is listed twice), the user's energy in a room (grows by one every
 * "card_energy".interval_ms up to max), consuming a card (refused without stock or energy; lowers the
 * stock and the energy, adds the card's charge_energy to the anchor and pushes a PlayerGiveCardMsg
 * to the room), and the anchors' energy ("anchor_energy"). Also whether a user follows an anchor
 * (GetSubscribeStatusReq as the app sends it: userid the anchor, followid the follower; status 1 follows),
 * from FollowArea's state.
 */
final class CardArea {
    /** Business type of the play-card push: any type beyond the four named ones reaches PlayCardBroadHandeler. */
    static final int PLAY_CARD = 5;

    private final Backend backend;
    /** user -> card id -> stock */
    private final Map<String, Map<Integer, Integer>> stock = new HashMap<String, Map<Integer, Integer>>();
    /** user|room -> {energy at since, since} */
    private final Map<String, long[]> energy = new HashMap<String, long[]>();
    private final Map<String, Long> anchorEnergy = new HashMap<String, Long>();

    private CardArea(Backend backend) {
        this.backend = backend;
        JSONArray held = backend.data.optJSONArray("user_cards");
        for (int i = 0; i < held.length(); i++) {
            JSONObject item = held.optJSONObject(i);
            cards(item.optString("user")).put(item.optInt("card"), item.optInt("count"));
        }
        JSONObject anchors = backend.data.optJSONObject("anchor_energy");
        for (java.util.Iterator<String> it = anchors.keys(); it.hasNext();) {
            String anchor = it.next();
            anchorEnergy.put(anchor, anchors.optLong(anchor));
        }
    }

    private synchronized Map<Integer, Integer> cards(String user) {
        Map<Integer, Integer> cards = stock.get(user);
        if (cards == null) {
            cards = new HashMap<Integer, Integer>();
            stock.put(user, cards);
        }
        return cards;
    }

    private CardInfo card(int id, int index) {
        JSONObject card = backend.find("cards", "id", String.valueOf(id));
        return new CardInfo.Builder().index(index).id(id).card_type(card.optInt("card_type")).consume_energy(card.optInt("consume_energy"))
                .charge_energy(card.optInt("charge_energy")).scale(card.optInt("scale")).name(Backend.bytes(card, "name"))
                .picture(Backend.bytes(card, "picture")).build();
    }

    private synchronized List<CardInfo> list(String user) {
        List<CardInfo> list = new ArrayList<CardInfo>();
        JSONArray all = backend.data.optJSONArray("cards");
        for (int i = 0; i < all.length(); i++) {
            int id = all.optJSONObject(i).optInt("id");
            Integer count = cards(user).get(id);
            for (int n = 0; count != null && n < count; n++) {
                list.add(card(id, list.size()));
            }
        }
        return list;
    }

    /** The user's energy in the room now: what it was at the last change plus one per interval, up to max. */
    private synchronized int energy(String user, String room) {
        JSONObject settings = backend.data.optJSONObject("card_energy");
        long now = System.currentTimeMillis();
        long[] state = energy.get(user + "|" + room);
        if (state == null) {
            state = new long[] {settings.optInt("start"), now};
            energy.put(user + "|" + room, state);
        }
        long grown = state[0] + (now - state[1]) / settings.optLong("interval_ms");
        return (int) Math.min(settings.optInt("max"), grown);
    }

    private synchronized void setEnergy(String user, String room, int value) {
        energy.put(user + "|" + room, new long[] {value, System.currentTimeMillis()});
    }

    private synchronized ConsumeCardRsp consume(ConsumeCardReq req) {
        String user = PBDataUtils.toUtf8String(req.user_id);
        String room = PBDataUtils.toUtf8String(req.room_id);
        String anchor = PBDataUtils.toUtf8String(req.anchor_id);
        int available = energy(user, room);
        ConsumeCardRsp.Builder rsp = new ConsumeCardRsp.Builder().user_id(req.user_id).anchor_id(req.anchor_id).room_id(req.room_id).flow_id(req.flow_id);
        if (req.card_list.isEmpty() || backend.find("rooms", "roomid", room) == null) {
            return rsp.result(1).energy(available).build();
        }
        int cost = 0;
        for (CardInfo card : req.card_list) {
            Integer count = cards(user).get(card.id);
            if (count == null || count <= 0) {
                return rsp.result(2).energy(available).build();
            }
            cost += Math.abs(backend.find("cards", "id", String.valueOf(card.id)).optInt("consume_energy"));
        }
        if (cost > available) {
            return rsp.result(3).energy(available).build();
        }
        for (CardInfo card : req.card_list) {
            cards(user).put(card.id, cards(user).get(card.id) - 1);
            CardInfo held = card(card.id, 0);
            Long before = anchorEnergy.get(anchor);
            anchorEnergy.put(anchor, (before == null ? 0 : before) + held.charge_energy);
            PlayerGiveCardMsg msg = new PlayerGiveCardMsg.Builder().user_id(req.user_id).anchor_id(req.anchor_id).user_name(req.user_name)
                    .seq(req.seq).card_type(held.card_type).charge_energy(held.charge_energy).scale(held.scale).name(held.name)
                    .picture(held.picture).build();
            backend.push(room, PLAY_CARD, ByteString.of(msg.toByteArray()));
        }
        setEnergy(user, room, available - cost);
        return rsp.result(0).energy(available - cost).card_list(list(user)).build();
    }

    static void register(final Backend backend) {
        final CardArea area = new CardArea(backend);
        int card = CMD.CMD_CARD.getValue();
        backend.register(card, SUBCMD.SUBCMD_GET_CARD_INFO.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetCardInfoReq req = WireHelper.wire().parseFrom(body, GetCardInfoReq.class);
                return new GetCardInfoRsp.Builder().result(0).card_list(area.list(PBDataUtils.toUtf8String(req.user_id))).flow_id(req.flow_id).build();
            }
        });
        backend.register(card, SUBCMD.SUBCMD_CONSUME_CARD.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                return area.consume(WireHelper.wire().parseFrom(body, ConsumeCardReq.class));
            }
        });
        backend.register(card, SUBCMD.SUBCMD_GET_ENERGY_INFO.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetEnergyInfoReq req = WireHelper.wire().parseFrom(body, GetEnergyInfoReq.class);
                return new GetEnergyInfoRsp.Builder().result(0).user_id(req.user_id).room_id(req.room_id)
                        .energy(area.energy(PBDataUtils.toUtf8String(req.user_id), PBDataUtils.toUtf8String(req.room_id))).flow_id(req.flow_id).build();
            }
        });
        backend.register(com.tencent.protocol.tga.subscribe.CMD.CMD_SUBSCRIBE.getValue(),
                com.tencent.protocol.tga.subscribe.SUBCMD.SUBCMD_SUBSCRIBE_GET_STATUS.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetSubscribeStatusReq req = WireHelper.wire().parseFrom(body, GetSubscribeStatusReq.class);
                boolean follows = FollowArea.follows(backend, PBDataUtils.toUtf8String(req.followid), PBDataUtils.toUtf8String(req.userid));
                return new GetSubscribeStatusRsp.Builder().result(0).status(follows ? 1 : 0).build();
            }
        });
        backend.register(card, SUBCMD.SUBCMD_GET_ANCHOR_ENERGY.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetAnchorEnergyReq req = WireHelper.wire().parseFrom(body, GetAnchorEnergyReq.class);
                Long value;
                synchronized (area) {
                    value = area.anchorEnergy.get(PBDataUtils.toUtf8String(req.anchor_id));
                }
                return new GetAnchorEnergyRsp.Builder().result(value == null ? 1 : 0).anchor_id(req.anchor_id).energy(value == null ? 0L : value).build();
            }
        });
    }
}
