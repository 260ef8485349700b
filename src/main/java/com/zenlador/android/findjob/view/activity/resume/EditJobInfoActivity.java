/*
 * Edits the job-target section of a resume. onCreate reads a TargetJob and its per-field display
 * settings from the launching Intent, fills in defaults, takes a string snapshot, then builds and
 * fills the form. The user picks values in child picker activities, and onActivityResult replaces
 * the matching RegularDto selection list and redraws its text. submit and confirmExit both turn
 * the selection lists and text boxes back into value lists on the same TargetJob. submit validates
 * the result and posts it to the server, while confirmExit compares its string form with the
 * snapshot to choose between a save prompt and leaving at once.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeTargetJobChildField;
import com.zenlador.android.findjob.controller.dto.TargetJob;
import com.zenlador.android.findjob.controller.dto.TargetJobUpdateResultDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.resume2.SaveChangeDialog;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.regular.AreaRegularActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.ToggleView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every clickable view registers this activity as its listener, so onClick dispatches by view id.
 * Results from all pickers come back through onActivityResult, keyed by request code.
 */
public class EditJobInfoActivity extends BaseActivity {

    /**
     * Request codes for the picker activities, which onActivityResult switches on. The two
     * ResumeFieldSelectActivity pickers use the literal codes 19 and 22 instead; these differ from
     * 1 to 5, so each result reaches exactly one case.
     */
    private static final int REQUEST_WORK_PLACE = 1;
    private static final int REQUEST_JOB_TRADE = 2;
    private static final int REQUEST_JOB = 3;
    private static final int REQUEST_CURRENT_INDUSTRY = 4;
    private static final int REQUEST_CURRENT_PROFESSION = 5;

    /**
     * Intent key for the ResumeTargetJobChildField. It holds each field's display setting, which
     * showFieldValues uses to show or hide sections and validateInput uses to decide whether an
     * empty value is allowed.
     */
    public static final String EXTRA_TARGET_JOB_FIELD = "target_job_field";
    private ResumeTargetJobChildField targetJobField;
    /**
     * Intent key used in both directions: the incoming TargetJob to edit, and the result extra
     * carrying the server's returned bean after a successful save.
     */
    public static final String EXTRA_TARGET_JOB = "target_job";
    /**
     * Edited in place. submit and confirmExit both write the form back into this same object,
     * before it is sent or compared with originalJobSnapshot.
     */
    private TargetJob targetJob;

    private TextView titleText;
    private ImageButton backButton;
    private Button okButton;
    private ImageButton currentSalaryButton;//是否显示目前年薪
    private RelativeLayout jobTypeButton;//期望职能
    private RelativeLayout keywordLayout;//关键词布局
    /**
     * Left package-private, like targetSalaryAsterisk, targetSalaryLabel, salaryNegotiable and
     * focusEdit, so other classes in this package can reach them. fillViews greys out and disables
     * this box while the salary is negotiable.
     */
    DelEditText targetSalaryEdit;//期望年薪
    ImageView targetSalaryAsterisk;//期望年薪*号
    private DelEditText keywordEdit;//关键词编辑
    private TextView jobDateValue;//到岗时间
    private RelativeLayout currentIndustryButton;//目前行业
    private RelativeLayout currentProfessionButton;//目前职能
    private RelativeLayout lastJobButton;//上一份工作
    private TextView currentIndustryLabel;//目前行业label
    private TextView currentProfessionLabel;//目前职能label
    private TextView lastJobLabel;//上一份工作label
    private TextView currentSalaryLabel;//目前年薪label
    private TextView currentSalaryBeforeTaxLabel;//目前年薪备注税前label
    private TextView currentSalaryDisplayLabel;//目前年薪不公开label
    private TextView jobTypeLabel;//期望职能label
    private TextView jobTradeLabel;//期望行业label
    private TextView jobLabel;//期望职位label
    private TextView workPlaceLabel;//期望工作地label
    TextView targetSalaryLabel;//期望年薪label
    private TextView targetSalaryBeforeTaxLabel;//期望年薪备注税前label
    private TextView jobDateLabel;
    private TextView keywordLabel;
    private TextView currentIndustryValue;//显示目前行业
    private TextView currentProfessionValue;
    private TextView jobTypeValue;//期望职能
    private TextView jobTradeValue;//期望行业
    private TextView jobValue;//期望职位
    private TextView workPlaceValue;//期望工作地
    private RelativeLayout workPlaceButton;//期望工作地
    private RelativeLayout jobTradeButton;//期望行业
    private RelativeLayout jobButton;//期望职位
    private RelativeLayout jobDateButton;//到岗时间
    private DelEditText currentSalaryEdit;
    private DelEditText lastJobEdit;
    private LinearLayout currentIndustryLayout;
    private LinearLayout currentProfessionLayout;
    private LinearLayout lastJobLayout;
    private LinearLayout currentSalaryLayout;
    private LinearLayout targetJobTypeLayout;
    private LinearLayout targetIndustryLayout;
    private LinearLayout targetProfessionLayout;
    private LinearLayout targetWorkPlaceLayout;
    private LinearLayout targetSalaryLayout;
    private LinearLayout onBoardTimeLayout;

    /**
     * These String lists hold data values as stored in TargetJob. fillViews maps them to display
     * names, and submit or confirmExit rebuilds them from the RegularDto selection lists below.
     */
    private List<String> targetJobCities;//期望工作城市
    private List<String> targetJobIndustries;//期望行业
    private List<String> targetJobProfessions;//期望职位
    private List<String> targetJobTypes;//期望职能
    /**
     * The initial empty list is replaced by loadFromTargetJob, which may set it to null, so later
     * readers check for null before using it.
     */
    private List<String> currentIndustries = new ArrayList();//当前行业
    private List<String> currentProfessions = new ArrayList();//当前职能
    private String currentJobTitle;
    private String currentSalary;
    private String currentSalaryType;
    private String currentSalaryIsDisplay;
    private String targetSalary;
    private String targetSalaryType;
    private String targetSalaryNegotiable;
    private String onBoardTime;
    private String keyWords;

    /**
     * Picked entries as RegularDto objects. Each list is passed to its picker as "select_list", so
     * the picker opens with the current picks, and is then replaced by the list the picker
     * returns. buildSelectedLists seeds these lists from TargetJob.
     */
    private List<RegularDto> selectedWorkPlaces = new ArrayList();
    private List<RegularDto> selectedJobs = new ArrayList();
    private List<RegularDto> selectedJobTrades = new ArrayList();
    private List<RegularDto> selectedCurrentIndustries = new ArrayList();
    private List<RegularDto> selectedCurrentProfessions = new ArrayList();
    private List<RegularDto> selectedJobTypes = new ArrayList();

    private LoadingDialog loadingDialog;

    /**
     * Mirrors the image on currentSalaryButton: true while the check drawable is shown. submit and
     * confirmExit write true as SearchParams.FILTER_01 and false as FILTER_02.
     */
    private boolean currentSalaryShown = false;
    /**
     * Set from the stored negotiable value in fillViews. submit and confirmExit write true as
     * SearchParams.FILTER_01 and false as FILTER_02.
     */
    boolean salaryNegotiable = false;
    private Intent fieldSelectIntent;
    private SaveChangeDialog jobUpdater;
    /**
     * String form of targetJob, taken in onCreate after the defaults are filled in. confirmExit
     * compares the rewritten object's toString with it to detect edits.
     */
    private String originalJobSnapshot;
    /**
     * Assigned at the start of fillViews and used to build the ResumeFieldSelectActivity intents
     * in onClick. Those two clicks therefore depend on fillViews having run.
     */
    private Context context;
    /**
     * fillViews requests focus on this view last, so neither salary box holds the focus when the
     * page opens.
     */
    EditText focusEdit;
    private ToggleView negotiableToggle;
    private ImageView currentIndustryRequiredMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_job_info_activity);
        Intent data = getIntent();
        // Neither extra is null-checked. targetJob is dereferenced immediately below and
        // targetJobField in showFieldValues, so the caller must supply both.
        targetJobField = (ResumeTargetJobChildField) data.getSerializableExtra(EXTRA_TARGET_JOB_FIELD);
        targetJob = (TargetJob) data.getSerializableExtra(EXTRA_TARGET_JOB);

        // These defaults are set before the snapshot below is taken. The snapshot therefore
        // already holds the same FILTER values that confirmExit writes back when the user has not
        // changed these settings.
        if (TextUtils.isEmpty(targetJob.getCurrentSalaryIsDisplay())) {
            targetJob.setCurrentSalaryIsDisplay(SearchParams.FILTER_02);
        }
        if (TextUtils.isEmpty(targetJob.getTargetSalaryNegotiable())) {
            targetJob.setTargetSalaryNegotiable(SearchParams.FILTER_02);
        }
        if (TextUtils.isEmpty(targetJob.getTargetSalaryType())) {
            targetJob.setTargetSalaryType(SearchParams.FILTER_51);
        }

        // The snapshot must follow the defaults and precede any write-back; confirmExit relies on
        // both orderings.
        originalJobSnapshot = targetJob.toString();
        // initViews runs first because initListeners and fillViews both use the view fields it
        // assigns.
        initViews();//初始化控件
        initListeners();//控件监听
        fillViews();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                confirmExit();
                break;
            case R.id.ok_btn:
                submit();
                break;
            // Current-industry picker: search mode, at most 3 picks through "total_count", opened
            // with the current picks. Its result returns as REQUEST_CURRENT_INDUSTRY.
            case R.id.current_industry_btn://目前行业
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10085);
                Intent intent = new Intent(this, ChooseIndustryActivity.class);
                intent.setFlags(ChooseIndustryActivity.FLAG_MODE_SEARCH);
                intent.putExtra("select_list", (Serializable) selectedCurrentIndustries);
                intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
                intent.putExtra("total_count", 3);
                startActivityForResult(intent, REQUEST_CURRENT_INDUSTRY);
                break;
            // Current-profession picker: view-only flag, at most 3 picks, result returned as
            // REQUEST_CURRENT_PROFESSION.
            case R.id.current_profession_btn://目前职能
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10086);
                intent = new Intent(this, ChooseProfessionActivity.class);
                intent.setFlags(ChooseProfessionActivity.FLAG_VIEW_ONLY);
                intent.putExtra("select_list", (Serializable) selectedCurrentProfessions);
                intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
                intent.putExtra("total_count", 3);
                startActivityForResult(intent, REQUEST_CURRENT_PROFESSION);
                break;
            // Only flips the image and the flag. Nothing is stored until submit or confirmExit
            // reads currentSalaryShown.
            case R.id.current_salary_btn://当前年薪
                if (currentSalaryShown) {
                    currentSalaryButton.setImageResource(R.drawable.un_check);
                    currentSalaryShown = false;
                } else {
                    currentSalaryButton.setImageResource(R.drawable.check);
                    currentSalaryShown = true;
                }
                break;

            case R.id.job_type_btn://职能
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10087);
                // Built with context, which fillViews sets. The flag and the request code are both
                // 22, and the picked list returns under "RESULT_LIST" in the case 22 branch.
                fieldSelectIntent = new Intent(context, ResumeFieldSelectActivity.class);
                fieldSelectIntent.putExtra("select_field_list", (Serializable) selectedJobTypes);
                fieldSelectIntent.setFlags(22);
                startActivityForResult(fieldSelectIntent, 22);
                break;
            case R.id.job_trade_btn:
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10088);
                // Expected industries use the default picker mode and pass no "total_count",
                // unlike current industries, which pass 3.
                intent = new Intent(this, ChooseIndustryActivity.class);
                intent.setFlags(ChooseIndustryActivity.FLAG_MODE_DEFAULT);
                intent.putExtra("select_list", (Serializable) selectedJobTrades);
                intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
                startActivityForResult(intent, REQUEST_JOB_TRADE);
                break;
            case R.id.job_btn:
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10089);
                // Expected-profession picker, allowing up to 10 picks; its result returns as
                // REQUEST_JOB.
                intent = new Intent(this, ChooseProfessionActivity.class);
                intent.setFlags(ChooseProfessionActivity.FLAG_VIEW_ONLY);
                intent.putExtra("select_list", (Serializable) selectedJobs);
                intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
                intent.putExtra("total_count", 10);
                startActivityForResult(intent, REQUEST_JOB);
                break;
            case R.id.work_place_btn:
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10090);
                // Area picker for expected work places, opened with the current picks; its result
                // returns as REQUEST_WORK_PLACE.
                intent = new Intent(this, AreaRegularActivity.class);
                intent.setFlags(400);
                intent.putExtra("select_list", (Serializable) selectedWorkPlaces);
                intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
                startActivityForResult(intent, REQUEST_WORK_PLACE);
                break;
            case R.id.job_date_btn:
                //友盟事件记录
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10091);
                // On-board time passes no current selection. The picker returns a single
                // RegularDto under "result", which the case 19 branch handles.
                fieldSelectIntent = new Intent(context, ResumeFieldSelectActivity.class);
                fieldSelectIntent.setFlags(19);
                startActivityForResult(fieldSelectIntent, 19);
                break;

            default:
                break;
        }
    }


    /**
     * The system back key takes the same path as the on-screen back button, so unsaved edits are
     * detected either way.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringBuilder builder;
        // A cancelled picker or a null Intent leaves both the selection and its text as they were.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_WORK_PLACE:
                    // Replaces the whole selection with the returned list, then shows the names in
                    // the current language joined by commas: picks A and B show "A,B". A null or
                    // empty result clears the text. The next four cases repeat these steps for
                    // their own list and TextView.
                    selectedWorkPlaces = (List<RegularDto>) data.getSerializableExtra("select_list");
                    builder = new StringBuilder();
                    if (selectedWorkPlaces == null || selectedWorkPlaces.size() == 0) {
                        workPlaceValue.setText("");
                        break;
                    }
                    for (int i = 0; i < selectedWorkPlaces.size(); i++) {
                        builder.append(selectedWorkPlaces.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                        if (i != selectedWorkPlaces.size() - 1) {
                            builder.append(",");
                        }
                    }
                    workPlaceValue.setText(builder.toString());
                    break;
                case REQUEST_JOB_TRADE:
                    // Same steps as for work places, applied to the expected-industry selection.
                    selectedJobTrades = (List<RegularDto>) data.getSerializableExtra("select_list");
                    builder = new StringBuilder();
                    if (selectedJobTrades == null || selectedJobTrades.size() == 0) {
                        jobTradeValue.setText("");
                        break;
                    }
                    for (int i = 0; i < selectedJobTrades.size(); i++) {
                        builder.append(selectedJobTrades.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                        if (i != selectedJobTrades.size() - 1) {
                            builder.append(",");
                        }
                    }
                    jobTradeValue.setText(builder.toString());
                    break;
                case REQUEST_JOB:
                    // Same steps, applied to the expected-profession selection.
                    selectedJobs = (List<RegularDto>) data.getSerializableExtra("select_list");
                    builder = new StringBuilder();
                    if (selectedJobs == null || selectedJobs.size() == 0) {
                        jobValue.setText("");
                        break;
                    }
                    for (int i = 0; i < selectedJobs.size(); i++) {
                        builder.append(selectedJobs.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                        if (i != selectedJobs.size() - 1) {
                            builder.append(",");
                        }
                    }
                    jobValue.setText(builder.toString());
                    break;
                case REQUEST_CURRENT_INDUSTRY:
                    // Same steps, applied to the current-industry selection.
                    selectedCurrentIndustries = (List<RegularDto>) data.getSerializableExtra("select_list");
                    builder = new StringBuilder();
                    if (selectedCurrentIndustries == null || selectedCurrentIndustries.size() == 0) {
                        currentIndustryValue.setText("");
                        break;
                    }
                    for (int i = 0; i < selectedCurrentIndustries.size(); i++) {
                        builder.append(selectedCurrentIndustries.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                        if (i != selectedCurrentIndustries.size() - 1) {
                            builder.append(",");
                        }
                    }
                    currentIndustryValue.setText(builder.toString());
                    break;
                case REQUEST_CURRENT_PROFESSION:
                    // Same steps, applied to the current-profession selection.
                    selectedCurrentProfessions = (List<RegularDto>) data.getSerializableExtra("select_list");
                    builder = new StringBuilder();
                    if (selectedCurrentProfessions == null || selectedCurrentProfessions.size() == 0) {
                        currentProfessionValue.setText("");
                        break;
                    }
                    for (int i = 0; i < selectedCurrentProfessions.size(); i++) {
                        builder.append(selectedCurrentProfessions.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                        if (i != selectedCurrentProfessions.size() - 1) {
                            builder.append(",");
                        }
                    }
                    currentProfessionValue.setText(builder.toString());
                    break;
                case 19://到岗时间
                    // Single choice: the data value is kept in onBoardTime for saving, and the
                    // localized name is shown.
                    RegularDto jobDateDto = (RegularDto) data.getSerializableExtra("result");
                    onBoardTime = jobDateDto.getDataValue();
                    jobDateValue.setText(jobDateDto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                    break;
                case 22://期望职能
                    // Each name is followed by one space, so picks A and B show "A B ". An empty
                    // list gives an empty string and clears the text.
                    selectedJobTypes = (List<RegularDto>) data.getSerializableExtra("RESULT_LIST");
                    StringBuilder builder1 = new StringBuilder();
                    for (RegularDto dto : selectedJobTypes) {
                        builder1.append(dto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()) + " ");
                    }
                    String jobTypeString = builder1.toString();
                    if (!TextUtils.isEmpty(jobTypeString)) {
                        jobTypeValue.setText(jobTypeString);
                    } else {
                        jobTypeValue.setText("");
                    }
                    break;
            }
        }
    }

    @Override
    protected void initViews() {
        // Every cast must match the widget type in edit_job_info_activity; a mismatch throws
        // ClassCastException in onCreate.
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (Button) findViewById(R.id.ok_btn);
        currentSalaryButton = (ImageButton) findViewById(R.id.current_salary_btn);
        jobTypeButton = (RelativeLayout) findViewById(R.id.job_type_btn);
        jobTradeButton = (RelativeLayout) findViewById(R.id.job_trade_btn);
        jobButton = (RelativeLayout) findViewById(R.id.job_btn);
        workPlaceButton = (RelativeLayout) findViewById(R.id.work_place_btn);
        jobDateButton = (RelativeLayout) findViewById(R.id.job_date_btn);
        targetSalaryEdit = (DelEditText) findViewById(R.id.target_salary_edit);
        targetSalaryAsterisk = (ImageView) findViewById(R.id.asterisk_target_salary);
        keywordEdit = (DelEditText) findViewById(R.id.job_keyword_edit);
        jobTradeValue = (TextView) findViewById(R.id.job_trade_text);
        jobValue = (TextView) findViewById(R.id.job_text);
        jobTypeValue = (TextView) findViewById(R.id.job_type_text);
        workPlaceValue = (TextView) findViewById(R.id.work_place_text);
        jobDateValue = (TextView) findViewById(R.id.job_date_text);
        currentIndustryButton = (RelativeLayout) findViewById(R.id.current_industry_btn);
        currentProfessionButton = (RelativeLayout) findViewById(R.id.current_profession_btn);
        lastJobButton = (RelativeLayout) findViewById(R.id.last_job_btn);
        currentSalaryDisplayLabel = (TextView) findViewById(R.id.current_salary_display_text);
        currentIndustryLabel = (TextView) findViewById(R.id.current_industry);
        currentProfessionLabel = (TextView) findViewById(R.id.current_profession);
        currentSalaryLabel = (TextView) findViewById(R.id.current_salary_text);
        currentSalaryBeforeTaxLabel = (TextView) findViewById(R.id.current_salary_before_tax);
        lastJobLabel = (TextView) findViewById(R.id.last_job);
        jobTypeLabel = (TextView) findViewById(R.id.job_type);
        jobTradeLabel = (TextView) findViewById(R.id.job_trade);
        jobLabel = (TextView) findViewById(R.id.job);
        workPlaceLabel = (TextView) findViewById(R.id.work_place);
        targetSalaryLabel = (TextView) findViewById(R.id.target_salary_text);
        targetSalaryBeforeTaxLabel = (TextView) findViewById(R.id.target_salary_before_tax);
        jobDateLabel = (TextView) findViewById(R.id.job_date);
        keywordLabel = (TextView) findViewById(R.id.job_keyword);
        currentSalaryEdit = (DelEditText) findViewById(R.id.current_salary_edit);
        currentIndustryValue = (TextView) findViewById(R.id.current_industry_text);
        currentProfessionValue = (TextView) findViewById(R.id.current_profession_text);
        lastJobEdit = (DelEditText) findViewById(R.id.last_job_edit);
        currentIndustryLayout = (LinearLayout) findViewById(R.id.current_industry_layout);
        currentProfessionLayout = (LinearLayout) findViewById(R.id.current_profession_layout);
        lastJobLayout = (LinearLayout) findViewById(R.id.last_job_layout);
        currentSalaryLayout = (LinearLayout) findViewById(R.id.current_salary_layout);
        targetJobTypeLayout = (LinearLayout) findViewById(R.id.target_job_type_layout);
        targetIndustryLayout = (LinearLayout) findViewById(R.id.target_industry_layout);
        targetProfessionLayout = (LinearLayout) findViewById(R.id.target_profession_layout);
        targetWorkPlaceLayout = (LinearLayout) findViewById(R.id.target_work_place_layout);
        targetSalaryLayout = (LinearLayout) findViewById(R.id.target_salary_layout);
        onBoardTimeLayout = (LinearLayout) findViewById(R.id.onboardtime_layout);
        keywordLayout = (RelativeLayout) findViewById(R.id.keyword_layout);
        currentIndustryRequiredMark = (ImageView) findViewById(R.id.current_industry_necessary);
        focusEdit = (EditText) findViewById(R.id.focus_edit);
        negotiableToggle = (ToggleView) findViewById(R.id.toggleview_negotiable);
    }

    @Override
    protected void initListeners() {
        // All clicks route to onClick. The negotiable toggle instead gets its own listener object,
        // which is given this activity.
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        currentSalaryButton.setOnClickListener(this);
        jobTypeButton.setOnClickListener(this);
        jobTradeButton.setOnClickListener(this);
        jobButton.setOnClickListener(this);
        workPlaceButton.setOnClickListener(this);
        jobDateButton.setOnClickListener(this);
        currentIndustryButton.setOnClickListener(this);
        currentProfessionButton.setOnClickListener(this);
        lastJobButton.setOnClickListener(this);
        negotiableToggle.setOnToggleStateChangeListener(new EditJobInfoToggleListener(this));
    }

    private void initLoadingDialog() {
        // Created in fillViews before any save can start. submitUpdate shows it, and
        // SaveResultCallback dismisses it on both the result path and the error path.
        loadingDialog = new LoadingDialog(this);
    }

    private void fillViews() {
        // The order of calls matters. loadFromTargetJob fills the member fields before they are
        // shown. buildSelectedLists fills selectedJobTypes before the job-type text is built from
        // it below. initLoadingDialog and initJobUpdater create the objects that submit and
        // confirmExit use later.
        context = this;
        // When the user type equals SearchParams.FILTER_26, only the asterisk for current industry
        // is hidden. validateInput still decides from isFieldVisibleAndRequired alone.
        if (UserSession.getUserType().equals(SearchParams.FILTER_26)) {
            currentIndustryRequiredMark.setVisibility(View.INVISIBLE);
        }

        loadFromTargetJob();
        initLoadingDialog();
        showFieldValues();
        applyLanguageTexts();
        buildSelectedLists();
        initJobUpdater();

        //判断薪资类型

        if (TextUtils.isEmpty(targetSalaryType)) {
            //如果targetSalaryType为空，则赋默认值
            targetSalaryType = SearchParams.FILTER_51;
            targetSalaryEdit.setText(targetSalary);
        } else {
            // Only SearchParams.FILTER_51 and FILTER_52 are kept. Any other type is reset to
            // FILTER_51 and the box is emptied, so a later save sends FILTER_51 with whatever
            // amount is typed.
            if (targetSalaryType.equals(SearchParams.FILTER_51) || targetSalaryType.equals(SearchParams.FILTER_52)) {
                //如果targetSalaryType为有效类型，则targetSalaryEdit显示targetSalary
                targetSalaryEdit.setText(targetSalary);
            } else {
                targetSalaryType = SearchParams.FILTER_51;
                targetSalaryEdit.setText("");
            }
        }

        // Same rule for the current salary. The normalized currentSalaryType is what submit and
        // confirmExit send back, since neither reads a salary type from the form.
        if (TextUtils.isEmpty(currentSalaryType)) {
            //如果currentSalaryType为空，则赋默认值
            currentSalaryType = SearchParams.FILTER_51;
            currentSalaryEdit.setText(currentSalary);
        } else {
            if (currentSalaryType.equals(SearchParams.FILTER_51) || currentSalaryType.equals(SearchParams.FILTER_52)) {
                //如果currentSalaryType为有效类型，则currentSalaryEdit显示currentSalary
                currentSalaryEdit.setText(currentSalary);
            } else {
                currentSalaryType = SearchParams.FILTER_51;
                currentSalaryEdit.setText("");
            }
        }

        keywordEdit.setText(keyWords);

        // Stored codes become names through RegularLookup, each prefixed with a space: codes for A
        // and B show " A B". This differs from the comma format used after a new pick.
        if (currentIndustries != null && currentIndustries.size() != 0) {
            List<String> currentIndustryNames = new ArrayList();
            currentIndustryNames = RegularLookup.getIndustryNames(currentIndustries, ResumeFieldHelper.getLanguageCode());
            StringBuilder sbb = new StringBuilder();
            for (String namesB : currentIndustryNames) {
                sbb.append(" " + namesB);
            }
            currentIndustryValue.setText(sbb.toString());
        }

        if (currentProfessions != null && currentProfessions.size() != 0) {
            List<String> currentProfessionNames = new ArrayList();
            currentProfessionNames = RegularLookup.getProfessionNames(currentProfessions, ResumeFieldHelper.getLanguageCode());
            StringBuilder sbt = new StringBuilder();
            for (String namesC : currentProfessionNames) {
                sbt.append(" " + namesC);
            }
            currentProfessionValue.setText(sbt.toString());
        }
        // A null title leaves the box empty; submit later reads the box text, never null.
        lastJobEdit.setText(currentJobTitle);

        //fill jobTypeValue
        if (targetJobTypes != null) {
            StringBuilder jobTypeBuilder = new StringBuilder();
            for (RegularDto dto : selectedJobTypes) {
                jobTypeBuilder.append(dto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()) + " ");
            }
            String jobTypes = jobTypeBuilder.toString();
            if (!TextUtils.isEmpty(jobTypes)) {
                jobTypeValue.setText(jobTypes);
            }
        }

        if (targetJobIndustries != null && targetJobIndustries.size() != 0) {
            List<String> listB = new ArrayList();
            listB = RegularLookup.getIndustryNames(targetJobIndustries, ResumeFieldHelper.getLanguageCode());
            StringBuilder sb = new StringBuilder();
            for (String namesB : listB) {
                sb.append(" " + namesB);
            }
            jobTradeValue.setText(sb.toString());
        }

        if (targetJobProfessions != null && targetJobProfessions.size() != 0) {
            List<String> listC = new ArrayList();
            listC = RegularLookup.getProfessionNames(targetJobProfessions, ResumeFieldHelper.getLanguageCode());
            StringBuilder sb2 = new StringBuilder();
            for (String namesC : listC) {
                sb2.append(" " + namesC);
            }
            jobValue.setText(sb2.toString());
        }

        // Also checks the looked-up name list. When the lookup returns null or no names, the
        // work-place text stays unchanged.
        if (targetJobCities != null && targetJobCities.size() != 0) {
            List<String> listA = new ArrayList();
            listA = RegularLookup.getAreaNames(targetJobCities, ResumeFieldHelper.getLanguageCode());
            StringBuilder sb3 = null;
            if (listA != null && listA.size() != 0) {
                sb3 = new StringBuilder();
                for (String namesA : listA) {
                    sb3.append(" " + namesA);
                }
                workPlaceValue.setText(sb3.toString());
            }
        }

        // Only a non-empty stored code is turned into a name; otherwise the layout's text remains.
        if (!TextUtils.isEmpty(onBoardTime)) {
            jobDateValue.setText(RegularLookup.findOnboardTimeName(onBoardTime, ResumeFieldHelper.getLanguageCode()));
        }

        // Only an exact FILTER_01 checks the box; null or any other value unchecks it.
        if (null != currentSalaryIsDisplay && currentSalaryIsDisplay.equals(SearchParams.FILTER_01)) {
            currentSalaryButton.setImageResource(R.drawable.check);
            currentSalaryShown = true;
        } else {
            currentSalaryButton.setImageResource(R.drawable.un_check);
            currentSalaryShown = false;
        }

        // Same rule for negotiable. The toggle state and the salary box then follow the flag. When
        // negotiable, the label and box are greyed, the asterisk is hidden, and the box is
        // disabled and unfocused. Otherwise they turn black again, the asterisk shows, and the box
        // is enabled.
        if (null != targetSalaryNegotiable && targetSalaryNegotiable.equals(SearchParams.FILTER_01)) {
            salaryNegotiable = true;
        } else {
            salaryNegotiable = false;
        }
        negotiableToggle.setToggleState(salaryNegotiable);
        if (salaryNegotiable) {
            targetSalaryLabel.setTextColor(getResources().getColor(R.color.background_search_edit));
            targetSalaryEdit.setTextColor(getResources().getColor(R.color.background_search_edit));
            targetSalaryAsterisk.setVisibility(View.INVISIBLE);
            targetSalaryEdit.setEnabled(false);
            targetSalaryEdit.clearFocus();
        } else {
            targetSalaryLabel.setTextColor(getResources().getColor(R.color.font_black));
            targetSalaryEdit.setTextColor(getResources().getColor(R.color.font_black));
            targetSalaryAsterisk.setVisibility(View.VISIBLE);
            targetSalaryEdit.setEnabled(true);
        }

        focusEdit.requestFocus();
    }

    /**
     * Initialize the page with arguments passed.
     */
    private void loadFromTargetJob() {
        // Copies each TargetJob value into its member field. fillViews reads these fields to fill
        // the form, and submit and confirmExit later overwrite them from the form.
        currentIndustries = targetJob.getCurrentIndustries();
        currentProfessions = targetJob.getCurrentProfessions();
        currentJobTitle = targetJob.getCurrentJobTitle();
        currentSalary = targetJob.getCurrentSalary();
        currentSalaryType = targetJob.getCurrentSalaryType();
        currentSalaryIsDisplay = targetJob.getCurrentSalaryIsDisplay();
        targetJobTypes = targetJob.getTargetJobType();
        targetJobIndustries = targetJob.getTargetJobIndustries();
        targetJobProfessions = targetJob.getTargetJobProfessions();
        targetJobCities = targetJob.getTargetJobCity();
        // A range is cut to its lower bound: "10-20" splits into ["10","20"], so targetSalary
        // becomes "10". A value without "-" is kept whole, and a null salary leaves targetSalary
        // unset.
        if (targetJob.getTargetSalary() != null) {
            if (targetJob.getTargetSalary().contains("-")) {
                targetSalary = targetJob.getTargetSalary().split("-")[0];
            } else {
                targetSalary = targetJob.getTargetSalary();
            }
        }
        targetSalaryType = targetJob.getTargetSalaryType();
        targetSalaryNegotiable = targetJob.getTargetSalaryNegotiable();
        onBoardTime = targetJob.getOnBoardTime();
        keyWords = targetJob.getKeyWords();
    }

    /**
     * set invisible of hidden field.
     */
    private void showFieldValues() {
        // Each of the eleven sections gets its visibility from its field's display setting through
        // ResumeFieldHelper. Every field getter on targetJobField must therefore return a non-null
        // object.
        ResumeFieldHelper.setVisibilityByType(targetJobField.getCurrentIndustries().getDisplay(), currentIndustryLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getCurrentProfessions().getDisplay(), currentProfessionLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getCurrentJobTitle().getDisplay(), lastJobLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getCurrentSalary().getDisplay(), currentSalaryLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getTargetJobType().getDisplay(), targetJobTypeLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getTargetJobIndustries().getDisplay(), targetIndustryLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getTargetJobProfessions().getDisplay(), targetProfessionLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getTargetJobCity().getDisplay(), targetWorkPlaceLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getTargetSalary().getDisplay(), targetSalaryLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getOnBoardTime().getDisplay(), onBoardTimeLayout);
        ResumeFieldHelper.setVisibilityByType(targetJobField.getKeyWords().getDisplay(), keywordLayout);
    }


    private void applyLanguageTexts() {
        // A language code equal to SearchParams.FILTER_16 selects the string resources without the
        // _en suffix; any other code selects the _en ones. The same comparison picks the toast
        // resources in validateInput and submit.
        if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
            titleText.setText(getString(R.string.job_description_title));
            currentIndustryLabel.setText(getString(R.string.current_industry));
            currentProfessionLabel.setText(getString(R.string.current_profession));
            lastJobLabel.setText(getString(R.string.last_job));
            lastJobEdit.setHint(getString(R.string.input_plz));
            currentSalaryLabel.setText(getString(R.string.current_salary));
            currentSalaryBeforeTaxLabel.setText(getString(R.string.salary_before_tax));
            currentSalaryEdit.setHint(getString(R.string.input_plz));
            targetSalaryEdit.setHint(getString(R.string.input_plz));
            currentSalaryDisplayLabel.setText(getString(R.string.current_salary_not_show));
            jobTypeLabel.setText(getString(R.string.expect_job_type));
            jobTradeLabel.setText(getString(R.string.expect_job_trade));
            jobLabel.setText(getString(R.string.expect_job));
            jobLabel.setHint(getString(R.string.input_plz));
            workPlaceLabel.setText(R.string.expect_work_place);
            targetSalaryLabel.setText(getString(R.string.expect_salary));
            targetSalaryBeforeTaxLabel.setText(getString(R.string.salary_before_tax));
            jobDateLabel.setText(getString(R.string.job_date));
            keywordLabel.setText(getString(R.string.job_keyword));
            keywordEdit.setHint(getString(R.string.job_keyword_hint));
        } else {
            titleText.setText(getString(R.string.job_description_title_en));
            okButton.setText(getString(R.string.save_en));
            currentIndustryLabel.setText(getString(R.string.current_industry_en));
            currentProfessionLabel.setText(getString(R.string.current_profession_en));
            lastJobLabel.setText(getString(R.string.last_job_en));
            lastJobEdit.setHint(getString(R.string.input_plz_en));
            currentSalaryLabel.setText(getString(R.string.current_salary_en));
            currentSalaryBeforeTaxLabel.setText(getString(R.string.salary_before_tax_en));
            currentSalaryEdit.setHint(getString(R.string.input_plz_en));
            targetSalaryEdit.setHint(getString(R.string.input_plz_en));
            currentSalaryDisplayLabel.setText(getString(R.string.current_salary_not_show_en));
            jobTypeLabel.setText(getString(R.string.expect_job_type_en));
            jobTradeLabel.setText(getString(R.string.expect_job_trade_en));
            jobLabel.setText(getString(R.string.expect_job_en));
            jobLabel.setHint(getString(R.string.input_plz_en));
            workPlaceLabel.setText(R.string.expect_work_place_en);
            targetSalaryLabel.setText(getString(R.string.expect_salary_en));
            targetSalaryBeforeTaxLabel.setText(getString(R.string.salary_before_tax_en));
            jobDateLabel.setText(getString(R.string.job_date_en));
            keywordLabel.setText(getString(R.string.job_keyword_en));
            keywordEdit.setHint(getString(R.string.job_keyword_hint_en));
        }
    }

    private void buildSelectedLists() {
        // Turns each stored code into a RegularDto through RegularLookup, in order; a null list
        // leaves its selection empty. The fields start as empty lists and are only appended to, so
        // this must run once per activity.
        if (targetJob.getCurrentIndustries() != null) {
            for (String industry : targetJob.getCurrentIndustries()) {
                selectedCurrentIndustries.add(RegularLookup.getIndustryDto(industry));
            }
        }
        if (targetJob.getCurrentProfessions() != null) {
            for (String profession : targetJob.getCurrentProfessions()) {
                selectedCurrentProfessions.add(RegularLookup.getProfessionDto(profession));
            }
        }
        if (targetJob.getTargetJobCity() != null) {
            for (String jobCity : targetJob.getTargetJobCity()) {
                selectedWorkPlaces.add(RegularLookup.getAreaDto(jobCity));
            }
        }
        if (targetJob.getTargetJobIndustries() != null) {
            for (String jobIndustry : targetJob.getTargetJobIndustries()) {
                selectedJobTrades.add(RegularLookup.getIndustryDto(jobIndustry));
            }
        }
        if (targetJob.getTargetJobProfessions() != null) {
            for (String jobProfession : targetJob.getTargetJobProfessions()) {
                selectedJobs.add(RegularLookup.getProfessionDto(jobProfession));
            }
        }
        if (targetJob.getTargetJobType() != null) {
            for (String jobType : targetJob.getTargetJobType()) {
                selectedJobTypes.add(RegularLookup.findJobTypeDto(jobType));
            }
        }
    }


    final void submit() {
        // The form is first copied into the member fields and then validated. targetJob is changed
        // only after validation and the keyword check pass, so a rejected submit leaves it
        // untouched.
        currentIndustries = new ArrayList<>();
        for (RegularDto dto : selectedCurrentIndustries) {
            currentIndustries.add(dto.getDataValue());
        }
        currentProfessions = new ArrayList<>();
        for (RegularDto dto : selectedCurrentProfessions) {
            currentProfessions.add(dto.getDataValue());
        }
        currentJobTitle = lastJobEdit.getText().toString();
        currentSalary = currentSalaryEdit.getText().toString();
        // The current checked state is turned into the stored flag, FILTER_01 for checked and
        // FILTER_02 otherwise.
        if (currentSalaryShown) {
            currentSalaryIsDisplay = SearchParams.FILTER_01;
        } else {
            currentSalaryIsDisplay = SearchParams.FILTER_02;
        }
        targetJobIndustries = new ArrayList<>();
        for (RegularDto dto : selectedJobTrades) {
            targetJobIndustries.add(dto.getDataValue());
        }
        targetJobProfessions = new ArrayList<>();
        for (RegularDto dto : selectedJobs) {
            targetJobProfessions.add(dto.getDataValue());
        }
        targetJobCities = new ArrayList<>();
        for (RegularDto dto : selectedWorkPlaces) {
            targetJobCities.add(dto.getDataValue());
        }
        targetJobTypes = new ArrayList<>();
        for (RegularDto regularDto : selectedJobTypes) {
            targetJobTypes.add(regularDto.getDataValue());
        }
        // Trimmed before validation, so " 15 " is checked and saved as "15".
        targetSalary = targetSalaryEdit.getText().toString().trim();
        if (salaryNegotiable) {
            targetSalaryNegotiable = SearchParams.FILTER_01;
        } else {
            targetSalaryNegotiable = SearchParams.FILTER_02;
        }

        if (validateInput()) {
            // Keywords are read only after validation passes. They are split on commas, and each
            // piece may be at most 30 characters: "java,android" gives lengths 4 and 7 and passes.
            // A 31-character piece shows a toast and returns without saving. An empty box splits
            // into one empty piece, which passes.
            keyWords = keywordEdit.getText().toString().trim();
            String[] words = keyWords.split(",");
            for (String word : words) {
                if (word.length() > 30) {
                    if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                        ToastUtil.showResource(R.string.keyword_too_long);
                    } else {
                        ToastUtil.showResource(R.string.keyword_too_long_en);
                    }
                    return;
                }
            }
            // Writes every field, including emptied lists, so a save can clear a selection.
            // confirmExit instead skips empty lists.
            targetJob.setCurrentIndustries(currentIndustries);
            targetJob.setCurrentProfessions(currentProfessions);
            targetJob.setCurrentJobTitle(currentJobTitle);
            targetJob.setCurrentSalary(currentSalary);
            targetJob.setCurrentSalaryType(currentSalaryType);
            targetJob.setCurrentSalaryIsDisplay(currentSalaryIsDisplay);
            targetJob.setTargetJobType(targetJobTypes);
            targetJob.setTargetJobIndustries(targetJobIndustries);
            targetJob.setTargetJobProfessions(targetJobProfessions);
            targetJob.setTargetJobCity(targetJobCities);
            targetJob.setTargetSalary(targetSalary);
            targetJob.setTargetSalaryType(targetSalaryType);
            targetJob.setTargetSalaryNegotiable(targetSalaryNegotiable);
            targetJob.setOnBoardTime(onBoardTime);
            targetJob.setKeyWords(keyWords);
            submitUpdate();
        }
    }

    /**
     * Nested checks in a fixed order: current industry, current profession, last job title,
     * current salary, expected job type, expected profession, expected work place, expected
     * salary. A field passes when it has a value or when isFieldVisibleAndRequired is false for
     * it. The first failing field shows its own toast and the method returns false; only passing
     * every check returns true. Expected industries, on-board time and keywords are not checked
     * here.
     */
    private boolean validateInput() {
        /**
         * Validating if the necessary fields are filled out.
         */
        if (!(currentIndustries == null || currentIndustries.size() == 0)
                || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getCurrentIndustries())) {

            if (!(currentProfessions == null || currentProfessions.size() == 0)
                    || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getCurrentProfessions())) {

                if (!TextUtils.isEmpty(currentJobTitle)
                        || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getCurrentJobTitle())) {

                    // The salary must parse as a non-zero integer. "15" passes, while "0" counts
                    // as empty. "abc" or "" throw NumberFormatException, which leaves isZero true,
                    // so they count as empty too.
                    boolean isZero = true;
                    try {
                        isZero = (Integer.valueOf(currentSalary) == 0);
                    } catch (Exception e) {
                        // if the input string contains non-integer character, and
                        // cannot be parsed by valueOf(int), it's NumberFormatException.
                    }
                    if ((!TextUtils.isEmpty(currentSalary) && !isZero)
                            || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getCurrentSalary())) {
                        if (!(targetJobTypes == null || targetJobTypes.size() == 0)
                                || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getTargetJobType())) {
                            if (!(targetJobProfessions == null || targetJobProfessions.size() == 0)
                                    || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getTargetJobProfessions())) {

                                if (!(targetJobCities == null || targetJobCities.size() == 0)
                                        || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getTargetJobCity())) {

                                    // isZero is reset before parsing the expected salary by the
                                    // same rule. The box text is checked even while negotiable has
                                    // disabled it.
                                    isZero = true;
                                    try {
                                        isZero = (Integer.valueOf(targetSalary) == 0);
                                    } catch (Exception e) {
                                        // if the input string contains non-integer character, and
                                        // cannot be parsed by valueOf(int), it's NumberFormatException.
                                    }
                                    if ((!TextUtils.isEmpty(targetSalary) && !isZero)
                                            || !ResumeFieldHelper.isFieldVisibleAndRequired(targetJobField.getTargetSalary())) {
                                        return true;
                                    } else {

                                        // Each else branch pairs with the check just above it and
                                        // shows the toast for that field, using the _en resource
                                        // when the language code is not FILTER_16.
                                        if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                                            ToastUtil.showResource(R.string.target_salary_empty);
                                        } else {
                                            ToastUtil.showResource(R.string.target_salary_empty_en);
                                        }
                                    }
                                } else {
                                    if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                                        ToastUtil.showResource(R.string.target_job_city_empty);
                                    } else {
                                        ToastUtil.showResource(R.string.target_job_city_empty_en);
                                    }
                                }
                            } else {
                                if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                                    ToastUtil.showResource(R.string.target_profession_empty);
                                } else {
                                    ToastUtil.showResource(R.string.target_profession_empty_en);
                                }
                            }
                        } else {
                            if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                                ToastUtil.showResource(R.string.target_job_type_empty);
                            } else {
                                ToastUtil.showResource(R.string.target_job_type_empty_en);
                            }
                        }
                    } else {
                        if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                            ToastUtil.showResource(R.string.current_salary_empty);
                        } else {
                            ToastUtil.showResource(R.string.current_salary_empty_en);
                        }
                    }
                } else {
                    if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                        ToastUtil.showResource(R.string.last_job_empty);
                    } else {
                        ToastUtil.showResource(R.string.last_job_empty_en);
                    }
                }

            } else {
                if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                    ToastUtil.showResource(R.string.current_profession_empty);
                } else {
                    ToastUtil.showResource(R.string.current_profession_empty_en);
                }
            }

        } else {
            if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                ToastUtil.showResource(R.string.current_industry_empty);
            } else {
                ToastUtil.showResource(R.string.current_industry_empty_en);
            }
        }
        return false;
    }

    private void submitUpdate() {
        // Sends the already updated targetJob with the user name, account and language. The
        // loading dialog stays up until SaveResultCallback handles the result or the error.
        loadingDialog.show();
        ApiRequests.updateTargetJob(new SaveResultCallback(),
                ResumeFieldHelper.getUserName(), ResumeFieldHelper.getUserAccount(),
                ResumeFieldHelper.getLanguageCode(), targetJob);
    }

    /**
     * An inner class, so it can reach loadingDialog and call setResult and finish on this
     * activity.
     */
    class SaveResultCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            // The dialog is dismissed first on every path, before the page finishes or a failure
            // toast appears.
            loadingDialog.dismiss();
            super.onResult(result);
            // On success, the returned bean, rather than the object that was sent, becomes the
            // EXTRA_TARGET_JOB result. setResumeCenterNeedOverload(true) is called and the
            // activity closes with RESULT_OK. A null or failed result only shows the failure
            // toast, and the page stays open for another try.
            if (result != null && result.isSuccess()) {
                TargetJobUpdateResultDto bean = (TargetJobUpdateResultDto) result.getBean();
                ToastUtil.showResource(R.string.success);
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
                Intent resIntent = new Intent();
                resIntent.putExtra(EXTRA_TARGET_JOB, bean);
                setResult(RESULT_OK, resIntent);
                finish();
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            // A request error also keeps the page open with the form intact, so the user can press
            // save again.
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    private void initJobUpdater() {
        // Created in fillViews; only confirmExit uses it, to ask whether to keep changes.
        jobUpdater = new SaveChangeDialog();
    }

    /**
     * Performs the same form-to-field copy as submit, but without validation and with keywords
     * included. The values are written into targetJob so its toString can be compared with
     * originalJobSnapshot. A difference shows the save-change dialog, with listeners that hold
     * this activity; no difference finishes at once.
     */
    private void confirmExit() {

        currentIndustries = new ArrayList<>();
        for (RegularDto dto : selectedCurrentIndustries) {
            currentIndustries.add(dto.getDataValue());
        }
        currentProfessions = new ArrayList<>();
        for (RegularDto dto : selectedCurrentProfessions) {
            currentProfessions.add(dto.getDataValue());
        }
        currentJobTitle = lastJobEdit.getText().toString();
        currentSalary = currentSalaryEdit.getText().toString();
        if (currentSalaryShown) {
            currentSalaryIsDisplay = SearchParams.FILTER_01;
        } else {
            currentSalaryIsDisplay = SearchParams.FILTER_02;
        }
        targetJobIndustries = new ArrayList<>();
        for (RegularDto dto : selectedJobTrades) {
            targetJobIndustries.add(dto.getDataValue());
        }
        targetJobProfessions = new ArrayList<>();
        for (RegularDto dto : selectedJobs) {
            targetJobProfessions.add(dto.getDataValue());
        }
        targetJobCities = new ArrayList<>();
        for (RegularDto dto : selectedWorkPlaces) {
            targetJobCities.add(dto.getDataValue());
        }
        targetJobTypes = new ArrayList<>();
        for (RegularDto regularDto : selectedJobTypes) {
            targetJobTypes.add(regularDto.getDataValue());
        }
        targetSalary = targetSalaryEdit.getText().toString().trim();
        if (salaryNegotiable) {
            targetSalaryNegotiable = SearchParams.FILTER_01;
        } else {
            targetSalaryNegotiable = SearchParams.FILTER_02;
        }
        keyWords = keywordEdit.getText().toString().trim();

        // Empty selection lists are not written, so targetJob keeps its previous list for that
        // field in the comparison below.
        if (currentIndustries != null && currentIndustries.size() != 0) {
            targetJob.setCurrentIndustries(currentIndustries);
        }
        if (currentProfessions != null && currentProfessions.size() != 0) {
            targetJob.setCurrentProfessions(currentProfessions);
        }
        // Text values and both flags are always written. currentSalaryType is not set here, so
        // targetJob keeps its current value for it.
        targetJob.setCurrentJobTitle(currentJobTitle);
        targetJob.setCurrentSalary(currentSalary);
        targetJob.setCurrentSalaryIsDisplay(currentSalaryIsDisplay);
        if (targetJobTypes != null && targetJobTypes.size() != 0) {
            targetJob.setTargetJobType(targetJobTypes);
        }
        if (targetJobIndustries != null && targetJobIndustries.size() != 0) {
            targetJob.setTargetJobIndustries(targetJobIndustries);
        }
        if (targetJobProfessions != null && targetJobProfessions.size() != 0) {
            targetJob.setTargetJobProfessions(targetJobProfessions);
        }
        if (targetJobCities != null && targetJobCities.size() != 0) {
            targetJob.setTargetJobCity(targetJobCities);
        }
        targetJob.setTargetSalary(targetSalary);
        targetJob.setTargetSalaryType(targetSalaryType);
        targetJob.setTargetSalaryNegotiable(targetSalaryNegotiable);
        targetJob.setOnBoardTime(onBoardTime);
        targetJob.setKeyWords(keyWords);

        // Depends on TargetJob.toString reflecting the edited fields; an unchanged page produces
        // the same string as the snapshot and leaves without a prompt.
        if (!targetJob.toString().equals(originalJobSnapshot)) {
            jobUpdater.showSaveChangeDialog(this,
                    new EditJobInfoSaveListener(this),
                    new EditJobInfoCancelListener(this));
        } else {
            finish();
        }
    }
}
