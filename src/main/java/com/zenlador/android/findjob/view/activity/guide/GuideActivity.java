/*
 * Onboarding pager shown before the main screen. Pages come from GuidePageFactory, a DotIndicator
 * gets one dot per page, and a ViewListPagerAdapter feeds the pages to the ViewPager. Swiping
 * moves the dot and reveals the try button only on the last page. Tapping that button turns the
 * guide off through GuideState, opens MainActivity and finishes this screen, while Back does
 * nothing.
 */
package com.zenlador.android.findjob.view.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.guide.GuideState;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.guide.GuidePageFactory;
import com.zenlador.android.findjob.view.widgets.indicator.DotIndicator;
import com.zenlador.android.findjob.view.widgets.pager.ViewListPagerAdapter;

import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final int REQUEST_CODE = 100;
    private ViewPager guideViewPager;
    private DotIndicator dotIndicator;
    private List<View> pageViews;
    private Button tryButton;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        // initViews must run before initListeners, which attaches to tryButton. initDotIndicator
        // must run before initAdapter, which reads the pageViews and guideViewPager that it sets.
        initViews();
        initListeners();
        initDotIndicator();
        initAdapter();
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    private void initDotIndicator() {

        pageViews = GuidePageFactory.createPages(this);
        // The indicator's dot count is taken from the page list size, so dots and pages stay in
        // step.
        pageCount = pageViews.size();
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_dotView);
        dotIndicator = new DotIndicator(getApplicationContext(), pageCount, linearLayout);
        guideViewPager = (ViewPager) findViewById(R.id.vp_guide);
        guideViewPager.setOnPageChangeListener(this);


    }

    private void initAdapter() {

        ViewListPagerAdapter adapter = new ViewListPagerAdapter(pageViews);
        guideViewPager.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.try_btn:
                // The guide is turned off before leaving, and finish removes this screen from the
                // back stack, so Back from MainActivity does not return here.
                GuideState.setGuideEnabled(false);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        tryButton = (Button) findViewById(R.id.try_btn);
    }

    @Override
    protected void initListeners() {
        tryButton.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    // Page selected: move the dot and show the button only on the last page
    @Override
    public void onPageSelected(int position) {
        dotIndicator.select(position);
        // With three pages, positions 0 and 1 hide the button and position 2 shows it; INVISIBLE
        // keeps the button's layout space reserved.
        if (position == pageViews.size() - 1) {
            tryButton.setVisibility(View.VISIBLE);
        } else {
            tryButton.setVisibility(View.INVISIBLE);
        }
    }

    // Back is disabled on the guide screen
    @Override
    public void onBackPressed() {
    }
}
