/*
 * Lets the user import a resume from one of four external sources: zhilian, job51, lietou (each
 * with an account login) and linkedin (through a separate auth screen). Tapping an import button
 * validates the input and calls ApiRequests.getImportResumes. LoginListCallback then handles the
 * server's type code: it shows a captcha, opens the imported resume directly, or fills that
 * source's resume list so the user can pick one and import it through importResume. The field
 * currentSource records which source the pending login belongs to, and the callbacks and
 * sendRefreshMessage branch on it. Every successful import opens EditResumeActivity, and when that
 * screen returns, this one finishes with RESULT_OK.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.CheckableResumeAdapter;
import com.zenlador.android.findjob.controller.adapter.CheckableZhiResumeAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.GetImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;
import com.zenlador.android.findjob.controller.dto.ImportResumeResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each source has a parallel set of views, key, resume list and verify flag. Each source is also
 * identified by a SearchParams code: FILTER_65 for zhilian, FILTER_64 for job51, FILTER_67 for
 * lietou and FILTER_66 for linkedin. The same code is stored in currentSource and selectedSource
 * and sent to the server.
 */
public class ImportResumeSelectSourceActivity extends BaseActivity {
	
	public static final String RESULT_KEY = "result";
	public static final int FLAG_RESULT_CODE = 110;
	
    /**
     * These are message codes posted to the activity's Handler. They form a separate space from
     * the request codes passed to startActivityForResult, so sharing the value 2010 with
     * REQUEST_EDIT_RESUME causes no clash.
     */
    public final static int MSG_ZHILIAN_CAPTCHA = 2010;
    public final static int MSG_51JOB_CAPTCHA = 2011;
    public final static int MSG_ZHILIAN_LIST = 2012;
    public final static int MSG_51JOB_LIST = 2013;
    public final static int MSG_RESERVED_2014 = 2014;
    public final static int MSG_ZHILIAN_REFRESH = 2015;
    public final static int MSG_51JOB_REFRESH = 2016;
    public final static int MSG_RESERVED_2017 = 2017;
    public final static int MSG_LIETOU_CAPTCHA = 2018;
    public final static int MSG_LINKEDIN_LIST = 2019;
    public final static int MSG_LIETOU_LIST = 2020;
    public final static int MSG_LINKEDIN_REFRESH = 2021;
    public final static int MSG_LIETOU_REFRESH = 2022;
    
    /**
     * onActivityResult uses this request code to recognise the return from EditResumeActivity,
     * which is opened from all three import success paths.
     */
    private final static int REQUEST_EDIT_RESUME = 2010;
    
    /**
     * This request code marks the return from LinkedinAuthActivity, whose result extras carry the
     * code and state passed to importLinkedin.
     */
    private final static int REQUEST_LINKEDIN_AUTH = 2023;
    
    private ImageButton backButton;
    private Button importZhilianButton;
    private Button import51jobButton;
    private ImageButton expandZhilianButton;
    private ImageButton expand51jobButton;
    private RelativeLayout zhilianLayout;
    LinearLayout zhilianLoginLayout;
    private MyListView zhilianResumeList;
    LinearLayout zhilianResumeLayout;
    private Button applyZhilianButton;
    private RelativeLayout job51Layout;
    LinearLayout job51LoginLayout;
    private MyListView job51ResumeList;
    LinearLayout job51ResumeLayout;
    private Button applyJob51Button;
    
    private DelEditText zhilianAccountEdit;
    private DelEditText zhilianPasswordEdit;
    private DelEditText job51AccountEdit;
    private DelEditText job51PasswordEdit;
    
    LinearLayout zhilianVerifyLayout;
    DelEditText zhilianVerifyEdit;
    ImageView zhilianVerifyImage;
    LinearLayout job51VerifyLayout;
    LinearLayout job51VerifyLine;
    DelEditText job51VerifyEdit;
    ImageView job51VerifyImage;
    
    String zhilianCaptchaUrl;
	String job51CaptchaUrl;
	/**
	 * Each source keeps the key from its most recent server response (types 1, 2 and 3). The key
	 * is sent back with that source's next login and with importResume, so a stale key is replaced
	 * only when a new response arrives.
	 */
	String zhilianKey = "";
	String job51Key = "";
	/**
	 * Both fields are set by the apply click just before importResume. ResumeImportCallback later
	 * reads selectedResume's title and update time, so the two must stay unchanged until that
	 * callback runs.
	 */
	private String selectedSource;
	private ImportResumeListDto selectedResume;
	private Context context;
	
    private Handler handler = new ImportResumeHandler(this);
    
    /**
     * Holds the source code of the one expanded section, or NO_LIMIT_VALUE when all sections are
     * collapsed. The expand handlers compare against it to toggle between these two states.
     */
    private String expandedSource = SearchParams.NO_LIMIT_VALUE;
    
    private LoadingDialog loadingDialog;
    
    CheckableZhiResumeAdapter zhilianResumeAdapter;
    CheckableResumeAdapter job51ResumeAdapterOld;
    
    /**
     * This becomes true once a type "1" response carries a captcha image. While it is true, the
     * import click refuses to log in without a verify code. A later type "1" response with no
     * image resets it to false.
     */
    boolean zhilianVerifyRequired = false;
    boolean job51VerifyRequired = false;
    
    /**
     * Apply handlers index these lists with the adapter's selected position. LoginListCallback
     * replaces the field with the server's list, so the list and the selection it is indexed by
     * must describe the same rows.
     */
    List<ImportResumeListDto> zhilianResumes = new ArrayList<ImportResumeListDto>();
    List<ImportResumeListDto> job51Resumes = new ArrayList<ImportResumeListDto>();
    private List<String> sourceNames;
    
	/**
	 * Set by each login method before its request and read by LoginListCallback and
	 * sendRefreshMessage to decide which source a response belongs to. The four import buttons
	 * stay disabled until the response arrives, so a second login cannot overwrite it mid-request
	 * from this screen.
	 */
	private String currentSource = SearchParams.FILTER_65;
	private String zhilianAccount;
	private String zhilianPassword;
	private String zhilianVerifyCode;
	private String job51Account;
	private String job51Password;
	private String job51VerifyCode;
	
	private String linkedinCaptchaUrl;
	private String lietouCaptchaUrl;
	
	String linkedinKey="";
	
	String lietouKey="";
	
	private ImageButton expandLietouButton;
	private ImageButton expandLinkedinButton;
	private RelativeLayout linkedinLayout;
	private RelativeLayout lietouLayout;
	
	CheckableZhiResumeAdapter linkedinResumeAdapter;
	CheckableZhiResumeAdapter lietouResumeAdapter;
	
	boolean linkedinVerifyRequired = false;
	boolean lietouVerifyRequired = false;
	
	List<ImportResumeListDto> linkedinResumes = new ArrayList<ImportResumeListDto>();
	List<ImportResumeListDto> lietouResumes = new ArrayList<ImportResumeListDto>();
	
	LinearLayout linkedinLoginLayout;
	LinearLayout lietouLoginLayout;
	
	LinearLayout linkedinVerifyLayout;
	DelEditText linkedinVerifyEdit;
	ImageView linkedinVerifyImage;
	
	LinearLayout lietouVerifyLayout;
	LinearLayout lietouVerifyLine;
	DelEditText lietouVerifyEdit;
	ImageView lietouVerifyImage;
	
	private MyListView lietouResumeList;
	LinearLayout lietouResumeLayout;
	private Button applyLietouButton;
	private Button importLietouButton;
	
	private MyListView linkedinResumeList;
	LinearLayout linkedinResumeLayout;
	private Button applyLinkedinButton;
	private Button importLinkedinButton;
	
	private DelEditText linkedinAccountEdit;
	private DelEditText linkedinPasswordEdit;
	
	private DelEditText lietouAccountEdit;
	private DelEditText lietouPasswordEdit;
	
	private String linkedinAccount;
	private String linkedinPassword;
	private String lietouAccount;
	private String lietouPassword;
	
	private String lietouVerifyCode;
	private String linkedinVerifyCode;
	
	/**
	 * Each counter grows by one on each type "1" failure that carries a server message. The
	 * post-increment check in LoginListCallback shows that message for the first two such failures
	 * and the generic failure text from the third on.
	 */
	public int zhilianLoginRetries = 0;
	public int job51LoginRetries = 0;
	public int linkedinLoginRetries = 0;
	public int lietouLoginRetries = 0;
	
	/**
	 * The order matters. initViews must fill the view fields before initListeners and initAdapters
	 * dereference them, and initAdapters creates context and loadingDialog, which every login and
	 * import call relies on.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_resume_select_source_activity);
		initViews();
		initListeners();
		AppUtils.setGreenStatusBar(this);
		initAdapters();
	}
	
	/**
	 * The adapters are built over the current list objects, one per source, each with its own
	 * selection listener. The job51 source uses CheckableResumeAdapter; the other three use
	 * CheckableZhiResumeAdapter.
	 */
	private void initAdapters() {
		context = this;
		loadingDialog = new LoadingDialog(context);
		
		zhilianResumeAdapter = new CheckableZhiResumeAdapter(context, zhilianResumes, new ImportSourceSelectListener(this));
		zhilianResumeList.setAdapter(zhilianResumeAdapter);
		job51ResumeAdapterOld = new CheckableResumeAdapter(context, job51Resumes, new ImportAccountSourceSelectListener(this));
		job51ResumeList.setAdapter(job51ResumeAdapterOld);
		
		lietouResumeAdapter = new CheckableZhiResumeAdapter(context, lietouResumes, new ImportSourceCallback(this));
		lietouResumeList.setAdapter(lietouResumeAdapter);
		
		linkedinResumeAdapter = new CheckableZhiResumeAdapter(context, linkedinResumes, new ImportResumeItemClickListener2(this));
		linkedinResumeList.setAdapter(linkedinResumeAdapter);
	}

	/**
	 * A single click handler serves every registered button, dispatching on view id. The handlers
	 * for the four sources follow the same pattern: expand, apply the selected resume, or log in.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
			
		case R.id.expand_zhilian:
			// This works as an accordion. If zhilian is already expanded, tapping collapses every
			// section and resets expandedSource to NO_LIMIT_VALUE; otherwise only the zhilian
			// section is shown. For example, with FILTER_64 expanded, a tap hides job51 and shows
			// zhilian.
			if (SearchParams.FILTER_65.equals(expandedSource)) {
				zhilianLayout.setVisibility(View.GONE);
    			job51Layout.setVisibility(View.GONE);
    			lietouLayout.setVisibility(View.GONE);
    			linkedinLayout.setVisibility(View.GONE);
    			expandedSource = SearchParams.NO_LIMIT_VALUE;
			} else {
				zhilianLayout.setVisibility(View.VISIBLE);
    			job51Layout.setVisibility(View.GONE);
    			lietouLayout.setVisibility(View.GONE);
    			linkedinLayout.setVisibility(View.GONE);
    			expandedSource = SearchParams.FILTER_65;
			}
			break;
		case R.id.apply_btn_zhilian:
			// A selected position of -1 is treated as no selection and produces a toast instead of
			// a request.
			int position = zhilianResumeAdapter.getSelectedPosition();
			if (position != -1) {
				selectedSource = SearchParams.FILTER_65;
				selectedResume = zhilianResumes.get(position);
				importResume(zhilianResumes.get(position), zhilianKey);
			} else {
				ToastUtil.showResource(R.string.apply_resume_input_select_error);
			}
			break;
		case R.id.import_zhilian_btn:
		    // Account and password are trimmed before the emptiness checks, so input made only of
		    // spaces counts as empty. The verify code read below is not trimmed.
		    zhilianAccount = zhilianAccountEdit.getText().toString().trim();
		    zhilianPassword = zhilianPasswordEdit.getText().toString().trim();
		    if (TextUtils.isEmpty(zhilianAccount)) {
		        ToastUtil.showResource(R.string.account_empty);
		    	break;
		    }
		    if (TextUtils.isEmpty(zhilianPassword)) {
		    	ToastUtil.showResource(R.string.password_empty);
		    	break;
		    }
		    // Both branches end in loginZhilian. The only difference is that a required captcha
		    // must first be non-empty and is read into zhilianVerifyCode. When no captcha is
		    // required, the field keeps whatever value it last had.
		    if (zhilianVerifyRequired) {
		    	zhilianVerifyCode = zhilianVerifyEdit.getText().toString();
		    	
		    	if (TextUtils.isEmpty(zhilianVerifyCode)) {
		    		ToastUtil.showResource(R.string.mobile_verify_code_empty);
			    	break;
			    }
		    	loginZhilian();
		    } else {
		    	loginZhilian();
		    }
			break;
		case R.id.expand_51job:
			// This uses the same accordion toggle as zhilian, keyed on FILTER_64.
			if (SearchParams.FILTER_64.equals(expandedSource)) {
				zhilianLayout.setVisibility(View.GONE);
    			job51Layout.setVisibility(View.GONE);
    			lietouLayout.setVisibility(View.GONE);
    			linkedinLayout.setVisibility(View.GONE);
    			expandedSource = SearchParams.NO_LIMIT_VALUE;
			} else {
				zhilianLayout.setVisibility(View.GONE);
    			job51Layout.setVisibility(View.VISIBLE);
    			lietouLayout.setVisibility(View.GONE);
    			linkedinLayout.setVisibility(View.GONE);
    			expandedSource = SearchParams.FILTER_64;
			}
			break;
		case R.id.apply_btn_51:
			// The selection is checked the same way as for zhilian. FILTER_64 becomes
			// selectedSource, and the resume is imported with job51Key.
			int position2 = job51ResumeAdapterOld.getSelectedPosition();
			if (position2 != -1) {
				selectedSource = SearchParams.FILTER_64;
				selectedResume = job51Resumes.get(position2);
				importResume(job51Resumes.get(position2), job51Key);
			} else {
				ToastUtil.showResource(R.string.apply_resume_input_select_error);
			}
			break;
		case R.id.import_51job_btn:
		    // Validation here mirrors zhilian: trimmed account and password must be non-empty, and
		    // a required captcha must be entered before loginJob51.
		    job51Account = job51AccountEdit.getText().toString().trim();
		    job51Password = job51PasswordEdit.getText().toString().trim();
		    if (TextUtils.isEmpty(job51Account)) {
		        ToastUtil.showResource(R.string.account_empty);
		    	break;
		    }
		    if (TextUtils.isEmpty(job51Password)) {
		    	ToastUtil.showResource(R.string.password_empty);
		    	break;
		    }
		    if (job51VerifyRequired) {
		    	job51VerifyCode = job51VerifyEdit.getText().toString();
		    	
		    	if (TextUtils.isEmpty(job51VerifyCode)) {
		    		ToastUtil.showResource(R.string.mobile_verify_code_empty);
			    	break;
			    }
		    	loginJob51();
		    } else {
		    	loginJob51();
		    }
			break;
		case R.id.expand_linkedin:
			// Unlike the other expand buttons, this one does not toggle a section or change
			// expandedSource. It hides the other three sections and starts LinkedinAuthActivity,
			// whose result arrives in onActivityResult.
			zhilianLayout.setVisibility(View.GONE);
			job51Layout.setVisibility(View.GONE);
			lietouLayout.setVisibility(View.GONE);
			Intent intent = new Intent(this, LinkedinAuthActivity.class);
            startActivityForResult(intent, REQUEST_LINKEDIN_AUTH);
			break;
		case R.id.apply_btn_linkedin:
			// The selected linkedin row is imported under FILTER_66 using linkedinKey.
			int position3 = linkedinResumeAdapter.getSelectedPosition();
			if (position3 != -1) {
				selectedSource = SearchParams.FILTER_66;
				selectedResume = linkedinResumes.get(position3);
				importResume(linkedinResumes.get(position3), linkedinKey);
			} else {
				ToastUtil.showResource(R.string.apply_resume_input_select_error);
			}
			break;
		case R.id.import_linkedin_btn:
		    // This uses the same validation chain as the other sources and ends in loginLinkedin.
		    linkedinAccount = linkedinAccountEdit.getText().toString().trim();
		    linkedinPassword = linkedinPasswordEdit.getText().toString().trim();
		    if (TextUtils.isEmpty(linkedinAccount)) {
		        ToastUtil.showResource(R.string.account_empty);
		    	break;
		    }
		    if (TextUtils.isEmpty(linkedinPassword)) {
		    	ToastUtil.showResource(R.string.password_empty);
		    	break;
		    }
		    if (linkedinVerifyRequired) {
		    	linkedinVerifyCode = linkedinVerifyEdit.getText().toString();
		    	
		    	if (TextUtils.isEmpty(linkedinVerifyCode)) {
		    		ToastUtil.showResource(R.string.mobile_verify_code_empty);
			    	break;
			    }
		    	loginLinkedin();
		    } else {
		    	loginLinkedin();
		    }
			break;
		case R.id.expand_lietou:
			// This uses the accordion toggle keyed on FILTER_67.
			if (SearchParams.FILTER_67.equals(expandedSource)) {
				zhilianLayout.setVisibility(View.GONE);
    			job51Layout.setVisibility(View.GONE);
    			lietouLayout.setVisibility(View.GONE);
    			linkedinLayout.setVisibility(View.GONE);
    			expandedSource = SearchParams.NO_LIMIT_VALUE;
			} else {
				zhilianLayout.setVisibility(View.GONE);
    			job51Layout.setVisibility(View.GONE);
    			lietouLayout.setVisibility(View.VISIBLE);
    			linkedinLayout.setVisibility(View.GONE);
    			expandedSource = SearchParams.FILTER_67;
			}
			break;
		case R.id.apply_btn_lietou:
			// The selected lietou row is imported under FILTER_67 using lietouKey.
			int position4 = lietouResumeAdapter.getSelectedPosition();
			if (position4 != -1) {
				selectedSource = SearchParams.FILTER_67;
				selectedResume = lietouResumes.get(position4);
				importResume(lietouResumes.get(position4), lietouKey);
			} else {
				ToastUtil.showResource(R.string.apply_resume_input_select_error);
			}
			break;
		case R.id.import_lietou_btn:
		    // This uses the same validation chain and ends in loginLietou.
		    lietouAccount = lietouAccountEdit.getText().toString().trim();
		    lietouPassword = lietouPasswordEdit.getText().toString().trim();
		    if (TextUtils.isEmpty(lietouAccount)) {
		        ToastUtil.showResource(R.string.account_empty);
		    	break;
		    }
		    if (TextUtils.isEmpty(lietouPassword)) {
		    	ToastUtil.showResource(R.string.password_empty);
		    	break;
		    }
		    if (lietouVerifyRequired) {
		    	lietouVerifyCode = lietouVerifyEdit.getText().toString();
		    	
		    	if (TextUtils.isEmpty(lietouVerifyCode)) {
		    		ToastUtil.showResource(R.string.mobile_verify_code_empty);
			    	break;
			    }
		    	loginLietou();
		    } else {
		    	loginLietou();
		    }
			break;

		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		importZhilianButton = (Button) findViewById(R.id.import_zhilian_btn);
		expandZhilianButton = (ImageButton) findViewById(R.id.expand_zhilian);
		zhilianLayout = (RelativeLayout) findViewById(R.id.ll_zhilian);
		zhilianLoginLayout = (LinearLayout) findViewById(R.id.ll_zhilian_login);
		zhilianResumeList = (MyListView) findViewById(R.id.listview_resume_zhilian);
		zhilianResumeLayout = (LinearLayout) findViewById(R.id.ll_resume_layout_zhi);
		applyZhilianButton = (Button) findViewById(R.id.apply_btn_zhilian);
		import51jobButton = (Button) findViewById(R.id.import_51job_btn);
		expand51jobButton = (ImageButton) findViewById(R.id.expand_51job);
		job51Layout = (RelativeLayout) findViewById(R.id.ll_51job);
		job51LoginLayout = (LinearLayout) findViewById(R.id.ll_51job_login);
		job51ResumeList = (MyListView) findViewById(R.id.listview_resume_51job);
		job51ResumeLayout = (LinearLayout) findViewById(R.id.ll_resume_layout_51);
		applyJob51Button = (Button) findViewById(R.id.apply_btn_51);
		
		zhilianAccountEdit = (DelEditText) findViewById(R.id.account_zhi_edit);
		zhilianPasswordEdit = (DelEditText) findViewById(R.id.passwd_zhi_edit);
		job51AccountEdit = (DelEditText) findViewById(R.id.account_51_edit);
		job51PasswordEdit = (DelEditText) findViewById(R.id.passwd_51_edit);
		
		zhilianVerifyLayout = (LinearLayout) findViewById(R.id.ll_verify_zhi);
		zhilianVerifyEdit = (DelEditText) findViewById(R.id.verify_zhi_edit);
		zhilianVerifyImage = (ImageView) findViewById(R.id.iv_verify_zhi);
		job51VerifyLayout = (LinearLayout) findViewById(R.id.ll_verify_51);
		job51VerifyLine = (LinearLayout) findViewById(R.id.ll_verify_51_line);
		job51VerifyEdit = (DelEditText) findViewById(R.id.verify_51_edit);
		job51VerifyImage = (ImageView) findViewById(R.id.iv_verify_51);
		
		importLietouButton = (Button) findViewById(R.id.import_lietou_btn);
		expandLietouButton = (ImageButton) findViewById(R.id.expand_lietou);
		lietouLayout = (RelativeLayout) findViewById(R.id.ll_lietou);
		lietouLoginLayout = (LinearLayout) findViewById(R.id.ll_lietou_login);
		lietouResumeList = (MyListView) findViewById(R.id.listview_resume_lietou);
		lietouResumeLayout = (LinearLayout) findViewById(R.id.ll_resume_layout_lietou);
		applyLietouButton = (Button) findViewById(R.id.apply_btn_lietou);
		
		importLinkedinButton = (Button) findViewById(R.id.import_linkedin_btn);
		expandLinkedinButton = (ImageButton) findViewById(R.id.expand_linkedin);
		linkedinLayout = (RelativeLayout) findViewById(R.id.ll_linkedin);
		linkedinLoginLayout = (LinearLayout) findViewById(R.id.ll_linkedin_login);
		linkedinResumeList = (MyListView) findViewById(R.id.listview_resume_linkedin);
		linkedinResumeLayout = (LinearLayout) findViewById(R.id.ll_resume_layout_linkedin);
		applyLinkedinButton = (Button) findViewById(R.id.apply_btn_linkedin);
		
		lietouAccountEdit = (DelEditText) findViewById(R.id.account_lietou_edit);
		lietouPasswordEdit = (DelEditText) findViewById(R.id.passwd_lietou_edit);
		linkedinAccountEdit = (DelEditText) findViewById(R.id.account_linkedin_edit);
		linkedinPasswordEdit = (DelEditText) findViewById(R.id.passwd_linkedin_edit);
		lietouVerifyLayout = (LinearLayout) findViewById(R.id.ll_verify_lietou);
		lietouVerifyLine = (LinearLayout) findViewById(R.id.ll_verify_lietou_line);
		lietouVerifyEdit = (DelEditText) findViewById(R.id.verify_lietou_edit);
		lietouVerifyImage = (ImageView) findViewById(R.id.iv_verify_lietou);
		linkedinVerifyLayout = (LinearLayout) findViewById(R.id.ll_verify_linkedin);
		linkedinVerifyEdit = (DelEditText) findViewById(R.id.verify_linkedin_edit);
		linkedinVerifyImage = (ImageView) findViewById(R.id.iv_verify_linkedin);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		importZhilianButton.setOnClickListener(this);
		import51jobButton.setOnClickListener(this);
		expandZhilianButton.setOnClickListener(this);
		expand51jobButton.setOnClickListener(this);
		applyZhilianButton.setOnClickListener(this);
		applyJob51Button.setOnClickListener(this);
		importLietouButton.setOnClickListener(this);
		importLinkedinButton.setOnClickListener(this);
		expandLietouButton.setOnClickListener(this);
		expandLinkedinButton.setOnClickListener(this);
		applyLietouButton.setOnClickListener(this);
		applyLinkedinButton.setOnClickListener(this);
	}
	
	/**
	 * The four login methods differ only in the source code and in the account, password, key and
	 * verify code they send.
	 */
	private void loginZhilian() {
		loadingDialog.show();
		// This must be set before the request so that LoginListCallback attributes the response to
		// zhilian.
		currentSource = SearchParams.FILTER_65;
		// All four import buttons are disabled so that no second login can change currentSource
		// while this one is pending. LoginListCallback re-enables them on both result and error.
		importZhilianButton.setEnabled(false);
		import51jobButton.setEnabled(false);
		importLietouButton.setEnabled(false);
		importLinkedinButton.setEnabled(false);
		ApiRequests.getImportResumes(new LoginListCallback(), SearchParams.FILTER_65, zhilianAccount, zhilianPassword, UserSession.getUserId(), zhilianKey, zhilianVerifyCode);
	}
	
	/**
	 * Starts the job51 login, tagging currentSource with FILTER_64 before sending.
	 */
	private void loginJob51() {
		loadingDialog.show();
		currentSource = SearchParams.FILTER_64;
		importZhilianButton.setEnabled(false);
		import51jobButton.setEnabled(false);
		importLietouButton.setEnabled(false);
		importLinkedinButton.setEnabled(false);
		ApiRequests.getImportResumes(new LoginListCallback(), SearchParams.FILTER_64, job51Account, job51Password, UserSession.getUserId(), job51Key, job51VerifyCode);
	}
	
	/**
	 * Starts the lietou login, tagging currentSource with FILTER_67.
	 */
	private void loginLietou() {
		loadingDialog.show();
		currentSource = SearchParams.FILTER_67;
		importZhilianButton.setEnabled(false);
		import51jobButton.setEnabled(false);
		importLietouButton.setEnabled(false);
		importLinkedinButton.setEnabled(false);
		ApiRequests.getImportResumes(new LoginListCallback(), SearchParams.FILTER_67, lietouAccount, lietouPassword, UserSession.getUserId(), lietouKey, lietouVerifyCode);
	}
	
	/**
	 * Starts the linkedin account login under FILTER_66. The separate OAuth-style flow goes
	 * through importLinkedin instead.
	 */
	private void loginLinkedin() {
		loadingDialog.show();
		currentSource = SearchParams.FILTER_66;
		importZhilianButton.setEnabled(false);
		import51jobButton.setEnabled(false);
		importLietouButton.setEnabled(false);
		importLinkedinButton.setEnabled(false);
		ApiRequests.getImportResumes(new LoginListCallback(), SearchParams.FILTER_66, linkedinAccount, linkedinPassword, UserSession.getUserId(), linkedinKey, linkedinVerifyCode);
	}
	
	/**
	 * Hides the soft keyboard, using the window token of the view that currently has focus, and
	 * only when the input method reports itself active.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * The caller must set selectedSource and selectedResume first, because this method sends
	 * selectedSource and the callback reads selectedResume.
	 */
	private void importResume(ImportResumeListDto importResumeListDto, String key) {
		// All apply buttons are disabled so that no second import can start. ResumeImportCallback
		// re-enables them in both onResult and onError.
		applyZhilianButton.setEnabled(false);
		applyJob51Button.setEnabled(false);
		applyLietouButton.setEnabled(false);
		applyLinkedinButton.setEnabled(false);
		loadingDialog.show();
		ApiRequests.improtResume(new ResumeImportCallback(), importResumeListDto.getResumeUrl(), importResumeListDto.getTitle(), key, selectedSource, importResumeListDto.getIsAttachment(), UserSession.getUserId());
	}
	
	/**
	 * Handles login responses for whichever source currentSource names. The bean's type chooses
	 * among three outcomes: "1" for a failure or captcha, "2" to open the resume directly, and "3"
	 * to load the list for selection.
	 */
	class LoginListCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			importZhilianButton.setEnabled(true);
			import51jobButton.setEnabled(true);
			importLietouButton.setEnabled(true);
			importLinkedinButton.setEnabled(true);
			applyZhilianButton.setEnabled(true);
			applyJob51Button.setEnabled(true);
			applyLietouButton.setEnabled(true);
			applyLinkedinButton.setEnabled(true);
			// Results are checked layer by layer: a null result, an unsuccessful result, a missing
			// bean or type, and an unknown type each end in a toast.
			if (result != null) {
				if (result.isSuccess()) {
					// The cast assumes getImportResumes always delivers a
					// GetImportResumeListResultDto as the bean.
					GetImportResumeListResultDto bean = (GetImportResumeListResultDto) result.getBean();
					if (bean != null && bean.getType() != null) {
						if ("1".equals(bean.getType())) { // 登录失败，可能需要验证码
							if (SearchParams.FILTER_65.equals(currentSource)) {
								zhilianCaptchaUrl = bean.getImg();
								zhilianKey = bean.getKey();
								
								// A non-empty image URL means a captcha is needed. The code shows
								// the verify row, clears any old code and posts
								// MSG_ZHILIAN_CAPTCHA to the handler after 200 ms. Without an
								// image, the row is hidden and the requirement is dropped.
								if (!TextUtils.isEmpty(zhilianCaptchaUrl)) {
									handler.sendEmptyMessageDelayed(MSG_ZHILIAN_CAPTCHA, 200);
									zhilianVerifyLayout.setVisibility(View.VISIBLE);
									zhilianVerifyEdit.setText("");
									zhilianVerifyRequired = true;
			    			    } else {
			    			    	zhilianVerifyLayout.setVisibility(View.GONE);
			    			    	zhilianVerifyRequired = false;
			    			    }
								
								// When there is no server message, the generic failure text is
								// shown and the retry counter is not touched.
								if (TextUtils.isEmpty(bean.getErrorMsg())) {
									ToastUtil.showResource(R.string.faild_login_msg);
								} else {
									// Because of the post-increment, the counter is compared
									// before it grows. For example, 0 >= 2 is false, so the server
									// message is shown and the counter becomes 1. On the next
									// failure 1 >= 2 is false again. On the third, 2 >= 2 is true,
									// so the generic text is shown.
									if (zhilianLoginRetries++ >= 2) {
										ToastUtil.showResource(R.string.faild_login_msg);
									} else {
										ToastUtil.show(bean.getErrorMsg());
									}
								}
							} else if (SearchParams.FILTER_64.equals(currentSource)) {
								// The same captcha handling applies to job51. Its extra verify
								// line is also shown or hidden, and the captcha message is
								// MSG_51JOB_CAPTCHA.
								job51CaptchaUrl = bean.getImg();
								job51Key = bean.getKey();
								if (!TextUtils.isEmpty(job51CaptchaUrl)) {
									handler.sendEmptyMessageDelayed(MSG_51JOB_CAPTCHA, 200);
									job51VerifyLayout.setVisibility(View.VISIBLE);
			    			        job51VerifyEdit.setText("");
			    			        job51VerifyLine.setVisibility(View.VISIBLE);
									job51VerifyRequired = true;
								} else {
									job51VerifyLayout.setVisibility(View.GONE);
			    			        job51VerifyLine.setVisibility(View.GONE);
			    			        job51VerifyRequired = false;
								}
								if (TextUtils.isEmpty(bean.getErrorMsg())) {
									ToastUtil.showResource(R.string.faild_login_msg);
								} else {
									if (job51LoginRetries++ >= 2) {
										ToastUtil.showResource(R.string.faild_login_msg);
									} else {
										ToastUtil.show(bean.getErrorMsg());
									}
								}
							} else if (SearchParams.FILTER_67.equals(currentSource)) {
								// The same handling applies to lietou, using its verify line,
								// MSG_LIETOU_CAPTCHA and lietouLoginRetries.
								lietouCaptchaUrl = bean.getImg();
								lietouKey = bean.getKey();
								if (!TextUtils.isEmpty(lietouCaptchaUrl)) {
									handler.sendEmptyMessageDelayed(MSG_LIETOU_CAPTCHA, 200);
									lietouVerifyLayout.setVisibility(View.VISIBLE);
			    			        lietouVerifyEdit.setText("");
			    			        lietouVerifyLine.setVisibility(View.VISIBLE);
									lietouVerifyRequired = true;
								} else {
									lietouVerifyLayout.setVisibility(View.GONE);
									lietouVerifyLine.setVisibility(View.GONE);
			    			        lietouVerifyRequired = false;
								}
								if (TextUtils.isEmpty(bean.getErrorMsg())) {
									ToastUtil.showResource(R.string.faild_login_msg);
								} else {
									if (lietouLoginRetries++ >= 2) {
										ToastUtil.showResource(R.string.faild_login_msg);
									} else {
										ToastUtil.show(bean.getErrorMsg());
									}
								}
							} else if (SearchParams.FILTER_66.equals(currentSource)) {
							}
						} else if ("2".equals(bean.getType())) { // 导入成功
							// Flags the resume centre to reload, then stores the key and list for
							// the source. The title comes from the first returned resume, and
							// EditResumeActivity opens with the server's resumeId. The final else
							// branch covers any currentSource other than the first three, and
							// stores into the linkedin fields.
							ResumeFieldHelper.setResumeCenterNeedOverload(true);
							hideKeyboard();
							String resumeId = "";
							String title = "";
							if (SearchParams.FILTER_65.equals(currentSource)) {
								zhilianKey = bean.getKey();
								zhilianResumes = bean.getResumes();
								
								resumeId = bean.getResumeId();
								title = zhilianResumes.get(0).getTitle();
							} else if  (SearchParams.FILTER_64.equals(currentSource)) {
								job51Key = bean.getKey();
								job51Resumes = bean.getResumes();
								
								resumeId = bean.getResumeId();
								title = job51Resumes.get(0).getTitle();
							} else if (SearchParams.FILTER_67.equals(currentSource)) {
								lietouKey = bean.getKey();
								lietouResumes = bean.getResumes();
								
								resumeId = bean.getResumeId();
								title = lietouResumes.get(0).getTitle();
							} else {
								linkedinKey = bean.getKey();
								linkedinResumes = bean.getResumes();
								
								resumeId = bean.getResumeId();
								title = linkedinResumes.get(0).getTitle();
							}
							// Whatever result EditResumeActivity returns, onActivityResult
							// finishes this screen with RESULT_OK under REQUEST_EDIT_RESUME.
							Intent intent = new Intent(context, EditResumeActivity.class);
							ResumeListDto resumeListDto = new ResumeListDto();
							resumeListDto.setId(resumeId);
							resumeListDto.setName(title);
							intent.putExtra("resume_data", resumeListDto);
							intent.putExtra("from_import_resume", true);
							startActivityForResult(intent, REQUEST_EDIT_RESUME);
						} else if ("3".equals(bean.getType())) { // 刷新
							// Stores the new key and list for the source, then posts that source's
							// list message. This keeps the list field the apply handlers read in
							// step with what the message handling uses.
							if (SearchParams.FILTER_65.equals(currentSource)) {
								zhilianKey = bean.getKey();
								zhilianResumes = bean.getResumes();
								
								handler.sendEmptyMessage(MSG_ZHILIAN_LIST);
							} else if  (SearchParams.FILTER_64.equals(currentSource)) {
								job51Key = bean.getKey();
								job51Resumes = bean.getResumes();
								
								handler.sendEmptyMessage(MSG_51JOB_LIST);
							} else if  (SearchParams.FILTER_67.equals(currentSource)) {
								lietouKey = bean.getKey();
								lietouResumes = bean.getResumes();
								
								handler.sendEmptyMessage(MSG_LIETOU_LIST);
							} else if  (SearchParams.FILTER_66.equals(currentSource)) {
								linkedinKey = bean.getKey();
								linkedinResumes = bean.getResumes();
								
								handler.sendEmptyMessage(MSG_LINKEDIN_LIST);
							}
							
							// The keyboard is hidden after the list message is posted, so the
							// account fields no longer cover the list.
							hideKeyboard();
						} else { // 失败
							ToastUtil.show(result.getMessage());
						}
					} else {
						// A success with no bean or no type gets the generic failure toast.
						ToastUtil.showResource(R.string.faild);
					}
				} else {
					ToastUtil.show(result.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		/**
		 * A transport failure re-enables the four import buttons and shows the generic failure
		 * text. The captcha state, keys and lists are left as they were.
		 */
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			importZhilianButton.setEnabled(true);
			import51jobButton.setEnabled(true);
			importLietouButton.setEnabled(true);
			importLinkedinButton.setEnabled(true);
			ToastUtil.showResource(R.string.faild);
		}
		
	}
	
	/**
	 * Handles the response to importResume. Success opens EditResumeActivity. Any failure shows a
	 * message and asks the current source's list to refresh.
	 */
	class ResumeImportCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			applyZhilianButton.setEnabled(true);
			applyJob51Button.setEnabled(true);
			applyLietouButton.setEnabled(true);
			applyLinkedinButton.setEnabled(true);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					ResumeFieldHelper.setResumeCenterNeedOverload(true);
					// On success, the new resume id comes from the bean, while the name and create
					// time come from selectedResume, the row chosen before the request.
					ImportResumeResultDto bean = (ImportResumeResultDto) result.getBean();
					
					String resumeId = bean.getResumeId();
					Intent intent = new Intent(context, EditResumeActivity.class);
					ResumeListDto resumeListDto = new ResumeListDto();
					resumeListDto.setId(resumeId);
					resumeListDto.setName(selectedResume.getTitle());
					resumeListDto.setCreateTime(selectedResume.getUpdateTime());
					intent.putExtra("resume_data", resumeListDto);
					intent.putExtra("from_import_resume", true);
					startActivityForResult(intent, REQUEST_EDIT_RESUME);
				} else {
					// Code 30000 maps to a specific import failure string. Any other failure code
					// shows the server's message.
					if (result.getCode() == 30000) {
						ToastUtil.showResource(R.string.faild_import_resume);
					} else {
						ToastUtil.show(result.getMessage());
					}
					// After a failed import, a refresh message is posted for the source recorded
					// in currentSource.
					sendRefreshMessage();
				}
			} else {
				ToastUtil.showResource(R.string.faild);
				sendRefreshMessage();
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
			applyZhilianButton.setEnabled(true);
			applyJob51Button.setEnabled(true);
			applyLietouButton.setEnabled(true);
			applyLinkedinButton.setEnabled(true);
			sendRefreshMessage();
		}
		
	}
	
	/**
	 * Maps currentSource to the matching refresh message. For example, FILTER_67 posts
	 * MSG_LIETOU_REFRESH. A value matching none of the four codes posts nothing.
	 */
	public void sendRefreshMessage() {
		if (SearchParams.FILTER_65.equals(currentSource)) {
			handler.sendEmptyMessage(MSG_ZHILIAN_REFRESH);
		} else if  (SearchParams.FILTER_64.equals(currentSource)) {
			handler.sendEmptyMessage(MSG_51JOB_REFRESH);
		} else if  (SearchParams.FILTER_67.equals(currentSource)) {
			handler.sendEmptyMessage(MSG_LIETOU_REFRESH);
		} else if  (SearchParams.FILTER_66.equals(currentSource)) {
			handler.sendEmptyMessage(MSG_LINKEDIN_REFRESH);
		}
	}
	
	/**
	 * Returning from EditResumeActivity ends this screen with RESULT_OK, whatever that screen
	 * returned. Returning from LinkedinAuthActivity with data starts the linkedin import using the
	 * code and state it returned.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_EDIT_RESUME) {
			setResult(RESULT_OK, new Intent());
			finish();
		} else if (requestCode == REQUEST_LINKEDIN_AUTH) {
			// Without a data intent, nothing is imported and the screen stays as it is.
			if (data != null) {
				String code = data.getStringExtra("result_linkedin_code");
				String state = data.getStringExtra("result_linkedin_state");
				importLinkedin(code, state);
			}
		}
	}


	/**
	 * Shows the loading dialog and sends the auth code and state, together with the user id, the
	 * user type and SearchParams.FILTER_94, to importLinkedinResume. This path does not touch
	 * currentSource or the import buttons.
	 */
	private void importLinkedin(String code, String state) {
		loadingDialog.show();
		ApiRequests.importLinkedinResume(new LinkedinAuthCallback(), "http://m.jobsite.example/resume/linkedin", code, state, UserSession.getUserId(), UserSession.getUserType(), SearchParams.FILTER_94);
	}

	/**
	 * Handles the linkedin auth import. On success, it opens EditResumeActivity with the name from
	 * the bean and today's date as the create time.
	 */
	class LinkedinAuthCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					ResumeFieldHelper.setResumeCenterNeedOverload(true);
					ImportResumeResultDto bean = (ImportResumeResultDto) result.getBean();
					String resumeId = bean.getResumeId();
					String resumename = bean.getResumename();
			        
			        // The create time is formatted as year-month-day with zero-padded month and
			        // day, because ResumeImportCallback takes it from the chosen row but here no
			        // row exists.
			        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
			        Date curDate = new Date(System.currentTimeMillis());
			        String createTime = formatter.format(curDate);
			        
					Intent intent = new Intent(context, EditResumeActivity.class);
					ResumeListDto resumeListDto = new ResumeListDto();
					resumeListDto.setId(resumeId);
					resumeListDto.setName(resumename);
					resumeListDto.setCreateTime(createTime);
					intent.putExtra("resume_data", resumeListDto);
					intent.putExtra("from_import_resume", true);
					startActivityForResult(intent, REQUEST_EDIT_RESUME);
				} else {
					ToastUtil.show(result.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		/**
		 * On a transport failure, only the dialog is dismissed and a generic toast is shown. No
		 * buttons need re-enabling, since importLinkedin disabled none.
		 */
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
		
	}
	
}
