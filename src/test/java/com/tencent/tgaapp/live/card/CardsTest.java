package com.tencent.tgaapp.live.card;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

/**
 * J19: in the room screen, the gift button's event opens the card page with the user's cards
 * (data file "user_cards") and energy; a card costing more than the energy is refused by the page's
 * own check; a card dragged up is consumed: its stock and the energy go down, the anchor's energy
 * up, and the room's push plays the gift animation.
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

    /** What the grid does with a card dragged up: it moves to slot 3, slides to the centre and is reported. */
    private static void dragUp(FragmentCard page, int position) {
        page.dragAdapter.moveItem(position, 3);
        page.dragGridView.dragPosition = 3;
        page.dragGridView.dragParams = new WindowManager.LayoutParams();
        page.dragGridView.autoMoveStep(null, page.dragGridView.dragParams, 30, 0, 0);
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
        await(() -> page.cardBeans.size() == 4 && page.dragAdapter.getCount() == 4);
        assertEquals(2, count(page, "加油卡"));
        assertEquals(5, page.energy);
        assertEquals("5", page.currentEnergyText.getText().toString());

        dragUp(page, indexOf(page, "火箭卡"));
        assertEquals("能量不足以使用该卡", ShadowToast.getTextOfLatestToast());
        StandIn.run(1000);
        assertEquals(4, page.cardBeans.size());
        assertEquals(5, page.energy);

        dragUp(page, indexOf(page, "暴击卡"));
        await(() -> page.energy == 2 && page.cardBeans.size() == 3);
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
    }
}
