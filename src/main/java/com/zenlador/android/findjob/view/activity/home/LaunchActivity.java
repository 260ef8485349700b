package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.guide.GuideState;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.guide.GuideActivity;
import com.umeng.analytics.MobclickAgent;

public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity);
        requestInitData();

        MobclickAgent.updateOnlineConfig(getApplicationContext());
    }

    @Override
    protected void initViews() {

    }

    /**
     * Left empty so that pressing back does nothing while this screen waits for the callback to
     * navigate.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    // Preloads base data; only the first request reports back to decide the next screen.
    private void requestInitData() {
        // Only the request with argument 0 gets a callback, so its outcome alone decides when the
        // next screen opens: GuideActivity when the guide is due, else MainActivity. The other
        // requests run without a listener and never affect navigation.
        ApiRequests.getRegularDataSync(new LaunchCallback(), 0);
        ApiRequests.getRegularDataSync(null, 1);
        ApiRequests.getRegularDataSync(null, 2);
        ApiRequests.getRegularDataSync(null, 10);
        ApiRequests.getRegularDataSync(null, 6);
    }

    class LaunchCallback extends SimpleTaskListener<Void, Object>{

        @Override
        public void onResult(Object data) {
            super.onResult(data);
            Intent intent = new Intent(LaunchActivity.this,GuideState.shouldShowGuide() ? GuideActivity.class : MainActivity.class);
            startActivity(intent);
            // Finishing removes this screen, so pressing back in MainActivity does not return
            // here.
            finish();

        }

        @Override
        public void onError(ApiError apiError) {
            super.onError(apiError);
            Intent intent = new Intent(LaunchActivity.this,GuideActivity.class);
            LaunchActivity.this.startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
