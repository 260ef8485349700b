/*
 * Edits a single language entry of a resume: the language, its listen/speak and read/write levels,
 * and a list of language-test rows, each holding a test name and a score. onCreate reads the
 * serialized DTOs from the intent and records a text snapshot of the language DTO. It then builds
 * the views, hooks up the listeners and fills them with data, in that order. The three pickers
 * open ResumeFieldSelectActivity for a result, and onActivityResult stores the chosen code. The OK
 * button validates and sends the capability DTO through ApiRequests. Back compares the edited DTO
 * with the snapshot and either asks about unsaved changes or closes.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.LanguageCapabilityDto;
import com.zenlador.android.findjob.controller.dto.LanguageDto;
import com.zenlador.android.findjob.controller.dto.LanguageUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeLanguageChildField;
import com.zenlador.android.findjob.controller.dto.TestDto;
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
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditLanguageActivity extends BaseActivity {

    /**
     * Intent extra key for the incoming LanguageDto whose fields and test list fill this screen.
     */
    public static final String LANGUAGE_LEVEL_KEY = "language_level";

    /**
     * Used twice: as the key of the incoming LanguageCapabilityDto extra, and as the key of the
     * LanguageUpdateResultDto that is handed back on a successful save.
     */
    public static final String LANGUAGE_KEY = "language";


    /**
     * Request codes that let onActivityResult tell the two level pickers apart, since both are
     * launched with the same intent flags.
     */
    private final static int LISTEN_REQUEST_CODE = 2010;

    private final static int READ_REQUEST_CODE = 2011;

    /**
     * Set in initData rather than declared final; onClick uses it to build picker intents, which
     * is fine because initData runs inside onCreate before any click can happen.
     */
    private Context context;

    private TextView titleText;

    private ImageButton backButton;

    private Button okButton;

    private LinearLayout addTestButton;

    LinearLayout testContainer;

    private RelativeLayout languageButton;

    private RelativeLayout listenButton;

    private RelativeLayout readButton;

    private TextView languageLabel;

    private TextView listenLabel;

    private TextView readLabel;

    private TextView languageValueText;

    private TextView listenValueText;

    private TextView readValueText;

    ScrollView scrollView;

    private EditText focusEdit;

    private TextView addTestText;


    /**
     * These three hold the stored codes (RegularDto data values), not the display names shown in
     * the matching TextViews.
     */
    private String languageValue;

    private String listenSpeakValue;

    private String readWriteValue;


    private Intent resultIntent;

    private LoadingDialog loadingDialog;

    private LanguageCapabilityDto capabilityDto;

    private LanguageDto languageDto;

    private List<TestDto> testList;

    /**
     * The languageDto.toString() text taken before any editing; saveAndExit compares against it to
     * decide whether anything changed.
     */
    private String originalState;

    private SaveChangeDialog resumeUpdater;

    private ResumeLanguageChildField languageField;


    /**
     * Next key for testViews and the tag on each row's delete button; it only ever increases, so
     * keys stay unique even after rows are added later.
     */
    private int testIndex = 0;

    /**
     * Every inflated test row by key; save and saveAndExit read the entered text back from these
     * views, not from testList.
     */
    Map<Integer, View> testViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_language_activity);


        // A missing language extra yields an empty LanguageDto, so a new entry and an existing one
        // go through the same path.
        Intent intent = getIntent();
        languageField = (ResumeLanguageChildField) intent.getSerializableExtra("language_field");
        capabilityDto = (LanguageCapabilityDto) intent.getSerializableExtra(LANGUAGE_KEY);
        languageDto = (LanguageDto) intent.getSerializableExtra(LANGUAGE_LEVEL_KEY);
        if (languageDto != null) {
            testList = languageDto.getTestList();
        } else {
            languageDto = new LanguageDto();
        }

        // Guarantees testList is non-null before addTestViews iterates over it.
        if (testList == null) {
            testList = new ArrayList<>();
        }

        // The snapshot must be taken before initData and the pickers can change anything,
        // otherwise the back-navigation change check would compare against edited data.
        originalState = languageDto.toString();

        // initViews must run first, because initListeners and initData both dereference the view
        // fields it assigns.
        initViews();
        initListeners();
        initData();

        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                saveAndExit();
                break;
            case R.id.ok_btn:
                save();
                break;
            case R.id.language_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10106);
                // Request code 15 is the one matched by the first case in onActivityResult, which
                // fills in the language.
                resultIntent = new Intent(context, ResumeFieldSelectActivity.class);
                resultIntent.setFlags(15);
                startActivityForResult(resultIntent, 15);
                break;
            case R.id.listen_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10107);
                resultIntent = new Intent(context, ResumeFieldSelectActivity.class);
                // The listen and read pickers pass the same flag value and are distinguished only
                // by their request codes.
                resultIntent.setFlags(16);
                startActivityForResult(resultIntent, LISTEN_REQUEST_CODE);
                break;
            case R.id.read_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10108);
                resultIntent = new Intent(context, ResumeFieldSelectActivity.class);
                resultIntent.setFlags(16);
                startActivityForResult(resultIntent, READ_REQUEST_CODE);
                break;
            case R.id.add_language_test_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10110);
                addEmptyTestView();
                // Posted to the scroll view's queue, so the runnable runs after this click handler
                // returns and the new row is already in the container.
                scrollView.post(new EditLanguageScrollRunnable(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same unsaved-changes path as the title bar's back button.
        saveAndExit();
    }


    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);

        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (Button) findViewById(R.id.ok_btn);
        testContainer = (LinearLayout) findViewById(R.id.container);
        addTestButton = (LinearLayout) findViewById(R.id.add_language_test_btn);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        languageValueText = (TextView) findViewById(R.id.language_text);
        listenValueText = (TextView) findViewById(R.id.listen_text);
        readValueText = (TextView) findViewById(R.id.read_text);

        languageButton = (RelativeLayout) findViewById(R.id.language_btn);
        listenButton = (RelativeLayout) findViewById(R.id.listen_btn);
        readButton = (RelativeLayout) findViewById(R.id.read_btn);

        languageLabel = (TextView) findViewById(R.id.language);
        listenLabel = (TextView) findViewById(R.id.listen);
        readLabel = (TextView) findViewById(R.id.read);

        focusEdit = (EditText) findViewById(R.id.focus_edit);

        addTestText = (TextView) findViewById(R.id.add_language_test_text);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        addTestButton.setOnClickListener(this);
        languageButton.setOnClickListener(this);
        listenButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Display names are looked up from the stored codes for the current resume language; an empty
     * code leaves the TextView at its layout default.
     */
    private void initData() {
        context = this;
        resumeUpdater = new SaveChangeDialog();
        createLoadingDialog();
        applyLabels();
        languageValue = languageDto.getLanguage();
        listenSpeakValue = languageDto.getListenSpeak();
        readWriteValue = languageDto.getReadWrite();

        if (!TextUtils.isEmpty(languageValue)) {
            languageValueText.setText(RegularLookup.findLanguageName(languageValue,
                    ResumeFieldHelper.getLanguageCode()));
        }

        if (!TextUtils.isEmpty(listenSpeakValue)) {
            listenValueText.setText(RegularLookup.findLanguageLevelName(listenSpeakValue,
                    ResumeFieldHelper.getLanguageCode()));
        }

        if (!TextUtils.isEmpty(readWriteValue)) {
            readValueText.setText(RegularLookup.findLanguageLevelName(readWriteValue,
                    ResumeFieldHelper.getLanguageCode()));
        }


        // Rows are built after the three level fields, and focus then moves to focusEdit.
        addTestViews();
        focusEdit.requestFocus();
    }

    private void applyLabels() {
        // The language code picks between two string sets; only the second branch also replaces
        // the OK button text.
        if (ResumeFieldHelper.getLanguageCode().equals(Constants.FILTER_16)) {
            titleText.setText(getString(R.string.language_level));
            addTestText.setText(getString(R.string.add_language_test));

            languageLabel.setText(getString(R.string.language));
            listenLabel.setText(getString(R.string.listen_speek_text));
            readLabel.setText(getString(R.string.read_write_text));
        } else {
            titleText.setText(getString(R.string.language_level_en));
            okButton.setText(getString(R.string.ok_en));
            addTestText.setText(getString(R.string.add_language_test_en));

            languageLabel.setText(getString(R.string.language_en));
            listenLabel.setText(getString(R.string.listen_speek_text_en));
            readLabel.setText(getString(R.string.read_write_text_en));
        }
    }


    private void addTestViews() {

        // Runs once from initData while testIndex is still 0, so the loop index i and testIndex
        // advance together and each row's map key equals its delete-button tag. With two saved
        // tests, for example, keys 0 and 1 are used and testIndex ends at 2.
        for (int i = 0; i < testList.size(); i++) {
            View testView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.v_language_test_list_item, null);
            TestDto testDto = testList.get(i);

            DelEditText languageTestEdit = (DelEditText) testView.findViewById(R.id.language_edit);
            languageTestEdit.setText(testDto.getLanguageTest());

            DelEditText scoreEdit = (DelEditText) testView.findViewById(R.id.score_edit);
            scoreEdit.setText(testDto.getScores());

            TextView languageTitle = (TextView) testView.findViewById(R.id.language_test);
            TextView scoreTitle = (TextView) testView.findViewById(R.id.score);

            if (ResumeFieldHelper.getLanguageCode().equals(Constants.FILTER_16)) {
                languageTitle.setText(getString(R.string.language_test));
                scoreTitle.setText(getString(R.string.language_test_score));
            } else {
                languageTitle.setText(getString(R.string.language_test_en));
                scoreTitle.setText(getString(R.string.language_test_score_en));
            }

            TextView deleteButton = (TextView) testView.findViewById(R.id.delete_btn);

            // the first entry cannot be deleted
            if (i == 0) {
                deleteButton.setVisibility(View.INVISIBLE);
            }
            deleteButton.setTag(testIndex);
            deleteButton.setOnClickListener(new EditLanguageDeleteClickListener(this));

            // Inserted at position i, so saved tests keep their order in the container.
            testContainer.addView(testView, i);
            testViews.put(i, testView);
            testIndex++;
        }
        // When no tests were saved, one blank row is shown; the container is empty at that point,
        // so its delete button is hidden as well.
        if (testList == null || testList.size() == 0) {
            addEmptyTestView();
        }
    }

    private void addEmptyTestView() {
        View testView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_language_test_list_item, null);

        TextView languageTitle = (TextView) testView.findViewById(R.id.language_test);
        TextView scoreTitle = (TextView) testView.findViewById(R.id.score);

        TextView deleteButton = (TextView) testView.findViewById(R.id.delete_btn);

        // The first row placed in an empty container gets no visible delete button, matching the
        // rule in addTestViews.
        if (testContainer.getChildCount() == 0) {
            deleteButton.setVisibility(View.INVISIBLE);
        }

        // Tagged and stored under the current testIndex before it is incremented, so the tag and
        // the map key match.
        deleteButton.setTag(testIndex);
        deleteButton.setOnClickListener(new EditLanguageRemoveClickListener(this));

        if (ResumeFieldHelper.getLanguageCode().equals(Constants.FILTER_16)) {
            languageTitle.setText(getString(R.string.language_test));
            scoreTitle.setText(getString(R.string.language_test_score));
        } else {
            languageTitle.setText(getString(R.string.language_test_en));
            scoreTitle.setText(getString(R.string.language_test_score_en));
        }

        // Appended at the end of the container, after any existing rows.
        testContainer.addView(testView);
        testViews.put(testIndex, testView);
        testIndex++;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the previous code and text untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 15:
                    // The picker returns a RegularDto under "result": its name for the current
                    // language is shown, and its data value is kept for saving.
                    RegularDto rd = (RegularDto) data.getSerializableExtra("result");
                    languageValueText.setText(rd.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                    languageValue = rd.getDataValue();
                    break;
                case LISTEN_REQUEST_CODE:
                    RegularDto rd2 = (RegularDto) data.getSerializableExtra("result");
                    listenValueText.setText(rd2.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                    listenSpeakValue = rd2.getDataValue();
                    break;
                case READ_REQUEST_CODE:
                    RegularDto rd3 = (RegularDto) data.getSerializableExtra("result");
                    readValueText.setText(rd3.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
                    readWriteValue = rd3.getDataValue();
                    break;
                default:
                    break;
            }
        }
    }

    final void save() {
        // Nothing is written to the DTOs unless validate passes.
        if (validate()) {
            languageDto.setLanguage(languageValue);
            languageDto.setListenSpeak(listenSpeakValue);
            languageDto.setReadWrite(readWriteValue);

            // Rebuilt from every row, including rows whose test name and score are both blank;
            // saveAndExit, by contrast, leaves those out.
            testList = new ArrayList<>();
            for (Integer index : testViews.keySet()) {
                View v = testViews.get(index);
                DelEditText languageTestEdit = (DelEditText) v.findViewById(R.id.language_edit);
                DelEditText scoreEdit = (DelEditText) v.findViewById(R.id.score_edit);

                TestDto testDto = new TestDto();
                testDto.setLanguageTest(languageTestEdit.getText().toString());
                testDto.setScores(scoreEdit.getText().toString());
                testList.add(testDto);
            }
            languageDto.setTestList(testList);

            // The capability DTO carries exactly one language entry, this one, which replaces
            // whatever language list it held before.
            List<LanguageDto> languages = new ArrayList<>();
            languages.add(languageDto);
            capabilityDto.setLanguage(languages);

            submit();
        }
    }

    // a field may only be empty when the resume settings do not require it
    private boolean validate() {
        // Checks run in a fixed order: language, then listen/speak, then read/write. Only the
        // first failure shows a toast. If the language is empty and required, for example, that
        // one message appears and false is returned, even when the other two are empty too.
        boolean flag = false;
        if (TextUtils.isEmpty(languageValue) && ResumeFieldHelper.isFieldVisibleAndRequired(languageField.getLanguage())) {
            if (ResumeFieldHelper.getLanguageCode().equals(Constants.FILTER_16)) {
                ToastUtil.showResource(R.string.language_empty_error);
            } else {
                ToastUtil.showResource(R.string.language_empty_error_en);
            }
        } else if (TextUtils.isEmpty(listenSpeakValue) && ResumeFieldHelper.isFieldVisibleAndRequired(languageField.getListenSpeak())) {
            if (ResumeFieldHelper.getLanguageCode().equals(Constants.FILTER_16)) {
                ToastUtil.showResource(R.string.listen_speark_empty_error);
            } else {
                ToastUtil.showResource(R.string.listen_speark_empty_error_en);
            }
        } else if (TextUtils.isEmpty(readWriteValue) && ResumeFieldHelper.isFieldVisibleAndRequired(languageField.getReadWrite())) {
            if (ResumeFieldHelper.getLanguageCode().equals(Constants.FILTER_16)) {
                ToastUtil.showResource(R.string.read_write_empty_error);
            } else {
                ToastUtil.showResource(R.string.read_write_empty_error_en);
            }
        } else {
            flag = true;
        }
        return flag;
    }

    private void submit() {
        // The loading dialog stays up until one of the callback methods dismisses it.
        loadingDialog.show();
        ApiRequests.updateLanguageCapability(new LanguageUpdateCallback(), ResumeFieldHelper.getUserName(),
                ResumeFieldHelper.getUserAccount(), ResumeFieldHelper.getLanguageCode(), capabilityDto);
    }

    class LanguageUpdateCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // Dismissed before the result is checked, so it also closes when the result is null or
            // not successful; in that case the screen stays open and no toast appears.
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                LanguageUpdateResultDto resultDto = (LanguageUpdateResultDto) result.getBean();
                // Marks the resume overview for reloading, then returns the server's result DTO to
                // the caller under LANGUAGE_KEY.
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
                ToastUtil.showResource(R.string.success);
                Intent intent = new Intent();
                intent.putExtra(LANGUAGE_KEY, resultDto);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            // On a request error the dialog is closed and a failure toast is shown, and the user
            // stays on the screen.
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }


    // collects the current input and asks whether to save if anything changed
    private void saveAndExit() {
        // The current picks are written into languageDto so that its toString reflects the edits
        // when it is compared with originalState below.
        languageDto.setLanguage(languageValue);
        languageDto.setListenSpeak(listenSpeakValue);
        languageDto.setReadWrite(readWriteValue);

        // Rows where both the test name and the score are empty are skipped, so a blank row the
        // user never filled in is not counted as a test.
        testList = new ArrayList<>();
        for (Integer index : testViews.keySet()) {
            View v = testViews.get(index);
            DelEditText languageTestEdit = (DelEditText) v.findViewById(R.id.language_edit);
            DelEditText scoreEdit = (DelEditText) v.findViewById(R.id.score_edit);
            String languageTest = languageTestEdit.getText().toString();
            String score = scoreEdit.getText().toString();
            if (!(TextUtils.isEmpty(languageTest) && TextUtils.isEmpty(score))) {
                TestDto testDto = new TestDto();
                testDto.setLanguageTest(languageTest);
                testDto.setScores(score);
                testList.add(testDto);
            }
        }
        // When every row is blank, the test list languageDto already held is left in place instead
        // of being replaced with an empty list.
        if (testList.size() != 0) {
            languageDto.setTestList(testList);
        }

        List<LanguageDto> languages = new ArrayList<>();
        languages.add(languageDto);
        capabilityDto.setLanguage(languages);

        // Any difference from the snapshot taken in onCreate shows the save-change dialog with the
        // save and cancel listeners; otherwise the screen simply closes.
        if (!languageDto.toString().equals(originalState)) {
            resumeUpdater.showSaveChangeDialog(this,
                    new EditLanguageSaveListener(this),
                    new EditLanguageCancelListener(this));
        } else {
            finish();
        }
    }
}
