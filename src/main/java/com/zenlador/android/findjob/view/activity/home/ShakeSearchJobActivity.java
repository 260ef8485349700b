/*
 * Shake-to-search screen. While it is resumed, a fresh ShakeSearchCycleTask listens to the
 * accelerometer at the fastest rate, and tapping the phone image plays a 300 ms spin reported to
 * ShakeAnimationListener. requestJobs asks the server for a page of shake-matched jobs using
 * cached coordinates and either the user id or the unregistered id. JobSearchCallback stores the
 * list and its first job and reports the outcome to ShakeSearchJobHandler as MSG_JOB_FOUND,
 * MSG_NO_JOB or MSG_REQUEST_FAILED. Location comes from LbsManager, which is observed from
 * onCreate until onPause.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.home.ShakeDetector;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;

import java.util.List;
import java.util.Observer;

/**
 * 摇一摇找职位
 */
public class ShakeSearchJobActivity extends BaseActivity {

    TextView jobNameText ;
    TextView salaryText ;
    TextView companyNameText ;
    RelativeLayout jobInfoLayout ;
    private ImageView iv_shake_before;
    private SensorManager sensorManager;
    ShakeDetector shakeAction;

    private LbsManager lbsMng;

    /**
     * First job of the latest non-empty result; sent to the detail screen when the job card is
     * tapped.
     */
    JobModelsDto currentJob ;
    List<JobModelsDto> jobList = null;
    /**
     * Sent as the page index with each request.
     */
    int pageNumber = 0 ;
    int pageCount = 0 ;
    /**
     * Starts at 20, then becomes the size of the latest list, or 0 when a request fails or returns
     * nothing.
     */
    int jobCount = 20;
    private static final String SEARCH_MODE_SHAKE = "1";
    private static final int PAGE_SIZE = 20;

    Observer locationObserver = new ShakeLocationObserver(this);

    public static final int MSG_REQUEST_FAILED = 120;
    /**
     * Evaluates to 130, and MSG_NO_JOB to 140, so the three codes stay distinct.
     */
    public static final int MSG_JOB_FOUND = MSG_REQUEST_FAILED + 10;
    public static final int MSG_NO_JOB = MSG_REQUEST_FAILED + 20;

    Handler handler = new ShakeSearchJobHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shake_search_job_activity);
        initViews();
        initListeners();
        initSensor();
    }

    private void initSensor(){
        // Obtained in onCreate, which runs before onResume registers the shake listener on it.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        initLocation();
    }
    
    private void initLocation(){
        lbsMng = LbsManager.getInstance(getApplicationContext());
        // The observer is added before start and requestLocation so the first fix reaches it.
        lbsMng.addObserver(locationObserver);
        lbsMng.start();
        lbsMng.requestLocation();
    }

    @Override
    protected void initViews() {
        iv_shake_before = (ImageView) findViewById(R.id.imageview_shake_before);
        jobNameText = (TextView) findViewById(R.id.textview_job_name);
        salaryText = (TextView) findViewById(R.id.textview_job_salary) ;
        companyNameText = (TextView) findViewById(R.id.textview_company_name) ;
        jobInfoLayout = (RelativeLayout) findViewById(R.id.relativelayout_job_info) ;

    }

    @Override
    protected void initListeners() {
        iv_shake_before.setOnClickListener(this);
        jobInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_shake_before:
                // 调用摇一摇动画
                startAnimation(iv_shake_before);
                break;
            case R.id.relativelayout_job_info:
                // Marks recommendations for reload before the detail screen opens with currentJob
                // as its extra.
                RecommendConfig.setNeedOverload(true);
                Intent intent = new Intent(ShakeSearchJobActivity.this,JobDetailActivity.class);
                intent.putExtra("job_models_dto", currentJob);
                startActivity(intent);
            default:
                break;
        }
    }

    public void startAnimation(View v) {
        // One full turn about the view's own centre (0.5, 0.5 relative to itself), lasting 300 ms.
        RotateAnimation animation = new RotateAnimation(
                0.0f,
                360.0f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(300);

        animation.setAnimationListener(new ShakeAnimationListener(this));
        v.startAnimation(animation);
    }

    @SuppressWarnings("unused")
    public void startFallAnimation(View v) {
        // Drops the view from six times its own height above into place, starting after 400 ms and
        // decelerating over 600 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -6.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setStartOffset(400);
        translateAnimation.setDuration(600);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimation);
        v.startAnimation(set);
    }

    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the sensor is sampled only while the
        // screen is visible; each resume creates a new listener.
        registerShakeListener();
    }

    protected void onPause() {
        super.onPause();
        unregisterShakeListener();
        lbsMng.deleteObserver(locationObserver);
    }

    private void registerShakeListener() {
        shakeAction = new ShakeSearchCycleTask(this,this);
        sensorManager.registerListener(
                shakeAction,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Logged-in users send their id with "1"; otherwise the unregistered id goes with "0". The
     * page size is always 20.
     */
    protected void requestJobs(){
        String jobType = "1" ;// 摇一摇搜索
       // The variable named cityName carries the cached longitude string and wdd the latitude;
       // both stay null until a location has been cached.
       String cityName = (String) CacheKeys.getCached("location_longitude");
        String wdd = (String) CacheKeys.getCached("location_latitude");
        String userId = UserSession.getUserId();
        String isLogin = "1" ;
        if(TextUtils.isEmpty(userId)){
            userId = UserSession.getUnRegUserIdValue();
            isLogin = "0" ;
        }

        ApiRequests.getShankJobs((new JobSearchCallback()),""+pageNumber,""+PAGE_SIZE,userId,isLogin,cityName,wdd,jobType);
    }

    private void unregisterShakeListener() {
        sensorManager.unregisterListener(shakeAction);
    }

    /**
     * For a successful result with 7 jobs, jobCount becomes 7, currentJob becomes the first, and
     * MSG_JOB_FOUND is sent. An empty or null list sends MSG_NO_JOB, and a failed result or
     * onError sends MSG_REQUEST_FAILED.
     */
    class JobSearchCallback extends SimpleTaskListener<Void,ModelResult>{
        @Override
        public void onResult(ModelResult result) {
            //result 为nul 的情况
            super.onResult(result);
            if(result != null && result.isSuccess()){
                try {
                    JobResultDto resultDto  = (JobResultDto)result.getBean() ;
                    jobList = resultDto.getData();
                    jobList = JobInfoUtil.fillJobDisplayInfo(jobList);
                } catch (Exception e){
                    // A bad bean or a failure while filling display info counts as a failed
                    // request; the return stops a second message from being sent.
                    handler.sendEmptyMessage(MSG_REQUEST_FAILED);
                    e.printStackTrace();
                    return  ;
                }
                if(jobList ==null||jobList.size()==0){//请求什么都没有
                    jobCount = 0 ;
                    handler.sendEmptyMessage(MSG_NO_JOB);
                }else{
                    jobCount = jobList.size();
                    currentJob = jobList.get(0);
                    handler.sendEmptyMessage(MSG_JOB_FOUND);
                }
            }else{//请求失败
                jobCount = 0 ;
                handler.sendEmptyMessage(MSG_REQUEST_FAILED);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            handler.sendEmptyMessage(MSG_REQUEST_FAILED);
        }
    }

}
