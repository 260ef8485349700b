/*
 * Shows one resume for editing. A single request loads its Chinese and English versions.
 * applyResume picks a section configuration from the resume's identity and type, and splits the
 * visible sections into a required list and an optional list. Tapping a section records it in
 * fieldItem and opens that section's editor with the version for the current language. When the
 * editor returns, onActivityResult writes the returned Chinese and English data into cnResume and
 * enResume and refreshes that item's completion flags. The order of calls matters: onCreate must
 * set up views, listeners and adapters before the load starts, and sections can only be tapped
 * after LoadDetailCallback has filled the lists.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.ResumeFieldAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.EducationUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.LanguageUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.PersonalUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeCopyResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeDetailDto;
import com.zenlador.android.findjob.controller.dto.ResumeDto;
import com.zenlador.android.findjob.controller.dto.ResumeField;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldListDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.SelfAssessmentUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.TargetJobUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.WorkExperienceUpdateResultDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历编辑Activity
 */
public class EditResumeActivity extends BaseActivity {
    /**
     * Intent extra keys. RESUME_DATA_KEY must carry a ResumeListDto, because initData, onClick and
     * loadResumeDetail read its id, name, source and create time directly.
     */
    public static final String RESUME_DATA_KEY = "resume_data";
    public static final String LANGUAGE_KEY = "language";
    /**
     * When this extra is true, the create time is shown as received; otherwise it is passed
     * through DateUtil.formatDate first.
     */
    public static final String FROM_IMPORT_RESUME_KEY = "from_import_resume";

    private RelativeLayout container;
    private TextView titleText;
    private TextView optionalText;
    private TextView requireText;
    private TextView resumeTitleText; //简历标题
    private TextView updateTimeText; //最近更新时间
    private ImageButton backButton;
    private Button previewButton;
    private ImageView renameButton;//简历重命名
    private ProgressBar progressBar;
    private View errorLayout;
    private TextView retryButton;//重试按钮
    private ImageView chResumeButton;//查看中文简历按钮
    private ImageView enResumeButton;//查看英文简历按钮

    private ListView requireList;
    private ListView optionalList;

    private SlideDialog renameDialog;
    private SlideDialog confirmDialog;
    private View dialogView;
    private ImageView cancelButton;
    private ImageView confirmButton;
    private DelEditText nameEditText;
    private LoadingDialog loadingDialog;

    private RequestHandle requestHandle;
    /**
     * Current display language. It defaults to LANGUAGE_CN when the extra is missing or empty, and
     * the two language buttons switch it. refreshLanguageViews copies it into ResumeFieldHelper
     * and both adapters.
     */
    private String language;
    private boolean fromImport;
    private ResumeListDto resumeListDto;
    private ResumeDetailDto resumeDetail;
    /**
     * Name shown in the rename dialog. renameResume sets it before the server answers, so the
     * success callback can put it into the title view.
     */
    private String resumeName;
    /**
     * Parallel Chinese and English versions, filled by LoadDetailCallback. Each editor result
     * replaces the same section in both, so the two versions stay aligned section by section.
     */
    private ResumeDto cnResume;
    private ResumeDto enResume;
    /**
     * Chosen in applyResume. It decides which sections appear and whether each goes in the
     * required or optional list, and it is also handed to the editors and to
     * ResumeFieldHelper.updateCompleteStatus.
     */
    private ResumeFieldDto resumeFieldConfig;

    /**
     * These list instances are given to the adapters in initAdapters; later setData calls pass the
     * same instances back.
     */
    List<ResumeFieldListDto> requireFieldList;
    private ResumeFieldAdapter requireAdapter;
    List<ResumeFieldListDto> optionalFieldList;
    private ResumeFieldAdapter optionalAdapter;

    /**
     * Incremented by addFieldItem, once for each item added to the matching list.
     */
    int requireCount = 0;
    int optionalCount = 0;
    /**
     * Last tapped section item, which belongs to one of the two lists. The click listeners set it
     * just before opening an editor, and updateCompleteStatus writes into it when that editor
     * returns OK. A result therefore always lands on the section opened most recently.
     */
    ResumeFieldListDto fieldItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById resolves against it.
        setContentView(R.layout.edit_resume_activity);
        //Intent传值
        Intent intent = getIntent();
        resumeListDto = (ResumeListDto) intent.getSerializableExtra(RESUME_DATA_KEY);
        fromImport = intent.getBooleanExtra(FROM_IMPORT_RESUME_KEY, false);
        language = intent.getStringExtra(LANGUAGE_KEY);
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to Chinese.
        if (TextUtils.isEmpty(language)) {
            language = Constants.LANGUAGE_CN;
        }

        //初始化布局
        initViews();
        // Listeners need the views from initViews. initData runs after both because it fills
        // resumeTitleText and updateTimeText and builds the adapters.
        initListeners();
        //初始化数据
        initData();
        AppUtils.setGreenStatusBar(this);
        // The request starts only once the UI is ready. LoadDetailCallback then shows the
        // container on success or the error layout on failure, and hides the progress bar in
        // either case.
        loadResumeDetail();
    }

    @Override
    public void onClick(View v) {
        // One dispatcher handles the activity's buttons and also the rename dialog's cancel and
        // confirm buttons, which live inside dialogView.
        switch (v.getId()) {
            case R.id.back_btn: //返回按钮
                finish();
                break;
            case R.id.preview_btn://预览简历
                //埋点
                MobclickAgent.onEvent(
                        getApplicationContext(),
                        EventCodes.EVENT_CODE_10068
                );
                // All preview extras except the language come from the ResumeListDto passed in.
                // The language is the one currently displayed.
                Intent intent = new Intent(this, ResumePreviewActivity.class);
                intent.putExtra("resume_id", resumeListDto.getId());
                intent.putExtra("resume_name", resumeListDto.getName());
                intent.putExtra("resume_language", language);
                intent.putExtra("resume_source", resumeListDto.getSource());
                startActivity(intent);
                break;
            case R.id.iv_resume_rename://重命名简历
                //埋点
                MobclickAgent.onEvent(
                        getApplicationContext(),
                        EventCodes.EVENT_CODE_10065
                );
                // The dialog is prefilled with resumeName, so after a rename it shows the most
                // recently submitted name.
                showRenameDialog(resumeName);
                break;
            case R.id.en_resume_btn://查看英文简历
                //埋点
                MobclickAgent.onEvent(
                        getApplicationContext(),
                        EventCodes.EVENT_CODE_10067
                );
                // Switching language only relabels the UI and adapters; nothing is reloaded,
                // because both versions were already fetched with LANGUAGE_ALL.
                language = Constants.LANGUAGE_EN;
                refreshLanguageViews();
                break;
            case R.id.ch_resume_btn://查看中文简历
                //埋点
                MobclickAgent.onEvent(
                        getApplicationContext(),
                        EventCodes.EVENT_CODE_10066
                );
                language = Constants.LANGUAGE_CN;
                refreshLanguageViews();
                break;
            case R.id.retry_btn://重新加载简历数据
                // Puts the screen back into its loading state and sends the same detail request
                // again.
                progressBar.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadResumeDetail();
                break;
            case R.id.btn_cancel://取消重命名简历按钮
                hideSoftInput();
                renameDialog.dismiss();
                break;
            case R.id.btn_confirm://确认重命名简历按钮
                // A name that is blank after trimming is rejected and the dialog stays open. The
                // toast language follows ResumeFieldHelper's language code, which
                // refreshLanguageViews keeps equal to language.
                if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) { //如果重命名简历为空，给出空值提示
                    if (ResumeFieldHelper.getLanguageCode().equals(Constants.LANGUAGE_CN)) {
                        ToastUtil.showResource(R.string.rename_resume_empty);
                    } else {
                        ToastUtil.showResource(R.string.rename_resume_empty_en);
                    }
                    return;
                }
                // The keyboard is hidden before dismissing; the dialog's dismiss listener also
                // calls hideSoftInput.
                hideSoftInput();
                renameDialog.dismiss();
                // The trimmed text is what gets sent, so leading and trailing spaces never reach
                // the server.
                renameResume(nameEditText.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        container = (RelativeLayout) findViewById(R.id.container);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        previewButton = (Button) findViewById(R.id.preview_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        optionalText = (TextView) findViewById(R.id.optional_text);
        requireText = (TextView) findViewById(R.id.require_text);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        chResumeButton = (ImageView) findViewById(R.id.ch_resume_btn);
        enResumeButton = (ImageView) findViewById(R.id.en_resume_btn);
        renameButton = (ImageView) findViewById(R.id.iv_resume_rename);
        errorLayout = findViewById(R.id.error_layout);
        // The retry button is looked up inside the error layout rather than the whole content
        // view.
        retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
        requireList = (ListView) findViewById(R.id.require_list);
        optionalList = (ListView) findViewById(R.id.optional_list);
        resumeTitleText = (TextView) findViewById(R.id.tv_resume_title);
        updateTimeText = (TextView) findViewById(R.id.tv_update_time);
        // The rename dialog's content is inflated once here and reused. Its two buttons and the
        // edit text are wired in initListeners before showRenameDialog ever builds the dialog.
        dialogView = View.inflate(this, R.layout.v_rename_dialog_content, null);
        cancelButton = (ImageView) dialogView.findViewById(R.id.btn_cancel);
        confirmButton = (ImageView) dialogView.findViewById(R.id.btn_confirm);
        nameEditText = (DelEditText) dialogView.findViewById(R.id.edit_name);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        chResumeButton.setOnClickListener(this);
        enResumeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loadingDialog = new LoadingDialog(this);
        //将需要的数据存在ResumeFieldHelper中
        ResumeFieldHelper.setUserName(resumeListDto.getId());
        ResumeFieldHelper.setLanguageCode(language);
        ResumeFieldHelper.setUserAccount(resumeListDto.getSource());
        resumeName = resumeListDto.getName();
        resumeTitleText.setText(resumeName);
        // An imported resume's create time is shown unformatted; any other resume's time goes
        // through DateUtil.formatDate.
        if (fromImport) {
            updateTimeText.setText(resumeListDto.getCreateTime());
        } else {
            updateTimeText.setText(DateUtil.formatDate(resumeListDto.getCreateTime()));
        }
        // Adapters must exist before refreshLanguageViews, because it calls setLanguage on both.
        initAdapters();
        refreshLanguageViews();
    }

    /**
     * 初始化字段列表适配器
     */
    private void initAdapters() {
        requireFieldList = new ArrayList<>();
        optionalFieldList = new ArrayList<>();
        requireAdapter = new ResumeFieldAdapter(getApplicationContext(), requireFieldList);
        optionalAdapter = new ResumeFieldAdapter(getApplicationContext(), optionalFieldList);
        requireList.setAdapter(requireAdapter);
        requireAdapter.setLanguage(language);
        optionalList.setAdapter(optionalAdapter);
        optionalAdapter.setLanguage(language);
        // Each list has its own listener, so the position is looked up in the list that was
        // actually tapped.
        requireList.setOnItemClickListener(new ResumeFieldItemClickListener());
        optionalList.setOnItemClickListener(new ResumeSubFieldItemClickListener());
    }

    /**
     * 打开对应栏目的编辑界面
     */
    void openFieldEditor(ResumeFieldListDto resumeFieldListDto) {
        // Picks the version that matches the displayed language; the section configuration is
        // shared by both. onActivityResult reads requestCode as the same 0–8 section numbers that
        // buildFieldItems assigns.
        if (language.equals(Constants.LANGUAGE_CN)) {
            ResumeFieldHelper.startEditActivity(this, resumeFieldListDto, cnResume, resumeFieldConfig);
        } else {
            ResumeFieldHelper.startEditActivity(this, resumeFieldListDto, enResume, resumeFieldConfig);
        }
    }

    /**
     * Activity返回值处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result leaves everything unchanged, including the overall completion figure.
        if (resultCode == RESULT_OK) {
            //requestCode表示是哪个界面返回来的
            switch (requestCode) {
                case 0://个人基本信息
                    // When data is null the section is skipped, but the overall completion update
                    // after the switch still runs.
                    if (data != null) {
                        PersonalUpdateResultDto resultDto = (PersonalUpdateResultDto) data.getSerializableExtra("personal_info");
                        cnResume.setPersonalInformation(resultDto.getCn());
                        enResume.setPersonalInformation(resultDto.getEn());
                        // Each editor returns a Chinese and an English version. Both are stored,
                        // and fieldItem's two flags come from each version's own completeStatus.
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 1://求职意向
                    if (data != null) {
                        TargetJobUpdateResultDto resultDto = (TargetJobUpdateResultDto) data.getSerializableExtra("target_job");
                        cnResume.setTargetJob(resultDto.getCn());
                        enResume.setTargetJob(resultDto.getEn());
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 2://工作经历
                    if (data != null) {
                        WorkExperienceUpdateResultDto resultDto = (WorkExperienceUpdateResultDto) data.getSerializableExtra("work_experience");
                        cnResume.setWorkExperience(resultDto.getCn());
                        enResume.setWorkExperience(resultDto.getEn());
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 3://教育背景
                    if (data != null) {
                        EducationUpdateResultDto resultDto = (EducationUpdateResultDto) data.getSerializableExtra("education");
                        cnResume.setEducationBackground(resultDto.getCn());
                        enResume.setEducationBackground(resultDto.getEn());
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 4://自我介绍
                    if (data != null) {
                        SelfAssessmentUpdateResultDto resultDto = (SelfAssessmentUpdateResultDto) data.getSerializableExtra("self_assment");
                        cnResume.setSelfAssessment(resultDto.getCn());
                        enResume.setSelfAssessment(resultDto.getEn());
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 5://语言水平
                    if (data != null) {
                        LanguageUpdateResultDto resultDto = (LanguageUpdateResultDto) data.getSerializableExtra("language");
                        cnResume.setLanguageCapability(resultDto.getCn());
                        enResume.setLanguageCapability(resultDto.getEn());
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 6://复制简历
                    if (data != null) {
                        ResumeCopyResultDto resultDto = (ResumeCopyResultDto) data.getSerializableExtra("resume_past");
                        cnResume.setPastResume(resultDto.getCn());
                        enResume.setPastResume(resultDto.getEn());
                        updateCompleteStatus(resultDto.getCn().getCompleteStatus(), resultDto.getEn().getCompleteStatus());
                    }
                    break;
                case 7://简历上传
                    if (data != null) {
                        // The same returned list object is stored in both versions. Both flags
                        // become DONE when it has at least one entry and NONE when it is null or
                        // empty; for example, two files give DONE/DONE and zero files give
                        // NONE/NONE.
                        List gridFsDto = (List) data.getSerializableExtra("file_list");
                        cnResume.getUploadFile().setUploadGridfs(gridFsDto);
                        enResume.getUploadFile().setUploadGridfs(gridFsDto);
                        String completeStatus = Constants.COMPLETE_STATUS_NONE;
                        if (gridFsDto != null && gridFsDto.size() != 0) {
                            completeStatus = Constants.COMPLETE_STATUS_DONE;
                        }
                        updateCompleteStatus(completeStatus, completeStatus);
                    }
                    break;
                case 8://其他附件
                    if (data != null) {
                        // Attachments follow the same rule as case 7: one shared list, with DONE
                        // only when it is non-empty.
                        List gridFsDto = (List) data.getSerializableExtra("file_list");
                        cnResume.getAttachment().setAttachGridfs(gridFsDto);
                        enResume.getAttachment().setAttachGridfs(gridFsDto);
                        String completeStatus = Constants.COMPLETE_STATUS_NONE;
                        if (gridFsDto != null && gridFsDto.size() != 0) {
                            completeStatus = Constants.COMPLETE_STATUS_DONE;
                        }
                        updateCompleteStatus(completeStatus, completeStatus);
                    }
                    break;
            }
            //更新完成度
            ResumeFieldHelper.updateCompleteStatus(resumeListDto, resumeFieldConfig, cnResume, enResume);
        }
    }

    /**
     * Writes the flags into fieldItem, which is an object held by one of the lists. Both adapters
     * are then reset so that whichever list holds it redraws.
     */
    private void updateCompleteStatus(String cn, String en) {
        fieldItem.setCompleteCh(cn);
        fieldItem.setCompleteEn(en);
        requireAdapter.setData(requireFieldList);
        optionalAdapter.setData(optionalFieldList);
    }

    private void refreshLanguageViews() {
        // Keeps ResumeFieldHelper's language code in step with this screen, since the
        // confirm-rename toast and the helper read it from there.
        ResumeFieldHelper.setLanguageCode(language);
        //中英文时的UI切换
        if (language.equals(Constants.LANGUAGE_CN)) {
            requireText.setText(getString(R.string.required));
            optionalText.setText(getString(R.string.optional));
            previewButton.setText(getString(R.string.preview));
        } else {
            requireText.setText(getString(R.string.required_en));
            optionalText.setText(getString(R.string.optional_en));
            previewButton.setText(getString(R.string.preview_en));
        }
        requireAdapter.setLanguage(language);
        optionalAdapter.setLanguage(language);
    }

    /**
     * 根据简历身份和类型确定栏目配置、填充栏目列表并设置标题
     */
    private void applyResume(ResumeDto resumeDto) {
        // ResumeFieldHelper receives the identity and type before the configuration is chosen.
        ResumeFieldHelper.setResumeFileName(resumeDto.getIdentity());
        ResumeFieldHelper.setResumeTitle(resumeDto.getType());

        ResumeField resumeField = RegularDataLoader.getResumeField();
        // White-collar resumes choose by type, and upload and attachment share one configuration.
        // Blue-collar resumes always use getBlueCollarPaste whatever their type. Any other
        // identity uses the student configuration. A white-collar type that matches none of the
        // three branches leaves resumeFieldConfig unchanged.
        if (resumeDto.getIdentity().equals(Constants.IDENTITY_WHITE_COLLAR)) {
            if (resumeDto.getType().equals(Constants.RESUME_TYPE_STANDARD)) {
                //标准简历
                resumeFieldConfig = resumeField.getWhiteCollarStanded();
            } else if (resumeDto.getType().equals(Constants.RESUME_TYPE_PASTE)) {
                //粘贴简历
                resumeFieldConfig = resumeField.getWhiteCollarPaste();
            } else if (resumeDto.getType().equals(Constants.RESUME_TYPE_UPLOAD) || resumeDto.getType().equals(Constants.RESUME_TYPE_ATTACHMENT)) {
                //上传简历
                resumeFieldConfig = resumeField.getWhiteCollarUploadFile();
            }
        } else if (resumeDto.getIdentity().equals(Constants.IDENTITY_BLUE_COLLAR)) {
            resumeFieldConfig = resumeField.getBlueCollarPaste();
        } else {
            resumeFieldConfig = resumeField.getStudent();
        }

        // The lists are built before setData so that the adapters draw the new items.
        buildFieldItems();
        requireAdapter.setData(requireFieldList);
        optionalAdapter.setData(optionalFieldList);

        //简历标题UI设置
        if (resumeDto.getType().equals(Constants.RESUME_TYPE_STANDARD)) {
            //标准简历
            titleText.setText(getString(R.string.standard_resume));
        } else if (resumeDto.getType().equals(Constants.RESUME_TYPE_PASTE)) {
            //粘贴简历
            if (resumeDto.getIdentity().equals(Constants.IDENTITY_BLUE_COLLAR)) {
                titleText.setText(getString(R.string.standard_resume));
            } else {
                titleText.setText(getString(R.string.text_resume));
            }

        } else if (resumeDto.getType().equals(Constants.RESUME_TYPE_UPLOAD) || resumeDto.getType().equals(Constants.RESUME_TYPE_ATTACHMENT)) {
            titleText.setText(getString(R.string.attachment_resume));
        }
    }

    /**
     * 逐个检查并添加字段
     */
    private void buildFieldItems() {
        // Sections are checked in a fixed order: personal, target job, work, education,
        // self-assessment, language, pasted text, uploaded file, attachments. Each appears only if
        // its display flag equals DISPLAY_YES, and it receives the section number 0–8 used by
        // onActivityResult.
        if (resumeFieldConfig.getPersonalInfo().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.personal_info), getString(R.string.personal_info_en),
                    cnResume.getPersonalInformation().getCompleteStatus(), enResume.getPersonalInformation().getCompleteStatus(),
                    0, resumeFieldConfig.getPersonalInfo().getRequire());
        }
        if (resumeFieldConfig.getTargetJob().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.job_description_title), getString(R.string.job_description_title_en),
                    cnResume.getTargetJob().getCompleteStatus(), enResume.getTargetJob().getCompleteStatus(),
                    1, resumeFieldConfig.getTargetJob().getRequire());
        }
        if (resumeFieldConfig.getWorkExperience().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.work_experience), getString(R.string.work_experience_en),
                    cnResume.getWorkExperience().getCompleteStatus(), enResume.getWorkExperience().getCompleteStatus(),
                    2, resumeFieldConfig.getWorkExperience().getRequire());
        }
        if (resumeFieldConfig.getEducation().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.education), getString(R.string.education_en),
                    cnResume.getEducationBackground().getCompleteStatus(), enResume.getEducationBackground().getCompleteStatus(),
                    3, resumeFieldConfig.getEducation().getRequire());
        }
        if (resumeFieldConfig.getSelfAssessment().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.self_evaluation_title), getString(R.string.self_evaluation_title_en),
                    cnResume.getSelfAssessment().getCompleteStatus(), enResume.getSelfAssessment().getCompleteStatus(),
                    4, resumeFieldConfig.getSelfAssessment().getRequire());
        }
        if (resumeFieldConfig.getLanguage().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.language_level), getString(R.string.language_level_en),
                    cnResume.getLanguageCapability().getCompleteStatus(), enResume.getLanguageCapability().getCompleteStatus(),
                    5, resumeFieldConfig.getLanguage().getRequire());
        }
        if (resumeFieldConfig.getPasteTextResume().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.resume_copy), getString(R.string.resume_copy_en),
                    cnResume.getPastResume().getCompleteStatus(), enResume.getPastResume().getCompleteStatus(),
                    6, resumeFieldConfig.getPasteTextResume().getRequire());
        }
        if (resumeFieldConfig.getUploadFileResume().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.resume_upload), getString(R.string.resume_upload_en),
                    cnResume.getUploadFile().getCompleteStatus(), enResume.getUploadFile().getCompleteStatus(),
                    7, resumeFieldConfig.getUploadFileResume().getRequire());
        }
        if (resumeFieldConfig.getAttachments().getDisplay().equals(Constants.DISPLAY_YES)) {
            addFieldItem(getString(R.string.other_file), getString(R.string.other_file_en),
                    cnResume.getAttachment().getCompleteStatus(), enResume.getAttachment().getCompleteStatus(),
                    8, resumeFieldConfig.getAttachments().getRequire());
        }
    }

    /**
     * 给两个列表添加元素
     */
    private void addFieldItem(String fieldNameCh, String fieldNameEn, String completeCh, String completeEn, int field, String whichList) {
        // Each item carries both language names and both completion flags, so the adapters can
        // switch language without rebuilding the list.
        ResumeFieldListDto resumeFieldListDto = new ResumeFieldListDto();
        resumeFieldListDto.setFieldNameCh(fieldNameCh);
        resumeFieldListDto.setFieldNameEn(fieldNameEn);
        resumeFieldListDto.setCompleteCh(completeCh);
        resumeFieldListDto.setCompleteEn(completeEn);
        resumeFieldListDto.setField(field);

        // Only REQUIRE_YES puts an item in the required list; any other require value sends it to
        // the optional list. whichList is stored on the item in both cases.
        if (whichList.equals(Constants.REQUIRE_YES)) { //必填
            resumeFieldListDto.setWhichList(whichList);
            requireCount++;
            requireFieldList.add(resumeFieldListDto);
        } else { //选填
            resumeFieldListDto.setWhichList(whichList);
            optionalCount++;
            optionalFieldList.add(resumeFieldListDto);
        }
    }

    /**
     * 加载简历详细信息
     */
    private void loadResumeDetail() {
        // LANGUAGE_ALL asks for both versions in one response. The id and source from the
        // ResumeListDto identify the resume.
        requestHandle = ApiRequests.getResumeDetail(new LoadDetailCallback(),
                resumeListDto.getId(),
                Constants.LANGUAGE_ALL,
                resumeListDto.getSource());
    }

    /**
     * 用于简历的重命名弹出框
     */
    private void showRenameDialog(String resumeName) {
        // The dialog is built on first use and then reused. Its dismiss listener hides the
        // keyboard however the dialog closes.
        if (renameDialog == null) {
            renameDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setBottomView(dialogView) //底部弹出框视图
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            hideSoftInput();
                        }
                    })
                    .create();
        }
        showSoftInput();
        nameEditText.setText(resumeName);
        // Places the cursor at the end of the prefilled name; resumeName must be non-null here.
        nameEditText.setSelection(resumeName.length());
        nameEditText.requestFocus();
        renameDialog.showSlideUp();
    }

    /**
     * 简历重命名方法
     */
    private void renameResume(String newName) {
        // resumeName takes the new value before the request completes, and it is kept even if the
        // rename fails. The next dialog therefore prefills the attempted name while the title view
        // still shows the old one.
        resumeName = newName;
        loadingDialog.show();
        // The id and source are read back from ResumeFieldHelper, where initData stored them.
        ApiRequests.renameResume(new RenameResultCallback(),
                ResumeFieldHelper.getUserName(),
                ResumeFieldHelper.getUserAccount(),
                newName);/*新简历名*/
    }

    /**
     * 显示输入法
     */
    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Acts only when the input method manager reports it is active: it first requests the
        // keyboard for the name field, then toggles the keyboard.
        if (imm.isActive()) {
            imm.showSoftInput(nameEditText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 隐藏输入法
     */
    final void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses a toggle rather than an explicit hide. It is called from cancel, from confirm and
        // from the dialog's dismiss listener.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 必填栏目列表的点击监听器
     */
    private class ResumeFieldItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //记录当前点击的栏目，返回时用来更新完成度
            fieldItem = requireFieldList.get(position);
            openFieldEditor(fieldItem);
        }
    }

    /**
     * 选填栏目列表的点击监听器
     */
    private class ResumeSubFieldItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //记录当前点击的栏目，返回时用来更新完成度
            fieldItem = optionalFieldList.get(position);
            openFieldEditor(fieldItem);
        }
    }

    /**
     * 简历加载回调
     */
    class LoadDetailCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // On success it stores the detail and both versions, picks the configuration from the
            // Chinese version's identity and type, and caches that version's personal information
            // in UserSession before showing the content. A null or unsuccessful result shows the
            // error layout instead.
            if (null != result && result.isSuccess()) {
                resumeDetail = ((ResumeDetailDto) result.getBean());
                cnResume = resumeDetail.getCn();
                enResume = resumeDetail.getEn();
                applyResume(cnResume);
                //保存个人信息到单例中
                com.zenlador.android.findjob.controller.user.UserSession.updatePersonalInfo(resumeDetail.getCn().getPersonalInformation());
                container.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
            // Runs on both branches, so the spinner never stays up after a result.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            // A transport error takes the same visible path as an unsuccessful result, and the
            // retry button restarts the load.
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 简历重命名回调
     */
    class RenameResultCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // The loading dialog closes first, whatever the outcome.
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                ToastUtil.showResource(R.string.success);
                resumeTitleText.setText(resumeName);
                // Sets a ResumeFieldHelper flag, and only after a confirmed rename; the title view
                // is updated at the same moment.
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            // Any transport error shows the same failure toast as an unsuccessful result.
            ToastUtil.showResource(R.string.faild);
        }
    }
}
