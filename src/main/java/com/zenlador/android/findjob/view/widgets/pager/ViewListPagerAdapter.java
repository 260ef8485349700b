/*
 * Shows a fixed list of ready-made views as pager pages. Each page object is the View itself, so
 * instantiateItem adds the listed view and returns it, and destroyItem removes the listed view at
 * the same position.
 */
package com.zenlador.android.findjob.view.widgets.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    private int count;

    /**
     * 构造函数
     *
     * @param views
     */
    public ViewListPagerAdapter(List<View> views) {
        super();
        this.views = views;
        // This stored size is not read anywhere shown; getCount asks the list each time.
        this.count = views.size();
    }

    /**
     * 获取要滑动的控件的数量
     */
    @Override
    public int getCount() {
        // A null list gives an empty pager, but the constructor would already have failed on
        // views.size() for null.
        if (views == null) {
            return 0;
        }
        return views.size();
    }

    /**
     * 来判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * 返回页面的位置，沿用父类的实现
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * 移除一个给定位置的页面。
     *
     * @param container
     *          ViewPager
     * @param position
     *          位置
     * @param object
     *          页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by its position in the list, not by the object passed in.
        container.removeView(views.get(position));
    }

    /**
     * 其作用是根据position来获取对应页面,放到container中，
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The views are reused rather than inflated, so each view must be free of any parent
        // before it is added here.
        container.addView(views.get(position));
        return views.get(position);
    }

}
