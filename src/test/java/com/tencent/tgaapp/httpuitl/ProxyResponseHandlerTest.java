/*
 * Feeds hand-built response frames to ProxyResponseHandler and records which callback each one
 * reaches. Three broken frames must each end in onFailure. A well-formed frame whose body the
 * proxy can't parse must reach onSuccess carrying the proxy's own result.
 */
package com.tencent.tgaapp.httpuitl;

import static org.junit.Assert.assertEquals;

import com.tencent.protocol.cshead.CSHead;
import com.tencent.tgaapp.main.infomation.proxy.InfoListProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxyResponseHandlerTest {

    @Test
    public void aShortOrUnreadableFrameFailsAndAnUnreadableBodyPassesOnTheProxysResult() {
        final List<Integer> failures = new ArrayList<Integer>();
        BaseProxy.Callback callback = new BaseProxy.Callback() {
            @Override
            public void onSuccess(int result) {
                // Offsetting success by 100 lets one list hold both outcomes: a success with
                // result -1 is recorded as 99, while a failure keeps its raw code.
                failures.add(100 + result);
            }

            @Override
            public void onFailure(int errType) {
                failures.add(errType);
            }
        };
        // The null proxy and param suffice only because each of these frames is rejected before
        // any body reaches a proxy.
        ProxyResponseHandler handler = new ProxyResponseHandler(null, callback, null);
        // A frame of only the 4-byte length field.
        handler.onSuccess(200, null, new byte[]{0, 0, 0, 4});
        // headLen 5, but only 2 bytes follow it
        handler.onSuccess(200, null, new byte[]{0, 0, 0, 12, 0x0E, 0, 5, 1, 2, 0, 0, 0x0F});
        // a one-byte header that is no CSHead
        handler.onSuccess(200, null, new byte[]{0, 0, 0, 11, 0x0E, 0, 1, 0, 0, 0, 0x0F});
        // Each broken frame adds exactly one entry and none succeeds; the middle entry's code is
        // not pinned down.
        assertEquals(3, failures.size());
        assertEquals(-1, (int) failures.get(0));
        assertEquals(-1, (int) failures.get(2));

        // a whole frame whose body the news list's proxy can't read: the callback hears its -1
        byte[] head = new CSHead.Builder().command(1).subcmd(1).build().toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // The first four bytes give the whole frame's length: 4 length bytes, 1 byte, 2
        // head-length bytes, the head, and 4 trailing bytes holding a one-byte body. That makes 11
        // + head.length, which must fit in the single low byte written here.
        frame.write(new byte[]{0, 0, 0, (byte) (11 + head.length), 0x0E, 0, (byte) head.length}, 0, 7);
        frame.write(head, 0, head.length);
        frame.write(new byte[]{0, 1, 0x0A, 0x0F}, 0, 4);
        new ProxyResponseHandler(new InfoListProxy(), callback, new InfoListProxy.Param()).onSuccess(200, null, frame.toByteArray());
        // 99 is 100 + (-1): the handler called onSuccess with the -1 the news list's proxy
        // returned for the unreadable body.
        assertEquals(99, (int) failures.get(3));
    }
}
