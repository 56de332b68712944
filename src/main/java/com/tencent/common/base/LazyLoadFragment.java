/*
 * Defers inflating a subclass layout until the fragment both has a view and is visible to the
 * user. onCreateView returns only a ViewStub holder, and loadContentIfVisible runs from both
 * onCreateView and setUserVisibleHint, so whichever call comes last with both conditions true
 * inflates the content. Once loaded, visibility flips are forwarded to markVisible or
 * markInvisible; onDestroyView clears the flag and stub so a recreated view loads again.
 */
package com.tencent.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.tencent.common.R;
import com.tencent.common.log.TLog;

/**
 * 懒加载Fragment.
 */
public abstract class LazyLoadFragment extends FragmentEx {
    private final String logTag = "lazy_" + toString();
    private boolean contentLoaded;
    private ViewStub viewStub;

    /**
     * 用户可见性变化时按需加载内容, 并回调{@link #markInvisible}或{@link #markVisible}.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super updates it, so the old and new hints can be compared.
        boolean origin = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        loadContentIfVisible();
        // 标记为已加载了, 则回调{@link #markInvisible}或{@link #markVisible}.
        if (contentLoaded) {
            dispatchVisibilityChange(origin, isVisibleToUser);
        }
    }

    /**
     * 返回的View是一个包含ViewStub的布局.
     */
    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutContainer = inflater.inflate(R.layout.view_stub, container, false);
        viewStub = (ViewStub) layoutContainer.findViewById(R.id.view_stub);
        // 视图创建后尝试加载内容
        loadContentIfVisible();
        return layoutContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentLoaded = false;
        viewStub = null;
    }

    private void loadContentIfVisible() {
        // Example: a fragment whose hint is false when its view is created gets only the stub; a
        // later setUserVisibleHint(true) passes every check here and inflates the content.
        if (!contentLoaded && viewStub != null && getUserVisibleHint() && !isActivityGone()) {
            onLoadContent(viewStub);
            // 可见了, 肯定是不可见变可见
            dispatchVisibilityChange(false, true);
            contentLoaded = true;
        }
    }

    /**
     * 默认的加载动作是在ViewStub中inflate业务View层级,
     * 如果你有需要可以覆用此方法.
     */
    protected void onLoadContent(ViewStub viewStub) {
        TLog.logWarn(logTag, "onLoadContent");
        viewStub.setLayoutResource(getLayoutResId());
        viewStub.inflate();
    }

    /**
     * 子类需要填入一个业务LayoutResource.
     */
    protected abstract int getLayoutResId();

    /**
     * 分发可见性变化事件.
     */
    private void dispatchVisibilityChange(boolean origin, boolean current) {
        // Does nothing when the hint did not change, for example true to true.
        if (origin != current) {
            if (current) {
                markVisible();
            } else {
                markInvisible();
            }
        }
    }
}
