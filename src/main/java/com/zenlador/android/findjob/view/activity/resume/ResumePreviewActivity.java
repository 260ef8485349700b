/*
 * Shows a read-only preview of one resume, fetched by id, in either its Chinese or its English
 * version depending on the language code. onCreate reads the intent extras, binds views and
 * listeners, then starts the detail request and a background photo loader thread. The request
 * callback caches both language versions and posts a message. The handler then calls showResume on
 * the main thread, which picks a field configuration from the resume's identity and type, fills
 * the personal header, and lets showSections show, hide and fill each section according to that
 * configuration. The language toggle flips the shared language field and re-renders from the
 * cached versions without a new request. Every section renderer reads language, fieldConfig,
 * cnResume and enResume from fields, so all four must be set before any of them runs.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.dto.EducationDto;
import com.zenlador.android.findjob.controller.dto.FileDto;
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
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.FileTypeDetector;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fetched resume versions, the chosen field configuration and every view reference in
 * fields, and the section renderers take no parameters. showResume is therefore the single entry
 * point, and it is useful only after the load callback has filled cnResume and enResume.
 */
public class ResumePreviewActivity extends BaseActivity {
    /**
     * Keys for the Intent extras read in onCreate. A caller passes the resume id and source, and
     * optionally a language code.
     */
    public static final String EXTRA_RESUME_NAME = "resume_name";
    public static final String EXTRA_RESUME_ID = "resume_id";
    public static final String EXTRA_RESUME_LANGUAGE = "resume_language";
    public static final String EXTRA_RESUME_SOURCE = "resume_source";
    public static final int REQUEST_CODE_EDIT = 11000;
    public static final int REQUEST_CODE_PREVIEW = 10000;
    /**
     * Message code that the load callback sends to the handler, so that rendering runs from the
     * main-thread message queue rather than inside the callback.
     */
    private static final int MSG_LOAD_DONE = 2010;
    /**
     * Section and field display rules chosen in showResume from the resume identity and type.
     * Every show* method reads its display and require flags from here, so it is null until the
     * first successful render.
     */
    private ResumeFieldDto fieldConfig;
    /**
     * Set to this activity in initData and used as the Context for every View.inflate call in the
     * section renderers.
     */
    private Context context;

    protected Bitmap avatar;
    private String resumeName;
    /**
     * Passed unchanged to getResumeDetail on the first load and again on every retry.
     */
    private String resumeId;
    /**
     * Language code of the displayed version. It defaults to SearchParams.FILTER_16 when the extra
     * is null or empty, and the toggle flips it between FILTER_16 and FILTER_17. Any value other
     * than FILTER_16 makes every renderer take its English branch.
     */
    private String language;
    /**
     * Passed through to getResumeDetail alongside the id.
     */
    private String resumeSource;
    /**
     * Last successful detail response, holding both the Chinese and the English version.
     */
    private ResumeDetailDto resumeDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_preview_activity);
        Intent intent = getIntent();
        resumeName = intent.getStringExtra(EXTRA_RESUME_NAME);
        resumeId = intent.getStringExtra(EXTRA_RESUME_ID);
        language = intent.getStringExtra(EXTRA_RESUME_LANGUAGE);
        resumeSource = intent.getStringExtra(EXTRA_RESUME_SOURCE);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // falls back to FILTER_16.
        if(TextUtils.isEmpty(language)) {
            language = SearchParams.FILTER_16;
        }

        // Views must be bound before listeners are attached and before initData, because
        // loadResume immediately changes the visibility of progressLayout and errorLayout.
        initViews();
        initListeners();
        initData();
        AppUtils.setGreenStatusBar(this);
    }

    private void initData() {
        // context must be assigned before any renderer inflates rows. It is set here, before the
        // request whose callback eventually leads to rendering.
        context = this;
        // The detail request and the photo thread start one after the other and run independently;
        // neither waits for the other to finish.
        loadResume();
        loadInBackground();
    }

    private void loadResume() {
        // Shows the spinner and hides any earlier error, so that a retry tapped from the error
        // layout starts from the same state as the first load.
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // The callback object receives the result. FILTER_18 is passed as given, together with the
        // resume id and source read from the intent.
        ApiRequests.getResumeDetail(new ResumeLoadCallback(), resumeId, SearchParams.FILTER_18, resumeSource);
    }

    /**
     * Callback for the detail request. A successful result caches both language versions and
     * defers rendering to the handler. A null result, or one whose isSuccess is false, shows the
     * error layout with its retry button instead.
     */
    class ResumeLoadCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if(result != null && result.isSuccess()) {
                // Both versions are cached so that the language toggle can re-render without
                // another request.
                resumeDetail = (ResumeDetailDto)result.getBean();
                cnResume = resumeDetail.getCn();
                enResume = resumeDetail.getEn();
                // Pushes the Chinese version's personal information into UserSession whichever
                // language is displayed, so getCn() must be non-null on this path.
                UserSession.updatePersonalInfo(resumeDetail.getCn().getPersonalInformation());
                // Rendering is posted to the handler instead of being done here. The handler reads
                // the current language when the message is processed, not when it is sent.
                handler.sendEmptyMessage(MSG_LOAD_DONE);
            }else{
                // Error path for a null or unsuccessful result. The spinner is hidden after either
                // branch.
                errorLayout.setVisibility(View.VISIBLE);
            }
            progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Created for each activity instance; it refers back to the activity only through a weak
     * reference.
     */
    Handler handler = new ResumePreviewHandler(this);

    /**
     * Static nested handler, so it holds no implicit reference to the outer activity. Messages
     * that arrive after the activity has been collected are dropped.
     */
    static class ResumePreviewHandler extends Handler {
        private WeakReference<ResumePreviewActivity> previewActivityRef;

        ResumePreviewHandler(ResumePreviewActivity activity) {
            previewActivityRef = new WeakReference<ResumePreviewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns null once the activity has been garbage collected, in which case the message
            // is ignored.
            ResumePreviewActivity activity = previewActivityRef.get();
            if(activity == null) {
                return;
            }else{
                switch (msg.what) {
                    case MSG_LOAD_DONE:
                        // Uses cnResume when language equals FILTER_16 and enResume for any other
                        // value, the same rule every section renderer follows.
                        activity.showResume(SearchParams.FILTER_16.equals(activity.language) ? activity.cnResume : activity.enResume);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Renders one version. It records identity and type in ResumeFieldHelper, chooses fieldConfig,
     * then fills the header and the sections; a null argument leaves the screen unchanged. The
     * argument only drives the configuration choice, because the renderers read cnResume or
     * enResume by the language field. Callers must therefore pass the version that matches
     * language, as the handler and the toggle do.
     */
    void showResume(ResumeDto resume) {
        if(resume != null) {
            // Identity and type are handed to ResumeFieldHelper before any renderer calls its
            // setVisibilityByType.
            ResumeFieldHelper.setResumeFileName(resume.getIdentity());
            ResumeFieldHelper.setResumeTitle(resume.getType());
            // get field config
            ResumeField resumeField = RegularDataLoader.getResumeField();

            // Identity FILTER_24 selects one of three white-collar configurations by type:
            // FILTER_07 gives standard, FILTER_08 gives paste, and FILTER_09 or FILTER_10 gives
            // upload file. FILTER_26 selects the blue-collar paste configuration, and any other
            // identity falls through to the student configuration. getIdentity is dereferenced
            // directly, as is getType on the FILTER_24 path, so both must be non-null there.
            if (resume.getIdentity().equals(SearchParams.FILTER_24)) {
                if (resume.getType().equals(SearchParams.FILTER_07)) {
                    // show white_collar_standard
                    fieldConfig = resumeField.getWhiteCollarStanded();
                } else if (resume.getType().equals(SearchParams.FILTER_08)) {
                    // show white_collar_paste
                    fieldConfig = resumeField.getWhiteCollarPaste();
                } else if (resume.getType().equals(SearchParams.FILTER_09) || resume.getType().equals(SearchParams.FILTER_10)) {
                    // show white_collar_upload_file
                    fieldConfig = resumeField.getWhiteCollarUploadFile();
                }
            } else if (resume.getIdentity().equals(SearchParams.FILTER_26)) {
                fieldConfig = resumeField.getBlueCollarPaste();
            } else {
                fieldConfig = resumeField.getStudent();
            }

            /**
             * Display personal information
             */
            showPersonalInfo();
            // The personal header is filled first. showSections then handles the seven sections in
            // a fixed order: target job, work, education, self assessment, language, paste,
            // attachments.
            showSections();

        }

    }

    /**
     * Each section's outer layout is made visible only when its display flag equals FILTER_01, and
     * only then does its renderer run; any other value hides the layout and skips the renderer. A
     * renderer may still hide its own layout when the data are missing, so the visibility set here
     * is only the starting state.
     */
    private void showSections() {
        // target job
        if(fieldConfig.getTargetJob().getDisplay().equals(SearchParams.FILTER_01)) {
            targetJobLayout.setVisibility(View.VISIBLE);
            showTargetJob();
        }else{
            targetJobLayout.setVisibility(View.GONE);
        }
        // work experience
        if(fieldConfig.getWorkExperience().getDisplay().equals(SearchParams.FILTER_01)) {
            workExperienceLayout.setVisibility(View.VISIBLE);
            showWorkExperience();
        }else{
            workExperienceLayout.setVisibility(View.GONE);
        }
        // education
        if(fieldConfig.getEducation().getDisplay().equals(SearchParams.FILTER_01)) {
            educationLayout.setVisibility(View.VISIBLE);
            showEducation();
        }else{
            educationLayout.setVisibility(View.GONE);
        }
        // self assessment
        if (fieldConfig.getSelfAssessment().getDisplay().equals(SearchParams.FILTER_01)) {
            selfAssessmentLayout.setVisibility(View.VISIBLE);
            careerObjectiveLayout.setVisibility(View.VISIBLE);
            showSelfAssessment();
        } else {
            selfAssessmentLayout.setVisibility(View.GONE);
            careerObjectiveLayout.setVisibility(View.GONE);
        }
        // language
        if(fieldConfig.getLanguage().getDisplay().equals(SearchParams.FILTER_01)) {
            languageLayout.setVisibility(View.VISIBLE);
            showLanguages();
        }else{
            languageLayout.setVisibility(View.GONE);
        }
        // paste
        if(fieldConfig.getPasteTextResume().getDisplay().equals(SearchParams.FILTER_01)) {
            pasteResumeLayout.setVisibility(View.VISIBLE);
            showPasteResume();
        }else{
            pasteResumeLayout.setVisibility(View.GONE);
        }
        // attachments
        if(fieldConfig.getAttachments().getDisplay().equals(SearchParams.FILTER_01)) {
            attachmentLayout.setVisibility(View.VISIBLE);
            showAttachments();
        }else{
            attachmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the self assessment and career objective texts from the version matching language.
     * Each block stays visible only if setVisibilityByType returns true for its child display flag
     * and its text is non-empty. A null SelfAssDto hides both blocks.
     */
    private void showSelfAssessment() {
        ResumeSelfAssessmentChildField childFields = fieldConfig.getSelfAssessment().getChild();
        SelfAssDto selfAssessment = null;
        if(SearchParams.FILTER_16.equals(language)) {
            selfAssessment = cnResume.getSelfAssessment();
            // Section titles are switched per language on every render, since the toggle reuses
            // the same views.
            selfAssessmentTitle.setText(getString(R.string.self_evaluation));
            careerObjectiveTitle.setText(getString(R.string.career_goals));
        }else{
            selfAssessment = enResume.getSelfAssessment();
            selfAssessmentTitle.setText(getString(R.string.self_evaluation_en));
            careerObjectiveTitle.setText(getString(R.string.career_goals_en));
        }
        if(selfAssessment != null) {
            // The text is considered only when setVisibilityByType returns true for the flag and
            // layout. An empty or null assessment then hides the layout.
            if(ResumeFieldHelper.setVisibilityByType(childFields.getAssessment().getDisplay(), selfAssessmentLayout)) {
                if(!TextUtils.isEmpty(selfAssessment.getAssessment())) {
                    selfAssessmentText.setText(selfAssessment.getAssessment());
                }else{
                    selfAssessmentLayout.setVisibility(View.GONE);
                }
            }
            // Same gate for the career objective. It is independent of the assessment, so either
            // block can be shown without the other.
            if(ResumeFieldHelper.setVisibilityByType(childFields.getCareerObjective().getDisplay(), careerObjectiveLayout)) {
                if(!TextUtils.isEmpty(selfAssessment.getCareerObjective())) {
                    careerObjectiveText.setText(selfAssessment.getCareerObjective());
                }else{
                    careerObjectiveLayout.setVisibility(View.GONE);
                }
            }
        }else{
            selfAssessmentLayout.setVisibility(View.GONE);
            careerObjectiveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lists attachment file names, each row with an icon chosen by FileTypeDetector from the same
     * name. Rows use one layout for both languages; only the title changes.
     */
    private void showAttachments() {
        ResumeAttchmentsDto attachment = null;
        if(SearchParams.FILTER_16.equals(language)) {
            attachment = cnResume.getAttachment();
            attachmentTitle.setText(getString(R.string.other_file));
        }else{
            attachment = enResume.getAttachment();
            attachmentTitle.setText(getString(R.string.other_file_en));
        }

        // Cleared before the null checks, so a version without attachments leaves no rows from the
        // previously rendered version.
        attachmentContainer.removeAllViews();
        if(attachment != null) {
            List<FileDto> attachGridfs = attachment.getAttachGridfs();
            if(attachGridfs != null && attachGridfs.size() > 0) {
                for (int i = 0; i < attachGridfs.size(); i++) {
                    FileDto dto = attachGridfs.get(i);
                    // An entry with an empty name adds no row. A null entry hides the whole
                    // attachment section while the loop goes on with the remaining entries.
                    if(dto != null) {
                        View item = View.inflate(context, R.layout.resume_preview_other_attachment_item, null);

                        ImageView ivImage = (ImageView) item.findViewById(R.id.iv_file_image);
                        TextView tvName = (TextView) item.findViewById(R.id.tv_file_name);
                        if(!TextUtils.isEmpty(dto.getName())) {
                            String name = dto.getName();
                            tvName.setText(name);
                            // The same name string drives both the visible label and the icon
                            // lookup.
                            ivImage.setImageResource(FileTypeDetector.getInstance().getFileIcon(name));
                            attachmentContainer.addView(item);
                        }
                    }else{
                        attachmentLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                // A null or empty file list hides the section; the container was already emptied
                // above.
                attachmentLayout.setVisibility(View.GONE);
            }
        }else{
            attachmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pasted plain-text resume for the current language. The layout stays visible only
     * when the resumeContent child flag passes setVisibilityByType and the content is non-empty.
     */
    private void showPasteResume() {
        ResumeCopyChildField childFields = fieldConfig.getPasteTextResume().getChild();
        ResumePastDto pastResume = null;
        if(SearchParams.FILTER_16.equals(language)) {
            pastResume = cnResume.getPastResume();
            pasteResumeTitle.setText(getString(R.string.resume_copy));
        }else{
            pastResume = enResume.getPastResume();
            pasteResumeTitle.setText(getString(R.string.resume_copy_en));
        }
        if(pastResume != null) {
            if(ResumeFieldHelper.setVisibilityByType(childFields.getResumeContent().getDisplay(), pasteResumeLayout)) {
                if(!TextUtils.isEmpty(pastResume.getContent())) {
                    pasteResumeText.setText(pastResume.getContent());
                }else{
                    pasteResumeLayout.setVisibility(View.GONE);
                }
            }
        }else{
            pasteResumeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per language, holding its name and its listen/speak and read/write levels,
     * each translated through RegularLookup for the current language. After each language row come
     * one row per test with its name and score. All rows go into the same container in build
     * order, so each language's tests appear directly beneath it. Chinese and English use separate
     * item layouts that share the same view ids.
     */
    private void showLanguages() {
        ResumeLanguageChildField childFields = fieldConfig.getLanguage().getChild();
        LanguageCapabilityDto languageCapability = null;
        if(SearchParams.FILTER_16.equals(language)) {
            languageCapability = cnResume.getLanguageCapability();
            languageTitle.setText(getString(R.string.language_level));
        }else{
            languageCapability = enResume.getLanguageCapability();
            languageTitle.setText(getString(R.string.language_level_en));
        }

        // Cleared before rebuilding, so toggling language replaces rows instead of appending a
        // second set.
        languageContainer.removeAllViews();
        if(languageCapability != null) {
            List<LanguageDto> languages = languageCapability.getLanguage();
            if(languages != null && languages.size() > 0) {
                for (int i = 0; i < languages.size(); i++) {
                    LanguageDto languageDto = languages.get(i);
                    if(languageDto != null) {
                        // add language view
                        View languageItem = null;
                        if(SearchParams.FILTER_16.equals(language)) {
                            languageItem = View.inflate(context, R.layout.resume_preview_language_item, null);
                        }else{
                            languageItem = View.inflate(context, R.layout.resume_preview_language_item_en, null);
                        }
                        // language name
                        View llLanguage = languageItem.findViewById(R.id.ll_language_name);
                        TextView tvLanguage = (TextView)languageItem.findViewById(R.id.tv_language_name);
                        View llListenSpeak = languageItem.findViewById(R.id.ll_listen_speak);
                        TextView tvListenSpeak = (TextView)languageItem.findViewById(R.id.tv_listen_speak);
                        View llReadWrite = languageItem.findViewById(R.id.ll_read_write);
                        TextView tvReadWrite = (TextView)languageItem.findViewById(R.id.tv_read_write);

                        // LANGUAGE * 语种
                        if(SearchParams.FILTER_05.equals(childFields.getLanguage().getRequire())) {
                            // LANGUAGE是必填
                            if(TextUtils.isEmpty(languageDto.getLanguage())) {
                                return ;
                            }
                        }

                        // The language code is mapped to a name through findLanguageName.
                        // Listen/speak and read/write levels below go through findLanguageLevelName,
                        // both in the current language.
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getLanguage().getDisplay(), llLanguage)) {
                            if(!TextUtils.isEmpty(languageDto.getLanguage())) {

                                llLanguage.setVisibility(View.VISIBLE);
                                tvLanguage.setText(RegularLookup.findLanguageName(languageDto.getLanguage(), language));
                            }else{
                                llLanguage.setVisibility(View.GONE);
                            }
                        }
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getListenSpeak().getDisplay(), llListenSpeak)) {
                            if(!TextUtils.isEmpty(languageDto.getListenSpeak())) {
                                llListenSpeak.setVisibility(View.VISIBLE);
                                tvListenSpeak.setText(RegularLookup.findLanguageLevelName(languageDto.getListenSpeak(), language));
                            }else{
                                llListenSpeak.setVisibility(View.GONE);
                            }
                        }
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getReadWrite().getDisplay(), llReadWrite)) {
                            if(!TextUtils.isEmpty(languageDto.getReadWrite())) {
                                llReadWrite.setVisibility(View.VISIBLE);
                                tvReadWrite.setText(RegularLookup.findLanguageLevelName(languageDto.getReadWrite(), language));
                            }else{
                                llReadWrite.setVisibility(View.GONE);
                            }
                        }
                        // The language row is added before its tests, so the container order is
                        // language, then that language's tests, then the next language.
                        languageContainer.addView(languageItem);
                        // add tests for each language
                        List<TestDto> tests = languageDto.getTestList();
                        // A null or empty test list adds nothing beyond the language row itself.
                        if(tests != null && tests.size() > 0) {
                            for (int j = 0; j < tests.size(); j++) {
                                TestDto testDto = tests.get(j);
                                if(testDto != null) {
                                    View testItem = null;
                                    // add test item for current language
                                    if(SearchParams.FILTER_16.equals(language)) {
                                        testItem = View.inflate(context, R.layout.resume_preview_language_test_item, null);
                                    }else{
                                        testItem = View.inflate(context, R.layout.resume_preview_language_test_item_en, null);
                                    }
                                    View llTestName = testItem.findViewById(R.id.ll_test_name);
                                    TextView tvTestName = (TextView)testItem.findViewById(R.id.tv_test_name);
                                    View llTestScores = testItem.findViewById(R.id.ll_test_scores);
                                    TextView tvTestScores = (TextView)testItem.findViewById(R.id.tv_test_scores);

                                    // testName
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getLanguageTest().getDisplay(), llTestName)) {
                                        if(!TextUtils.isEmpty(testDto.getLanguageTest())) {
                                            llTestName.setVisibility(View.VISIBLE);
                                            tvTestName.setText(testDto.getLanguageTest());
                                        }else{
                                            llTestName.setVisibility(View.GONE);
                                            llTestScores.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                    // scores
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getScores().getDisplay(), llTestScores)) {
                                        if(!TextUtils.isEmpty(testDto.getScores())) {
                                            llTestScores.setVisibility(View.VISIBLE);
                                            tvTestScores.setText(testDto.getScores());
                                        }else{
                                            llTestName.setVisibility(View.GONE);
                                            llTestScores.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                    // A test row is added only after both its name and score
                                    // checks have passed or been skipped by their flags.
                                    languageContainer.addView(testItem);
                                }
                            }
                        }
                    }else{
                        // A null entry in the language list hides the whole section while the loop
                        // continues with the remaining entries.
                        languageLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                languageLayout.setVisibility(View.GONE);
            }
        }else{
            languageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per education entry with school, period, degree, major and description. Each
     * field is gated by its child display flag and by non-empty data, and the Chinese and English
     * item layouts share view ids.
     */
    private void showEducation() {
        ResumeEducationChildField childFields = fieldConfig.getEducation().getChild();
        EducationDto edu = null;
        if(SearchParams.FILTER_16.equals(language)) {
            edu = cnResume.getEducationBackground();
            educationTitle.setText(getString(R.string.education));
        }else{
            edu = enResume.getEducationBackground();
            educationTitle.setText(getString(R.string.education_en));
        }

        // Cleared first so that a re-render after the language toggle does not duplicate rows.
        educationContainer.removeAllViews();
        if(edu != null) {
            List<EducationDetailDto> educationList = edu.getEducation();
            if(educationList != null && educationList.size() > 0) {
                for (int i = 0; i < educationList.size(); i++) {
                    EducationDetailDto dto = educationList.get(i);
                    if(dto != null) {
                        // add education item view
                        View item = null;
                        if(SearchParams.FILTER_16.equals(language)) {
                            item = View.inflate(context, R.layout.resume_preview_education_item, null);
                        }else{
                            item = View.inflate(context, R.layout.resume_preview_education_item_en, null);
                        }

                        View llSchoolName = item.findViewById(R.id.ll_school);
                        TextView tvSchoolName = (TextView)item.findViewById(R.id.tv_school);
                        View llPeriod = item.findViewById(R.id.ll_date);
                        TextView tvPeriod = (TextView)item.findViewById(R.id.tv_date);
                        View llDegree = item.findViewById(R.id.ll_degree);
                        TextView tvDegree = (TextView)item.findViewById(R.id.tv_degree);
                        View llMajorName = item.findViewById(R.id.ll_major);
                        TextView tvMajorName = (TextView)item.findViewById(R.id.tv_major);
                        View llDescription = item.findViewById(R.id.ll_education_descpition);
                        TextView tvDescription = (TextView)item.findViewById(R.id.tv_education_descpition);

                        // SCHOOL_NAME * 学校名称
                        if(SearchParams.FILTER_05.equals(childFields.getSchoolName().getRequire())) {
                            // SCHOOL_NAME是必填
                            if(TextUtils.isEmpty(dto.getSchoolName())) {
                                return ;
                            }
                        }

                        if(ResumeFieldHelper.setVisibilityByType(childFields.getSchoolName().getDisplay(), llSchoolName)) {
                            if(!TextUtils.isEmpty(dto.getSchoolName())) {
                                llSchoolName.setVisibility(View.VISIBLE);
                                tvSchoolName.setText(dto.getSchoolName());
                            }else{
                                llSchoolName.setVisibility(View.GONE);
                            }
                        }
                        // PERIOD 日期
                        String period = dto.getPeriod();
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getPeriod().getDisplay(), llPeriod)) {
                            if(!TextUtils.isEmpty(period)) {
                                llPeriod.setVisibility(View.VISIBLE);
                                // Splits on '/' and rejoins with spaced slashes, so
                                // "2010-09/2014-06" shows as "2010-09 / 2014-06". A value with no
                                // slash, such as "2010-09", shows as "2010-09 / " with an empty
                                // end.
                                String[] periods = period.split("/");
                                String fromPeriod = periods[0];
                                String toPeriod = periods.length > 1 ? periods[1] : "";
                                tvPeriod.setText(fromPeriod + " / " + toPeriod);
                            }else{
                                llPeriod.setVisibility(View.GONE);
                            }
                        }
                        // DEGREE 学历
                        String degree = dto.getDegree();
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getDegree().getDisplay(), llDegree)) {
                            if(!TextUtils.isEmpty(degree)) {
                                llDegree.setVisibility(View.VISIBLE);
                                // Degree codes use findDegreeName, the same lookup used for the
                                // degree in personal info.
                                tvDegree.setText(RegularLookup.findDegreeName(degree, language));
                            }else{
                                llDegree.setVisibility(View.GONE);
                            }
                        }
                        // MAJOR_NAME 专业名称
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getMajorName().getDisplay(), llMajorName)) {
                            if(!TextUtils.isEmpty(dto.getMajorName())) {
                                llMajorName.setVisibility(View.VISIBLE);
                                tvMajorName.setText(dto.getMajorName());
                            }else{
                                llMajorName.setVisibility(View.GONE);
                            }
                        }
                        // DESCRIPTION 主修课程或描述
                        if(ResumeFieldHelper.setVisibilityByType(childFields.getDescription().getDisplay(), llDescription)) {
                            if(!TextUtils.isEmpty(dto.getDescription())) {
                                llDescription.setVisibility(View.VISIBLE);
                                tvDescription.setText(dto.getDescription());
                            }else{
                                llDescription.setVisibility(View.GONE);
                            }
                        }
                        educationContainer.addView(item);
                    }else{
                        // A null entry hides the whole education section while the loop continues.
                        educationLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                educationLayout.setVisibility(View.GONE);
            }
        }else{
            educationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one company row per work entry, holding its name and industries, followed by one row
     * per job with period, title, nature, salary and description. Company and job rows share the
     * container in the order they are built, so each company's jobs sit under it.
     */
    private void showWorkExperience() {
        ResumeWorkExperienceChildField childFields = fieldConfig.getWorkExperience().getChild();
        WorkExpDto workExp = null;
        if(SearchParams.FILTER_16.equals(language)) {
            workExp = cnResume.getWorkExperience();
            workExperienceTitle.setText(getString(R.string.work_experience));
        }else{
            workExp = enResume.getWorkExperience();
            workExperienceTitle.setText(getString(R.string.work_experience_en));
        }

        // Cleared before rebuilding, as in the other list sections.
        workExperienceContainer.removeAllViews();
        if(workExp != null) {
            List<WorkDto> workList = workExp.getWork();
            if(workList != null && workList.size() > 0) {
                for (int i = 0; i < workList.size(); i++) {
                    WorkDto dto = workList.get(i);
                    if(dto != null) {
                        // add work item view
                        View item = null;
                        if(SearchParams.FILTER_16.equals(language)) {
                            item = View.inflate(context, R.layout.resume_preview_work_experence_item, null);
                        }else{
                            item = View.inflate(context, R.layout.resume_preview_work_experence_item_en, null);
                        }

                        View llCompanyName = item.findViewById(R.id.ll_company_name);
                        TextView tvCompanyName = (TextView)item.findViewById(R.id.tv_company_name);
                        View llCompanyIndustry = item.findViewById(R.id.ll_company_industry);
                        TextView tvCompanyIndustry = (TextView)item.findViewById(R.id.tv_company_industry);
                        // COMPANY_NAME * 公司名称
                        if(SearchParams.FILTER_05.equals(childFields.getCompanyName().getRequire())) {
                            // COMPANY_NAME是必填
                            if(TextUtils.isEmpty(dto.getCompanyName())) {
                                return ;
                            }
                        }

                        if(ResumeFieldHelper.setVisibilityByType(childFields.getCompanyName().getDisplay(), llCompanyName)) {
                            if(!TextUtils.isEmpty(dto.getCompanyName())) {
                                llCompanyName.setVisibility(View.VISIBLE);
                                tvCompanyName.setText(dto.getCompanyName());
                            }else{
                                llCompanyName.setVisibility(View.GONE);
                            }
                        }
                        // COMPAY_INDUSTRIES 公司行业
                        if(SearchParams.FILTER_05.equals(childFields.getCompayIndustries().getRequire())) {
                            // COMPAY_INDUSTRIES是必填
                            if(dto.getCompayIndustries() == null || dto.getCompayIndustries().size() <= 0) {
                                return ;
                            }
                        }

                        if(ResumeFieldHelper.setVisibilityByType(childFields.getCompayIndustries().getDisplay(), llCompanyIndustry)) {
                            if(dto.getCompayIndustries() != null && dto.getCompayIndustries().size() > 0) {
                                llCompanyIndustry.setVisibility(View.VISIBLE);
                                List<String> names = new ArrayList<String>();
                                // getIndustryNames maps the industry codes to names for the
                                // current language. Each name is prefixed with a space, so names
                                // "A" and "B" give " A B".
                                names = RegularLookup.getIndustryNames(dto.getCompayIndustries(), language);
                                String content = "";
                                for(String name: names) {
                                    content += " " + name;
                                }
                                tvCompanyIndustry.setText(content);
                            }else{
                                llCompanyIndustry.setVisibility(View.GONE);
                            }
                        }
                        // The company row is added before its job rows, which keeps each company's
                        // jobs directly under it.
                        workExperienceContainer.addView(item);

                        // add each job item view.
                        List<JobDto> jobList = dto.getJob();
                        if(jobList != null && jobList.size() > 0) {
                            for (int j = 0; j < jobList.size(); j++) {
                                JobDto jobDto = jobList.get(j);
                                if(jobDto != null) {
                                    View jobItem = null;
                                    // add job item view for current company
                                    if(SearchParams.FILTER_16.equals(language)) {
                                        jobItem = View.inflate(context, R.layout.resume_preview_work_experence_position_item, null);
                                    }else{
                                        jobItem = View.inflate(context, R.layout.resume_preview_work_experence_position_item_en, null);
                                    }
                                    View llWorkDate = jobItem.findViewById(R.id.ll_work_date);
                                    TextView tvWorkDate = (TextView)jobItem.findViewById(R.id.tv_work_date);
                                    View llJobTitle = jobItem.findViewById(R.id.ll_job_title);
                                    TextView tvJobTitle = (TextView)jobItem.findViewById(R.id.tv_job_title);
                                    View llJobNature = jobItem.findViewById(R.id.ll_job_nature);
                                    TextView tvJobNature = (TextView)jobItem.findViewById(R.id.tv_job_nature);
                                    View llSalary = jobItem.findViewById(R.id.ll_salary);
                                    TextView tvSalary = (TextView)jobItem.findViewById(R.id.tv_salary);
                                    View llJobDescription = jobItem.findViewById(R.id.ll_job_description);
                                    TextView tvJobDescription = (TextView)jobItem.findViewById(R.id.tv_job_description);

                                    // JOB_TIME * 起止时间
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getJobTime().getDisplay(), llWorkDate)) {
                                        if(!TextUtils.isEmpty(jobDto.getJobTime())) {
                                            llWorkDate.setVisibility(View.VISIBLE);
                                            String[] strs = jobDto.getJobTime().split("/");
                                            String beginTime = strs[0];
                                            // A job time with nothing after '/' gets the end
                                            // marker "0-", as does one whose end part is literally
                                            // "0-". Both render as the begin date, " / ", and the
                                            // so-far string for the current language. So
                                            // "2019-03/0-", "2019-03/" and "2019-03" all start
                                            // with "2019-03 / " followed by so_far, while
                                            // "2015-01/2018-12" shows "2015-01 / 2018-12".
                                            String endTime = strs.length > 1 ? strs[1] : "0-";
                                            tvWorkDate.setText(endTime.equals("0-") ? SearchParams.FILTER_16.equals(language) ? beginTime + " / " + getString(R.string.so_far): beginTime + " / " + getString(R.string.so_far_en) : beginTime + " / " + endTime);
                                        }else{
                                            llWorkDate.setVisibility(View.GONE);
                                        }
                                    }
                                    // JOB_TITLE * 职位标签
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getJobTitle().getDisplay(), llJobTitle)) {
                                        if(!TextUtils.isEmpty(jobDto.getJobTitle())) {
                                            llJobTitle.setVisibility(View.VISIBLE);
                                            tvJobTitle.setText(jobDto.getJobTitle());
                                        }else{
                                            llJobTitle.setVisibility(View.GONE);
                                        }
                                    }
                                    // JOB_NATURE * 职位属性
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getJobNature().getDisplay(), llJobNature)) {
                                        if(!TextUtils.isEmpty(jobDto.getJobNature())) {
                                            llJobNature.setVisibility(View.VISIBLE);
                                            // A nature code that findJobTypeName cannot turn into
                                            // a non-empty name hides the row rather than showing
                                            // the raw code.
                                            String natureName = RegularLookup.findJobTypeName(jobDto.getJobNature(), language);
                                            if (!TextUtils.isEmpty(natureName)) {
                                                tvJobNature.setText(natureName);
                                            } else {
                                                llJobNature.setVisibility(View.GONE);
                                            }
                                        }else{
                                            llJobNature.setVisibility(View.GONE);
                                        }
                                    }
                                    // SALARY * 薪水
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getSalary().getDisplay(), llSalary)) {
                                        String salary = jobDto.getSalary();
                                        // Salary shows only when it is non-empty and
                                        // salaryIsDisplay is empty or equals FILTER_02. The type
                                        // then picks the format: FILTER_51 uses the per-month
                                        // string, FILTER_52 the per-year string, and any other
                                        // non-empty type sets empty text. An empty type only sets
                                        // type to FILTER_51 and leaves the text as the inflated
                                        // layout has it.
                                        if(!TextUtils.isEmpty(salary) && (TextUtils.isEmpty(jobDto.getSalaryIsDisplay()) || SearchParams.FILTER_02.equals(jobDto.getSalaryIsDisplay()))) {
                                            llSalary.setVisibility(View.VISIBLE);
                                            String type = jobDto.getSalaryType();
                                            if (TextUtils.isEmpty(type)) {
                                                type = SearchParams.FILTER_51;
                                            } else if (type.equals(SearchParams.FILTER_51)) {
                                                type = SearchParams.FILTER_51;
                                                if (SearchParams.FILTER_16.equals(language)) {
                                                    tvSalary.setText(getString(R.string.salary_per_month, salary));
                                                } else {
                                                    tvSalary.setText(getString(R.string.salary_per_month_en, salary));
                                                }
                                            } else if (type.equals(SearchParams.FILTER_52)) {
                                                type = SearchParams.FILTER_52;
                                                if (SearchParams.FILTER_16.equals(language)) {
                                                    tvSalary.setText(getString(R.string.salary_per_year, salary));
                                                } else {
                                                    tvSalary.setText(getString(R.string.salary_per_year_en, salary));
                                                }
                                            } else{
                                                type = SearchParams.FILTER_51;
                                                tvSalary.setText("");
                                            }
                                        } else {
                                            llSalary.setVisibility(View.GONE);
                                        }
                                    }
                                    // JOB_DESCRIPTION * 工作描述
                                    if(ResumeFieldHelper.setVisibilityByType(childFields.getJobDescription().getDisplay(), llJobDescription)) {
                                        if(!TextUtils.isEmpty(jobDto.getJobDescription())) {
                                            llJobDescription.setVisibility(View.VISIBLE);
                                            tvJobDescription.setText(jobDto.getJobDescription());
                                        }else{
                                            llJobDescription.setVisibility(View.GONE);
                                        }
                                    }
                                    // Each job row is appended right after the previous row of the
                                    // same company.
                                    workExperienceContainer.addView(jobItem);
                                }
                            }
                        }
                    }else{
                        // A null work entry hides the whole section while the loop continues with
                        // the remaining entries.
                        workExperienceLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                workExperienceLayout.setVisibility(View.GONE);
            }
        }else{
            workExperienceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills one target-job item, inflated per language, with industries, professions, cities, job
     * types, salary and on-board time. Unlike the list sections it adds at most one item, and a
     * null TargetJob hides the whole section.
     */
    private void showTargetJob() {
        ResumeTargetJobChildField childFields = fieldConfig.getTargetJob().getChild();
        // target job（求职意向）
        TargetJob targetJob = null;
        // the single target job item view
        View item = null;
        if(SearchParams.FILTER_16.equals(language)) {
            targetJob = cnResume.getTargetJob();
            targetJobTitle.setText(getString(R.string.preview_target_job));
            item = View.inflate(context, R.layout.resume_preview_target_job_item, null);
        }else{
            targetJob = enResume.getTargetJob();
            targetJobTitle.setText(getString(R.string.preview_target_job_en));
            item = View.inflate(context, R.layout.resume_preview_target_job_item_en, null);
        }

        // Cleared so a re-render replaces the previous item instead of adding a second one.
        targetJobContainer.removeAllViews();
        if(targetJob != null) {
            View llTargetIndustry = item.findViewById(R.id.ll_target_industry);
            TextView tvTargetIndustry = (TextView)item.findViewById(R.id.tv_target_industry);
            View llTargetProfession = item.findViewById(R.id.ll_target_profession);
            TextView tvTargetProfession = (TextView)item.findViewById(R.id.tv_target_profession);
            View llTargetWorkPlace = item.findViewById(R.id.ll_target_work_place);
            TextView tvTargetWorkPlace = (TextView)item.findViewById(R.id.tv_target_work_place);
            View llTargetJobType = item.findViewById(R.id.ll_target_job_type);
            TextView tvTargetJobType = (TextView)item.findViewById(R.id.tv_target_job_type);
            View llTargetSalary = item.findViewById(R.id.ll_target_salary);
            TextView tvTargetSalary = (TextView)item.findViewById(R.id.tv_target_salary);
            View llPostTime = item.findViewById(R.id.ll_post_time);
            TextView tvPostTime = (TextView)item.findViewById(R.id.tv_post_time);

            // TARGET_JOB_INDUSTRIES * 期望行业
            if(ResumeFieldHelper.setVisibilityByType(childFields.getTargetJobIndustries().getDisplay(), llTargetIndustry)) {
                if(targetJob.getTargetJobIndustries() != null && targetJob.getTargetJobIndustries().size() > 0) {
                    llTargetIndustry.setVisibility(View.VISIBLE);
                    List<String> names = new ArrayList<String>();
                    names = RegularLookup.getIndustryNames(targetJob.getTargetJobIndustries(), language);
                    String content = "";
                    for(String name: names) {
                        content += " " + name;
                    }
                    tvTargetIndustry.setText(content);
                }else{
                    llTargetIndustry.setVisibility(View.GONE);
                }
            }
            // TARGET_JOB_PROFESSIONS * 期望专业
            if(ResumeFieldHelper.setVisibilityByType(childFields.getTargetJobProfessions().getDisplay(), llTargetProfession)) {
                if(targetJob.getTargetJobProfessions() != null && targetJob.getTargetJobProfessions().size() > 0) {
                    llTargetProfession.setVisibility(View.VISIBLE);
                    List<String> names = new ArrayList<String>();
                    // Professions use getProfessionNames and are joined the same way, for example "
                    // A B".
                    names = RegularLookup.getProfessionNames(targetJob.getTargetJobProfessions(), language);
                    String content = "";
                    for(String name: names) {
                        content += " " + name;
                    }
                    tvTargetProfession.setText(content);
                }else{
                    llTargetProfession.setVisibility(View.GONE);
                }
            }
            // TARGET_JOB_CITY * 期望工作地点
            if(ResumeFieldHelper.setVisibilityByType(childFields.getTargetJobCity().getDisplay(), llTargetWorkPlace)) {
                // A non-empty city list shows the row even when getAreaNames returns no names; in
                // that case the text is left as inflated.
                if (targetJob.getTargetJobCity() != null && targetJob.getTargetJobCity().size() > 0) {
                    llTargetWorkPlace.setVisibility(View.VISIBLE);
                    List<String> names = new ArrayList<String>();
                    // Cities use getAreaNames. The text is set only when at least one name
                    // comes back.
                    names = RegularLookup.getAreaNames(targetJob.getTargetJobCity(), language);
                    if(names != null && names.size() != 0){
                        String content = "";
                        for (String name : names) {
                            content += " " + name;
                        }
                        tvTargetWorkPlace.setText(content);
                    }
                }else{
                    llTargetWorkPlace.setVisibility(View.GONE);
                }
            }
            if(ResumeFieldHelper.setVisibilityByType(childFields.getTargetJobType().getDisplay(), llTargetJobType)) {
                // TARGET_JOB_TYPE * 期望工作性质1
                if(targetJob.getTargetJobType() != null && targetJob.getTargetJobType().size() > 0) {
                    llTargetJobType.setVisibility(View.VISIBLE);
                    String str = "";
                    for(String value: targetJob.getTargetJobType()) {
                        RegularDto dto = RegularLookup.findJobTypeDto(value);
                        if(dto != null) {
                            // getDataNameByLanguage picks the entry's name for the current
                            // language code.
                            str += dto.getDataNameByLanguage(language) + " ";
                        }
                    }
                    if(!TextUtils.isEmpty(str)) {
                        tvTargetJobType.setText(str);
                    }
                }else{
                    llTargetJobType.setVisibility(View.GONE);
                }
            }
            // TARGET_SALARY * 期望薪金
            if(ResumeFieldHelper.setVisibilityByType(childFields.getTargetSalary().getDisplay(), llTargetSalary)) {
                String targetSalary = targetJob.getTargetSalary();
                if (!TextUtils.isEmpty(targetSalary)) {
                    llTargetSalary.setVisibility(View.VISIBLE);
                    // A negotiable flag equal to FILTER_94 replaces the amount with the negotiable
                    // string. The row still needs a non-empty targetSalary to be shown at all.
                    if(SearchParams.FILTER_94.equals(targetJob.getTargetSalaryNegotiable())) {
                        // the salary is negotiabled
                        if (SearchParams.FILTER_16.equals(language)) {
                            tvTargetSalary.setText(getString(R.string.job_detail_negotiable));
                        } else {
                            tvTargetSalary.setText(getString(R.string.job_detail_negotiable_en));
                        }
                    }else{
                        // Same type rules as the job salary: FILTER_51 means per month, FILTER_52
                        // per year, an unknown type gives empty text, and an empty type leaves the
                        // text untouched.
                        String type = targetJob.getTargetSalaryType();
                        if (TextUtils.isEmpty(type)) {
                            type = SearchParams.FILTER_51;
                        }else if (type.equals(SearchParams.FILTER_51)) {
                            type = SearchParams.FILTER_51;
                            if (SearchParams.FILTER_16.equals(language)) {
                                tvTargetSalary.setText(getString(R.string.salary_per_month, targetSalary));
                            } else {
                                tvTargetSalary.setText(getString(R.string.salary_per_month_en, targetSalary));
                            }
                        } else if (type.equals(SearchParams.FILTER_52)) {
                            type = SearchParams.FILTER_52;
                            if (SearchParams.FILTER_16.equals(language)) {
                                tvTargetSalary.setText(getString(R.string.salary_per_year, targetSalary));
                            } else {
                                tvTargetSalary.setText(getString(R.string.salary_per_year_en, targetSalary));
                            }
                        } else{
                            type = SearchParams.FILTER_51;
                            tvTargetSalary.setText("");
                        }
                    }
                }else{
                    llTargetSalary.setVisibility(View.GONE);
                }
            }

            // ON_BOARD_TIME * 到岗时间
            if(ResumeFieldHelper.setVisibilityByType(childFields.getOnBoardTime().getDisplay(), llPostTime)) {
                // The on-board time code is mapped to a name through findOnboardTimeName for the
                // current language.
                if(!TextUtils.isEmpty(targetJob.getOnBoardTime())) {
                    llPostTime.setVisibility(View.VISIBLE);
                    tvPostTime.setText(RegularLookup.findOnboardTimeName(targetJob.getOnBoardTime(), language));
                }else{
                    llPostTime.setVisibility(View.GONE);
                }
            }
            // The single item is added only after every row in it has been shown or hidden.
            targetJobContainer.addView(item);
        }else{
            // target job
            targetJobLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the version matching language. Gender, age, degree and address are
     * each hidden when their derived text is empty, and age, degree and address are wrapped with
     * slash_with_content. The email and phone rows are hidden when blank. personalInfo is
     * dereferenced without a null check, so the displayed version must carry personal information.
     */
    private void showPersonalInfo() {
        PersonalInfoDto personalInfo = null;
        if(SearchParams.FILTER_16.equals(language)) {
            personalInfo = cnResume.getPersonalInformation();
        }else{
            personalInfo = enResume.getPersonalInformation();
        }
        // name, assumed to be always there.
        nameText.setText(personalInfo.getName());
        // handle gender
        String gName = RegularLookup.getGenderName(personalInfo.getSex(), language);
        if(!TextUtils.isEmpty(gName)) {
            sexText.setVisibility(View.VISIBLE);
            sexText.setText(gName);
        }else{
            sexText.setVisibility(View.GONE);
        }
        // handle age
        String age = RegularLookup.blankIfZero(DateUtil.calculateAge(personalInfo.getBirthdayY(), personalInfo.getBirthdayM(), personalInfo.getBirthdayD()));
        if(!TextUtils.isEmpty(age)) {
            ageText.setVisibility(View.VISIBLE);
            //要求ageText固定为：8岁（e.g.）/ 27 years（e.g.）
            if(SearchParams.FILTER_16.equals(language)) {
                // Chinese appends the age unit directly, while English puts a space before it. For
                // example "27" becomes "27 " plus age_en before slash_with_content wraps it.
                ageText.setText(getString(R.string.slash_with_content, (age + getString(R.string.age))));
            }else {
                ageText.setText(getString(R.string.slash_with_content, (age + " " + getString(R.string.age_en))));
            }
        }else{
            ageText.setVisibility(View.GONE);
        }
        // handle degree
        String degreeValue = personalInfo.getDegree();
        // The same degree lookup is used for education rows, so a degree code renders identically
        // in both places.
        String degreeName = RegularLookup.findDegreeName(degreeValue, language);
        if(!TextUtils.isEmpty(degreeName)) {
            degreeText.setVisibility(View.VISIBLE);

            //要求degreeText固定为：/博士（e.g.）
            degreeText.setText(getString(R.string.slash_with_content, degreeName));
        }else{
            degreeText.setVisibility(View.GONE);
        }
        // handle address
        String addressLabel = UserSession.getAddressInfo(personalInfo.getResidenceCity(), language);
        if(TextUtils.isEmpty(addressLabel)) {
            addressText.setVisibility(View.GONE);
        }else{
            addressText.setVisibility(View.VISIBLE);
            //要求addressText固定为：/北京（e.g.）
            addressText.setText(getString(R.string.slash_with_content, addressLabel));
        }
        // handle email and phone
        String email = personalInfo.getEmail();
        String phone = personalInfo.getMobile();
        if(TextUtils.isEmpty(email)) {
            emailLayout.setVisibility(View.GONE);
        }else{
            emailLayout.setVisibility(View.VISIBLE);
            emailText.setText(email);
        }
        if(TextUtils.isEmpty(phone)) {
            phoneLayout.setVisibility(View.GONE);
        }else{
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setText(phone);
        }
    }

    /**
     * Routes clicks from the back, retry and language buttons by view id; this activity is the
     * listener for all three.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.retry_btn:
                // Retry repeats only the detail request; the photo thread started in initData is
                // not started again.
                loadResume();
                break;
            case R.id.en_btn:
                // click translate button
                if(SearchParams.FILTER_16.equals(language)) {
                    langButton.setText(getString(R.string.ch));
                    language = SearchParams.FILTER_17;
                    // for english translate
                    showResume(enResume);
                } else {
                    langButton.setText(getString(R.string.en));
                    language = SearchParams.FILTER_16;
                    // for chinese translate
                    showResume(cnResume);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs ResumePhotoLoader on a new plain thread, handing it this activity. Nothing here keeps a
     * reference to the thread or waits for it.
     */
    private void loadInBackground() {
        Runnable r = new ResumePhotoLoader(this);
        Thread t = new Thread(r);
        t.start();
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        langButton = (TextView) findViewById(R.id.en_btn);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        errorLayout = findViewById(R.id.error_layout);
        // Scoped to errorLayout, so the retry id is resolved only within the error view.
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
        languageContainer = (LinearLayout)findViewById(R.id.ll_language_container);
        pasteResumeText = (TextView)findViewById(R.id.tv_paste_resume_text);
        selfAssessmentText = (TextView)findViewById(R.id.tv_self_assessment_text);
        careerObjectiveText = (TextView)findViewById(R.id.tv_career_objective_text);
        attachmentContainer = (LinearLayout)findViewById(R.id.ll_attachment_container);

    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        langButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    /**
     * Package-private rather than private, so other classes in this package can reach these views.
     */
    TextView langButton;
    ImageView headImage;
    private ImageButton backButton;
    /**
     * Cached versions from the last successful load. They are null until then and read by every
     * renderer according to language.
     */
    ResumeDto cnResume;
    ResumeDto enResume;
    /**
     * Spinner and error views toggled by loadResume and by both callback paths.
     */
    private LinearLayout progressLayout;
    private View errorLayout;
    private TextView retryButton;

    /**
     * Header text views filled by showPersonalInfo and hidden individually when their value is
     * empty.
     */
    private TextView nameText;

    private TextView sexText;

    private TextView ageText;

    private TextView degreeText;

    private TextView addressText;

    private TextView phoneText;

    private TextView emailText;

    /**
     * Wrappers around the phone and email texts, hidden when the value is blank.
     */
    private LinearLayout phoneLayout;

    private LinearLayout emailLayout;

    /**
     * Outer section wrappers. showSections sets their starting visibility, and the renderers may
     * hide them when data are missing.
     */
    private LinearLayout targetJobLayout;

    private LinearLayout workExperienceLayout;

    private LinearLayout educationLayout;

    private LinearLayout languageLayout;

    private LinearLayout pasteResumeLayout;

    private LinearLayout selfAssessmentLayout;

    private LinearLayout careerObjectiveLayout;

    private LinearLayout attachmentLayout;

    /**
     * Section titles whose text each renderer sets for the current language.
     */
    private TextView targetJobTitle;

    private TextView workExperienceTitle;

    private TextView educationTitle;

    private TextView languageTitle;

    private TextView pasteResumeTitle;

    private TextView selfAssessmentTitle;

    private TextView careerObjectiveTitle;

    private TextView attachmentTitle;

    /**
     * Containers emptied and refilled with inflated rows on each render.
     */
    private LinearLayout targetJobContainer;

    private LinearLayout educationContainer;

    private LinearLayout workExperienceContainer;

    private LinearLayout languageContainer;

    /**
     * Single-text sections filled directly rather than through inflated rows.
     */
    private TextView pasteResumeText;

    private TextView selfAssessmentText;

    private TextView careerObjectiveText;

    private LinearLayout attachmentContainer;

}
