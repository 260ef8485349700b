/*
 * Screen listing blocked companies. onCreate binds views and listeners, then initData attaches the
 * adapter and long-click listener and loads the list from the server. The keyword button opens
 * SearchCompanyActivity for a result and reloads the list when it returns RESULT_OK. Unblocking
 * goes through a confirm dialog. Both a successful unblock and a successful load send MSG_REFRESH
 * to ShieldCompanyHandler.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.CompanyShieldAdapter;
import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏蔽公司.
 */
public class ShieldCompanyActivity extends BaseActivity {
	
	private ImageButton backButton;
	private TextView keywordChoose;
	private ListView listView;
	private LinearLayout progressView;
	private SlideDialog confirmDialog;
	List<CompanyShieldDto> companies = new ArrayList<>();
	CompanyShieldAdapter adapter;
	List<String> selectedCompanies;
	
	/**
	 * Stays -1 until a row is chosen. UnshieldCompanyCallback removes the entry at this index, so
	 * it must point at the confirmed row before unshieldCompany is called.
	 */
	int selectedPosition = -1;
	
	/**
	 * Lets onActivityResult tell the search screen's result apart from other results.
	 */
	private static final int REQUEST_SEARCH_COMPANY = 2010;
	private static final int MSG_REFRESH = 2011;
	
	private Context context;
	private Handler handler = new ShieldCompanyHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shield_company_activity);
		context = this;
		initViews();
		initListeners();
		initData();
		AppUtils.setGreenStatusBar(this);
	}
	
	private void initData() {
		selectedCompanies = new ArrayList<String>();
		adapter = new CompanyShieldAdapter(companies, context);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new ShieldCompanyItemLongClickListener(this));
		loadShieldList();
	}

	/**
	 * 显示确认取消屏蔽对话框.
	 */
	protected void showConfirmDialog() {
		// The dialog is built on first use and then reused, so its positive listener stays bound
		// to this activity.
		if (confirmDialog == null) {
			confirmDialog = new SlideDialog.CustomDialogBuilder(context)
			 .setTitle(R.string.notice)
			 .setMessage(R.string.cancel_mask_company_message)
			 .setPositiveButton(R.string.ok, new ShieldCompanyDialogClickListener(this))
			 .setNegativeButton(R.string.cancel, null)
			 .create();
		}
		confirmDialog.show();
	}
	
	/**
	 * 载入屏蔽列表.
	 */
	private void loadShieldList() {
		// LoadShieldListCallback hides this view again on both result and error.
		progressView.setVisibility(View.VISIBLE);
		ApiRequests.getMaskCompanies(new LoadShieldListCallback(), UserSession.getUserId());
	}
	
	final void unshieldCompany(CompanyShieldDto dto, String keyword) {
		// Sends selectedCompanies and keyword through the same maskCompany request the search
		// screen uses. dto is not passed on.
		ApiRequests.maskCompany(new UnshieldCompanyCallback(), UserSession.getUserId(),
				selectedCompanies, keyword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.keyword_choose:
			startActivityForResult(new Intent(this, SearchCompanyActivity.class), REQUEST_SEARCH_COMPANY);
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		keywordChoose = (TextView) findViewById(R.id.keyword_choose);
		listView = (ListView) findViewById(R.id.shield_listView);
		progressView = (LinearLayout) findViewById(R.id.ll_progress);
	}

	@Override
	protected void initListeners() {
		keywordChoose.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_SEARCH_COMPANY:
			// Any other result code, such as the user backing out, leaves the list unchanged.
			if (resultCode == RESULT_OK) {
				loadShieldList();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 载入屏蔽列表回调.
	 *
	 */
	class LoadShieldListCallback extends SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			progressView.setVisibility(View.GONE);
			if (result != null && result.isSuccess()) {
				// Replaces the field with the server's list instead of adding to it, then asks the
				// handler to refresh.
				companies = result.getList();
				handler.sendEmptyMessage(MSG_REFRESH);
			}
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			progressView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * 取消屏蔽公司回调.
	 */
	class UnshieldCompanyCallback extends SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				ToastUtil.showWithDuration(
						getString(R.string.unmask_company_success),
						Toast.LENGTH_SHORT);
				companies.remove(selectedPosition);
				handler.sendEmptyMessage(MSG_REFRESH);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			ToastUtil.showResource(R.string.faild);
		}
	}
	
}
