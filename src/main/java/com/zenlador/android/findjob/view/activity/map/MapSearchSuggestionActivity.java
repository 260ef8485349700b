/*
 * Suggests places as the user types, using the Baidu SuggestionSearch SDK. SuggestionTextWatcher
 * watches the edit box. scheduleSearch posts a delayed MSG_SEARCH message carrying the keyword to
 * SuggestionHandler. requestSuggestion queries the SDK, limited to the city from the intent.
 * Answers go to SuggestionResultListener and list taps to SuggestionItemClickListener, both of
 * which hold this activity. onDestroy releases the SDK search instance.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.SuggestionAdapter;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;

import java.util.ArrayList;
import java.util.List;

public class MapSearchSuggestionActivity extends BaseActivity {
    public static final String EXTRA_KEY = "KEY";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    /**
     * MSG_SEARCH is the what value scheduleSearch posts; the handler receives it together with the
     * keyword in obj.
     */
    public static final int MSG_SEARCH = 11;
    public static final int MSG_RESERVED = 22;

    DelEditText searchEdit;
    private ListView suggestionList;
    private TextView backButton;
    String city;
    SuggestionAdapter suggestionAdapter;
    /**
     * This same list instance is handed to the adapter, so the adapter shows whatever is put into
     * it.
     */
    List<SuggestionResult.SuggestionInfo> suggestions;
    Handler handler = new SuggestionHandler(this);

    /**
     * Stays null until setupSuggestionSearch runs in onCreate, and onDestroy calls destroy on it.
     */
    private SuggestionSearch suggestionSearch = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_search_suggestion_activity);
        initViews();
        initListeners();
        Intent intent = getIntent();
        // Read before setupSearch, so every later requestSuggestion call is limited to this city.
        city = intent.getStringExtra(EXTRA_CITY);
        setupSearch();
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK search before the activity itself is torn down.
        suggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        backButton = (TextView)findViewById(R.id.back_btn);
        searchEdit = (DelEditText)findViewById(R.id.edit);
        suggestionList = (ListView)findViewById(R.id.list_view);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_top);
                break;
        }
    }

    private void setupSearch() {
        // The list and the SDK search are both created before the text watcher is attached, so the
        // first keystroke finds them ready.
        setupList();
        setupSuggestionSearch();
        searchEdit.addTextChangedListener(new SuggestionTextWatcher(this));
    }

    private void setupList() {
        suggestions = new ArrayList<>();
        suggestionAdapter = new SuggestionAdapter(suggestions, getApplicationContext());
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener(new SuggestionItemClickListener(this));
    }

    private void setupSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new SuggestionResultListener(this));
    }

    void requestSuggestion(String keyword) {
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .keyword(keyword)
                .city(city));
    }

    /**
     * Debounces input: posts the keyword to the handler after 300 ms.
     */
    void scheduleSearch(String keyword) {
        // The keyword travels in obj, and the message is taken from the platform's message pool.
        Message msg = Message.obtain();
        msg.obj = keyword;
        msg.what = MSG_SEARCH;
        handler.sendMessageDelayed(msg, 300);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_top);
    }
}
