package com.tencent.tgaapp.httpuitl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxyResponseHandlerTest {

    @Test
    public void aFrameTooShortForItsHeaderOrWithAnUnreadableHeaderFails() {
        final List<Integer> failures = new ArrayList<Integer>();
        BaseProxy.Callback callback = new BaseProxy.Callback() {
            @Override
            public void onSuccess(int result) {
                failures.add(100 + result);
            }

            @Override
            public void onFailure(int errType) {
                failures.add(errType);
            }
        };
        ProxyResponseHandler handler = new ProxyResponseHandler(null, callback, null);
        handler.onSuccess(200, null, new byte[]{0, 0, 0, 4});
        // headLen 5, but only 2 bytes follow it
        handler.onSuccess(200, null, new byte[]{0, 0, 0, 12, 0x0E, 0, 5, 1, 2, 0, 0, 0x0F});
        // a one-byte header that is no CSHead
        handler.onSuccess(200, null, new byte[]{0, 0, 0, 11, 0x0E, 0, 1, 0, 0, 0, 0x0F});
        assertEquals(3, failures.size());
        assertEquals(-1, (int) failures.get(0));
        assertEquals(-1, (int) failures.get(2));
    }
}
