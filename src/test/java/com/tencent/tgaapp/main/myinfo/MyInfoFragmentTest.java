/*
 * Hosts MyInfoFragment through StandIn.host against a Backend started before each test, and drives
 * it the way a user would. It covers a QQ login through LoginActivity and the SignInActivity it
 * starts for a result, a cancelled login, a logout behind a confirm dialog, clearing a cached
 * image file, and a connectivity broadcast that renews the session. Results from the other screens
 * are handed back with Robolectric's receiveResult, and the main looper is idled so the fragment's
 * views catch up. Assertions cover the views, the isQQLogin preference and the Sessions key.
 */
package com.tencent.tgaapp.main.myinfo;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.SignInActivity;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stub.backend.Backend;

/**
 * The me tab hosted in an activity, against the backend stand-in in process and the QQ sign-in
 * stand-in: login, a cancelled login, logout, clear cache, and recovery from a network change.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoFragmentTest {
    private Backend backend;
    private Activity host;
    private MyInfoFragment fragment;

    @Before
    public void setUp() throws IOException {
        // Each test starts logged out; the logout test sets loginState to 1 itself before hosting.
        QQUserInfo.getInstance().loginState = 0;
        backend = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
        // the loader outlives the application between tests; the next one inits it on its own folders
    }

    @Test
    public void qqLoginShowsTheStandInUsersNickAndMakesTheNextConnectAQQLogin() throws Exception {
        host();
        // Before login, only the login button is shown.
        assertEquals(View.VISIBLE, fragment.loginButton.getVisibility());
        assertEquals(View.GONE, fragment.exitButton.getVisibility());

        final LoginActivity login = signIn(true);
        // LoginActivity finishes only after the sign-in result has been handled, which can take
        // network work, so the test polls instead of asserting at once.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Idling the main looper runs the posted work that brings the fragment's views up to date.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.LOGIN_RSP_CODE, shadowOf(login).getResultCode());
        assertEquals("测试用户小明", fragment.userName.getText().toString());
        assertEquals(View.VISIBLE, fragment.exitButton.getVisibility());
        assertEquals(View.GONE, fragment.loginButton.getVisibility());
        // Besides the views, the login is recorded in the isQQLogin preference, and the session
        // key now holds the account qq_10001.
        assertTrue(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
        assertEquals("qq_10001", new String(Sessions.getInstance().encryptKey));
    }

    @Test
    public void aCancelledLoginLeavesTheTabLoggedOut() throws Exception {
        host();
        LoginActivity login = signIn(false);
        // A cancel finishes LoginActivity at once with no wait. The tab keeps its login button and
        // empty name, and isQQLogin stays false.
        assertTrue(login.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.loginButton.getVisibility());
        assertEquals("", fragment.userName.getText().toString());
        assertFalse(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
    }

    @Test
    public void logoutAsksAndOnlyConfirmReconnectsAsGuest() throws Exception {
        // A loginState of 1 and a saved nick make the tab show that nick and the exit button as
        // soon as it is hosted.
        QQUserInfo.getInstance().loginState = 1;
        SPUtils.putString(TGAApplication.getInstance(), "nick", "测试用户小红");
        host();
        assertEquals("测试用户小红", fragment.userName.getText().toString());

        fragment.exitButton.performClick();
        // The left dialog button closes the dialog without logging out, so the exit button stays
        // visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, fragment.exitButton.getVisibility());

        fragment.exitButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前帐号？", ((TextView) dialog.findViewById(R.id.mTvTitle)).getText().toString());
        // The right button confirms the logout. The test waits for the login button, then checks
        // the logged-out views and that the session key is now a guest one.
        dialog.findViewById(R.id.mBtnRight).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.loginButton.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, fragment.exitButton.getVisibility());
        assertEquals("", fragment.userName.getText().toString());
        assertFalse(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
        assertTrue(new String(Sessions.getInstance().encryptKey).startsWith("guest_"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndReportsIt() throws Exception {
        // A 2048-byte file under the app's external folder is written before hosting, so the size
        // label reads 2.00KB when the tab first shows.
        final File cached = new File(Environment.getExternalStorageDirectory(), "com.tencent.tgaapp/image");
        cached.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2048]);
        out.close();
        host();
        TextView size = (TextView) host.findViewById(R.id.mTvCacheSize);
        assertEquals("2.00KB", size.getText().toString());
        assertEquals("当前版本号：V1.0.0", ((TextView) host.findViewById(R.id.mTvVersion)).getText().toString());

        // The clear finishes asynchronously, and its toast marks the end; after that the file is
        // gone and the label reads 0B.
        host.findViewById(R.id.mRlyClearCache).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "清理完毕".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void aConnectivityChangeLogsInAgainAndTheSettingsButtonOpensSettings() throws Exception {
        // The ticket is saved before the broadcast, so a changed ticket shows that a new login ran
        // on the connectivity change.
        final byte[] ticket = Sessions.getInstance().ticket;
        TGAApplication.getInstance().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !Arrays.equals(ticket, Sessions.getInstance().ticket);
            }
        });
        assertTrue(Sessions.getInstance().authorized);

        host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        // An AbnormalView built with the host and 3 has a settings button that starts the system
        // settings screen.
        new AbnormalView(host, 3).findViewById(R.id.mBtnSet).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    /**
     * Makes a fresh fragment on each call; the host and fragment fields are what the tests and
     * signIn read.
     */
    private void host() {
        fragment = new MyInfoFragment();
        host = StandIn.host(fragment);
    }

    /** Taps login, then in the sign-in stand-in picks its first account or backs out. */
    private LoginActivity signIn(boolean pick) {
        // Follows the chain by hand: the login tap starts LoginActivity, which starts
        // SignInActivity for a result. That activity's result code and intent are then fed back to
        // LoginActivity through receiveResult.
        fragment.loginButton.performClick();
        Intent start = shadowOf(host).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, forResult.intent).setup().get();
        // Picking taps the first child of the first layout in the sign-in content view, which is
        // its first account.
        if (pick) {
            ((LinearLayout) ((android.view.ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        } else {
            signIn.onBackPressed();
        }
        // Either way, the sign-in activity must have finished before its result is passed on.
        assertTrue(signIn.isFinishing());
        shadowOf(login).receiveResult(forResult.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        return login;
    }
}
