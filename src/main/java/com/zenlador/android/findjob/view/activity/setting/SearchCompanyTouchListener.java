/*
 * Watches touches on the company list for an upward swipe. ACTION_DOWN records the finger's raw Y.
 * On ACTION_MOVE, if the activity's initialized flag is set and the finger has moved more than 10
 * pixels up, the flag is cleared so one gesture acts at most once. That action either hides the
 * soft input, or hides the keyboard and requests the next page when no load is running and hasMore
 * is true. Returning false leaves every event to the list's own scrolling.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zenlador.android.findjob.controller.user.UserSession;

class SearchCompanyTouchListener implements View.OnTouchListener {

    final SearchCompanyActivity searchCompanyActivity;
    /**
     * Raw screen Y of the last ACTION_DOWN, the start point of the swipe.
     */
    float lastRawY;

    SearchCompanyTouchListener(SearchCompanyActivity searchCompanyActivity) {
        this.searchCompanyActivity = searchCompanyActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moved up: for example, down at 800 and a move to 780
                // gives 20, which passes the 10 threshold.
                float diff = lastRawY - event.getRawY();
                if (searchCompanyActivity.initialized && diff > 10) {
                    // down -> up
                    searchCompanyActivity.initialized = false;
                    // With any soft input mode other than unspecified, the swipe only hides the
                    // soft input and loads nothing.
                    if (searchCompanyActivity.getWindow().getAttributes().softInputMode !=
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                        searchCompanyActivity.hideSoftInput();
                    } else {
                        searchCompanyActivity.hideKeyboard();
                        if (!searchCompanyActivity.loading && searchCompanyActivity.hasMore) {
                            String keyword = searchCompanyActivity.searchEdit.getText().toString();
                            // Removing before adding means the footer is never attached twice.
                            searchCompanyActivity.listView
                                    .removeFooterView(searchCompanyActivity.footerView);
                            searchCompanyActivity.listView
                                    .addFooterView(searchCompanyActivity.footerView);
                            // Requests pageIndex, which each loaded page has already advanced to
                            // the next page, 20 rows per page.
                            searchCompanyActivity.loadCompanies(UserSession.getUserId(), keyword,
                                    searchCompanyActivity.pageIndex, 20);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger also clears initialized, so no later move acts until
                // something sets it again.
                searchCompanyActivity.initialized = false;
                break;
            default:
                break;
        }

        return false;
    }
}
