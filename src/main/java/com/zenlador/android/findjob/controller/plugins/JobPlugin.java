/*
 * Cordova plugin behind a job detail page. JavaScript calls execute with an action name and a JSON
 * array whose first object carries job ids, coordinates or share fields, and execute routes each
 * action to a handler. Save, cancel and apply share the jobIds list; each handler clears and
 * refills it before acting, so a later call overwrites an earlier one. Logged-in users go straight
 * to ApiRequests calls, whose callbacks hide the loading dialog, show a toast and may call back
 * into the page's JavaScript. Other users are sent to login or resume-source screens, and
 * onActivityResult picks the flow up again when those screens return. UI work is posted to the UI
 * thread through the small Runnable classes in this package.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.UrlUtils;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyLoginActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyRegistActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.map.WorkPlaceActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginAttachmentApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeSourceActivity;
import com.zenlador.android.findjob.view.activity.search.JobApplyActivity;
import com.zenlador.android.findjob.view.activity.search.JobImportResumeActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  招聘详情页插件
 */
public class JobPlugin extends CordovaPlugin implements View.OnClickListener {
	/**
	 * Request codes passed to cordova.startActivityForResult and matched in onActivityResult. The
	 * save, register-login, attachment and import codes have cases there.
	 */
	public static final int REQUEST_CODE_SAVE_JOB = 100;
	public static final int REQUEST_CODE_CANCEL_LOGIN = 110;
	public static final int REQUEST_CODE_REGIST_LOGIN = 120;
	public static final int REQUEST_CODE_ATTACHMENT_APPLY = 130;
	public static final int REQUEST_CODE_IMPORT_RESUME = 140;

	/**
	 * Sent to AttachmentStartHandler, whose switch matches the literal 150, so the two values must
	 * stay equal.
	 */
	private static final int MSG_START_ACTIVITY = 150;
	/**
	 * Action names that the page's JavaScript passes to execute; matching uses equals, so it is
	 * exact and case-sensitive.
	 */
	private static final String ACTION_SAVE_JOB = "JobSave";
	private static final String ACTION_APPLY_JOB = "JobApply";
	private static final String ACTION_CANCEL_JOB = "JobCancel";
	private static final String ACTION_SHARE = "Share";
	private static final String ACTION_SEND_EMAIL = "SendEmail";
	private static final String ACTION_MAP = "Map";
	private static final String ACTION_GO_BACK = "GoBack";
	private static final String ACTION_GET_TITLE = "GetTitle";

	/**
	 * Built by startAttachmentApply and started later by AttachmentStartHandler. It is
	 * package-private so that handler can read it.
	 */
	Intent pendingIntent;
	Activity activity;
	/**
	 * Recreated on the UI thread at each execute call, then shown and dismissed by the request
	 * flows and their callbacks.
	 */
	LoadingDialog loadingView;

	/**
	 * Job ids from the latest save, cancel or apply call. The request methods, the callbacks and
	 * the intents built in onClick all read this one list.
	 */
	private List<String> jobIds = new ArrayList<String>();

	private String pendingUrl;
	/**
	 * Holds the time of the last refused map call; execute compares the current time against it.
	 */
	private long lastMapClickTime = 0;// 防止重复点击

	private SlideDialog deliverWayDialog;
	private SlideDialog sendEmailDialog;
	/**
	 * Job id from the latest SendEmail call. SendEmailTask reads it when it runs, not when it is
	 * posted.
	 */
	String lastJobId;

	@Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		// The activity is refreshed on every call. The new loading dialog is queued before any
		// task the handlers post, so those tasks find loadingView set.
		activity = cordova.getActivity();
		activity.runOnUiThread(createLoadingViewTask);

		PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");
		if (ACTION_SAVE_JOB.equals(action)) {
			handleJobSave(data);
		} else if (ACTION_APPLY_JOB.equals(action)) {
			handleJobApply(data);
		} else if (ACTION_CANCEL_JOB.equals(action)) {
			handleJobCancel(data);
		} else if (ACTION_SHARE.equals(action)) {
			handleShare(data);
		} else if (ACTION_SEND_EMAIL.equals(action)) {
			handleSendEmail(data);
		} else if (ACTION_MAP.equals(action)) {
			long currentTime = System.currentTimeMillis();
			// Refuses the call with false when less than 6000 ms have passed since
			// lastMapClickTime, and moves that timestamp to now.
			if (currentTime - lastMapClickTime < 6000) {
				lastMapClickTime = currentTime;
				return false;
			}
			openMap(data);
		} else if (ACTION_GO_BACK.equals(action)) {
			goBack(data);
		} else if (ACTION_GET_TITLE.equals(action)) {
		}
		// Any other action name, including GetTitle, still reports true.
		return true;
	}

	/**
	 * 返回上一层
	 */
	private void goBack(JSONArray data) {
		String applist = null;
		try {
			JSONObject json = data.getJSONObject(0);
			applist = json.getString("applist");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The activity is finished whether or not the JSON parsed.
		activity.finish();
	}

	private void openMap(JSONArray data) {
		String lat = null;
		String lon = null;
		try {
			JSONObject json = data.getJSONObject(0);
			lon = json.getString("lon");
			lat = json.getString("lat");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A parse failure leaves lon or lat null, so the map screen opens only when both strings
		// are non-empty. They are passed on as strings, not numbers.
		if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
			Intent intent = new Intent(activity, WorkPlaceActivity.class);
			intent.putExtra("lat", lat);
			intent.putExtra("lon", lon);
			activity.startActivity(intent);
		}
	}

	/**
	 * 发送职位邮件
	 */
	private void handleSendEmail(JSONArray data) {
		try {
			JSONObject json = data.getJSONObject(0);
			// On a parse failure lastJobId keeps its previous value, and the dialog still opens
			// for that id.
			lastJobId = json.getString("jobId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10048);
		activity.runOnUiThread(new SendEmailTask(this));
	}

	/**
	 * Builds and shows the email dialog. The sender field is filled from the session email, or,
	 * when the session has none, from the address that sendJobEmail saved under send_email.
	 */
	void showSendEmailDialog(final String jobId) {
		View contentView = LayoutInflater.from(activity).inflate(R.layout.v_send_email_dialog_view, null);
		AutoEmailCompleteEditText toEdit = (AutoEmailCompleteEditText) contentView.findViewById(R.id.to_edit);
		AutoEmailCompleteEditText fromEdit = (AutoEmailCompleteEditText) contentView.findViewById(R.id.from_edit);
		// Suggestions stay on for the recipient field. The sender field has them off while it is
		// prefilled and switched on afterwards.
		toEdit.setDropDownEnable(true);
		fromEdit.setDropDownEnable(false);
		String sendEmail = UserSession.getEmail();
		if (TextUtils.isEmpty(sendEmail)) {
			sendEmail = PreferenceStore.getInstance().getString2("send_email");
		}
		fromEdit.setText(sendEmail);
		fromEdit.setDropDownEnable(true);
		// The send button hands both fields and the job id to EmailSendClickListener; the cancel
		// button only closes the dialog.
		sendEmailDialog = new SlideDialog.CustomDialogBuilder(activity).setTitle(R.string.send_email)
				.setMessage(R.string.send_email_dialog_hint).setView(contentView).setPositiveButton(activity.getString(R.string.send),
						new EmailSendClickListener(this, fromEdit, toEdit, jobId)).setNegativeButton(
						activity.getString(R.string.cancel), new DismissDialogListener(this)).create();
		sendEmailDialog.show();
	}

	/**
	 * Shows the loading dialog directly, so this must be called on the UI thread. It saves the
	 * sender address for the next prefill before sending. EmailSendCallback later dismisses the
	 * dialog.
	 */
	final void sendJobEmail(String toEmail, String fromEmail, List<String> jobIds) {
		loadingView.show();
		PreferenceStore.getInstance().putString2("send_email", fromEmail);
		ApiRequests.sendJob(new EmailSendCallback(), toEmail, UserSession.getUserId(), fromEmail, jobIds);
	}

	/**
	 * 分享职位
	 */
	private void handleShare(JSONArray data) {
		String jobId = null;
		String comUrl = null;
		String jobTitle = null;
		String companyName = null;
		try {
			JSONObject json = data.getJSONObject(0);
			jobId = json.getString("jobId");
			comUrl = json.getString("comUrl");
			jobTitle = json.getString("jobTitle");
			companyName = json.getString("companyName");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Unlike the other handlers, a missing field returns early here. All four strings must
		// also be non-empty before the URL and text are built.
		if (!TextUtils.isEmpty(comUrl) && !TextUtils.isEmpty(jobId) && !TextUtils.isEmpty(jobTitle)
				&& !TextUtils.isEmpty(companyName)) {
			// The share text embeds the full job URL built from the company URL and job id.
			// PopupRunnable receives both the text and the URL.
			String realComUrl = UrlUtils.buildJobUrl(comUrl, jobId);
			String shareContent = UploadHelper.buildShareText(companyName, jobTitle, realComUrl);
			activity.runOnUiThread(new PopupRunnable(this, shareContent, realComUrl));
		}
	}

	/**
	 * 取消收藏职位
	 */
	private void handleJobCancel(JSONArray data) {
		try {
			JSONObject json = data.getJSONObject(0);
			JSONArray jsonArray = json.getJSONArray("jobIds");
			// The list is cleared only after the jobIds array is found, so a call without it keeps
			// the previous ids. A getString failure partway through leaves only the ids read so
			// far.
			jobIds.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				jobIds.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Logged-in users cancel at once on the UI thread. Others are sent to login with
		// regist_source 600.
		if (UserSession.isLoggedIn(activity)) {// 已登录
			activity.runOnUiThread(new CancelJobsRunnable(this));
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("regist_source", 600);
			cordova.startActivityForResult(this, intent, REQUEST_CODE_CANCEL_LOGIN);
		}
	}

	/**
	 * Shows the loading dialog and asks the server to drop the ids in jobIds from the user's saved
	 * jobs. CancelJobCallback reports the outcome.
	 */
	final void cancelJobs() {
		activity.runOnUiThread(showLoadingTask);
		ApiRequests.cancelSavedJobs(new CancelJobCallback(), UserSession.getUserId(), jobIds);
	}

	/**
	 * A single shared instance, posted at the start of every execute call.
	 */
	private Runnable createLoadingViewTask = new CreateLoadingViewTask(this);

	/**
	 * 投递简历
	 */
	private void handleJobApply(JSONArray data) {
		JSONObject json;
		try {
			json = data.getJSONObject(0);
			JSONArray jsonArray = json.getJSONArray("jobIds");
			jobIds.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				jobIds.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logged-in users go through FetchResumesRunnable. Others get the delivery-way dialog, whose
		// buttons are handled in onClick.
		if (UserSession.isLoggedIn(activity)) {// 已登录
			activity.runOnUiThread(new FetchResumesRunnable(this));
		} else {
			activity.runOnUiThread(new ShowDeliverWayTask(this));
		}
	}

	/**
	 * Shows the loading dialog and requests the user's resume list. ResumeListCallback then
	 * applies with the default resume, opens a chooser, or opens the import screen when no resume
	 * exists.
	 */
	final void fetchResumesAndApply() {
		activity.runOnUiThread(showLoadingTask);
		ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
	}

	/**
	 * Dialog offering three choices: website resume, attachment resume, or login/register. This
	 * plugin is the click listener for all three, and onClick handles them.
	 */
	final void showDeliverWayDialog() {
		View contentView = LayoutInflater.from(activity).inflate(R.layout.v_select_deliver_way_dialog, null);
		TextView webSiteTv = (TextView) contentView.findViewById(R.id.textview_websites_deliver);
		TextView fileTv = (TextView) contentView.findViewById(R.id.textview_file_deliver);
		TextView loginTv = (TextView) contentView.findViewById(R.id.textview_login_regist);
		webSiteTv.setOnClickListener(this);
		fileTv.setOnClickListener(this);
		loginTv.setOnClickListener(this);
		deliverWayDialog = new SlideDialog.CustomDialogBuilder(activity).setView(contentView).create();
		deliverWayDialog.show();
	}

	/**
	 * Applies to the given jobs with the resume's id, language and source. ApplyJobCallback
	 * dismisses the loading dialog and reports the result.
	 */
	private void submitJobApply(ResumeListDto defaultResume, List<String> jobIds) {
		activity.runOnUiThread(showLoadingTask);
		ApiRequests.applyWithResume(new ApplyJobCallback(), UserSession.getUserId(), defaultResume.getId(), jobIds, defaultResume
				.getCanApplyLang(), defaultResume.getSource());
	}

	/**
	 * 收藏职位
	 */
	private void handleJobSave(JSONArray data) {
		// 注:回调js中的方法;参数"1"
		try {
			JSONObject json = data.getJSONObject(0);
			JSONArray jsonArray = json.getJSONArray("jobIds");
			jobIds.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				jobIds.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Logged-in users save at once. Others log in first, and onActivityResult resumes the save
		// under REQUEST_CODE_SAVE_JOB.
		if (UserSession.isLoggedIn(activity)) {// 已登录
			activity.runOnUiThread(new SaveJobsTask(this));
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("regist_source", 600);
			cordova.startActivityForResult(this, intent, REQUEST_CODE_SAVE_JOB);

		}
	}

	/**
	 * Uses the current jobIds, so a save that resumes after login sends the ids parsed before the
	 * login screen opened.
	 */
	final void saveJobs() {
		activity.runOnUiThread(showLoadingTask);
		ApiRequests.saveJobs(new SaveJobCallback(), UserSession.getUserId(), jobIds);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The login flows continue only if the user is logged in afterwards, so a cancelled login
		// ends with no further action.
		switch (requestCode) {
		case REQUEST_CODE_SAVE_JOB:
			if (UserSession.isLoggedIn(activity)) {// 已登录
				// Session cookies are synced into the web layer for the job page URL before the
				// save is queued.
				WebSessionManager.getInstance().syncCookies("http://m.jobportal.example/job/recommendjob?isphonegap=1");
				activity.runOnUiThread(new SaveJobsOnResultTask(this));
			}
			break;
		case REQUEST_CODE_REGIST_LOGIN:// 在职详情页面的投递，选择注册登录，注册登录完成后;
			if (UserSession.isLoggedIn(activity)) {// 已登录
				WebSessionManager.getInstance().syncCookies("http://m.jobportal.example/job/recommendjob?isphonegap=1");
				activity.runOnUiThread(new FetchResumesTask(this));
			}
			break;
		case REQUEST_CODE_ATTACHMENT_APPLY:
			// The attachment screen returns its DTO under the extra named result. A missing intent
			// or extra does nothing.
			if (intent != null) {
				NotLoginAttachmentApplyResultDto dto = (NotLoginAttachmentApplyResultDto) intent
						.getSerializableExtra("result");
				if (dto != null) {
					startAttachmentApply(dto.getUsertype(), dto);
				}
			}
			break;
		case REQUEST_CODE_IMPORT_RESUME:
			// The import screen may return either DTO type under the same extra. A website import
			// carries an account type and a local attachment carries a user type, and both lead to
			// startAttachmentApply.
			if (intent == null) {
				return;
			}
			Object object = intent.getSerializableExtra("result");
			if (object instanceof NotLoginImportResumeListResultDto) {// 选择网站导入简历
				NotLoginImportResumeListResultDto dto = (NotLoginImportResumeListResultDto) intent
						.getSerializableExtra("result");
				if (dto != null) {
					startAttachmentApply(dto.getAccounttype(), dto);
				}
			} else if (object instanceof NotLoginAttachmentApplyResultDto) {// 选择本地简历附件
				NotLoginAttachmentApplyResultDto dto = (NotLoginAttachmentApplyResultDto) intent
						.getSerializableExtra("result");
				if (dto != null) {
					startAttachmentApply(dto.getUsertype(), dto);
				}
			}
			break;
		}
	}

	/**
	 * Together with delayMillis, this delays starting the follow-up screen by 500 ms.
	 */
	private Handler handler = new AttachmentStartHandler(this);
	private final long delayMillis = 500;

	/**
	 * Chooses the follow-up screen by type. FILTER_82, FILTER_85 and FILTER_84 open the attachment
	 * login screen. FILTER_83 opens the registration screen with the unregistered user id and
	 * regist_source 400. An empty type returns before anything is scheduled.
	 */
	public void startAttachmentApply(String usertype, NotLoginResultDto dto) {
		if (TextUtils.isEmpty(usertype)) {
			return;
		}

		if (SearchParams.FILTER_82.equals(usertype) || SearchParams.FILTER_85.equals(usertype)
				|| SearchParams.FILTER_84.equals(usertype)) {
			pendingIntent = new Intent(activity, AttachmentApplyLoginActivity.class);
			pendingIntent.putExtra("result", dto);
		} else if (usertype.equals(SearchParams.FILTER_83)) {

			String unRegUserId = UserSession.getUnRegUserIdValue();
			pendingIntent = new Intent(activity, AttachmentApplyRegistActivity.class);
			pendingIntent.putExtra("result", dto);
			pendingIntent.putExtra("un_reg_user_id", unRegUserId);
			pendingIntent.putExtra("regist_source", 400);
		}
		// AttachmentStartHandler reads pendingIntent when the message fires, 500 ms after this
		// call.
		handler.sendEmptyMessageDelayed(MSG_START_ACTIVITY, delayMillis);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each choice first dismisses the delivery dialog. Its result comes back through
		// onActivityResult under the matching request code.
		switch (v.getId()) {
		case R.id.textview_websites_deliver:// 网站简历
			MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10175);
			deliverWayDialog.dismiss();
			intent = new Intent(activity, SelectResumeSourceActivity.class);
			// jobIds is an ArrayList, so the Serializable cast holds.
			intent.putExtra("job_ids", (Serializable) jobIds);
			intent.putExtra("regist_source", 500);
			cordova.startActivityForResult(this, intent, REQUEST_CODE_IMPORT_RESUME);
			break;
		case R.id.textview_file_deliver:// 附件简历
			MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10176);
			deliverWayDialog.dismiss();
			intent = new Intent(activity, NotLoginAttachmentApplyActivity.class);
			intent.putExtra("job_ids", (Serializable) jobIds);
			cordova.startActivityForResult(this, intent, REQUEST_CODE_ATTACHMENT_APPLY);
			break;
		case R.id.textview_login_regist: // 登录/注册
			deliverWayDialog.dismiss();
			intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("regist_source", 600);
			// Returns under REQUEST_CODE_REGIST_LOGIN, which fetches resumes once the user is
			// logged in.
			cordova.startActivityForResult(this, intent, REQUEST_CODE_REGIST_LOGIN);
			break;
		}
	}

	/**
	 * Shared task that shows the loading dialog, posted by the request methods before each network
	 * call.
	 */
	private Runnable showLoadingTask = new ShowLoadingTask(this);

	/**
	 * On success, logs the number of jobs applied to, calls appApplyJobCallback in the page with
	 * no arguments, and shows a success toast. A failed result shows the server message, and a
	 * null result only hides the loading dialog.
	 */
	class ApplyJobCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult model) {
			super.onResult(model);
			activity.runOnUiThread(hideLoadingTask);
			if (model != null) {
				if (model.isSuccess()) {
					AnalyticsUtil.logEventTimesDefault(activity, jobIds.size());
					WebSessionManager.getInstance().executeJs("appApplyJobCallback", new String[0]);
					ToastUtil.showResource(R.string.success);
				} else {
					ToastUtil.show(model.getMessage());
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			activity.runOnUiThread(hideLoadingTask);
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Callbacks post this shared task so the loading dialog is dismissed on the UI thread.
	 */
	private Runnable hideLoadingTask = new HideLoadingTask(this);

	/**
	 * A null or failed result shows the failure toast. An empty list opens the import screen.
	 * Otherwise ResumeFinder picks a default resume; when it finds none, the user chooses from the
	 * full list in JobApplyActivity.
	 */
	class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			activity.runOnUiThread(hideLoadingTask);
			if (result == null || !result.isSuccess()) {
				ToastUtil.showResource(R.string.faild);
				return;
			}
			List resumeList = result.getList();
			if (resumeList == null || resumeList.size() == 0) {// 没有简历
				Intent intent = new Intent(activity, JobImportResumeActivity.class);
				activity.startActivity(intent);
			} else {
				ResumeListDto dto = ResumeFinder.findDefaultResume(resumeList);
				if (dto != null) {// 有默认简历
					submitJobApply(dto, jobIds);
				} else {// 跳转到简历列表,供用户选择简历
					Intent intent = new Intent(activity, JobApplyActivity.class);

					// The key here is jobs_id, while onClick uses job_ids, so each receiving
					// screen must read its own key.
					intent.putExtra("jobs_id", (Serializable) jobIds);
					intent.putExtra("resume_list", (Serializable) resumeList);
					activity.startActivity(intent);
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			activity.runOnUiThread(hideLoadingTask);
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Dismisses the loading dialog directly rather than posting hideLoadingTask. On success it
	 * tells the page through appSaveJobCallback with 2, where saving uses 1.
	 */
	class CancelJobCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingView.dismiss();
			if (result != null && result.isSuccess()) {
				ToastUtil.showResource(R.string.job_collection_cancel_success);
				WebSessionManager.getInstance().executeJs("appSaveJobCallback", new String[] { "2" });

			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingView.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * A failed result shows the server message. A null result or an error shows the generic
	 * failure string.
	 */
	class EmailSendCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingView.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil.showResource(R.string.success);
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
			loadingView.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * On success, calls the page's appSaveJobCallback with 1 before the success toast. A failed
	 * result shows the server message, and a null result shows the generic failure string.
	 */
	class SaveJobCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			activity.runOnUiThread(hideLoadingTask);
			if (result != null) {
				if (result.isSuccess()) {
					WebSessionManager.getInstance().executeJs("appSaveJobCallback", new String[] { "1" });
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
			activity.runOnUiThread(hideLoadingTask);
			ToastUtil.showResource(R.string.faild);
		}
	}
}
