/*
 * Company search screen. Typing schedules a delayed search, and results load page by page into
 * companies, which CompanyShieldAdapter shows. Picking a company sends a mask request. The
 * listener classes and SearchCompanyHandler share the loading, hasMore, pageIndex and keyword
 * fields with this activity. A successful mask returns RESULT_OK and closes the screen, and
 * ShieldCompanyActivity uses that result to reload its list.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.CompanyShieldAdapter;
import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;
import com.zenlador.android.findjob.controller.dto.CompanyShieldResultDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelAutoCompleteEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏蔽某公司关键词选择.
 */
public class SearchCompanyActivity extends BaseActivity {
	
	private TextView backButton;
	ListView listView;
	DelAutoCompleteEditText searchEdit;
	CompanyShieldAdapter adapter;
	/**
	 * This is the same list instance the adapter was built on. The search callback only appends to
	 * it, so the adapter keeps showing the current contents.
	 */
	List<CompanyShieldDto> companies = new ArrayList<>();
	/**
	 * Next page to request, starting at 1. It advances only after a non-empty page has been
	 * appended.
	 */
	int pageIndex = 1;
	int totalCount;
	/**
	 * Set before a search request is sent and cleared when a reply for the current keyword
	 * arrives. While it is true, loadCompanies sends nothing.
	 */
	boolean loading = false;
	boolean hasMore = true;
	List<String> selectedCompanies;
	String keyword;
	View footerView;
	
	//请求搜索远程数据
	private static final int MSG_SEARCH = 2010;
	private static final int MSG_COMPANIES_LOADED = 2011;
	private static final int MSG_LOAD_FAILED = 2012;
	private static final int MSG_NO_MORE = 2013;
	
	private Context context;
	private static final int PAGE_SIZE = 20;
	protected boolean initialized;
	/**
	 * Built with this activity so it can act on the screen's fields when search and load messages
	 * arrive.
	 */
	private Handler handler = new SearchCompanyHandler(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_company_activity);
		context = this;
		initViews();
		initListeners();
		initData();
		AppUtils.setGreenStatusBar(this);
	}
	
	private void initData() {
		selectedCompanies = new ArrayList<String>();
		// Loading row for the bottom of the list, inflated without a parent view.
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_footer_loading, null);
		adapter = new CompanyShieldAdapter(companies, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchCompanyItemClickListener(this));
		listView.setOnScrollListener(new SearchCompanyScrollListener(this));
		listView.setOnTouchListener(new SearchCompanyTouchListener(this));
		searchEdit.addTextChangedListener(new SearchCompanyTextWatcher(this));
	}

	/**
	 * The request carries selectedCompanies and keyword, and dto is not passed on.
	 * MaskCompanyCallback handles the reply.
	 */
	final void maskCompany(CompanyShieldDto dto, String keyword) {
		ApiRequests.maskCompany(new MaskCompanyCallback(), UserSession.getUserId(), selectedCompanies, keyword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void initViews() {
		searchEdit = (DelAutoCompleteEditText) findViewById(R.id.search_edit);
		backButton = (TextView) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.list_view);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}
	
	/**
	 * 隐藏键盘.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		if (imm.isActive()) {  
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 隐藏软键盘.
	 */
	protected void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		if (imm.isActive()) {  
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 延迟发送搜索请求.
	 */
	void scheduleSearch(String keyword){
		Message msg = Message.obtain();
		msg.obj = keyword;
		msg.what = MSG_SEARCH;
		// The keyword travels in obj and is handled 300 ms later, so the handler acts on the value
		// the text had when this call was made.
		handler.sendMessageDelayed(msg, 300);// 延迟发送请求
	}
	
	/**
	 * 搜索公司.
	 */
	final void loadCompanies(String token, String searchKeyword, int pageIndex, int pageSize) {
		// A second call made before the first reply arrives is dropped rather than queued, so only
		// one search request is in flight at a time.
		if (!loading) {
			loading = true;
			hasMore = true;
			ApiRequests.getMaskCompanyByKeyword(new CompanySearchCallback(), token, searchKeyword, pageIndex, pageSize);
		}
	}
	
	/**
	 * 搜索公司回调.
	 *
	 */
	class CompanySearchCallback extends SimpleTaskListener<Void, ModelResult> {
		// The keyword this request was sent for. A reply that arrives after the keyword changed is
		// dropped, since the list and page index now belong to the new keyword.
		private final String requestKeyword = keyword;

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (!TextUtils.equals(requestKeyword, keyword)) {
				return;
			}
			loading = false;
			if (result != null && result.isSuccess()) {
				CompanyShieldResultDto resultDto;
				List<CompanyShieldDto> list;
				try {
					// A bean of another type, or a null bean, throws here and is reported as
					// MSG_LOAD_FAILED instead of crashing.
					resultDto = (CompanyShieldResultDto) result.getBean();
					totalCount = resultDto.getCount();
					list = resultDto.getData();
				} catch (Exception e) {
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
					e.printStackTrace();
					return;
				}
				// An empty or missing page reports MSG_NO_MORE and leaves pageIndex unchanged.
				if (list == null || list.size() == 0) {
					handler.sendEmptyMessage(MSG_NO_MORE);
					return ;
				}
				companies.addAll(list);
				// For example, pageIndex 1 with 20 rows appended becomes 2, so the next
				// loadCompanies call fetches the following page.
				pageIndex++;
				handler.sendEmptyMessage(MSG_COMPANIES_LOADED);
			} else {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}
	}
	
	/**
	 * 屏蔽公司回调.
	 */
	class MaskCompanyCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// A null result shows nothing and leaves the screen open. An unsuccessful one shows
			// the server's message.
			if (result != null) {
				if (result.isSuccess()) {
					Toast.makeText(context, R.string.mask_company_success,
							Toast.LENGTH_SHORT).show();
					Intent data = new Intent();
					// ShieldCompanyActivity.onActivityResult checks for RESULT_OK before reloading
					// its list.
					setResult(RESULT_OK, data);
					finish();
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			ToastUtil.showResource(R.string.faild);
		}
	}

}
