/*
 * Drives a job keyword search screen with two paths: a main keyword box that fetches live
 * suggestions and shows saved and hot keyword labels, and a slide-up advanced dialog that combines
 * a keyword with area, profession and industry picks. Picks come back from chooser screens through
 * onActivityResult; each update method turns them into code lists stored on searchCondition and
 * comma-joined label text. doSearch hands that condition to JobListActivity, and a job list return
 * without RESULT_OK and data rebuilds the dialog from the saved code lists. Keyword history is
 * read from a local store, has result counts fetched from the server, and is redrawn by a content
 * observer whenever the history URI changes. Network callbacks update shared lists and then post
 * message codes to uiHandler.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.OneSearchAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.AddCountDto;
import com.zenlador.android.findjob.controller.dto.ConditionsDto;
import com.zenlador.android.findjob.controller.dto.JobRecommendResultDto;
import com.zenlador.android.findjob.controller.dto.KeywordDto;
import com.zenlador.android.findjob.controller.dto.OneSearchCompanyDto;
import com.zenlador.android.findjob.controller.dto.OneSearchJobDto;
import com.zenlador.android.findjob.controller.dto.OneSearchKeywordResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.jobtext.SearchDbWriter;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.database.DbContracts;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseCityActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.KeyBoardView;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeywordActivity extends BaseActivity {
    /**
     * Request code for the job list launched by doSearch; onActivityResult treats a return for it
     * without RESULT_OK and data as the cue to restore the dialog fields.
     */
    private static final int REQUEST_CODE_JOB_LIST = 1003;
    /**
     * Result count passed to the one-frame suggestion search.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request codes for the area and profession choosers; their sum, 300, serves as the industry
     * chooser's request code.
     */
    public static final int REQUEST_CODE_AREA = 100;
    public static final int REQUEST_CODE_PROFESSION = 200;
    public static final String EXTRA_HOT_KEYWORD = "hot_keyword";
    public static final String EXTRA_KEYWORD = "key_word";
    public static final String EXTRA_JOB_NAME = "job_name";
    public static final String EXTRA_COMPANY_NAME = "company_name";
    public static final int MSG_RESERVED = 1002;
    /**
     * Posted to uiHandler once AddCountCallback has written counts into keywordHistory.
     */
    public static final int MSG_COUNT_UPDATED = 1001;

    private ImageView dialogSearchButton;
    private TextView backButton;
    DelEditText keywordEdit;
    ListView keywordListView;
    DelEditText dialogKeywordEdit;
    private KeyBoardView keyboardView;
    MyViewGroup historyContainer;
    private MyViewGroup hotSearchContainer;
    private LinearLayout hotSearchTitle;
    private SlideDialog advancedSearchDialog;
    private TextView dialogResetButton;
    private ImageView dialogBackButton;
    private View advancedSearchView;
    private TextView addressText;
    private TextView professionText;
    private TextView industryText;
    private LinearLayout partingLine;
    /**
     * Saved keyword entries from LocalHistoryStore; AddCountCallback writes counts into these
     * objects and HistoryObserver replaces the list on each change.
     */
    List<KeywordDto> keywordHistory;
    /**
     * Suggestion texts rebuilt by SuggestionCallback, job keywords first and then company names.
     */
    List<String> suggestions = new ArrayList<>();
    List<String> hotKeywords;
    /**
     * Condition that came with the hot keyword extra; applyIntentExtras may replace it with null
     * from the extra, which is why its later use is null-checked.
     */
    SearchConditionDto hotCondition = new SearchConditionDto();
    /**
     * Areas passed in by the caller; requestSuggestions uses the first one's data value, so with
     * none no suggestion request is sent.
     */
    private List<RegularDto> selectedAreas = new ArrayList<>();
    List<String> workPlaceValues = new ArrayList<>();
    /**
     * Condition built up by the dialog and handed to JobListActivity; the update methods replace
     * its code lists each time a selection changes.
     */
    private SearchConditionDto searchCondition = new SearchConditionDto();
    /**
     * Dialog selections, each backed by a matching code list below that searchCondition holds and
     * that the restore methods read back.
     */
    private List<RegularDto> areas;
    private List<RegularDto> professions;
    private List<RegularDto> industries;
    private List<String> workPlaceCodes;
    private List<String> jobCategoryCodes;
    private List<String> companyIndustryCodes;

    OneSearchKeywordResultDto searchResult = new OneSearchKeywordResultDto();
    OneSearchAdapter keywordAdapter;
    private static SlideDialog deleteHistoryDialog;
    /**
     * Last keyword read from an edit box; doSearch sets it and restoreKeywordText writes it back
     * into the dialog.
     */
    private String keyword;
    private Context context;
    private Handler uiHandler;
    /**
     * Registered at the end of applyIntentExtras and unregistered in onDestroy.
     */
    private HistoryObserver historyObserver;
    protected boolean searchPending;

    public KeywordActivity() {
        // Lists are created here, before onCreate, so later code can clear and fill them without
        // null checks.
        areas = new ArrayList<>();
        professions = new ArrayList<>();
        industries = new ArrayList<>();
        workPlaceCodes = new ArrayList<>();
        jobCategoryCodes = new ArrayList<>();
        companyIndustryCodes = new ArrayList<>();
        uiHandler = new KeywordHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyword_activity);
        context = this;
        initViews();
        initListeners();
        applyIntentExtras(getIntent());
        AppUtils.setStatusBarColor(KeywordActivity.this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        if (historyObserver != null) {
            getContentResolver().unregisterContentObserver(historyObserver);
            historyObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Sends back what the main box holds, trimmed, as the result for the caller.
                keyword = keywordEdit.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra(EXTRA_KEYWORD, keyword);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.btn_back:
                advancedSearchDialog.dismiss();
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_search:
                // doSearch returns false when no area is chosen, so the dialog stays open while
                // the toast shows.
                if (doSearch())
                advancedSearchDialog.dismiss();
                break;
            case R.id.tv_address:
                MobclickAgent.onEvent(context, EventCodes.CLICK_ADDRESS);
                Intent intent = new Intent(context, ChooseCityActivity.class);
                intent.putExtra("select_list", (Serializable) areas);
                startActivityForResult(intent, REQUEST_CODE_AREA);
                break;
            case R.id.tv_profession:
                MobclickAgent.onEvent(context, EventCodes.CLICK_PROFESSION);
                intent = new Intent(context, ChooseProfessionActivity.class);
                intent.putExtra("select_list", (Serializable) professions);
                intent.putExtra("language", Constants.LANGUAGE);
                intent.setFlags(ChooseProfessionActivity.FLAG_CITY);
                startActivityForResult(intent, REQUEST_CODE_PROFESSION);
                break;
            case R.id.tv_industry:
                MobclickAgent.onEvent(context, EventCodes.CLICK_INDUSTRY);
                intent = new Intent(context, ChooseIndustryActivity.class);
                intent.putExtra("select_list", (Serializable) industries);
                intent.putExtra("language", Constants.LANGUAGE);
                intent.setFlags(ChooseIndustryActivity.FLAG_MODE_DEFAULT);
                startActivityForResult(intent, REQUEST_CODE_PROFESSION + REQUEST_CODE_AREA);
                break;
            default:
                break;
        }
    }

    /**
     * Needs at least one area; with none it shows a toast, returns false and starts nothing.
     * Otherwise it copies the dialog keyword and the three code lists into searchCondition, stores
     * a non-empty keyword through SearchDbWriter, marks the condition as current in
     * SearchHistoryManager, sets RecommendConfig's overload flag and opens JobListActivity for a
     * result.
     */
    private boolean doSearch() {
        boolean isOk = true;
        if (areas.size() == 0) {
            ToastUtil.showResource(R.string.search_area_empty);
            isOk = false;
        } else {
            keyword = dialogKeywordEdit.getText().toString().trim();
            searchCondition.setKeyword(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                // A blank keyword is not saved, yet it still goes into the condition as an empty
                // string.
                SearchDbWriter.save(keyword, null, null);
            }
            searchCondition.setWorkPlace(workPlaceCodes);
            searchCondition.setJobCategory(jobCategoryCodes);
            searchCondition.setCompanyIndustry(companyIndustryCodes);

            SearchHistoryDto dbh = new SearchHistoryDto();
            dbh.setCondition(searchCondition);
            SearchHistoryManager.setCurrentCondition(dbh.getCondition());
            RecommendConfig.setNeedOverload(true);

            Intent intent = new Intent(this, JobListActivity.class);
            intent.putExtra("condition", searchCondition);
            startActivityForResult(intent, REQUEST_CODE_JOB_LIST);
        }
        return isOk;
    }

    /**
     * Clears the keyword and every code list, then resets the area to the stored location province
     * when one is stored; with no stored province the old area list and its label stay as they
     * were.
     */
    private void resetFilters() {
        keyword = "";
        workPlaceCodes.clear();
        jobCategoryCodes.clear();
        companyIndustryCodes.clear();
        String locProvince = PreferenceStore.getInstance().getString2("locProvince");
        if (locProvince != null) {
            areas.clear();
            // Strips that character from the stored name before looking up the matching area
            // entry.
            locProvince = locProvince.replace("市", "");
            areas.add(RecommendConfig.findRegularByName(locProvince));
            updateAreaText();
        }
        professions.clear();
        industries.clear();
        searchCondition.setKeyword("");
        searchCondition.setJobCategory(jobCategoryCodes);
        searchCondition.setCompanyIndustry(companyIndustryCodes);
        professionText.setText("");
        industryText.setText("");
        dialogKeywordEdit.setText("");
    }

    @Override
    protected void initViews() {
        backButton = (TextView) findViewById(R.id.back_btn);
        keywordEdit = (DelEditText) findViewById(R.id.key_word_et);
        keywordListView = (ListView) findViewById(R.id.listview_keyword);
        keyboardView = (KeyBoardView) findViewById(R.id.ll_keyboard_view);
        historyContainer = (MyViewGroup) findViewById(R.id.keyword_history_container);
        hotSearchContainer = (MyViewGroup) findViewById(R.id.hot_search_container);
        hotSearchTitle = (LinearLayout) findViewById(R.id.ll_hot_search_title);
        // The dialog content is inflated apart from the activity layout, so its controls are
        // looked up on advancedSearchView rather than on the window.
        advancedSearchView = View.inflate(context, R.layout.v_advanced_search_dialog_view, null);
        dialogBackButton = (ImageView) advancedSearchView.findViewById(R.id.btn_back);
        dialogResetButton = (TextView) advancedSearchView.findViewById(R.id.btn_reset);
        dialogSearchButton = (ImageView) advancedSearchView.findViewById(R.id.btn_search);
        dialogKeywordEdit = (DelEditText) advancedSearchView.findViewById(R.id.edit_keyword);
        addressText = (TextView) advancedSearchView.findViewById(R.id.tv_address);
        professionText = (TextView) advancedSearchView.findViewById(R.id.tv_profession);
        industryText = (TextView) advancedSearchView.findViewById(R.id.tv_industry);
        partingLine = (LinearLayout) findViewById(R.id.ll_parting_line);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        keyboardView.setOnVoiceListener(new KeywordKeyBoardListener(this));
        keyboardView.setOnButtonListener(new KeywordKeyBoardActionListener(this));
        dialogBackButton.setOnClickListener(this);
        dialogResetButton.setOnClickListener(this);
        dialogSearchButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        professionText.setOnClickListener(this);
        industryText.setOnClickListener(this);
    }

    /**
     * Styles both label containers, loads history and wires the suggestion list, then reads the
     * hot keyword and area extras, preselects the stored location province and registers the
     * history observer last.
     */
    private void applyIntentExtras(Intent intent) {
        historyContainer.setLabelBackground(R.drawable.layout_gray_small_round_stroke_padding_bg);
        historyContainer.setLabelTextColor(context.getResources().getColor(R.color.font_black));
        hotSearchContainer.setLabelBackground(R.drawable.layout_gray_small_round_stroke_padding_bg);
        hotSearchContainer.setLabelTextColor(context.getResources().getColor(R.color.font_black));

        loadKeywordHistory();
        setupKeywordList();

        JobRecommendResultDto recommendResultDto = (JobRecommendResultDto) intent.getSerializableExtra(EXTRA_HOT_KEYWORD);
        if (recommendResultDto != null) {
            hotCondition = recommendResultDto.getCondition();
            hotKeywords = recommendResultDto.getHotKeywords();
            hotSearchTitle.setVisibility(View.VISIBLE);
            // Hot labels are added only here; the title row is shown even if showHotKeywords then
            // hides an empty container.
            showHotKeywords();
        } else {
            hotSearchTitle.setVisibility(View.GONE);
        }

        selectedAreas = (List<RegularDto>) intent.getSerializableExtra("select_list");
        workPlaceValues = new ArrayList<>();
        // Turns the passed areas into their data values and, when a hot condition exists, sets
        // them as its work place.
        if (selectedAreas != null && selectedAreas.size() != 0) {
            for (RegularDto regularDto : selectedAreas) {
                workPlaceValues.add(regularDto.getDataValue());
            }
            if (hotCondition != null)
                hotCondition.setWorkPlace(workPlaceValues);

        }

        String locProvince = PreferenceStore.getInstance().getString2("locProvince");
        if (locProvince != null) {
            areas.clear();
            locProvince = locProvince.replace("市", "");
            areas.add(RecommendConfig.findRegularByName(locProvince));
            updateAreaText();
        }
        historyObserver = new HistoryObserver(uiHandler);
        // The true flag also reports changes on URIs below the history URI.
        getContentResolver().registerContentObserver(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI, true, historyObserver);
    }

    /**
     * Builds one ConditionsDto per saved entry, carrying keyword, job name, company name, key and
     * a two-item freshness window in epoch seconds, and sends them all in one count request;
     * history labels themselves are drawn only in HistoryObserver.onChange. An empty or null
     * history hides the container and divider and sends nothing.
     */
    private void loadKeywordHistory() {
        keywordHistory = new ArrayList<>();
        keywordHistory = LocalHistoryStore.getKeywordHistory();
        if (keywordHistory != null && keywordHistory.size() != 0) {
            historyContainer.setVisibility(View.VISIBLE);
            partingLine.setVisibility(View.VISIBLE);
            List<ConditionsDto> dtos = new ArrayList<>();
            for (KeywordDto keywordDto : keywordHistory) {
                ConditionsDto dbh = new ConditionsDto();
                SearchConditionDto condition = new SearchConditionDto();
                List<String> freshTime = new ArrayList<>();
                long date = 0;
                try {
                    // A time that fails to parse leaves date at 0 and drops into the fallback
                    // below.
                    date = Long.parseLong(keywordDto.getOperatetTime());
                } catch (Exception ignore) {
                }
                // without a stored time, count from two days ago
                if (date == 0) {
                    // With the clock at 1700000000 seconds the start becomes 1699827200, which is
                    // 172800 seconds earlier.
                    freshTime.add(0, "" + (System.currentTimeMillis() / 1000 - 86400 * 2));
                } else {
                    // Stored times are milliseconds, so 1700000000123 becomes the start
                    // "1700000000"; the second item is always the current time in seconds.
                    freshTime.add(0, "" + date / 1000);
                }
                freshTime.add(1, "" + System.currentTimeMillis() / 1000);
                condition.setFreshTime(freshTime);

                condition.setKeyword(keywordDto.getKeyword());
                condition.setJobTitle(keywordDto.getJobName());
                condition.setComName(keywordDto.getCompanyName());
                dbh.setCondition(condition);
                dbh.setKey(keywordDto.getKey());
                dtos.add(dbh);
            }
            requestAddCounts(dtos);
        } else {
            historyContainer.setVisibility(View.GONE);
            partingLine.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter wraps the searchResult object held at this moment; the listeners each get the
     * activity to act on.
     */
    private void setupKeywordList() {
        keywordAdapter = new OneSearchAdapter(searchResult, getApplicationContext());
        keywordListView.setAdapter(keywordAdapter);
        keywordListView.setOnItemClickListener(new KeywordItemClickListener(this));
        keywordListView.setOnScrollListener(new KeywordScrollListener(this));
        keywordListView.setOnTouchListener(new KeywordTouchListener(this));
        keywordEdit.addTextChangedListener(new KeywordTextWatcher(this));
        keywordEdit.setOnEditorActionListener(new KeywordEditorActionListener(this));
    }

    /**
     * Shows the container only when there is at least one hot keyword, then adds a label per
     * entry, stopping at the first empty one, so ["a", "", "b"] shows only "a".
     */
    public void showHotKeywords() {
        if (hotKeywords == null || hotKeywords.size() == 0) {
            hotSearchContainer.setVisibility(View.GONE);
        } else {
            hotSearchContainer.setVisibility(View.VISIBLE);
        }
        if (hotKeywords == null)
            return;
        for (String hotKeyword : hotKeywords) {
            if (TextUtils.isEmpty(hotKeyword))
                break;
            hotSearchContainer.addHiddenCountLabel(getApplicationContext(), hotKeyword, new HistoryItemClickListener(KeywordActivity.this, hotKeyword));
        }
    }

    /**
     * Fills in the stored province as the default area only when both the label and the area list
     * are empty, then slides the dialog up.
     */
    public void showAdvancedSearchDialog() {
        if (TextUtils.isEmpty(addressText.getText()) && areas != null && areas.size() <= 0) {
            String locProvince = PreferenceStore.getInstance().getString2("locProvince");
            if (locProvince != null) {
                areas.clear();
                locProvince = locProvince.replace("市", "");
                areas.add(RecommendConfig.findRegularByName(locProvince));
                addressText.setText(locProvince);
            }
        }
        // The dialog is built once around advancedSearchView and reused on later calls.
        if (advancedSearchDialog == null) {
            advancedSearchDialog = new SlideDialog.CustomDialogBuilder(context)
                    .setView(advancedSearchView)
                    .create();
        }
        advancedSearchDialog.showSlideUp();
    }

    /**
     * Posts the key with code 100 after 300 ms rather than at once.
     */
    private void sendKeywordDelayed(String key) {
        Message message = Message.obtain();
        message.obj = key;
        message.what = 100;
        uiHandler.sendMessageDelayed(message, 300);
    }

    /**
     * Results come back through AddCountCallback, which matches them to history entries by key.
     */
    private void requestAddCounts(List<ConditionsDto> dtos) {
        ApiRequests.getAddCount(new AddCountCallback(), dtos);
    }

    /**
     * Each call builds a new confirmation dialog; OK hands clearing to ClearHistoryDialogListener
     * and Cancel only closes it.
     */
    public void showDeleteHistoryDialog() {
        deleteHistoryDialog = new SlideDialog.CustomDialogBuilder(KeywordActivity.this)
                .setTitle(R.string.notice)
                .setMessage(R.string.delete_all_search_history_message)
                .setPositiveButton(R.string.ok, new ClearHistoryDialogListener(KeywordActivity.this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        deleteHistoryDialog.show();
    }

    /**
     * Sends nothing for an empty key or when no areas were passed in; otherwise it searches with
     * the first passed area and up to PAGE_SIZE results.
     */
    void requestSuggestions(String key) {
        if (!TextUtils.isEmpty(key) && selectedAreas != null && selectedAreas.size() != 0) {
            ApiRequests.oneFrameSearch(new SuggestionCallback(), PAGE_SIZE, selectedAreas.get(0).getDataValue(), key);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * On success it replaces searchResult with the returned bean and rebuilds suggestions from its
     * jobs and companies, then posts code 200; when the bean is null the old suggestions stay but
     * code 200 is still posted. A failed or null response posts nothing.
     */
    class SuggestionCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult response) {
            super.onResult(response);
            if (response != null && response.isSuccess()) {
                searchResult = (OneSearchKeywordResultDto) response.getBean();
                if (searchResult != null) {
                    suggestions.clear();
                    List<OneSearchJobDto> jobs = searchResult.getJobs();
                    if (jobs != null) {
                        for (OneSearchJobDto job : jobs) {
                            suggestions.add(job.getKeyword());
                        }
                    }
                    List<OneSearchCompanyDto> coms = searchResult.getComs();
                    if (coms != null)
                        for (OneSearchCompanyDto oneSearchCompanyDto : coms) {
                            suggestions.add(oneSearchCompanyDto.getComname());
                        }
                }
                uiHandler.sendEmptyMessage(200);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
        }
    }

    /**
     * Copies each returned count onto every history entry whose key matches, capping values above
     * 999 at "999+", then posts MSG_COUNT_UPDATED.
     */
    class AddCountCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult response) {
            super.onResult(response);
            if (response != null && response.isSuccess()) {
                List<AddCountDto> counts = (List<AddCountDto>) response.getList();
                for (AddCountDto addCountDto : counts) {
                    for (KeywordDto keywordDto : keywordHistory) {
                        if (addCountDto.getKey().equals(keywordDto.getKey())) {
                            try {
                                // "1500" becomes "999+", "42" stays "42", and a count that does
                                // not parse is stored unchanged by the catch.
                                if (Integer.parseInt(addCountDto.getCount()) > 999) {
                                    keywordDto.setCount("999+");
                                } else {
                                    keywordDto.setCount(addCountDto.getCount());
                                }
                            } catch (Exception e) {
                                keywordDto.setCount(addCountDto.getCount());
                            }

                        }
                    }
                }
                uiHandler.sendEmptyMessage(MSG_COUNT_UPDATED);
            }
        }
    }

    /**
     * Built with uiHandler, so onChange runs on that handler's thread; it reloads history and
     * redraws every label from scratch.
     */
    class HistoryObserver extends ContentObserver {
        final KeywordActivity activity = KeywordActivity.this;

        public HistoryObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            keywordHistory = LocalHistoryStore.getKeywordHistory();
            historyContainer.clearLabels();
            if (keywordHistory != null && keywordHistory.size() != 0) {
                historyContainer.setVisibility(View.VISIBLE);
                partingLine.setVisibility(View.VISIBLE);
                for (KeywordDto keywordDto : keywordHistory) {
                    if (!TextUtils.isEmpty(keywordDto.getKey())) {
                        // Label text joins keyword, job name and company name with "+", leaving
                        // out empty parts, so "java" with job "dev" and no company gives
                        // "java+dev".
                        StringBuilder condition = new StringBuilder();
                        condition.append(keywordDto.getKeyword());
                        if (!TextUtils.isEmpty(keywordDto.getJobName())) {
                            condition.append("+" + keywordDto.getJobName());
                        }
                        if (!TextUtils.isEmpty(keywordDto.getCompanyName())) {
                            condition.append("+" + keywordDto.getCompanyName());
                        }
                        historyContainer.addCountLabel(getApplicationContext(),
                                condition.toString(), keywordDto.getCount(), new HistoryTagClickListener(this, condition));
                    } else {
                        // An entry without a key ends the redraw here, so entries after it and the
                        // delete button are not added.
                        return;
                    }
                }
            } else {
                historyContainer.setVisibility(View.GONE);
                partingLine.setVisibility(View.GONE);
            }
            // The delete button is appended after the labels, and also when the history is empty.
            historyContainer.addDeleteButton(getApplicationContext(), new KeywordViewListener(this));
        }
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Rebuilds workPlaceCodes from the areas, skipping null entries and empty values, stores them
     * on searchCondition and joins the area names with commas; an empty or null list only clears
     * the label.
     */
    public void updateAreaText() {
        workPlaceCodes = new ArrayList<>();
        if (areas != null && areas.size() != 0) {
            for (RegularDto dto : areas) {
                if (dto != null && !TextUtils.isEmpty(dto.getDataValue())) {
                    workPlaceCodes.add(dto.getDataValue());
                }
            }
            searchCondition.setWorkPlace(workPlaceCodes);
            if (areas.size() != 0) {
                StringBuilder sb = new StringBuilder();
                RegularDto dto;
                for (int i = 0; i < areas.size(); i++) {
                    dto = areas.get(i);
                    if (dto != null) {
                        sb.append(dto.getDataName());
                        if (i != areas.size() - 1) {
                            sb.append(",");
                        }
                    }
                }
                addressText.setText(sb.toString());
            }
        } else {
            addressText.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser results arrive only with RESULT_OK and data; each case replaces the selection
        // list and refreshes its codes and label.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_AREA:
                    areas = (List<RegularDto>) data.getSerializableExtra("select_list");
                    updateAreaText();
                    break;
                case REQUEST_CODE_PROFESSION:
                    professions = (List<RegularDto>) data.getSerializableExtra("select_list");
                    updateProfessionText();
                    break;
                case REQUEST_CODE_AREA + REQUEST_CODE_PROFESSION:
                    industries = (List<RegularDto>) data.getSerializableExtra("select_list");
                    updateIndustryText();
                    break;
                default:
                    break;
            }
        } else {
            // Any return from the job list without RESULT_OK and data rebuilds the dialog from the
            // saved code lists, because the selection lists may no longer match them.
            if (requestCode == REQUEST_CODE_JOB_LIST) {
                restoreKeywordText();
                restoreAreas();
                restoreProfessions();
                restoreIndustries();
            }
        }
    }

    private void restoreKeywordText() {
        dialogKeywordEdit.setText(keyword);
    }

    /**
     * Looks up each saved area code, rebuilds the area list and joins the names as "A,B,", then
     * passes that through Validator.trimTrailingComma for the label. The restore methods for
     * professions and industries below work the same way with their own lookups.
     */
    private void restoreAreas() {
        areas.clear();
        StringBuilder sb = new StringBuilder();
        RegularDto regularDto;
        for (String code : workPlaceCodes) {
            regularDto = RegularLookup.getAreaDto(code);
            areas.add(regularDto);
            sb.append(regularDto.getDataName());
            sb.append(",");
        }
        String strAreas = Validator.trimTrailingComma(sb.toString());
        addressText.setText(strAreas);
    }

    private void restoreProfessions() {
        professions.clear();
        StringBuilder sb = new StringBuilder();
        RegularDto regularDto;
        for (String code : jobCategoryCodes) {
            regularDto = RegularLookup.getProfessionDto(code);
            professions.add(regularDto);
            sb.append(regularDto.getDataName());
            sb.append(",");
        }
        String strProfession = Validator.trimTrailingComma(sb.toString());
        professionText.setText(strProfession);
    }

    private void restoreIndustries() {
        industries.clear();
        StringBuilder sb = new StringBuilder();
        RegularDto regularDto;
        for (String code : companyIndustryCodes) {
            regularDto = RegularLookup.getIndustryDto(code);
            industries.add(regularDto);
            sb.append(regularDto.getDataName());
            sb.append(",");
        }
        String strIndustries = Validator.trimTrailingComma(sb.toString());
        industryText.setText(strIndustries);
    }

    /**
     * Rebuilds companyIndustryCodes from the chosen industries, stores them on searchCondition and
     * shows the names comma-joined, so two picks read "A,B"; an empty selection clears the label.
     */
    public void updateIndustryText() {
        companyIndustryCodes = new ArrayList<>();
        for (RegularDto dto : industries) {
            companyIndustryCodes.add(dto.getDataValue());
        }
        searchCondition.setCompanyIndustry(companyIndustryCodes);

        if (industries.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < industries.size(); i++) {
                sb.append(industries.get(i).getDataName());
                if (i != industries.size() - 1) {
                    sb.append(",");
                }
            }
            industryText.setText(sb.toString());
        } else {
            industryText.setText("");
        }
    }

    /**
     * Same steps as for industries, filling jobCategoryCodes and the profession label.
     */
    public void updateProfessionText() {
        jobCategoryCodes = new ArrayList<>();
        for (RegularDto dto : professions) {
            jobCategoryCodes.add(dto.getDataValue());
        }
        searchCondition.setJobCategory(jobCategoryCodes);

        if (professions.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < professions.size(); i++) {
                sb.append(professions.get(i).getDataName());
                if (i != professions.size() - 1) {
                    sb.append(",");
                }
            }
            professionText.setText(sb.toString());
        } else {
            professionText.setText("");
        }
    }
}
