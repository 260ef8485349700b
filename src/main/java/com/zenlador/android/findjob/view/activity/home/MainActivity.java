package com.zenlador.android.findjob.view.activity.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.CountDto;
import com.zenlador.android.findjob.controller.dto.UpgradeInfoDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.upgrade.DownLoadFileService;
import com.zenlador.android.findjob.module.upgrade.ForceUpgradeActivity;
import com.zenlador.android.findjob.module.upgrade.UpgradeReceiver;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;

/**
 * Hosts the three bottom tabs, the first-launch guide animations and the upgrade checks, and acts
 * as the Cordova host. Tab views and colors are static, so they always point at the views of the
 * most recently created instance.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, CordovaInterface{
	/**
	 * A cached pool, so both start-page runnables run at once. Cordova plugins get this same pool
	 * through getThreadPool.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	public static final String ENTER_SOURCE = "enter_source"; 
	private static RelativeLayout searchTab;
	private static RelativeLayout resumeTab;
	private static RelativeLayout accountTab;
	private static ImageView searchIcon;
	private static ImageView resumeIcon;
	private static ImageView accountIcon;
	private static TextView searchLabel;
	private static TextView resumeLabel;
	private static TextView accountLabel;
	private static int darkGrayColor;
	private static int greenColor;
	private static Animation fadeInAnimation;
	private MainTabController tabController;
	/**
	 * Built only on the first back press of this instance, then reused for every later one.
	 */
	private SlideDialog exitDialog;
	
	static ImageView accountRedPoint;
	static ImageView accountRedPointBelow;
	protected CordovaPlugin cordovaPlugin=null;

	public static final int STATE_NORMAL = 100;
	public static final int STATE_NOTIFY = 110;
	public static final int MSG_RESUME_COUNT=300;
	public static final String UP_GRADE_LOG="up_grade_log";
	

	private static final int MSG_SHAKE = 410;
	private ImageView shakeBefore;
	private ImageView shakeBackground;
	ImageView shakeBgImage;
	private SlideDialog upgradeDialog;
	private LinearLayout guideLayout;
	ImageView startPageCircle;
	ImageView startPageCircle2;

	ImageView searchBtn;
	ImageView startPageSearchOnce;
	//启动页手指图片
	private ImageView startPageFinger;
	//闪动图片
	private ImageView startPageCloud1;
	private ImageView startPageCloud2;
	private ImageView startPageCloud3;
	private ImageView startPageCloud4;
	private ImageView startPageCloud5;
	private ImageView startPageCloud6;
	private ImageView startPageCloud7;
	private ImageView startPageCloud8;

	LinearLayout searchLayout;

	ImageView startPageSearchText;
	
	/**
	 * Set to false when a Cordova plugin launches an activity for a result; wasCordovaIdle keeps
	 * the value it had just before.
	 */
	public boolean isCordovaIdle=true;
	public boolean wasCordovaIdle;
	public boolean hasDownloadCount=false;

	Handler handler = new MainActivityHandler(this);

	private static final int REQUEST_SEARCH = 2010;
	private static final int REQUEST_RESUME = 2011;
	private static final int REQUEST_ACCOUNT = 2012;

	private static final int REQUEST_UPGRADE = 2013;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main_activity);
		AppUtils.addActivity(this);
	
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		// Order matters: initViews fills the static views and the two colors are read before
		// switchTab(0), which uses both.
		initViews();
		bindClickListeners();
		tabController = new MainTabController(this);
		darkGrayColor = this.getResources().getColor(R.color.text_dark_gray);
		greenColor = this.getResources().getColor(R.color.background_green);
		switchTab(0);
		
		//做一个APP升级检测请求(友盟)
		UmengUpdateAgent.update(this);	

		//自有检测请求
		ApiRequests.getUpgradeInfo(new UpgradeCheckTask());
		
		//简历下载刷新请求
		checkResumeDownloadCount();

		
		// Runs before onResume writes "show_guide_page", so on first launch the empty flag still
		// lets the animations start here.
		initStartPageAnimations();
	}
	
	/**
	 * 启动页掉落动画以及闪动动画
	 */
	private void initStartPageAnimations() {
		String showGuidePage = PreferenceStore.getInstance().getString2("show_guide_page");
		// An empty "show_guide_page" marks a first launch. Once onResume stores "false", this
		// block is skipped on every later start.
		if (TextUtils.isEmpty(showGuidePage)) {
			threadPool.execute(new HeartbeatRunnable(this));
			threadPool.execute(new ChildIndexRunnable(this));

			//闪动云朵的动画
			TranslateAnimation translateAnim = new TranslateAnimation(0, 40, 0, 0);
			translateAnim.setDuration(4000);
			translateAnim.setRepeatMode(Animation.REVERSE);
			// With REVERSE and 1000 repeats the cloud moves back and forth 1001 times; at 4000 ms
			// a pass that is about 4004 s.
			translateAnim.setRepeatCount(1000);
			startPageCloud1.startAnimation(translateAnim);
			translateAnim = new TranslateAnimation(-20, 20, 0, 0);
			translateAnim.setDuration(5000);
			translateAnim.setStartOffset(2000);
			translateAnim.setRepeatMode(Animation.REVERSE);
			translateAnim.setRepeatCount(1000);
			startPageCloud2.startAnimation(translateAnim);
			translateAnim = new TranslateAnimation(-50, 0, 0, 0);
			translateAnim.setDuration(4500);
			translateAnim.setStartOffset(600);
			translateAnim.setRepeatMode(Animation.REVERSE);
			translateAnim.setRepeatCount(1000);
			startPageCloud3.startAnimation(translateAnim);
			// Pivot 0.5 relative to self scales around the image center, so the cloud grows in
			// place instead of toward a corner.
			ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(2500);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			scaleAnim.setRepeatCount(1000);
			startPageCloud4.startAnimation(scaleAnim);
			scaleAnim = new ScaleAnimation(0.8f, 1.3f, 0.8f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(3000);
			scaleAnim.setStartOffset(600);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			scaleAnim.setRepeatCount(1000);
			startPageCloud5.startAnimation(scaleAnim);
			scaleAnim = new ScaleAnimation(0.8f, 1.3f, 0.8f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(1000);
			scaleAnim.setStartOffset(1200);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			scaleAnim.setRepeatCount(1000);
			startPageCloud6.startAnimation(scaleAnim);
			scaleAnim = new ScaleAnimation(0.8f, 1.3f, 0.8f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(3000);
			scaleAnim.setStartOffset(1800);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			scaleAnim.setRepeatCount(1000);
			startPageCloud7.startAnimation(scaleAnim);
			scaleAnim = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(5000);
			scaleAnim.setStartOffset(600);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			scaleAnim.setRepeatCount(1000);
			startPageCloud8.startAnimation(scaleAnim);
			
			//启动页手指掉落动画
			Animation qqAnim = new TranslateAnimation(0, 0, 400, 0);
			qqAnim.setDuration(1600);
			qqAnim.setInterpolator(new JitterInterpolator(this));
			qqAnim.setAnimationListener(new StartPageAnimationListener(this));
			startPageFinger.startAnimation(qqAnim);
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// Runs only when a push notification set STATE_NOTIFY. It clears notification id 123455,
		// resets the state so this runs once, and forces the first tab.
		if(JPushNotifier.getInstance(this).enterSource == MainActivity.STATE_NOTIFY){
	        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
	        manager.cancel(123455);
			JPushNotifier.getInstance(this).enterSource = MainActivity.STATE_NORMAL;
			
			MainTabController.selectTab(0);
			switchTab(0);
		}

		String showGuidePage = PreferenceStore.getInstance().getString2("show_guide_page");
		// Same flag as in onCreate. Storing "false" here means the guide layout is shown on one
		// resume only.
		if (TextUtils.isEmpty(showGuidePage)) {
			guideLayout.setVisibility(View.VISIBLE);
			PreferenceStore.getInstance().putString2("show_guide_page", "false");
			AppUtils.setStatusBarColor(this, getResources().getColor(R.color.guide_bg));
		}else{
			guideLayout.setVisibility(View.GONE);
			AppUtils.setGreenStatusBar(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		WebSessionManager.getInstance().destroyWebView();
	}

	@Override
	public void onBackPressed() {
		if (exitDialog == null) {
			exitDialog = new SlideDialog.CustomDialogBuilder(this)
			.setTitle(getString(R.string.exit))
			.setMessage(getString(R.string.quit_message))
			.setPositiveButton(getString(R.string.ok),new DialogConfirmListener(this, this))
			.setNegativeButton(getString(R.string.cancel), null).create();
		}
		
		exitDialog.show();
		
	}
	

	
	private void initViews() {
		searchTab = (RelativeLayout) findViewById(R.id.search_fragment_btn);
		resumeTab = (RelativeLayout) findViewById(R.id.resume_fragment_btn);
		accountTab = (RelativeLayout) findViewById(R.id.account_fragment_btn);
		searchIcon = (ImageView)findViewById(R.id.search_fragment_image);
		resumeIcon = (ImageView)findViewById(R.id.resume_fragment_image);
		accountIcon = (ImageView)findViewById(R.id.account_fragment_image);
		searchLabel = (TextView)findViewById(R.id.search_fragment_tv);
		resumeLabel = (TextView)findViewById(R.id.resume_fragment_tv);
		accountLabel = (TextView)findViewById(R.id.account_fragment_tv);
		
		accountRedPoint = (ImageView)findViewById(R.id.account_fragment_redpoint);
		accountRedPointBelow = (ImageView)findViewById(R.id.account_fragment_redpoint_below);	
		
		shakeBefore = (ImageView)findViewById(R.id.imageview_shake_before);
		shakeBackground = (ImageView)findViewById(R.id.imageview_shake_background);
		shakeBgImage = (ImageView)findViewById(R.id.imageview_shake_bg_image);

		guideLayout = (LinearLayout) findViewById(R.id.guide_layout);
		startPageCircle = (ImageView)findViewById(R.id.start_page_circle);
		startPageCircle2 = (ImageView)findViewById(R.id.start_page_circle2);
		startPageCloud1 = (ImageView)findViewById(R.id.start_page_cloud1);
		startPageCloud2 = (ImageView)findViewById(R.id.start_page_cloud2);
		startPageCloud3 = (ImageView)findViewById(R.id.start_page_cloud3);
		startPageCloud4 = (ImageView)findViewById(R.id.start_page_cloud4);
		startPageCloud5 = (ImageView)findViewById(R.id.start_page_cloud5);
		startPageCloud6 = (ImageView)findViewById(R.id.start_page_cloud6);
		startPageCloud7 = (ImageView)findViewById(R.id.start_page_cloud7);
		startPageCloud8 = (ImageView)findViewById(R.id.start_page_cloud8);	
		startPageSearchText =  (ImageView)findViewById(R.id.start_page_search_text12);	
		searchLayout = (LinearLayout)findViewById(R.id.ll_search);
		searchBtn = (ImageView)findViewById(R.id.search_btn);
		startPageSearchOnce = (ImageView)findViewById(R.id.start_page_search_once);
		startPageFinger = (ImageView)findViewById(R.id.start_page_finger);
	}
	
	private void bindClickListeners() {
		searchTab.setOnClickListener(this);
		resumeTab.setOnClickListener(this);
		accountTab.setOnClickListener(this);
		shakeBefore.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.imageview_shake_before:
			// The center button shrinks over 400 ms while the ripple grows and fades over 300 ms;
			// MSG_SHAKE follows 150 ms after the tap.
			playShakeAnimation(shakeBefore,shakeBackground);
			handler.sendEmptyMessageDelayed(MSG_SHAKE, 150);
			break;
		case R.id.search_fragment_btn:
			MainTabController.selectTab(0);
			switchTab(0);
			break;
		case R.id.resume_fragment_btn:
			
			// The resume button opens controller tab 2 when logged in and tab 1 otherwise, but
			// both highlight bottom tab 1.
			if (UserSession.isLoggedIn(MApplication.getInstance())) {
				MainTabController.selectTab(2);
			}
			else {
				MainTabController.selectTab(1);
			}
			switchTab(1);
			break;
		case R.id.account_fragment_btn:
			// Controller tab 3 pairs with bottom tab 2: controller indexes run 0 to 3, switchTab
			// indexes 0 to 2.
			MainTabController.selectTab(3);
			switchTab(2);
			break;
		case R.id.ll_search:
		case R.id.search_btn:
			intent = new Intent(getActivity(), KeywordActivity.class);
			try {
				// When the current fragment is not a FindJobFragment the cast throws. The
				// exception is swallowed and KeywordActivity starts without extras.
				FindJobFragment f = (FindJobFragment) MainTabController.getCurrentFragment();
				intent.putExtra("hot_keyword", f.recommendResult);
				intent.putExtra("select_list", (Serializable) f.selectedCities);
			} catch (Exception e) {
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/***
	 * 启动首页后的摇摇乐
	 * @param background 水波纹背景
	 * @param origin 中心按钮
	 */
	public void playShakeAnimation(final View origin,final View background ) { 
		ScaleAnimation shakeOriAn = new ScaleAnimation(1.0f, 0.6f,1.0f, 0.6f, 
				Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f); 
		shakeOriAn.setDuration(400); 

		// false: each child keeps its own interpolator. setDuration on the set still gives both
		// children 300 ms.
		AnimationSet set = new AnimationSet(false); 
		ScaleAnimation shakeBkgAn = new ScaleAnimation(1.0f, 4.0f,1.0f, 4.0f, 
				Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f); 
		AlphaAnimation shakeAlphaAn = new AlphaAnimation(1.0f,0.0f);
		set.addAnimation(shakeBkgAn);
		set.addAnimation(shakeAlphaAn);
		set.setDuration(300);
		set.setAnimationListener(new MainViewAnimationListener(this));

		origin.startAnimation(shakeOriAn);
		background.startAnimation(set);
	}
	
	
	public void setShakeVisible(boolean visible) {
		if (visible) {
			shakeBefore.setVisibility(View.VISIBLE);
			shakeBackground.setVisibility(View.VISIBLE);
		} else {
			shakeBefore.setVisibility(View.GONE);
			shakeBackground.setVisibility(View.GONE);
		}	
	}
	
	private void checkResumeDownloadCount(){
		// Both times are Unix seconds. With no stored time a fallback is computed; the request is
		// skipped entirely when there is no user id.
		String userId=UserSession.getUserId();
		String time=PreferenceStore.getInstance().getString2("last_seen_resume_download_time");
		if (TextUtils.isEmpty(time)) {
			time = "" + (System.currentTimeMillis()/1000-90*24*3600) + "";
		}
		String nowtime = "" + System.currentTimeMillis()/1000 + "";
		if(TextUtils.isEmpty(userId))
			return;
 		ApiRequests.getNoReadDownloadCount(new ResumeCountTask(), userId, time, nowtime);
	}

	/**
	 * Static and reads only static fields, so it works only after an instance has run initViews.
	 * An id outside 0 to 2 changes nothing.
	 */
	public static void switchTab(int id) {
		switch (id) {
		case 0:
			searchIcon.setImageResource(R.drawable.recommand_green_big);
			resumeIcon.setImageResource(R.drawable.resume_gray_big);
			accountIcon.setImageResource(R.drawable.me_gray_big);
			searchLabel.setTextColor(greenColor);
			resumeLabel.setTextColor(darkGrayColor);
			accountLabel.setTextColor(darkGrayColor);
			searchIcon.startAnimation(fadeInAnimation);
			searchLabel.startAnimation(fadeInAnimation);
			break;
		case 1:
			searchIcon.setImageResource(R.drawable.recommand_gray_big);
			resumeIcon.setImageResource(R.drawable.resume_green_big);
			accountIcon.setImageResource(R.drawable.me_gray_big);
			searchLabel.setTextColor(darkGrayColor);
			resumeLabel.setTextColor(greenColor);
			accountLabel.setTextColor(darkGrayColor);
			resumeIcon.startAnimation(fadeInAnimation);
			resumeLabel.startAnimation(fadeInAnimation);
			resumeLabel.startAnimation(fadeInAnimation);
			break;
		case 2:
			searchIcon.setImageResource(R.drawable.recommand_gray_big);
			resumeIcon.setImageResource(R.drawable.resume_gray_big);
			accountIcon.setImageResource(R.drawable.me_green_big);
			searchLabel.setTextColor(darkGrayColor);
			resumeLabel.setTextColor(darkGrayColor);
			accountLabel.setTextColor(greenColor);
			accountIcon.startAnimation(fadeInAnimation);
			accountLabel.startAnimation(fadeInAnimation);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Handles the app's own upgrade check. It compares the server version code with the installed
	 * one and picks forced or optional upgrade.
	 */
	class UpgradeCheckTask extends SimpleTaskListener<Void, ModelResult>{
		final MainActivity mainActivity = MainActivity.this;

		@Override
		public void onResult(ModelResult data) {
			
			super.onResult(data);
			if (data != null && data.isSuccess()) {
				UpgradeInfoDto info = (UpgradeInfoDto) data.getBean();
				if (info != null) {
					
					int versionCode = 0;
					
					try {
						// A version code that does not parse as an int is logged and ends the
						// handler, so nothing is shown or broadcast.
						versionCode = Integer.valueOf(info.getVersionCode());
					} catch (Exception e) {
						AppLogger.verbose("asd",e.getMessage());
						return;
						}
					
					if (versionCode > ScreenUtils.getAppVersionCode()) {
						
						if (info.getIsForce()) {
							
							Intent intent = new Intent(MainActivity.this, ForceUpgradeActivity.class);
							// NEW_TASK is set because the start comes from a network callback
							// rather than a user tap.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra(MainActivity.UP_GRADE_LOG, info.getUpgradeLog());
							MainActivity.this.startActivity(intent);							
						}
						else {
							// The dialog is skipped when the user chose to ignore this exact
							// version code or when DownLoadFileService is already running.
							if (PreferenceStore.getInstance().getInt2("ignore_version_code") != versionCode) {
								if (!ScreenUtils.isServiceRunning(DownLoadFileService.class.getName())) {
									upgradeDialog = new SlideDialog.CustomDialogBuilder(
											MainActivity.this).setTitle(R.string.version_upgrade)
											.setMessage(info.getUpgradeLog())
											.setNegativeButton(R.string.not_update,
													  new IgnoreVersionClickListener(this, versionCode))
											.setPositiveButton(R.string.update_now, new StartDownloadServiceClickListener(this))
											.create();
									upgradeDialog.show();
									
								}
							}
							
							
							// The upgrade broadcast is sent for every optional upgrade, whether or
							// not the dialog was shown.
							Intent intent = new Intent();
							intent.setAction(UpgradeReceiver.ACTION_UPGRADE);
							MainActivity.this.sendBroadcast(intent);
							
							
							// Written only while the key is absent, so a value already cached is
							// kept.
							if (CacheKeys.getCached("is_upgrade_enable") == null) {
								CacheKeys.putCached("is_upgrade_enable", true);
							}
							
						}
					
					}
					
				}
				
				
			}
		
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
		}	
	}
	
		/**
		 * Stores the download count and, when it is above zero, sets hasDownloadCount and sends
		 * MSG_RESUME_COUNT to the handler.
		 */
		class ResumeCountTask extends SimpleTaskListener<Void, ModelResult>{

			@Override
			public void onResult(ModelResult data) {
				
				super.onResult(data);
				if (data != null && data.isSuccess()) {
					CountDto info = (CountDto) data.getBean();
					if (info != null) {
						
						int downloadCount=0;
						
						try {
							// When the count fails to parse, nothing is stored and downloadCount
							// stays 0, so no message is sent.
							downloadCount=Integer.parseInt(info.getCount());
							PreferenceStore.getInstance().putInt2("resume_dwnload_count", downloadCount);
						} catch (Exception e) {
							e.printStackTrace();
						}
						//if exist
						if(downloadCount>0){
							hasDownloadCount=true;
							handler.sendEmptyMessage(MainActivity.MSG_RESUME_COUNT);
						}
					}
				}
			
			}

			@Override
			public void onError(ApiError error) {
				super.onError(error);
			}	
		}	

	
		@Override
		public Activity getActivity() {
			return this;
		}

		/**
		 * Returns null for every id and data.
		 */
		@Override
		public Object onMessage(String id, Object data) {
			return null;
		}
		

		@Override
		public void setActivityResultCallback(CordovaPlugin plugin) {
			this.cordovaPlugin = plugin;
			
		}

		/**
		 * Remembers the plugin so onActivityResult can hand the result back. isCordovaIdle turns
		 * false only when a plugin is given.
		 */
		@Override
		public void startActivityForResult(CordovaPlugin command, Intent intent,
				int requestCode) {
			this.cordovaPlugin = command;
			this.wasCordovaIdle=this.isCordovaIdle;
			if(cordovaPlugin!=null) isCordovaIdle = false;
			super.startActivityForResult(intent, requestCode);			
		}

		@Override
		public ExecutorService getThreadPool() {
			return this.threadPool;
		}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	
    	// Only the plugin that started the last request, or was set by setActivityResultCallback,
    	// gets the result. With none, only the super call runs.
    	if(cordovaPlugin!=null){
    		this.cordovaPlugin.onActivityResult(requestCode, resultCode, intent);
    	}
    }

	public void hideRedPoints() {
		accountRedPoint.setVisibility(View.GONE);
		accountRedPointBelow.setVisibility(View.GONE);
	}
	
}
