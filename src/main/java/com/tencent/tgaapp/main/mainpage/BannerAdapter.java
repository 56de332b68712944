/*
 * Feeds a looping image carousel to a ViewPager: it reports an effectively endless page count and
 * maps each page position onto a prebuilt ImageView taken from two rows of views, one column per
 * carousel item.
 */
package com.tencent.tgaapp.main.mainpage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.protocol.homepage.CarouselItem;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private ImageView[][] mImageViews;
    private List<CarouselItem> carouselItems;

    public BannerAdapter(ImageView[][] mImageViews, List<CarouselItem> carouselItems) {
        this.mImageViews = mImageViews;
        this.carouselItems = carouselItems;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages let the user keep swiping; positions wrap onto the items through
        // the modulo arithmetic in instantiateItem and destroyItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Row is (position / size) % 2 and column is position % size, so successive passes over
        // the list alternate rows; with 3 items, position 7 gives row 0 and column 1. An empty
        // list yields no page.
        View view = null;
        if (carouselItems.size() == 0){
            return view;
        } else if (carouselItems.size() == 1) {
            // Failures from addView are swallowed, and the view is returned either way so
            // isViewFromObject can match it.
            try {
                container.addView(mImageViews[position/carouselItems.size()%2][0], 0);
            } catch (Exception ex) {

            }
            return mImageViews[position/carouselItems.size()%2][0];
        } else {
            try {
                if (carouselItems.size() != 0) {
                    container.addView(mImageViews[position/carouselItems.size()%2][position%carouselItems.size()], 0);
                }
            } catch (Exception ex) {

            }
            return mImageViews[position/carouselItems.size()%2][position%carouselItems.size()];
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (carouselItems.size() == 1) {
            container.removeView(mImageViews[position/carouselItems.size()%2][0]);
        } else {
            container.removeView(mImageViews[position / carouselItems.size() % 2][position % carouselItems.size()]);
        }
    }
}
