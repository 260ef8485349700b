/*
 * Builds an image carousel that loops forever and can scroll by itself. setupBanner must run
 * first: it inflates the layout, wraps a per-image adapter in InfinitePagerAdapter, and creates
 * the dot indicator. A Timer then fires BannerTimerTask every 5 seconds, which posts to
 * AutoScrollHandler, which calls InfiniteViewPager.nextPage. Page changes update the dots, and
 * taps go through BannerClickListener to the caller's handler. The images list and both handlers
 * are package-visible state shared with these helper classes.
 */
package com.zenlador.android.findjob.view.widgets.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.view.widgets.indicator.DotIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Caller-supplied receiver of click messages (code 6000); null until setupBanner runs.
     */
    Handler handler;
    private BannerPagerAdapter adapter;
    InfiniteViewPager viewPager;
    private int pageOffset = 1;
    private DotIndicator dotIndicator;
    private Activity activity;
    private static final int SCROLL_MSG = 1000;
    List<ImageDto> images = new ArrayList<>();

    /**
     * Created while the view is constructed, so it is bound to the looper of the thread that
     * builds the view.
     */
    Handler scrollHandler = new AutoScrollHandler(this);
    private Timer timer;
    private TimerTask timerTask;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Must be called once before the banner is shown; onPageSelected and the adapter read the
     * images list stored here.
     */
    public void setupBanner(Activity activity, List<ImageDto> images, Handler handler) {
        this.activity = activity;
        this.images = images;
        this.handler = handler;
        Animation fadeInAnim = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.v_banner_view, this, true);
        viewPager = (InfiniteViewPager) view.findViewById(R.id.bannerview_viewpager);
        adapter = new BannerPagerAdapter(this.activity);
        // The pager receives the looping wrapper, so the positions it reports are large virtual
        // numbers, not image indices.
        viewPager.setAdapter(new InfinitePagerAdapter(adapter));
        // With pageOffset 1 this keeps 3 pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(pageOffset + 2); //设置预加载
        viewPager.setOnPageChangeListener(this);
        LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.layout_dotView);
        dotIndicator = new DotIndicator(activity, images.size(), dotLayout);
        startAnimation(fadeInAnim);
        // Auto-scroll starts only when there are at least two images, so a single image stays
        // still.
        if (images != null && images.size() > 1){
            startAutoScroll();
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so restarting the scroll needs a new Timer,
     * which only setupBanner creates.
     */
    public void stopAutoScroll() {
        // 只有多张图片时才会启动定时器
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startAutoScroll() {
        timer = new Timer();
        timerTask = new BannerTimerTask(this);
        // The first run has no delay, so the banner moves one page right after setup and then
        // every 5000 ms.
        timer.schedule(timerTask, 0, 5000);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 images and current item 300004, the offset is 300000, so the second dot (index 1)
        // is selected.
        dotIndicator.select(viewPager.getRealPosition(images.size()));
    }

    /**
     * Serves one page per image. Positions here are real indices 0..size-1, because
     * InfinitePagerAdapter reduces them before calling in.
     */
    class BannerPagerAdapter extends PagerAdapter {

        /**
         * Exposes the outer view so BannerClickListener can reach its handler, pager and images.
         */
        final BannerView banner = BannerView.this;

        private Context context;

        BannerPagerAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.v_banner_view_item, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageBitmap(images.get(position).getBitmap());
            imageView.setOnClickListener(new BannerClickListener(this));

            // The item view itself is the page key, which is why isViewFromObject compares by
            // identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returns no saved state, so nothing about the pages survives a state save and
            // restore.
            return null;
        }

    }
}
