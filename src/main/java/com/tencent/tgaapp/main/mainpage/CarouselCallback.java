/*
 * Handles the carousel request result for MainFragment. A non-empty carousel_list is stored in
 * fragment.carousels and the cycle view is built from it; a null response, a null or empty list,
 * or a failure shows the pager's no-data state instead. Every outcome hides the shared static
 * progress indicator.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tgaapp.httpuitl.BaseProxy;

class CarouselCallback implements BaseProxy.Callback {
    final MainFragment fragment;

    CarouselCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int _reqCode) {
        if (MainFragment.progress != null)
            MainFragment.progress.hide();
        Log.e("MainFragment", "reqCarouselData code = " + _reqCode);
        // A list of size 0 counts as no data, so carousels keeps its previous value in that case.
        if (fragment.requests.carouselParam.response != null && fragment.requests.carouselParam.response.carousel_list != null && fragment.requests.carouselParam.response.carousel_list.size() > 0) {
            fragment.carousels = fragment.requests.carouselParam.response.carousel_list;
            fragment.initCycleView();
        } else {
            if (fragment.cycleViewPager != null)
                fragment.cycleViewPager.showNoData();
        }
    }

    @Override
    public void onFailure(int errCode) {
        if (MainFragment.progress != null)
            MainFragment.progress.hide();
        if (fragment.cycleViewPager != null)
            fragment.cycleViewPager.showNoData();

        Log.d("MainFragment", "请求失败reqCarouselData " + errCode);
        Toast.makeText(fragment.activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
