/*
 * Drives an endlessly paging carousel from a fixed array of image views, with the page count
 * reported as Integer.MAX_VALUE. The page for position p is views[p % n], where n is the number of
 * carousel items. With one item, a single view is attached once and serves every position. With
 * several, views are inserted at child index 0, and destroyItem removes them using the same
 * modulo, so views must hold at least n entries.
 */
package com.tencent.tgaapp.main.mainpage.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.protocol.tga.home_page.CarouselItem;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private ImageView[] views;
    private List<CarouselItem> carouselItems;

    public BannerAdapter(ImageView[] views, List<CarouselItem> carouselItems) {
        this.views = views;
        this.carouselItems = carouselItems;
    }

    @Override
    public int getCount() {
        // The count is effectively unbounded so paging never reaches an end; instantiateItem picks
        // the real item by modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    View view = null;
	      
		if(carouselItems.size()==0){
			//无数据
			return null;
		} else if(carouselItems.size()==1){
			//一条数据
			view = views[0];
			// Every position shares this one view instance, so it is added only while it has no
			// parent, since adding an already attached view throws.
			if (view.getParent() == null) {
				container.addView(view);
			}
	         return view;
		} else if (carouselItems.size()==0){
			return null;
		}else{
			//两条或两条以上数据
		      if(position == 0 && container != null){
	                // When position 0 is built, the container is emptied before any view is
	                // inserted.
	                container.removeAllViews();
	            }
		      try{
		    	  // Example: with 3 items, position 7 maps to views[1]. An exception from addView
		    	  // is caught here, and the same view is still returned below.
		    	  container.addView(views[position % carouselItems.size()],0);
		      } catch(Exception e){}

		    view = views[position % carouselItems.size()];
	         return view;
		}
    }
      
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    { 
    	// Mirrors instantiateItem: the single view for one item, otherwise position modulo the
    	// item count.
    	if(carouselItems.size() == 1){
    		container.removeView(views[0]);
    	} else {
    		container.removeView(views[position % carouselItems.size()]);
    	}
    }
}
