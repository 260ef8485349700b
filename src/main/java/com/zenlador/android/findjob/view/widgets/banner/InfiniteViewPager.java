/*
 * A ViewPager that starts near the middle of an InfinitePagerAdapter's virtual range and turns its
 * current item back into a real page index. setAdapter jumps to the offset position, nextPage
 * steps forward from there, and getRealPosition undoes the offset in either direction.
 */
package com.zenlador.android.findjob.view.widgets.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

public class InfiniteViewPager extends ViewPager {

    /**
     * Multiplier applied to the real page count to place the start position far from zero.
     */
    private static final int OFFSET_MULTIPLIER = 100000;

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Goes through the overridden setCurrentItem, so the pager opens at the offset position
        // (e.g. 300000 for 3 images) instead of 0.
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        // The offset is added on every call, so callers pass a real index. Because the adapter
        // count is Integer.MAX_VALUE, the modulo leaves small items unchanged.
        super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()));
    }

    public void nextPage(){
        // Calls the superclass directly so the offset is not added a second time.
        super.setCurrentItem(getCurrentItem()+1);
    }

    /**
     * Returns the real page count times 100000, or 0 for a pager whose adapter is not an
     * InfinitePagerAdapter.
     */
    public int getOffsetAmount() {
        if(getAdapter() instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infiniteAdapter = (InfinitePagerAdapter) getAdapter();
            return infiniteAdapter.getRealCount() * OFFSET_MULTIPLIER;
        } else {
            return 0;
        }
    }
    public int getRealPosition(int size){
        int getOffset=getOffsetAmount();
        if(getCurrentItem()>=getOffset){
            return (getCurrentItem()-getOffset)%size;
        }else{
            // Below the offset it counts backwards. With offset 300000, current 299998 and size 3,
            // the gap is 2, 2%3 is 2, so the result is 3-2=1. An exact multiple gives 0.
            return (getOffset-getCurrentItem())%size==0?0:size-(getOffset-getCurrentItem())%size;
        }
    }
}
