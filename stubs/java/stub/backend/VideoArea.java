package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.album.GetAblumByVidReq;
import com.tencent.protocol.album.GetAblumByVidRsp;
import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.protocol.video.CMD;
import com.tencent.protocol.video.GetVideoDetailsReq;
import com.tencent.protocol.video.GetVideoDetailsRsp;
import com.tencent.protocol.video.ReportVideoPlayEventReq;
import com.tencent.protocol.video.ReportVideoPlayEventRsp;
import com.tencent.protocol.video.SUBCMD;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, videos: a video's details from the data file's "videos" (result 1 and no video
 * for an unknown vid); the album holding a vid from "albums" (its "vids" in order; result 1 and no
 * album when none holds it); the play report, which counts a play on each reported video's
 * "video_pv" in the server's data (later details show it). The recommend list is GameArea's.
 */
final class VideoArea {

    static void register(final Backend backend) {
        backend.register(CMD.CMD_VIDEO.getValue(), SUBCMD.SUBCMD_GET_VIDEO_DETAILS.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetVideoDetailsReq req = WireHelper.wire().parseFrom(body, GetVideoDetailsReq.class);
                JSONObject video = backend.find("videos", "vid", PBDataUtils.toUtf8String(req.vid));
                return video == null ? new GetVideoDetailsRsp.Builder().result(1).build()
                        : new GetVideoDetailsRsp.Builder().result(0).video(GameArea.video(video)).build();
            }
        });
        backend.register(com.tencent.protocol.album.CMD.CMD_ABLUM.getValue(),
                com.tencent.protocol.album.SUBCMD.SUBCMD_GET_ABLUM_BY_VID.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetAblumByVidReq req = WireHelper.wire().parseFrom(body, GetAblumByVidReq.class);
                String vid = PBDataUtils.toUtf8String(req.vid);
                JSONArray albums = backend.data.optJSONArray("albums");
                for (int i = 0; i < albums.length(); i++) {
                    JSONObject album = albums.optJSONObject(i);
                    JSONArray vids = album.optJSONArray("vids");
                    List<VideoItem> videos = new ArrayList<VideoItem>();
                    boolean holds = false;
                    for (int j = 0; j < vids.length(); j++) {
                        holds |= vid.equals(vids.optString(j));
                        videos.add(GameArea.video(backend.find("videos", "vid", vids.optString(j))));
                    }
                    if (holds) {
                        return new GetAblumByVidRsp.Builder().result(0).ablum(new AblumItem.Builder().title(Backend.bytes(album, "title"))
                                .description(Backend.bytes(album, "description")).video_list(videos).build()).build();
                    }
                }
                return new GetAblumByVidRsp.Builder().result(1).build();
            }
        });
        backend.register(CMD.CMD_VIDEO.getValue(), SUBCMD.SUBCMD_REPORT_VIDEO_PLAY_EVENT.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                ReportVideoPlayEventReq req = WireHelper.wire().parseFrom(body, ReportVideoPlayEventReq.class);
                for (ByteString vid : req.vid) {
                    JSONObject video = backend.find("videos", "vid", vid.utf8());
                    if (video != null) {
                        synchronized (video) {
                            try {
                                video.put("video_pv", video.optInt("video_pv") + 1);
                            } catch (JSONException e) {
                                throw new IOException(e);
                            }
                        }
                    }
                }
                return new ReportVideoPlayEventRsp.Builder().result(0).build();
            }
        });
    }
}
