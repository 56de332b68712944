package com.tencent.tgaapp.live.card;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.live.tgaPlayer.TGAPlayerLiveActivity;
import com.tencent.tgaapp.live.tgaPlayer.TGAPlayerLiveActivityTest;
import com.tencent.tgaapp.live.ui.AnchorFragment;
import com.tencent.tgaapp.live.ui.AnimView;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.backend.Backend;

/**
 * In the room screen, the gift button's event opens the card page with the user's cards
 * (data file "user_cards") and energy; with a finger, on the page's first show: a card costing more
 * than the energy does not lift (the grid's own check), one let go low on the grid is not used and the
 * drag ends, one dragged up is consumed: its stock and the energy go down, the anchor's energy up, and
 * the room's push plays the gift animation; a second card right after it is consumed too.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        StandIn.signIn("qq_10001");
    }

    @After
    public void tearDown() {
        TGAPlayerLiveActivityTest.close();
        StandIn.stop(backend);
    }

    private static int indexOf(FragmentCard page, String name) {
        for (int i = 0; i < page.cardBeans.size(); i++) {
            if (name.equals(PBDataUtils.toUtf8String(page.cardBeans.get(i).getInfo().name))) {
                return i;
            }
        }
        return -1;
    }

    private static int count(FragmentCard page, String name) {
        int n = 0;
        for (CardBean card : page.cardBeans) {
            n += name.equals(PBDataUtils.toUtf8String(card.getInfo().name)) ? 1 : 0;
        }
        return n;
    }

    /**
     * A finger through the room's window: pressed on the card at position, held past the long-press
     * time, moved to toY (in the grid's coordinates, above its top when negative) and let go (ACTION_UP),
     * or taken by a parent (ACTION_CANCEL), or held there (ACTION_MOVE).
     */
    private static void drag(TGAPlayerLiveActivity activity, DragGridView grid, int position, int toY, int release) {
        View card = grid.getChildAt(position - grid.getFirstVisiblePosition());
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float x = at[0] + card.getLeft() + card.getWidth() / 2f;
        float y = at[1] + card.getTop() + card.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int step = 1; step <= 5; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (at[1] + toY - y) * step / 5, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), release, x, at[1] + toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T fragment(TGAPlayerLiveActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void theCardPageListsTheCardsRefusesOneAboveTheEnergyAndConsumesOneWithTheGiftAnimation() throws Exception {
        final TGAPlayerLiveActivity activity = TGAPlayerLiveActivityTest.open("r1001");
        await(() -> activity.mEnergyInfoRsp != null);
        NotificationCenter.getInstance().post(new LiveEvent.GiftButtonClick());
        final FragmentCard page = await(() -> fragment(activity, FragmentCard.class));
        await(() -> page.cardBeans.size() == 5 && page.dragAdapter.getCount() == 5);
        assertEquals(3, count(page, "加油卡"));
        assertEquals(5, page.energy);
        assertEquals("5", page.currentEnergyText.getText().toString());

        final DragGridView grid = page.dragGridView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        drag(activity, grid, indexOf(page, "火箭卡"), -150, MotionEvent.ACTION_UP);
        assertNull(grid.dragImage);
        StandIn.run(1000);
        assertEquals(5, page.cardBeans.size());
        assertEquals(5, page.energy);

        drag(activity, grid, indexOf(page, "暴击卡"), 10, MotionEvent.ACTION_UP);
        assertFalse(grid.inDragMode);
        assertNull(grid.dragImage);
        StandIn.run(1000);
        assertEquals(1, count(page, "暴击卡"));
        assertEquals(5, page.energy);

        // a drag that a parent takes over ends the same way
        drag(activity, grid, indexOf(page, "暴击卡"), -150, MotionEvent.ACTION_CANCEL);
        assertFalse(grid.inDragMode);
        assertNull(grid.dragImage);
        StandIn.run(1000);
        assertEquals(1, count(page, "暴击卡"));

        // after a volume key, the screen going off still ends a drag
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        drag(activity, grid, indexOf(page, "暴击卡"), -150, MotionEvent.ACTION_MOVE);
        assertTrue(grid.inDragMode);
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(grid.inDragMode);
        assertNull(grid.dragImage);

        drag(activity, grid, indexOf(page, "暴击卡"), -150, MotionEvent.ACTION_UP);
        await(() -> page.energy == 2 && page.cardBeans.size() == 4);
        assertEquals(0, count(page, "暴击卡"));
        assertEquals("2", page.currentEnergyText.getText().toString());
        final ViewGroup root = (ViewGroup) activity.findViewById(R.id.root);
        AnimView gift = await(() -> {
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) instanceof AnimView && ((TextView) root.getChildAt(i).findViewById(R.id.gift_user_info)).length() > 0) {
                    return (AnimView) root.getChildAt(i);
                }
            }
            return null;
        });
        assertEquals("测试用户小明  送出暴击卡", ((TextView) gift.findViewById(R.id.gift_user_info)).getText().toString());
        assertEquals("x5", ((TextView) gift.findViewById(R.id.tv_gift_number)).getText().toString());
        final AnchorFragment anchor = fragment(activity, AnchorFragment.class);
        await(() -> "1215".equals(anchor.authorInfo.energyView.getText().toString()));

        drag(activity, grid, indexOf(page, "加油卡"), -150, MotionEvent.ACTION_UP);
        await(() -> page.energy == 0 && page.cardBeans.size() == 3 && count(page, "加油卡") == 2);
        await(() -> "1218".equals(anchor.authorInfo.energyView.getText().toString()));
    }
}
