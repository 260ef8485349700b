/*
 * Shows a read-only preview of a resume in Chinese or English. onCreate picks the request: an
 * import request built from the intent's import parameters, or a fetch of a stored resume by id.
 * Both callbacks store the Chinese and English ResumeDto pair in shared fields and post
 * MSG_RESUME_LOADED to the handler. Rendering goes through showResume, which picks a
 * ResumeFieldDto rule set from the resume's identity and type and then fills the header and every
 * section. The language field is the shared switch: the en button flips it and re-renders, and
 * each section method reads cnResume or enResume, titles and item layouts by it. The avatar is
 * fetched separately and reported to the handler as MSG_PHOTO_LOADED or MSG_PHOTO_FAILED.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.dto.EducationDto;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.controller.dto.JobDto;
import com.zenlador.android.findjob.controller.dto.LanguageCapabilityDto;
import com.zenlador.android.findjob.controller.dto.LanguageDto;
import com.zenlador.android.findjob.controller.dto.PersonalInfoDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeAttchmentsDto;
import com.zenlador.android.findjob.controller.dto.ResumeCopyChildField;
import com.zenlador.android.findjob.controller.dto.ResumeDetailDto;
import com.zenlador.android.findjob.controller.dto.ResumeDto;
import com.zenlador.android.findjob.controller.dto.ResumeEducationChildField;
import com.zenlador.android.findjob.controller.dto.ResumeField;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.dto.ResumeLanguageChildField;
import com.zenlador.android.findjob.controller.dto.ResumePastDto;
import com.zenlador.android.findjob.controller.dto.ResumeSelfAssessmentChildField;
import com.zenlador.android.findjob.controller.dto.ResumeTargetJobChildField;
import com.zenlador.android.findjob.controller.dto.ResumeWorkExperienceChildField;
import com.zenlador.android.findjob.controller.dto.SelfAssDto;
import com.zenlador.android.findjob.controller.dto.TargetJob;
import com.zenlador.android.findjob.controller.dto.TestDto;
import com.zenlador.android.findjob.controller.dto.WorkDto;
import com.zenlador.android.findjob.controller.dto.WorkExpDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.FileTypeDetector;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 未登陆展示简历预览的页面
 */
public class NotLoginImportResumePreviewActivity extends BaseActivity {

	/**图片加载完成*/
	public final static int MSG_PHOTO_LOADED = 10000;
	/**图片加载失败*/
	public final static int MSG_PHOTO_FAILED = 11000;
	
	/**
	 * Intent extra keys read in onCreate. The import request uses URL, title, key, site code,
	 * attachment flag and language; the by-id request uses resume id, language and source.
	 */
	public final static String EXTRA_RESUME_URL = "resume_url";
	public final static String EXTRA_TITLE = "title";
	public final static String EXTRA_KEY = "key";
	public final static String EXTRA_SITE_CODE = "site_code";
	public final static String EXTRA_IS_ATTACHMENT = "is_attachment";
	public final static String EXTRA_RESUME_ID = "resume_id";
	public final static String EXTRA_SOURCE = "source";
	public final static String EXTRA_LANGUAGE = "language";
	
	/**
	 * Posted by both resume callbacks once cnResume and enResume have been set, kept apart from
	 * the two public photo codes.
	 */
	private static final int MSG_RESUME_LOADED = 2010;

	/**
	 * Set to this activity in onCreate and used as the inflation context for every section item
	 * view; it stays null until onCreate assigns it.
	 */
	private Context context;
	
	private ImageButton backButton;
	/**
	 * Language toggle; onClick sets its label to the ch string while English is shown and to the
	 * en string while Chinese is shown.
	 */
	TextView enButton;
	
	/**
	 * Loading indicator, shown when a request starts and hidden by each resume callback whatever
	 * the outcome.
	 */
	private LinearLayout progressLayout;
	/**
	 * Error panel, shown after a failed request or an unsuccessful result; its retry button
	 * repeats whichever request onCreate chose.
	 */
	private View errorLayout;
	private TextView retryButton;
	
	//用户信息
	ImageView headImage;
	private TextView nameText;
	private TextView sexText;
	private TextView ageText;
	private TextView degreeText;
	private TextView addressText;
	/**
	 * Email and phone each sit in their own container, which is hidden as a whole when the value
	 * is empty so no bare label remains.
	 */
	private LinearLayout emailLayout;
	private TextView emailText;
	private LinearLayout phoneLayout;
    private TextView phoneText;
	
    /**
     * Display and require rules for the current resume's identity and type, chosen in showResume
     * and read by every section method; it stays null until showResume meets a matching case.
     */
    private ResumeFieldDto resumeField;
    
	/**
	 * Each section has an outer layout toggled by showSections, a title set per language, and a
	 * container or text view for its content; container sections are cleared before each fill.
	 */
	private LinearLayout selfAssessmentLayout;
	private LinearLayout careerObjectiveLayout;
	private TextView selfAssessmentTitle;
	private TextView careerObjectiveTitle;
	private TextView selfAssessmentText;
	private TextView careerObjectiveText;

	private LinearLayout languageLayout;
	private LinearLayout languageContainer;
	private TextView languageTitle;
	
	private LinearLayout educationLayout;
	private LinearLayout educationContainer;
	private TextView educationTitle;
	
	private LinearLayout workExperienceLayout;
	private LinearLayout workExperienceContainer;
	private TextView workExperienceTitle;
	
	private LinearLayout targetJobLayout;
	private LinearLayout targetJobContainer;
	private TextView targetJobTitle;
	
	private LinearLayout pasteResumeLayout;
	private LinearLayout attachmentLayout;
	private LinearLayout attachmentContainer;
	private TextView pasteResumeText;
	private TextView pasteResumeTitle;
	private TextView attachmentTitle;
	
	/**
	 * Request arguments copied from the intent in onCreate; each is null when its extra is absent.
	 */
	private String resumeUrl;
	private String resumeTitle;
	private String key;
	private String siteCode;
	private String isAttachment;
	/**
	 * Both a request argument and the current display language. It defaults to LANGUAGE_CN, and
	 * the en button toggles it between LANGUAGE_CN and LANGUAGE_EN. Every render method only
	 * compares it with LANGUAGE_CN, so any other value is rendered as English.
	 */
	private String language;
	/**
	 * Its emptiness decides between importing (empty) and loading by id, both in onCreate and on
	 * retry; nothing changes it after onCreate.
	 */
	private String resumeId;
	private String source;
	
	/**
	 * Created at field initialization with this activity; the callbacks post message codes to it
	 * instead of touching the resume views themselves.
	 */
	private Handler handler = new ImportResumePreviewHandler(this);
	/**
	 * Assigned by PhotoLoadCallback before MSG_PHOTO_LOADED is posted, so whatever handles that
	 * message can read the bitmap from here.
	 */
	protected Bitmap photo;

	/**
	 * Last successful response; its cn and en parts are copied into the two fields below.
	 */
	private ResumeDetailDto resumeDetail;
	/**
	 * Chinese and English versions of the same resume. showResume receives one of them, but the
	 * section methods pick between them by language. The one matching language is dereferenced
	 * without a check in showPersonalInfo, so it must be non-null there.
	 */
	ResumeDto cnResume;
	ResumeDto enResume;

	
	/**
	 * Views and listeners are bound before the extras are read, and context is assigned before the
	 * request is sent, so the retry and toggle buttons work once a response arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.not_login_import_resume_preview_activity);
		
		initViews();
		
		initListeners();
		
		Intent intent = getIntent();
		
		resumeUrl = intent.getStringExtra(EXTRA_RESUME_URL);
		resumeTitle = intent.getStringExtra(EXTRA_TITLE);
		key = intent.getStringExtra(EXTRA_KEY);
		siteCode = intent.getStringExtra(EXTRA_SITE_CODE);
		isAttachment = intent.getStringExtra(EXTRA_IS_ATTACHMENT);
		language = intent.getStringExtra(EXTRA_LANGUAGE);
		// A missing or empty language extra falls back to Chinese, so the first request and the
		// first render use the Chinese version.
		if (TextUtils.isEmpty(language)) {
			language = Constants.LANGUAGE_CN;
		}
		resumeId = intent.getStringExtra(EXTRA_RESUME_ID);
		source = intent.getStringExtra(EXTRA_SOURCE);
		context = this;
		
		// No resume id means the resume is previewed from the import parameters; otherwise it is
		// fetched by id together with the source extra.
		if (TextUtils.isEmpty(resumeId)) {
			importResume();
		} else {
			loadResume();
		}
		// Status bar styling is applied after the request is sent and does not depend on its
		// result.
		AppUtils.setGreenStatusBar(this);
	}
	
	
	/**
	 * Single click handler for back, retry and the language toggle, all registered in
	 * initListeners.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.back_btn:// 返回
			finish();
			break;
		case R.id.retry_btn://重试
			// Retry repeats the same choice onCreate made, because resumeId is fixed after
			// onCreate.
			if (TextUtils.isEmpty(resumeId)) {
				importResume();
			} else {
				loadResume();
			}
			break;
		case R.id.en_btn:
			// language is switched before showResume so that showPersonalInfo and the section
			// methods read the newly chosen version. A tap before the resume has loaded passes
			// null, and showResume then does nothing apart from the language and label change.
			if (Constants.LANGUAGE_CN.equals(language)) {//当前是中文
				enButton.setText(getString(R.string.ch));
				language = Constants.LANGUAGE_EN;
				showResume(enResume);
			} else {
				enButton.setText(getString(R.string.en));
				language = Constants.LANGUAGE_CN;
				showResume(cnResume);
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * Looks up every view the render methods fill. The retry button is searched inside the error
	 * layout, not the whole window.
	 */
	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		enButton = (TextView) findViewById(R.id.en_btn);
		
		progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
		errorLayout = findViewById(R.id.error_layout);
		retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
		
		headImage = (ImageView) findViewById(R.id.head_image);
		nameText = (TextView) findViewById(R.id.name);
		sexText = (TextView) findViewById(R.id.sex);
		ageText = (TextView) findViewById(R.id.age);
		degreeText = (TextView) findViewById(R.id.degree);
		addressText = (TextView) findViewById(R.id.address);
		emailText = (TextView) findViewById(R.id.email_text);
		phoneText = (TextView) findViewById(R.id.phone_text);
		emailLayout = (LinearLayout) findViewById(R.id.ll_email);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
		
		targetJobLayout = (LinearLayout) findViewById(R.id.ll_target_job);
		workExperienceLayout = (LinearLayout) findViewById(R.id.ll_work_experence);
		educationLayout = (LinearLayout) findViewById(R.id.ll_education);
		languageLayout = (LinearLayout) findViewById(R.id.ll_language);
		pasteResumeLayout = (LinearLayout) findViewById(R.id.ll_paste_resume);
		selfAssessmentLayout = (LinearLayout) findViewById(R.id.ll_self_assessment);
		careerObjectiveLayout = (LinearLayout) findViewById(R.id.ll_career_objective);
		attachmentLayout = (LinearLayout) findViewById(R.id.ll_attachment);
		
		targetJobTitle = (TextView) findViewById(R.id.tv_target_job);
		workExperienceTitle = (TextView) findViewById(R.id.tv_work_experence);
		educationTitle = (TextView) findViewById(R.id.tv_education);
		languageTitle = (TextView) findViewById(R.id.tv_language);
		pasteResumeTitle = (TextView) findViewById(R.id.tv_paste_resume);
		selfAssessmentTitle = (TextView) findViewById(R.id.tv_self_assessment);
		careerObjectiveTitle = (TextView) findViewById(R.id.tv_career_objective);
		attachmentTitle = (TextView) findViewById(R.id.tv_attachment);
		
		targetJobContainer = (LinearLayout) findViewById(R.id.ll_target_job_container);
		workExperienceContainer = (LinearLayout) findViewById(R.id.ll_work_experence_container);
		educationContainer = (LinearLayout) findViewById(R.id.ll_education_container);
		languageContainer = (LinearLayout) findViewById(R.id.ll_language_container);
		pasteResumeText = (TextView) findViewById(R.id.tv_paste_resume_text);
		selfAssessmentText = (TextView) findViewById(R.id.tv_self_assessment_text);
		careerObjectiveText = (TextView) findViewById(R.id.tv_career_objective_text);
		attachmentContainer = (LinearLayout) findViewById(R.id.ll_attachment_container);
	}

	/**
	 * The activity itself is the listener, so all three clicks arrive in onClick.
	 */
	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		enButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}
	
	/**
	 * 导入简历
	 */
	private void importResume() {
		// Shows the spinner and hides any earlier error before the import request;
		// ImportResumeCallback hides the spinner again and shows the error panel on failure.
		progressLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		ApiRequests.previewResume(new ImportResumeCallback(), resumeUrl, resumeTitle, key, siteCode, isAttachment, language);
	}
	
	/**
	 * 	获取简历详情
	 */
	private void loadResume() {
		// Same visibility reset as importResume, but it fetches the stored resume by id, language
		// and source; the outcome goes to LoadResumeCallback.
		progressLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		ApiRequests.getResumeDetail(new LoadResumeCallback(), resumeId, language, source);
	}
	
	/** 加载头像 */
	private void loadPhoto(String catalog) {
		// Requests the image named by the photo catalog string with a second argument of 0; the
		// outcome arrives in PhotoLoadCallback.
		ApiRequests.loadImage(new PhotoLoadCallback(), catalog, 0);
	}
	
	/**
	 * 展示简历
	 */
	void showResume(ResumeDto resume) {
		// A null resume (not yet loaded, or a missing translation) leaves the screen untouched.
		// getIdentity() and getType() are dereferenced without a check, so both must be non-null.
		// They are also handed to ResumeFieldHelper before the rule set is chosen.
		if (resume != null) {
			ResumeFieldHelper.setResumeFileName(resume.getIdentity());
			ResumeFieldHelper.setResumeTitle(resume.getType());
			// Rule table: white-collar resumes get one of three sets by type (standard, paste, or
			// upload and attachment sharing one set), blue-collar resumes always get the paste
			// set, and any other identity gets the student set. A white-collar resume whose type
			// matches none of the four keeps the previous resumeField.
			ResumeField resumeField2 = RegularDataLoader.getResumeField();
			if (resume.getIdentity().equals(Constants.IDENTITY_WHITE_COLLAR)) {// 工薪阶层
				if (resume.getType().equals(Constants.RESUME_TYPE_STANDARD)) {// 标准
					resumeField = resumeField2.getWhiteCollarStanded();
				} else if (resume.getType().equals(Constants.RESUME_TYPE_PASTE)) {// 简洁
					resumeField = resumeField2.getWhiteCollarPaste();
				} else if (resume.getType().equals(Constants.RESUME_TYPE_UPLOAD)|| resume.getType().equals(Constants.RESUME_TYPE_ATTACHMENT)) {// 上传简历和附件
					resumeField = resumeField2.getWhiteCollarUploadFile();
				}
			} else if (resume.getIdentity().equals(Constants.IDENTITY_BLUE_COLLAR)) {// 蓝领
				resumeField = resumeField2.getBlueCollarPaste();
			} else {// 学生
				resumeField = resumeField2.getStudent();
			}
			// Header first, then sections; both read the resumeField chosen above and pick
			// cnResume or enResume by language, not the resume argument.
			showPersonalInfo();
			showSections();
		}
	}
	
	/** 展示用户信息 */
	private void showPersonalInfo() {
		// The header reads the resume that matches language; that resume and its personal
		// information are used without a null check.
		PersonalInfoDto personalBean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			personalBean = cnResume.getPersonalInformation();
		} else {
			personalBean = enResume.getPersonalInformation();
		}
		
		nameText.setText(personalBean.getName());
		// Gender, degree and residence city are each looked up as display names for the current
		// language; an empty result hides its view instead of showing a blank.
		String sex = RegularLookup.getGenderName(
				personalBean.getSex(), language);
		if (!TextUtils.isEmpty(sex)) {
			sexText.setVisibility(View.VISIBLE);
			sexText.setText(sex);
		} else {
			sexText.setVisibility(View.GONE);
		}
		
		// Age is computed from the stored birth year, month and day, and blankIfZero turns a zero
		// age into an empty string, which hides the view. For an age of 28 the Chinese form joins
		// 28 directly to the age word, the English form puts a space between them, and both are
		// wrapped by slash_with_content.
		final String age = RegularLookup.blankIfZero(DateUtil
				.calculateAge(personalBean.getBirthdayY(),
						personalBean.getBirthdayM(), personalBean.getBirthdayD()));
		if (!TextUtils.isEmpty(age)) {
			ageText.setVisibility(View.VISIBLE);
			if (Constants.LANGUAGE_CN.equals(language)) {
				ageText.setText(getString(
						R.string.slash_with_content, age+getString(R.string.age)));
			} else {
				ageText.setText(getString(
						R.string.slash_with_content, age + " " +getString(R.string.age_en)));
			}
		} else {
			ageText.setVisibility(View.GONE);
		}
		
		final String degree = RegularLookup.findDegreeName(
				personalBean.getDegree(), language);
		if (!TextUtils.isEmpty(degree)) {
			degreeText.setVisibility(View.VISIBLE);
			degreeText.setText(getString(R.string.slash_with_content, degree));
		} else {
			degreeText.setVisibility(View.GONE);
		}
		
		String residenceCity = UserSession.getAddressInfo(
				personalBean.getResidenceCity(), language);
		if (TextUtils.isEmpty(residenceCity)) {
			addressText.setVisibility(View.GONE);
		} else {
			addressText.setVisibility(View.VISIBLE);
			addressText.setText(getString(R.string.slash_with_content,
					residenceCity));
		}
		
		final String email = personalBean.getEmail();
		final String phone = personalBean.getMobile();
		
		if (TextUtils.isEmpty(email)) {
			emailLayout.setVisibility(View.GONE);
		} else {
			emailLayout.setVisibility(View.VISIBLE);
			emailText.setText(email);
		}
		if (TextUtils.isEmpty(phone)) {
			phoneLayout.setVisibility(View.GONE);
		} else {
			phoneLayout.setVisibility(View.VISIBLE);
			phoneText.setText(phone);
		}
		
		// The avatar is requested only when a photo catalog is present; otherwise nothing here
		// touches headImage.
		if (!TextUtils.isEmpty(personalBean.getPhoto())) {
			loadPhoto(personalBean.getPhoto());
		}
	}
	
	/** 展示各个栏目 */
	private void showSections() {
		// 求职意向
		if (resumeField.getTargetJob().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			// Each section's outer visibility is first decided by its display flag in resumeField,
			// and only a shown section is filled. The fill method may hide it again when its data
			// is missing. Sections run in this order: target job, work experience, education, self
			// assessment, language, paste resume, attachments. resumeField must be non-null here.
			targetJobLayout.setVisibility(View.VISIBLE);
			showTargetJob();
		} else {
			targetJobLayout.setVisibility(View.GONE);
		}

		// 工作经历
		if (resumeField.getWorkExperience().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			workExperienceLayout.setVisibility(View.VISIBLE);
			showWorkExperience();
		} else {
			workExperienceLayout.setVisibility(View.GONE);
		}

		// 教育背景
		if (resumeField.getEducation().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			educationLayout.setVisibility(View.VISIBLE);
			showEducation();
		} else {
			educationLayout.setVisibility(View.GONE);
		}
		// 自我评价和求职目标
		if (resumeField.getSelfAssessment().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			// Self assessment and career objective share one flag, so they are shown or hidden
			// together here; showSelfAssessment may then hide either one on its own.
			selfAssessmentLayout.setVisibility(View.VISIBLE);
			careerObjectiveLayout.setVisibility(View.VISIBLE);
			showSelfAssessment();

		} else {
			selfAssessmentLayout.setVisibility(View.GONE);
			careerObjectiveLayout.setVisibility(View.GONE);
		}
		// 语言能力
		if (resumeField.getLanguage().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			languageLayout.setVisibility(View.VISIBLE);
			showLanguages();
		} else {
			languageLayout.setVisibility(View.GONE);
		}
		// 简历复印件
		if (resumeField.getPasteTextResume().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			pasteResumeLayout.setVisibility(View.VISIBLE);
			showPasteResume();
		} else {
			pasteResumeLayout.setVisibility(View.GONE);
		}
		// 其他附件
		if (resumeField.getAttachments().getDisplay().equals(Constants.DISPLAY_SHOW)) {// 显示
			attachmentLayout.setVisibility(View.VISIBLE);
			showAttachments();
		} else {
			attachmentLayout.setVisibility(View.GONE);
		}
	}

	/** 自我评价和求职目标 */
	private void showSelfAssessment() {
		// Titles are set from the language-specific strings whether or not any data exists.
		ResumeSelfAssessmentChildField child = resumeField.getSelfAssessment()
				.getChild();
		SelfAssDto bean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getSelfAssessment();
			selfAssessmentTitle.setText(getString(R.string.self_evaluation));
			careerObjectiveTitle.setText(getString(R.string.career_goals));
		} else {
			bean = enResume.getSelfAssessment();
			selfAssessmentTitle
					.setText(getString(R.string.self_evaluation_en));
			careerObjectiveTitle.setText(getString(R.string.career_goals_en));
		}

		if (bean != null) {
			// Each sub-field passes its own display flag and layout to setVisibilityByType, and
			// the text is set only when that returns true. An empty value hides the layout so no
			// empty block remains.
			if (ResumeFieldHelper.setVisibilityByType(child.getAssessment()
					.getDisplay(), selfAssessmentLayout)) {
				if (!TextUtils.isEmpty(bean.getAssessment())) {
					selfAssessmentText.setText(bean.getAssessment());
				} else {
					selfAssessmentLayout.setVisibility(View.GONE);
				}
			}

			if (ResumeFieldHelper.setVisibilityByType(child.getCareerObjective()
					.getDisplay(), careerObjectiveLayout)) {
				if (!TextUtils.isEmpty(bean.getCareerObjective())) {
					careerObjectiveText.setText(bean.getCareerObjective());
				} else {
					careerObjectiveLayout.setVisibility(View.GONE);
				}
			}
		} else {
			// With no self-assessment object, both blocks are hidden.
			selfAssessmentLayout.setVisibility(View.GONE);
			careerObjectiveLayout.setVisibility(View.GONE);
		}
	}

	/** 其他附件 */
	private void showAttachments() {
		ResumeAttchmentsDto bean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getAttachment();
			attachmentTitle.setText(getString(R.string.other_file));
		} else {
			bean = enResume.getAttachment();
			attachmentTitle.setText(getString(R.string.other_file_en));
		}

		// 移除所有属性
		attachmentContainer.removeAllViews();

		// The container was cleared just above, so re-rendering after a language switch does not
		// stack old rows. Each named file becomes a row whose icon FileTypeDetector picks from the
		// name, and an entry with no name is skipped. A null entry hides the whole section, even
		// if rows were already added, and so does an empty or missing list.
		if (bean != null) {
			List<FileDto> attachGridfs = bean.getAttachGridfs();
			if (attachGridfs != null && attachGridfs.size() > 0) {
				for (int i = 0; i < attachGridfs.size(); i++) {
					FileDto fileDto = attachGridfs.get(i);
					if (fileDto != null) {
						View view = View.inflate(context,
								R.layout.resume_preview_other_attachment_item, null);
						ImageView fileImage = (ImageView) view
								.findViewById(R.id.iv_file_image);
						TextView fileNameText = (TextView) view
								.findViewById(R.id.tv_file_name);

						if (!TextUtils.isEmpty(fileDto.getName())) {
							String name = fileDto.getName();
							fileNameText.setText(name);
							fileImage.setImageResource(FileTypeDetector
									.getInstance().getFileIcon(name));
							attachmentContainer.addView(view);
						}
					} else {
						attachmentLayout.setVisibility(View.GONE);
					}
				}
			} else {
				attachmentLayout.setVisibility(View.GONE);
			}
		} else {
			attachmentLayout.setVisibility(View.GONE);
		}
	}

	/** 简历复印件 */
	private void showPasteResume() {
		// Same pattern as self assessment with a single content field: its display flag gates the
		// block, and empty content hides it.
		ResumeCopyChildField child = resumeField.getPasteTextResume()
				.getChild();
		ResumePastDto bean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getPastResume();
			pasteResumeTitle.setText(getString(R.string.resume_copy));
		} else {
			bean = enResume.getPastResume();
			pasteResumeTitle.setText(getString(R.string.resume_copy_en));
		}

		if (bean != null) {
			if (ResumeFieldHelper.setVisibilityByType(child.getResumeContent()
					.getDisplay(), pasteResumeLayout)) {
				if (!TextUtils.isEmpty(bean.getContent())) {
					pasteResumeText.setText(bean.getContent());
				} else {
					pasteResumeLayout.setVisibility(View.GONE);
				}
			}
		} else {
			pasteResumeLayout.setVisibility(View.GONE);
		}
	}

	/** 语言能力 */
	private void showLanguages() {
		// Builds one row per language followed by one row per test of that language, all in
		// languageContainer, so tests appear right after their language. Chinese and English use
		// different item layouts.
		ResumeLanguageChildField child = resumeField.getLanguage().getChild();
		LanguageCapabilityDto bean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getLanguageCapability();
			languageTitle.setText(getString(R.string.language_level));
		} else {
			bean = enResume.getLanguageCapability();
			languageTitle.setText(getString(R.string.language_level_en));
		}
		// 移除所有属性
		languageContainer.removeAllViews();
		if (bean != null) {
			List<LanguageDto> language1 = bean.getLanguage();
			if (language1 != null && language1.size() > 0) {
				for (int i = 0; i < language1.size(); i++) {
					LanguageDto languageDto = language1.get(i);
					if (languageDto != null) {
						View view = null;
						if (Constants.LANGUAGE_CN.equals(language)) {
							view = View.inflate(context,
									R.layout.resume_preview_language_item, null);
						} else {
							view = View.inflate(context,
									R.layout.resume_preview_language_item_en, null);
						}
						View languageNameLayout = view
								.findViewById(R.id.ll_language_name);
						TextView languageNameText = (TextView) view
								.findViewById(R.id.tv_language_name);
						View listenSpeakLayout = view
								.findViewById(R.id.ll_listen_speak);
						TextView listenSpeakText = (TextView) view
								.findViewById(R.id.tv_listen_speak);
						View readWriteLayout = view
								.findViewById(R.id.ll_read_write);
						TextView readWriteText = (TextView) view
								.findViewById(R.id.tv_read_write);

						// When the rule set requires a language name and this entry has none, the
						// method returns at once. Later languages are not rendered, while rows
						// added earlier stay in the container.
						if (Constants.REQUIRE_YES.equals(child
								.getLanguage().getRequire())
								&& TextUtils.isEmpty(languageDto.getLanguage())) {
							return;
						}
						// Name, listen-speak and read-write each go through their own display
						// flag, and their codes are turned into display names for the current
						// language.
						if (ResumeFieldHelper.setVisibilityByType(child
								.getLanguage().getDisplay(), languageNameLayout)) {
							if (!TextUtils.isEmpty(languageDto.getLanguage())) {
								languageNameLayout.setVisibility(View.VISIBLE);
								languageNameText
										.setText(RegularLookup
												.findLanguageName(
														languageDto
																.getLanguage(),
														language));
							} else {
								languageNameLayout.setVisibility(View.GONE);
							}
						}

						if (ResumeFieldHelper.setVisibilityByType(child
								.getListenSpeak().getDisplay(),
								listenSpeakLayout)) {
							if (!TextUtils.isEmpty(languageDto.getListenSpeak())) {
								listenSpeakLayout.setVisibility(View.VISIBLE);
								listenSpeakText
										.setText(RegularLookup
												.findLanguageLevelName(
														languageDto
																.getListenSpeak(),
														language));
							} else {
								listenSpeakLayout.setVisibility(View.GONE);
							}
						}
						if (ResumeFieldHelper.setVisibilityByType(child
								.getReadWrite().getDisplay(), readWriteLayout)) {
							if (!TextUtils.isEmpty(languageDto.getReadWrite())) {
								readWriteLayout.setVisibility(View.VISIBLE);
								readWriteText.setText(RegularLookup
										.findLanguageLevelName(
												languageDto.getReadWrite(),
												language));
							} else {
								readWriteLayout.setVisibility(View.GONE);
							}
						}
						// The language row is added before its tests are handled, so it stays
						// shown even if the test loop below stops early.
						languageContainer.addView(view);
						List<TestDto> testList = languageDto.getTestList();
						if (testList != null && testList.size() > 0) {
							for (int j = 0; j < testList.size(); j++) {
								TestDto testDto = testList.get(j);
								if (testDto != null) {
									View testView = null;
									if (Constants.LANGUAGE_CN
											.equals(language)) {
										testView = View
												.inflate(
														context,
														R.layout.resume_preview_language_test_item,
														null);
									} else {
										testView = View
												.inflate(
														context,
														R.layout.resume_preview_language_test_item_en,
														null);
									}
									View testLayout = testView
											.findViewById(R.id.ll_test_name);
									TextView testText = (TextView) testView
											.findViewById(R.id.tv_test_name);

									View testScoreLayout = testView
											.findViewById(R.id.ll_test_scores);
									TextView scoreText = (TextView) testView
											.findViewById(R.id.tv_test_scores);

									// An empty test name or an empty score hides both parts of
									// this test row and breaks out of the test loop. The current
									// test row is then not added and later tests of the same
									// language are skipped, while later languages still render.
									if (ResumeFieldHelper.setVisibilityByType(
											child.getLanguageTest()
													.getDisplay(), testLayout)) {
										if (!TextUtils.isEmpty(testDto
												.getLanguageTest())) {
											testLayout
													.setVisibility(View.VISIBLE);
											testText.setText(testDto
													.getLanguageTest());
										} else {
											testLayout.setVisibility(View.GONE);
											testScoreLayout
													.setVisibility(View.GONE);
											break;
										}
									}

									if (ResumeFieldHelper.setVisibilityByType(
											child.getScores().getDisplay(),
											testScoreLayout)) {
										if (!TextUtils.isEmpty(testDto
												.getScores())) {
											testScoreLayout
													.setVisibility(View.VISIBLE);
											scoreText.setText(testDto
													.getScores());
										} else {
											testLayout.setVisibility(View.GONE);
											testScoreLayout
													.setVisibility(View.GONE);
											break;
										}
									}
									languageContainer.addView(testView);
								}
							}
						}
					} else {
						// A null language entry hides the whole language section, yet the loop
						// keeps adding rows for later entries.
						languageLayout.setVisibility(View.GONE);
					}
				}
			} else {
				languageLayout.setVisibility(View.GONE);
			}
		} else {
			languageLayout.setVisibility(View.GONE);
		}
	}

	/** 教育背景 */
	private void showEducation() {
		// Same structure as the language list: one row per education entry in the current
		// language's layout, added after the container is cleared.
		ResumeEducationChildField child = resumeField.getEducation().getChild();
		EducationDto bean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getEducationBackground();
			educationTitle.setText(getString(R.string.education));
		} else {
			bean = enResume.getEducationBackground();
			educationTitle.setText(getString(R.string.education_en));
		}

		educationContainer.removeAllViews();

		if (bean != null) {
			List<EducationDetailDto> educations = bean.getEducation();
			if (educations != null && educations.size() > 0) {
				for (int i = 0; i < educations.size(); i++) {
					EducationDetailDto educationDto = educations.get(i);
					if (educationDto != null) {
						View view = null;
						if (Constants.LANGUAGE_CN.equals(language)) {
							view = View.inflate(context,
									R.layout.resume_preview_education_item, null);
						} else {
							view = View.inflate(context,
									R.layout.resume_preview_education_item_en, null);
						}
						View schoolLayout = view.findViewById(R.id.ll_school);
						TextView schoolText = (TextView) view
								.findViewById(R.id.tv_school);
						View dateLayout = view.findViewById(R.id.ll_date);
						TextView dateText = (TextView) view
								.findViewById(R.id.tv_date);
						View degreeLayout = view.findViewById(R.id.ll_degree);
						TextView degreeText = (TextView) view
								.findViewById(R.id.tv_degree);
						View majorLayout = view.findViewById(R.id.ll_major);
						TextView majorText = (TextView) view
								.findViewById(R.id.tv_major);
						View descpitionLyaout = view
								.findViewById(R.id.ll_education_descpition);
						TextView descriptionText = (TextView) view
								.findViewById(R.id.tv_education_descpition);

						// A required but empty school name returns from the method, leaving later
						// education entries unrendered while rows already added stay.
						if (Constants.REQUIRE_YES.equals(child
								.getSchoolName().getRequire())
								&& TextUtils.isEmpty(educationDto
										.getSchoolName())) {
							return;
						}

						// 学校
						if (ResumeFieldHelper.setVisibilityByType(child
								.getSchoolName().getDisplay(), schoolLayout)) {
							if (!TextUtils.isEmpty(educationDto.getSchoolName())) {
								schoolLayout.setVisibility(View.VISIBLE);
								schoolText.setText(educationDto.getSchoolName());
							} else {
								schoolLayout.setVisibility(View.GONE);
							}
						}
						// 日期
						String period = educationDto.getPeriod();
						// The period is split on '/' and its first two parts are joined with a
						// spaced slash, so 2010.09/2014.06 shows as 2010.09 / 2014.06. A value
						// without '/' is shown unchanged, and parts after the second are dropped.
						if (ResumeFieldHelper.setVisibilityByType(child
								.getPeriod().getDisplay(), dateLayout)) {
							if (!TextUtils.isEmpty(period)) {
								dateLayout.setVisibility(View.VISIBLE);
								String[] periods = period.split("/");
								dateText.setText(periods.length > 1 ? periods[0] + " / "
										+ periods[1] : period);
							} else {
								dateLayout.setVisibility(View.GONE);
							}
						}
						// 学位
						String degree = educationDto.getDegree();
						// The degree code is shown through findDegreeName for the current
						// language.
						if (ResumeFieldHelper.setVisibilityByType(child
								.getDegree().getDisplay(), degreeLayout)) {
							if (!TextUtils.isEmpty(degree)) {
								degreeLayout.setVisibility(View.VISIBLE);
								degreeText
										.setText(RegularLookup
												.findDegreeName(degree,
														language));
							} else {
								degreeLayout.setVisibility(View.GONE);
							}
						}
						// 专业
						if (ResumeFieldHelper.setVisibilityByType(child
								.getMajorName().getDisplay(), majorLayout)) {
							if (!TextUtils.isEmpty(educationDto.getMajorName())) {
								majorLayout.setVisibility(View.VISIBLE);
								majorText.setText(educationDto.getMajorName());
							} else {
								majorLayout.setVisibility(View.GONE);
							}
						}
						// 说明
						if (ResumeFieldHelper.setVisibilityByType(child
								.getDescription().getDisplay(),
								descpitionLyaout)) {
							if (!TextUtils
									.isEmpty(educationDto.getDescription())) {
								descpitionLyaout.setVisibility(View.VISIBLE);
								descriptionText.setText(educationDto
										.getDescription());
							} else {
								descpitionLyaout.setVisibility(View.GONE);
							}
						}
						educationContainer.addView(view);
					} else {
						// A null entry hides the education section while later entries are still
						// added.
						educationLayout.setVisibility(View.GONE);
					}
				}
			} else {
				educationLayout.setVisibility(View.GONE);
			}
		} else {
			educationLayout.setVisibility(View.GONE);
		}
	}

	/** 工作经历 */
	private void showWorkExperience() {
		// Each company gives one row followed by one row per job held there, added to the same
		// container in that order.
		ResumeWorkExperienceChildField child = resumeField.getWorkExperience()
				.getChild();
		WorkExpDto bean = null;
		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getWorkExperience();
			workExperienceTitle.setText(getString(R.string.work_experience));
		} else {
			bean = enResume.getWorkExperience();
			workExperienceTitle.setText(getString(R.string.work_experience_en));
		}
		// 移除所有属性
		workExperienceContainer.removeAllViews();

		if (bean != null) {
			List<WorkDto> work = bean.getWork();
			if (work != null && work.size() > 0) {
				for (int i = 0; i < work.size(); i++) {
					WorkDto workDto = work.get(i);
					if (workDto != null) {
						View view = null;
						if (Constants.LANGUAGE_CN.equals(language)) {
							view = View.inflate(context,
									R.layout.resume_preview_work_experence_item,
									null);
						} else {
							view = View
									.inflate(
											context,
											R.layout.resume_preview_work_experence_item_en,
											null);
						}
						View companyLayout = view
								.findViewById(R.id.ll_company_name);
						TextView companyText = (TextView) view
								.findViewById(R.id.tv_company_name);
						View companyIndustryLayout = view
								.findViewById(R.id.ll_company_industry);
						TextView companyIndustry = (TextView) view
								.findViewById(R.id.tv_company_industry);

						// Two require checks can end the whole method: an empty company name when
						// a name is required, or missing or empty industries when industries are
						// required. Either return skips this company and every later one, and the
						// company row inflated here is never added.
						if (Constants.REQUIRE_YES.equals(child
								.getCompanyName().getRequire())
								&& TextUtils.isEmpty(workDto.getCompanyName())) {
							return;
						}

						if (ResumeFieldHelper.setVisibilityByType(child
								.getCompanyName().getDisplay(), companyLayout)) {
							if (!TextUtils.isEmpty(workDto.getCompanyName())) {
								companyLayout.setVisibility(View.VISIBLE);
								companyText.setText(workDto.getCompanyName());
							} else {
								companyLayout.setVisibility(View.GONE);
							}
						}

						if (Constants.REQUIRE_YES.equals(child
								.getCompayIndustries().getRequire())
								&& (workDto.getCompayIndustries() == null || workDto
										.getCompayIndustries().size() <= 0)) {
							return;
						}

						if (ResumeFieldHelper.setVisibilityByType(child
								.getCompayIndustries().getDisplay(),
								companyIndustryLayout)) {
							// Industry codes become names for the current language, each added
							// with a leading space, so names A and B give " A B".
							if (workDto.getCompayIndustries() != null
									&& workDto.getCompayIndustries().size() > 0) {
								companyIndustryLayout.setVisibility(View.VISIBLE);
								List<String> compays = new ArrayList<String>();
								compays = RegularLookup
										.getIndustryNames(
												workDto.getCompayIndustries(),
												language);
								String comp = "";
								for (String string : compays) {
									comp = comp + " " + string;
								}
								companyIndustry.setText(comp);
							} else {
								companyIndustryLayout.setVisibility(View.GONE);
							}
						}
						workExperienceContainer.addView(view);

						// Job rows for this company are added after its company row, each in its
						// own inflated view.
						List<JobDto> job = workDto.getJob();
						if (job != null && job.size() > 0) {
							for (int j = 0; j < job.size(); j++) {
								JobDto jobDto = job.get(j);
								if (jobDto != null) {
									View jobView = null;
									if (Constants.LANGUAGE_CN
											.equals(language)) {
										jobView = View
												.inflate(
														context,
														R.layout.resume_preview_work_experence_position_item,
														null);
									} else {
										jobView = View
												.inflate(
														context,
														R.layout.resume_preview_work_experence_position_item_en,
														null);
									}
									View workTimeLayout = jobView
											.findViewById(R.id.ll_work_date);
									TextView workTimeText = (TextView) jobView
											.findViewById(R.id.tv_work_date);
									View workTitleLayout = jobView
											.findViewById(R.id.ll_job_title);
									TextView workTitleText = (TextView) jobView
											.findViewById(R.id.tv_job_title);
									View workNatureLayout = jobView
											.findViewById(R.id.ll_job_nature);
									TextView workNatureText = (TextView) jobView
											.findViewById(R.id.tv_job_nature);
									View salaryLayout = jobView
											.findViewById(R.id.ll_salary);
									TextView salaryText = (TextView) jobView
											.findViewById(R.id.tv_salary);
									View jobDescriptionLayout = jobView
											.findViewById(R.id.ll_job_description);
									TextView jobDescriptionText = (TextView) jobView
											.findViewById(R.id.tv_job_description);
									// 工作时间
									if (ResumeFieldHelper.setVisibilityByType(
											child.getJobTime().getDisplay(),
											workTimeLayout)) {
										if (!TextUtils
												.isEmpty(jobDto.getJobTime())) {
											workTimeLayout
													.setVisibility(View.VISIBLE);
											// Job time is split on '/'. With 2015.03/2018.01 it
											// shows 2015.03 / 2018.01. With 2015.03/0-, or with no
											// end part at all, the end becomes the localized
											// so-far string. Java's split drops a trailing empty
											// part, so 2015.03/ yields one element and also counts
											// as no end part.
											String[] jobTimes = jobDto
													.getJobTime().split("/");
											String beginTime = jobTimes.length > 0 ? jobTimes[0] : "";
											String endTime = jobTimes.length > 1 ? jobTimes[1] : "0-";
											if (endTime.equals("0-")) {
												if (Constants.LANGUAGE_CN
														.equals(language)) {
													endTime = getString(R.string.so_far);
												} else {
													endTime = getString(R.string.so_far_en);
												}
												workTimeText.setText(beginTime
														+ " / " + endTime);
											} else {
												workTimeText.setText(beginTime
														+ " / " + endTime);
											}
										} else {
											workTimeLayout.setVisibility(View.GONE);
										}
									}
									// 职位名称
									if (ResumeFieldHelper.setVisibilityByType(
											child.getJobTitle().getDisplay(),
											workTitleLayout)) {
										if (!TextUtils
												.isEmpty(jobDto.getJobTitle())) {
											workTitleLayout
													.setVisibility(View.VISIBLE);
											workTitleText.setText(jobDto
													.getJobTitle());
										} else {
											workTitleLayout.setVisibility(View.GONE);
										}
									}
									// 工作性质
									if (ResumeFieldHelper.setVisibilityByType(
											child.getJobNature().getDisplay(),
											workNatureLayout)) {
										if (!TextUtils.isEmpty(jobDto
												.getJobNature())) {
											workNatureLayout
													.setVisibility(View.VISIBLE);
											// A job nature code with no name for the current
											// language hides the row even though the raw value is
											// present.
											String jobNature = RegularLookup
													.findJobTypeName(
															jobDto.getJobNature(),
															language);
											if (!TextUtils.isEmpty(jobNature)) {
												workNatureText.setText(jobNature);
											} else {
												workNatureLayout
														.setVisibility(View.GONE);
											}
										} else {
											workNatureLayout.setVisibility(View.GONE);
										}
									}
									// 薪酬
									if (ResumeFieldHelper.setVisibilityByType(
											child.getSalary().getDisplay(),
											salaryLayout)) {
										// Salary is shown only when an amount exists and its
										// display flag is empty or SALARY_DISPLAY_YES. A monthly
										// or yearly type formats the amount with its own string in
										// the current language; for example, an amount of 8000
										// with the monthly type goes into salary_per_month or
										// salary_per_month_en. Any other non-empty type writes
										// empty text into a visible row.
										String salary = jobDto.getSalary();
										if (!TextUtils.isEmpty(salary)
												&& (TextUtils.isEmpty(jobDto
														.getSalaryIsDisplay()) || Constants.SALARY_DISPLAY_YES
														.equals(jobDto
																.getSalaryIsDisplay()))) {
											salaryLayout.setVisibility(View.VISIBLE);
											String salaryType = jobDto
													.getSalaryType();
											if (TextUtils.isEmpty(salaryType)) {
												salaryType = Constants.SALARY_TYPE_MONTHLY;
											} else {
												if (salaryType
														.equals(Constants.SALARY_TYPE_MONTHLY)) {
													salaryType = Constants.SALARY_TYPE_MONTHLY; // 月薪
													if (Constants.LANGUAGE_CN
															.equals(language)) {
														salaryText
																.setText(getString(
																		R.string.salary_per_month,
																		salary));
													} else {
														salaryText
																.setText(getString(
																		R.string.salary_per_month_en,
																		salary));
													}
												} else if (salaryType
														.equals(Constants.SALARY_TYPE_YEARLY)) {
													salaryType = Constants.SALARY_TYPE_YEARLY; // 年薪
													if (Constants.LANGUAGE_CN
															.equals(language)) {
														salaryText
																.setText(getString(
																		R.string.salary_per_year,
																		salary));
													} else {
														salaryText
																.setText(getString(
																		R.string.salary_per_year_en,
																		salary));
													}
												} else {
													salaryType = Constants.SALARY_TYPE_MONTHLY;
													salaryText.setText("");
												}
											}
										} else {
											salaryLayout.setVisibility(View.GONE);
										}
									}
									// 工作描述
									if (ResumeFieldHelper.setVisibilityByType(
											child.getJobDescription()
													.getDisplay(),
											jobDescriptionLayout)) {
										// The description is shown as given, with no lookup, and
										// hidden when empty.
										if (!TextUtils.isEmpty(jobDto
												.getJobDescription())) {
											jobDescriptionLayout
													.setVisibility(View.VISIBLE);
											jobDescriptionText.setText(jobDto
													.getJobDescription());
										} else {
											jobDescriptionLayout
													.setVisibility(View.GONE);
										}
									}
									workExperienceContainer.addView(jobView);
								}
							}
						}
					} else {
						// A null company entry hides the whole section, while later companies are
						// still added.
						workExperienceLayout.setVisibility(View.GONE);
					}
				}
			} else {
				workExperienceLayout.setVisibility(View.GONE);
			}
		} else {
			workExperienceLayout.setVisibility(View.GONE);
		}
	}

	/** 求职意向 */
	private void showTargetJob() {
		// Target job is a single item, not a list: one view is inflated up front in the current
		// language, filled field by field, and added once.
		ResumeTargetJobChildField child = resumeField.getTargetJob()
				.getChild();
		View view = null;
		TargetJob bean = null;

		if (Constants.LANGUAGE_CN.equals(language)) {
			bean = cnResume.getTargetJob();
			targetJobTitle.setText(getString(R.string.preview_target_job));
			view = View.inflate(context,
					R.layout.resume_preview_target_job_item, null);
		} else {
			bean = enResume.getTargetJob();
			targetJobTitle.setText(getString(R.string.preview_target_job_en));
			view = View.inflate(context,
					R.layout.resume_preview_target_job_item_en, null);
		}
		// 移除所有属性
		targetJobContainer.removeAllViews();
		if (bean != null) {
			View industryLayout = view
					.findViewById(R.id.ll_target_industry);
			TextView industryText = (TextView) view
					.findViewById(R.id.tv_target_industry);
			View professionLayout = view
					.findViewById(R.id.ll_target_profession);
			TextView professionText = (TextView) view
					.findViewById(R.id.tv_target_profession);
			View workPlaceLayout = view
					.findViewById(R.id.ll_target_work_place);
			TextView workPlaceText = (TextView) view
					.findViewById(R.id.tv_target_work_place);
			View jobTypeLayout = view
					.findViewById(R.id.ll_target_job_type);
			TextView jobTypeText = (TextView) view
					.findViewById(R.id.tv_target_job_type);
			View salaryLayout = view
					.findViewById(R.id.ll_target_salary);
			TextView salaryText = (TextView) view
					.findViewById(R.id.tv_target_salary);
			View postTimeLayout = view.findViewById(R.id.ll_post_time);
			TextView postTimeText = (TextView) view
					.findViewById(R.id.tv_post_time);
			// 行业
			if (ResumeFieldHelper.setVisibilityByType(child
					.getTargetJobIndustries().getDisplay(), industryLayout)) {
				// Industries, professions and cities are each converted to names for the current
				// language and joined with a leading space before each name.
				if (bean.getTargetJobIndustries() != null
						&& bean.getTargetJobIndustries().size() > 0) {
					industryLayout.setVisibility(View.VISIBLE);
					List<String> industries = new ArrayList<String>();
					industries = RegularLookup.getIndustryNames(
							bean.getTargetJobIndustries(), language);
					String indy = "";
					for (String string : industries) {
						indy = indy + " " + string;
					}
					industryText.setText(indy);
				} else {
					industryLayout.setVisibility(View.GONE);
				}
			}
			// 职能
			if (ResumeFieldHelper.setVisibilityByType(child
					.getTargetJobProfessions().getDisplay(),
					professionLayout)) {
				if (bean.getTargetJobProfessions() != null
						&& bean.getTargetJobProfessions().size() > 0) {
					professionLayout.setVisibility(View.VISIBLE);
					List<String> profession = new ArrayList<String>();
					profession = RegularLookup.getProfessionNames(
							bean.getTargetJobProfessions(), language);
					String pro = "";
					for (String string : profession) {
						pro = pro + " " + string;
					}
					professionText.setText(pro);
				} else {
					professionLayout.setVisibility(View.GONE);
				}
			}
			// 工作地区
			if (ResumeFieldHelper.setVisibilityByType(
					child.getTargetJobCity().getDisplay(), workPlaceLayout)) {
				if (bean.getTargetJobCity() != null
						&& bean.getTargetJobCity().size() > 0) {
					workPlaceLayout.setVisibility(View.VISIBLE);
					List<String> city = new ArrayList<String>();
					city = RegularLookup.getAreaNames(
							bean.getTargetJobCity(), language);
					if (city != null && city.size() != 0) {
						String cit = "";
						for (String string : city) {
							cit = cit + " " + string;
						}
						workPlaceText.setText(cit);
					}
				} else {
					workPlaceLayout.setVisibility(View.GONE);
				}
			}
			// 职位类型
			if (ResumeFieldHelper.setVisibilityByType(
					child.getTargetJobType().getDisplay(), jobTypeLayout)) {
				if (bean.getTargetJobType() != null
						&& bean.getTargetJobType().size() > 0) {
					jobTypeLayout.setVisibility(View.VISIBLE);
					// Job types are resolved one code at a time, codes with no entry are skipped,
					// and each found name is followed by a space, so two resolved types A and B
					// give "A B ".
					String jobType = "";
					List<String> types = bean.getTargetJobType();
					for (String string : types) {
						RegularDto regularDto = RegularLookup.findJobTypeDto(string);
						if(regularDto != null){
							jobType = jobType + regularDto.getDataNameByLanguage(language) + " ";
						}
					}
					if (!TextUtils.isEmpty(jobType)) {
						jobTypeText.setText(jobType);
					}
				} else {
					jobTypeLayout.setVisibility(View.GONE);
				}
			}
			// 期望月薪
			if (ResumeFieldHelper.setVisibilityByType(
					child.getTargetSalary().getDisplay(), salaryLayout)) {
				// An empty amount hides the row even when negotiable is set. Otherwise the
				// negotiable flag wins: when it equals SALARY_NEGOTIABLE the negotiable text is
				// shown in place of the amount. Without it, monthly and yearly types format the
				// amount as in work experience, and other non-empty types write empty text.
				String targetSalary = bean.getTargetSalary();
				if (!TextUtils.isEmpty(targetSalary)) {
					salaryLayout.setVisibility(View.VISIBLE);
					if (Constants.SALARY_NEGOTIABLE.equals(bean
							.getTargetSalaryNegotiable())) {
						if (Constants.LANGUAGE_CN.equals(language)) {
							salaryText
									.setText(getString(R.string.job_detail_negotiable));
						} else {
							salaryText
									.setText(getString(R.string.job_detail_negotiable_en));
						}
					} else {
						String targetSalaryType = bean
								.getTargetSalaryType();
						if (TextUtils.isEmpty(targetSalaryType)) {
							targetSalaryType = Constants.SALARY_TYPE_MONTHLY;
						} else {
							if (targetSalaryType
									.equals(Constants.SALARY_TYPE_MONTHLY)) {
								targetSalaryType = Constants.SALARY_TYPE_MONTHLY; // 月薪
								if (Constants.LANGUAGE_CN
										.equals(language)) {
									salaryText
											.setText(getString(
													R.string.salary_per_month,
													targetSalary));
								} else {
									salaryText
											.setText(getString(
													R.string.salary_per_month_en,
													targetSalary));
								}
							} else if (targetSalaryType
									.equals(Constants.SALARY_TYPE_YEARLY)) {
								targetSalaryType = Constants.SALARY_TYPE_YEARLY; // 年薪
								if (Constants.LANGUAGE_CN
										.equals(language)) {
									salaryText
											.setText(getString(
													R.string.salary_per_year,
													targetSalary));
								} else {
									salaryText
											.setText(getString(
													R.string.salary_per_year_en,
													targetSalary));
								}
							} else {
								targetSalaryType = Constants.SALARY_TYPE_MONTHLY;
								salaryText.setText("");
							}
						}
					}
				} else {
					salaryLayout.setVisibility(View.GONE);
				}
			}
			// 到岗时间
			if (ResumeFieldHelper.setVisibilityByType(
					child.getOnBoardTime().getDisplay(), postTimeLayout)) {
				// The on-board time code is shown by its name for the current language.
				if (!TextUtils.isEmpty(bean.getOnBoardTime())) {
					postTimeLayout.setVisibility(View.VISIBLE);
					postTimeText
							.setText(RegularLookup
									.findOnboardTimeName(bean.getOnBoardTime(),
											language));
				} else {
					postTimeLayout.setVisibility(View.GONE);
				}
			}
			// The filled view is added only when a target job object exists; otherwise the section
			// is hidden.
			targetJobContainer.addView(view);
		} else {
			targetJobLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Receives the avatar request's outcome. A successful result with a bitmap stores it in photo
	 * and posts MSG_PHOTO_LOADED, and a successful result without one posts MSG_PHOTO_FAILED. An
	 * unsuccessful result or an error posts nothing, so the avatar is simply left as it is.
	 */
	class PhotoLoadCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (null != result && result.isSuccess()) {
				// 获取头像成功
				ImageDto dto = (ImageDto) result.getBean();
				if (dto.getBitmap() != null) {
					photo = dto.getBitmap();
					if (photo != null) {
						handler.sendEmptyMessage(MSG_PHOTO_LOADED);
					} else {
						handler.sendEmptyMessage(MSG_PHOTO_FAILED);
					}
				} else {
					handler.sendEmptyMessage(MSG_PHOTO_FAILED);
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
		}	
	}
	
	/**
	 * Handles the by-id request. On success it stores both language versions, copies the Chinese
	 * personal information into UserSession whatever language is displayed, and posts
	 * MSG_RESUME_LOADED. An unsuccessful result shows the error panel, and the spinner is hidden
	 * in every case.
	 */
	class LoadResumeCallback extends SimpleTaskListener<Void, ModelResult> {


		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				// The bean is cast to ResumeDetailDto and getCn() is dereferenced, so a successful
				// result must carry a detail with a Chinese part.
				resumeDetail = (ResumeDetailDto) result.getBean();
				cnResume = resumeDetail.getCn();
				enResume = resumeDetail.getEn();
				UserSession.updatePersonalInfo(resumeDetail.getCn()
						.getPersonalInformation());
				handler.sendEmptyMessage(MSG_RESUME_LOADED);
			} else {
				// An unsuccessful result leaves cnResume and enResume as they were; only the error
				// panel appears.
				errorLayout.setVisibility(View.VISIBLE);
			}
			progressLayout.setVisibility(View.GONE);
		}

		@Override
		public void onError(ApiError error) {
			// A failed request shows the error panel, whose retry button sends the same kind of
			// request again.
			super.onError(error);
			progressLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	
	/**
	 * Same handling as LoadResumeCallback, attached to the import request instead of the by-id
	 * one, so both paths leave the same fields and views behind.
	 */
	class ImportResumeCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				resumeDetail = (ResumeDetailDto) result.getBean();
				cnResume = resumeDetail.getCn();
				enResume = resumeDetail.getEn();
				UserSession.updatePersonalInfo(resumeDetail.getCn()
						.getPersonalInformation());
				handler.sendEmptyMessage(MSG_RESUME_LOADED);
			} else {
				errorLayout.setVisibility(View.VISIBLE);
			}
			// Placed after the branch, this hides the spinner for both success and an unsuccessful
			// result.
			progressLayout.setVisibility(View.GONE);
		}

		@Override
		public void onError(ApiError error) {
			// As in LoadResumeCallback, a failed import swaps the spinner for the retry panel.
			super.onError(error);
			progressLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

}
