/*
 * Bridges the job detail web page to native job apply and job save flows. execute records the
 * activity and dispatches the "JobApply" or "JobSave" action, and both handlers first parse userId
 * and jobIds into shared fields. For an apply by a logged-in user, the resume list is fetched and
 * ResumeListCallback picks the next step; a logged-out user instead gets a slide dialog whose
 * options are routed through onClick. A save by a logged-out user goes through LoginActivity, and
 * onActivityResult then finishes the save. The callbacks read the jobIds and activity fields when
 * they run, so a newer execute call changes what an earlier pending request acts on.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginAttachmentApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeSourceActivity;
import com.zenlador.android.findjob.view.activity.search.JobApplyActivity;
import com.zenlador.android.findjob.view.activity.search.JobImportResumeActivity;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 职位详情页插件，处理职位投递与收藏
 * 
 *
 */
public class JobDetailPlugin extends CordovaPlugin implements View.OnClickListener {

	/**
	 * Reassigned on every execute; the dialog, the intents and all network callbacks use whichever
	 * activity was stored last.
	 */
	Activity activity;
	private static final String JOB_SAVE_TAG = "JobSave";
	private static final String JOB_APPLY_TAG = "JobApply";
	/**
	 * Cleared and refilled by each request, and this same list instance is passed to network calls
	 * and intent extras.
	 */
	private List<String> jobIds = new ArrayList<String>();
	/**
	 * Stored from the web arguments, but the network requests take the id from UserSession
	 * instead.
	 */
	private String userId;
	ProgressDialog progressDialog;
	/**
	 * Only this code has a case in onActivityResult, where it resumes a save after login.
	 */
	public static final int REQUEST_LOGIN = 100;
	/**
	 * Used when the attachment screen is started from the delivery dialog.
	 */
	public static final int REQUEST_ATTACHMENT = 101;
	/** 选择投递方式对话框 **/
	private SlideDialog deliverDialog;

	/**
	 * Posted to the UI thread at the start of both execute overloads.
	 */
	private Runnable executeRunnable = new CreateProgressTask(this);

	/**
	 * Posted before each network request; every callback posts hideProgressRunnable before it
	 * handles the outcome.
	 */
	private Runnable showProgressRunnable = new ShowProgressTask(this);

	private Runnable hideProgressRunnable = new DismissProgressTask(this);

	@Override
	public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) {
		activity = cordova.getActivity();
		activity.runOnUiThread(executeRunnable);
		Log.i("xx", action);
		Log.i("xx", args.toString());
		PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");
		if (JOB_SAVE_TAG.equals(action)) {
			handleSaveRequest(args);
		} else if (JOB_APPLY_TAG.equals(action)) {
			handleDeliverRequest(args);
		}
		return true;
	}

	@Override
	public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) {
		activity = cordova.getActivity();
		activity.runOnUiThread(executeRunnable);
		Log.i("xx", action);
		Log.i("xx", args.toString());
		PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");
		return true;
	}

	/**
	 * 投递职位
	 */
	private void handleDeliverRequest(JSONArray params) {

		// Expects args[0] to be an object with "userId" and a "jobIds" string array. A parse
		// failure is only printed, and the flow goes on with whatever jobIds holds. If "userId" is
		// missing, the previous list is kept unchanged. If the third of five ids fails to parse,
		// the list keeps just the first two.
		try {
			// 获取参数
			JSONObject json = params.getJSONObject(0);
			userId = json.getString("userId");
			JSONArray jobIdsTemp = json.getJSONArray("jobIds");
			jobIds.clear();
			for (int i = 0; i < jobIdsTemp.length(); i++) {
				jobIds.add(jobIdsTemp.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 处理登录状态的投递
		// 判断用户在登录状态下投递
		if (UserSession.isLoggedIn(activity)) {
			fetchResumeList();
		} else {
			// 没有登录,显示投递方式，选择从网站导入或者从附件导入
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showDeliverDialog();
				}
			});
		}
	}

	/**
	 * 获取简历列表
	 */
	private void fetchResumeList() {
		activity.runOnUiThread(showProgressRunnable);
		ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
	}

	/**
	 * 显示投递方式选择对话框
	 */
	private void showDeliverDialog() {
		// The plugin itself listens for clicks on the three options, and onClick tells them apart
		// by view id.
		View deliverWayDialog = LayoutInflater.from(activity).inflate(R.layout.v_select_deliver_way_dialog, null);
		/** 网站导入简历 **/
		TextView websitesDeliver = (TextView) deliverWayDialog.findViewById(R.id.textview_websites_deliver);
		/** 附件简历导入 **/
		TextView fileDeliver = (TextView) deliverWayDialog.findViewById(R.id.textview_file_deliver);
		/** 登录注册 **/
		TextView registLoginText = (TextView) deliverWayDialog.findViewById(R.id.textview_login_regist);
		websitesDeliver.setOnClickListener(this);
		fileDeliver.setOnClickListener(this);
		registLoginText.setOnClickListener(this);
		// 如果是未登录状态填写简历
		SlideDialog.CustomDialogBuilder builder = new SlideDialog.CustomDialogBuilder(activity);
		// Kept in a field so onClick can dismiss it; each call replaces the previous dialog.
		deliverDialog = builder.setView(deliverWayDialog).create();
		deliverDialog.show();
	}

	/**
	 * 申请职位
	 * 
	 * @param resumeListDto
	 * @param jobIds
	 */
	private void submitApplication(ResumeListDto resumeListDto, List<String> jobIds) {
		// Sends the chosen resume's id, the languages it can apply in and its source, together
		// with every job id in the list.
		activity.runOnUiThread(showProgressRunnable);
		ApiRequests.applyWithResume(new ApplyJobCallback(), UserSession.getUserId(), resumeListDto.getId(), jobIds, resumeListDto.getCanApplyLang(), resumeListDto.getSource());
	}

	/**
	 * 收藏职位
	 */
	private void handleSaveRequest(JSONArray params) {
		try {
			// 获取参数
			JSONObject json = params.getJSONObject(0);
			userId = json.getString("userId");
			JSONArray jobIdsTemp = json.getJSONArray("jobIds");
			jobIds.clear();
			for (int i = 0; i < jobIdsTemp.length(); i++) {
				jobIds.add(jobIdsTemp.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Saving needs a login; the save itself happens in saveJobs or later in onActivityResult.
		if (UserSession.isLoggedIn(activity)) {
			saveJobs();
		} else {
			// 没有登录,需要登录
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("regist_source", 600);
			// Started through cordova with this plugin as the receiver, so the login result comes
			// back to onActivityResult.
			cordova.startActivityForResult(this, intent, REQUEST_LOGIN);
		}
	}

	/**
	 * 保存职位
	 */
	private void saveJobs() {
		activity.runOnUiThread(showProgressRunnable);
		ApiRequests.saveJobs(new CollectJobCallback(), UserSession.getUserId(), jobIds);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// resultCode is ignored; the login state is checked directly, so a cancelled login does
		// nothing. Cookies are synced before saving so the web page also sees the new session.
		// jobIds still holds the ids from the save that asked for the login.
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case REQUEST_LOGIN:
			if (UserSession.isLoggedIn(activity)) {
				WebSessionManager.getInstance().syncCookies(WebSessionManager.RECOMMEND_JOB_URL);
				saveJobs();
			}
			break;
		}
	}

	/**
	 * 回调处理搜索简历结果
	 * 
	 */
	class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			activity.runOnUiThread(hideProgressRunnable);
			// Has three outcomes: an empty or null list opens the import screen, a default resume
			// applies at once, and otherwise the user picks a resume in JobApplyActivity.
			if (result != null && result.isSuccess()) {
				List<ResumeListDto> resumeList = result.getList();
				if (resumeList == null || resumeList.size() == 0) {
					/** 如果简历列表为空，则需要上传简历 **/
					Intent intent1 = new Intent(activity, JobImportResumeActivity.class);
					activity.startActivity(intent1);
					return;
				}
				ResumeListDto resumeListDto = ResumeFinder.findDefaultResume(resumeList);
				if (resumeListDto != null) {
					submitApplication(resumeListDto, jobIds);
				} else {
					Intent intent = new Intent(activity, JobApplyActivity.class);
					// ArrayList is Serializable, so jobIds can travel as an intent extra.
					intent.putExtra("jobs_id", (Serializable) jobIds);
					intent.putExtra("resume_list", (Serializable) resumeList);
					activity.startActivity(intent);
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}

		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			activity.runOnUiThread(hideProgressRunnable);
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * 回调处理申请职位结果
	 * 
	 */
	class ApplyJobCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			activity.runOnUiThread(hideProgressRunnable);
			progressDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					// Logs an analytics count equal to the number of jobs applied for, for example
					// 3 for three ids.
					AnalyticsUtil.logEventTimesDefault(activity, jobIds.size());
					ToastUtil.showResource(R.string.success);
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			activity.runOnUiThread(hideProgressRunnable);
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * 回调处理收藏职位结果
	 * 
	 */
	class CollectJobCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			activity.runOnUiThread(hideProgressRunnable);
			// A failed result shows the server's message; a null result shows the generic failure
			// text.
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil.showResource(R.string.job_collection_success);
				} else {
					ToastUtil.show(result.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			activity.runOnUiThread(hideProgressRunnable);
			ToastUtil.showResource(R.string.faild);
		}
	}

	@Override
	public void onClick(View v) {
		// Every option dismisses the dialog first. The login option uses startActivity without a
		// request code, so no apply resumes after that login.
		int viewId = v.getId();
		switch (viewId) {
		case R.id.textview_websites_deliver:
			// 网站导入简历
			MobclickAgent.onEvent(activity, EventCodes.EVENT_WEBSITE_DELIVER);
			deliverDialog.dismiss();
			Intent intent = new Intent(activity, SelectResumeSourceActivity.class);
			intent.putExtra("job_ids", (Serializable) jobIds);
			intent.putExtra("regist_source", 500);
			activity.startActivity(intent);
			break;
		case R.id.textview_file_deliver:
			// 从附件导入简历
			MobclickAgent.onEvent(activity, EventCodes.EVENT_FILE_DELIVER);
			deliverDialog.dismiss();
			Intent intent2 = new Intent(activity, NotLoginAttachmentApplyActivity.class);
			intent2.putExtra("job_ids", (Serializable) jobIds);
			cordova.startActivityForResult(this, intent2, REQUEST_ATTACHMENT);
			break;
		case R.id.textview_login_regist:
			deliverDialog.dismiss();
			// 登录注册
			Intent intent3 = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent3);
		}
	}
}
