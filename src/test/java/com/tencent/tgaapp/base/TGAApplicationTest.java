package com.tencent.tgaapp.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.common.base.FragmentEx;
import com.tencent.tgaapp.component.TGAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TGAApplicationTest {

    @Test
    public void applicationFromManifestHostsAFragmentThroughItsLifecycle() {
        assertSame(TGAApplication.getInstance(), RuntimeEnvironment.getApplication());
        assertTrue(TGAApplication.width > 0);
        ActivityController<TGAActivity> controller = Robolectric.buildActivity(TGAActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentEx()).commitNow();
        controller.pause().stop().destroy();
    }
}
