/*
 * Fragment base that tracks its own destruction, hands itself to the app's RefWatcher on destroy,
 * and on detach clears the support Fragment's private mChildFragmentManager field by reflection.
 * LazyLoadFragment builds on its isActivityGone check and its visibility marks.
 */
package com.tencent.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.squareup.leakcanary.RefWatcher;

import java.lang.reflect.Field;

public class FragmentEx extends Fragment implements FocusObserver {
    private boolean visibleHint = true;
    private boolean destroyed;

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so isActivityGone already reports true during teardown
        // callbacks.
        destroyed = true;
        super.onDestroy();
        RefWatcher refWatcher = BaseApp.getRefWatcher(getContext());
        refWatcher.watch(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearChildFragmentManager();
    }

    /**
     * 判断容器Activity是否finishing或已经销毁.
     */
    protected boolean isActivityGone() {
        if (destroyed) {
            return true;
        }
        FragmentActivity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    private void clearChildFragmentManager() {
        // Any reflection failure, such as a missing field, is printed and ignored.
        try {
            Field mChildFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManagerField.setAccessible(true);
            mChildFragmentManagerField.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markVisible() {
        visibleHint = true;
    }

    public void markInvisible() {
        visibleHint = false;
    }
}
