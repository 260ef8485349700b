/*
 * Lists the work-experience entries of a resume passed in the starting Intent and lets the user
 * add or delete entries. Adding opens EditWorkExperienceActivity under REQUEST_CODE_EDIT_WORK, and
 * the returned WorkExperienceUpdateResultDto replaces the shown list for the current language.
 * Deleting runs through showDeleteDialog and requestDeleteWork to a server call; its callback
 * removes the row at deletePosition. The latest update is kept in updateResult and returned with
 * RESULT_OK on back. With no change, the activity finishes without setting a result.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.WorkExperienceAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeWorkExperienceChildField;
import com.zenlador.android.findjob.controller.dto.WorkDto;
import com.zenlador.android.findjob.controller.dto.WorkExpDto;
import com.zenlador.android.findjob.controller.dto.WorkExperienceUpdateResultDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经验列表界面
 * 
 */
public class WorkExperienceListActivity extends BaseActivity {
	
	/**
	 * Used both to read the update returned by EditWorkExperienceActivity and to hand it back to
	 * the caller. onCreate reads the incoming WorkExpDto under the same literal.
	 */
	public static final String EXTRA_WORK_EXPERIENCE = "work_experience";
	
	/**
	 * Request code checked in onActivityResult to recognise the add or edit screen's answer.
	 */
	public static final int REQUEST_CODE_EDIT_WORK = 1111;
	
	/**
	 * Type argument passed to deleteResumePart on every delete.
	 */
	public static final String DEFAULT_TYPE = "1"; // 默认type
	
	// 用于显示工作经验条目数据的适配器
	private WorkExperienceAdapter adapter;
	// confirm dialog
	private SlideDialog confirmDialog;
	
	private LoadingDialog loadingDialog;
	
	// 标题
	private TextView titleText;
	private ImageButton backButton;
	// 列表
	private ListView listView;
	// 添加工作经验按钮
	private LinearLayout addButton;
	private TextView addText;
	// 工作经验更新结果
	private WorkExperienceUpdateResultDto updateResult;
	
	// 工作经历主类
	ResumeWorkExperienceChildField workField;
	// 工作经验字段
	WorkExpDto workExp;
	// 工作经验列表域
	List<WorkDto> workList;
	// 要删除的条目
	int deletePosition;
	
	// 供其他类调用服务端删除工作经验
	static void requestDeleteWork(WorkExperienceListActivity activity, String workId) {
		// Entry point for other classes in the package. deletePosition must already hold the row
		// being deleted, because the success callback removes that index.
		activity.deleteWork(workId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_experience_list_activity);
		
		Intent intent = getIntent();
		// "work_field" is forwarded unchanged to EditWorkExperienceActivity when adding. The
		// work_experience extra must be present; a missing work list becomes empty, so the adapter
		// and later removals never get null.
		workField = (ResumeWorkExperienceChildField) intent.getSerializableExtra("work_field");
		workExp = (WorkExpDto) intent.getSerializableExtra("work_experience");
		workList = workExp.getWork();
		if (workList == null) {
			workList = new ArrayList<WorkDto>();
		}
		// initViews must come before setupList, which uses listView, addButton and addText.
		initViews();
		initListeners();
		setupList();
		AppUtils.setGreenStatusBar(this);
	}
	
	@Override
	public void onBackPressed() {
		// A result is set only when an add, edit or delete has succeeded. Otherwise the caller
		// receives Android's default RESULT_CANCELED.
		if (updateResult != null) {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_WORK_EXPERIENCE, updateResult);
			setResult(RESULT_OK, intent);
		}
		
		finish();
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent;
		switch (v.getId()) {
		case R.id.back_btn:
			if (updateResult != null) {
				intent = new Intent();
				intent.putExtra(EXTRA_WORK_EXPERIENCE, updateResult);
				setResult(RESULT_OK, intent);
			}
			
			finish();
			break;
		case R.id.add_work_experience_btn:
			MobclickAgent.onEvent(this.getApplicationContext(), EventCodes.EVENT_CODE_10092);
			
			intent = new Intent(this, EditWorkExperienceActivity.class);
			// Only workField is passed. The updated entries come back through onActivityResult.
			intent.putExtra("work_field", workField);
			
			startActivityForResult(intent, REQUEST_CODE_EDIT_WORK);
			break;
		}
	}
	
	@Override
	protected void initViews() {
		
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.listView);
		addButton = (LinearLayout) findViewById(R.id.add_work_experience_btn);
		addText = (TextView) addButton.findViewById(R.id.add_work_exp_text);
	}

	@Override
	protected void initListeners() {
		
		// Only the back button is wired here; addButton's listener is set at the end of setupList.
		backButton.setOnClickListener(this);
	}
	
	private void initLoadingDialog() {
		
		loadingDialog = new LoadingDialog(this);
	}
	
	/**
	 * 初始化列表
	 */
	private void setupList() {
		
		// The loading dialog is created before any delete can show it.
		initLoadingDialog();
		updateTitle();
		
		adapter = new WorkExperienceAdapter(getApplicationContext(), workList, ResumeFieldHelper.getLanguageCode());
		listView.setHeaderDividersEnabled(false);
		listView.setAdapter(adapter);
		// Both row listeners get this activity so they can reach its state and methods.
		listView.setOnItemClickListener(new WorkExperienceItemClickListener(this));
		listView.setOnItemLongClickListener(new WorkExperienceItemLongClickListener(this));
		addButton.setOnClickListener(this);
	}
	
	/**
	 * 显示删除确认对话框
	 */
	final void showDeleteDialog() {
		// Built once and then reused. The positive button runs WorkExperienceDeleteListener; the
		// negative button only closes the dialog.
		if (confirmDialog == null) {
			confirmDialog = new SlideDialog.CustomDialogBuilder(this)
				.setTitle(R.string.notice)
				.setMessage(R.string.work_experience_delete_dialog_title)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, new WorkExperienceDeleteListener(this))
				.create();
		}
		confirmDialog.show();
	}
	
	/**
	 * 更新头部文字
	 */
	private void updateTitle() {
		
		// FILTER_16 selects one string set; any other language code selects the _en strings.
		if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
			// 中文
			titleText.setText(getString(R.string.work_experience));
			addText.setText(getString(R.string.add_work_exp));
		} else {
			// 英文
			titleText.setText(getString(R.string.work_experience_en));
			addText.setText(getString(R.string.add_work_exp_en));
		}
	}
	
	/**
	 * 服务端删除工作经验
	 */
	private void deleteWork(String workId) {
		// Shown before the request; DeleteWorkCallback dismisses it on every outcome.
		loadingDialog.show();
		ApiRequests.deleteResumePart(
				new DeleteWorkCallback(),
				ResumeFieldHelper.getUserName(),
				ResumeFieldHelper.getUserAccount(),
				workId,
				DEFAULT_TYPE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful answer carrying data changes anything. A cancel leaves workList and
		// updateResult as they were.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT_WORK && data != null) {
			// 从添加/编辑工作经验界面过来
			updateResult = (WorkExperienceUpdateResultDto) data.getSerializableExtra(WorkExperienceListActivity.this.EXTRA_WORK_EXPERIENCE);
			// The cn or en list is chosen by the same language code used for the title.
			if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
				// 中文简历
				workList = updateResult.getCn().getWork();
			} else {
				// 英文简历
				workList = updateResult.getEn().getWork();
			}
			
			// The workList field is replaced along with the adapter's list, so a later delete
			// indexes into the list on screen.
			adapter.setWorkList(workList);
		}
	}
	
	/**
	 * 删除工作经验回调
	 */
	class DeleteWorkCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			
			loadingDialog.dismiss();
			// On success the row is removed locally, then updateResult takes the server's bean, so
			// the display and the returned result both reflect the delete. For example, with 3
			// rows and deletePosition 1, the second row goes and 2 remain.
			if (result != null && result.isSuccess()) {
				// 删除成功
				workList.remove(deletePosition); // 删除列表数据
				adapter.setWorkList(workList); // 重新放进去
				updateResult = (WorkExperienceUpdateResultDto) result.getBean();
				ToastUtil.showResource(R.string.success);
				
			} else {
				// On failure the list and updateResult stay unchanged.
				ToastUtil.showResource(R.string.faild);
			}
		}
		
		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}
}
