/*
 * Drives ForbidMessageDialog as the signed-in user qq_10001 and checks both the dialog's views and
 * the state stored in a Backend that is started fresh for each test. The test reads the Builder's
 * view fields directly and waits on them with await, because the dialog's requests finish
 * asynchronously. It then reads the forbid and admin flags from the backend through FollowArea, so
 * each on-screen change is matched by a stored one.
 */
package com.tencent.tgaapp.live.ui;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.FollowArea;

/**
 * Room moderation: the dialog, shown by a host activity for a user of the data file, against
 * the backend stand-in; the signed-in user is an admin of room r1001 in the data file.
 */
@RunWith(RobolectricTestRunner.class)
public class ForbidMessageDialogTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started here and stopped in tearDown, so each test works against its own Backend
        // instance.
        backend = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    @Test
    public void showsTheUsersNickForbidsAndSetsAdmin() throws Exception {
        StandIn.signIn("qq_10001");
        TGAActivity host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        // The second dialog below differs in its room (r1002) and in its third argument (2), and
        // there allButton is GONE instead of VISIBLE.
        final ForbidMessageDialog.Builder builder = new ForbidMessageDialog.Builder(host).setArgs("qq_10002", "r1001", 1, 1);
        ForbidMessageDialog dialog = builder.create();
        dialog.show();
        // The nickname comes from the backend after show(), so the test polls until nickView holds
        // it before checking the buttons.
        await(() -> "测试用户小红".equals(builder.nickView.getText().toString()));
        assertEquals(View.VISIBLE, builder.allButton.getVisibility());
        assertEquals("设为管理员", builder.leftButton.getText().toString());

        builder.rightButton.performClick();
        // A disabled right button marks the end of the forbid request; the flag must then be set
        // in r1001, and as a control it must be absent in r1002.
        await(() -> !builder.rightButton.isEnabled());
        assertEquals("已禁言", builder.rightButton.getText().toString());
        assertTrue(builder.allButton.isEnabled());
        assertTrue(FollowArea.forbidden(backend, "r1001", "qq_10002"));
        assertFalse(FollowArea.forbidden(backend, "r1002", "qq_10002"));

        // The left button toggles: the first click makes the user an admin and changes the label,
        // and the second click reverts both; each click is awaited on the label before the backend
        // is read.
        builder.leftButton.performClick();
        await(() -> "取消管理员".equals(builder.leftButton.getText().toString()));
        assertTrue(FollowArea.admin(backend, "r1001", "qq_10002"));
        builder.leftButton.performClick();
        await(() -> "设为管理员".equals(builder.leftButton.getText().toString()));
        assertFalse(FollowArea.admin(backend, "r1001", "qq_10002"));

        builder.closeButton.performClick();
        assertFalse(dialog.isShowing());

        // a room the signed-in user may not moderate: the stand-in refuses, the button stays
        final ForbidMessageDialog.Builder other = new ForbidMessageDialog.Builder(host).setArgs("qq_10002", "r1002", 2, 1);
        other.create().show();
        assertEquals(View.GONE, other.allButton.getVisibility());
        // The backend refuses this forbid, so the test waits for the failure toast and then checks
        // that the button stayed enabled and that no flag was stored.
        other.rightButton.performClick();
        await(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(other.rightButton.isEnabled());
        assertFalse(FollowArea.forbidden(backend, "r1002", "qq_10002"));
    }
}
