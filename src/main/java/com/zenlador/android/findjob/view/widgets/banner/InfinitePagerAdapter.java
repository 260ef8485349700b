/*
 * Wraps any PagerAdapter so a ViewPager sees an endless row of pages that repeats the wrapped
 * pages in order. Position-based calls are reduced modulo the wrapped count before they are
 * forwarded, and every other lifecycle call is passed through unchanged.
 */
package com.zenlador.android.findjob.view.widgets.banner;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class InfinitePagerAdapter extends PagerAdapter {

    private PagerAdapter wrapped;

    public InfinitePagerAdapter(PagerAdapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getCount() {
        // Reports the largest int so the pager can keep scrolling in either direction, far from
        // either end.
        return Integer.MAX_VALUE;
    }

    public int getRealCount() {
        return wrapped.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 real pages, position 300004 maps to page 1. A wrapped adapter with
        // zero pages makes this a division by zero, which throws ArithmeticException.
        int virtualPosition = position % getRealCount();
        return wrapped.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same reduction as instantiateItem, so the wrapped adapter removes the view it
        // created.
        int virtualPosition = position % getRealCount();
        wrapped.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

}
