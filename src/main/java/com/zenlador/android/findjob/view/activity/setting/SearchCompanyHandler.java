/*
 * Applies company-search results to SearchCompanyActivity, switching on message codes posted to
 * it. Code 2010 starts or continues a keyword search, and 2011 hands the loaded companies to the
 * adapter and recomputes hasMore from totalCount. Codes 2012 and 2013 stop paging and drop the
 * list footer; 2012 also shows a failure toast. All the paging state (keyword, pageIndex, hasMore,
 * loading, companies) lives on the activity and is shared with its touch, text and click
 * listeners.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.util.ToastUtil;

class SearchCompanyHandler extends Handler {

    final SearchCompanyActivity searchCompanyActivity;

    SearchCompanyHandler(SearchCompanyActivity searchCompanyActivity) {
        this.searchCompanyActivity = searchCompanyActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2010:
                String keyword = searchCompanyActivity.searchEdit.getText().toString();
                // Only acts when the posted text still equals the field's current text, so a
                // message posted for older text is dropped; an empty field skips the search.
                if (!TextUtils.isEmpty(keyword)
                        && msg.obj.equals(keyword)) {
                    // 关键词变化时重新从第一页加载
                    if (!keyword.equals(searchCompanyActivity.keyword)) {
                        // A new keyword restarts at page 1 with an empty list instead of appending
                        // to the previous keyword's rows.
                        searchCompanyActivity.loading = false;
                        searchCompanyActivity.hasMore = true;
                        searchCompanyActivity.pageIndex = 1;
                        searchCompanyActivity.companies.clear();
                    }
                    searchCompanyActivity.keyword = keyword;
                    // 加载联想词
                    searchCompanyActivity.loadCompanies(UserSession.getUserId(), String.valueOf(msg.obj),
                            searchCompanyActivity.pageIndex, 20);
                }
                break;
            case 2011:
                searchCompanyActivity.adapter.setCompanyShields(searchCompanyActivity.companies);
                // For example, 40 loaded of a totalCount of 55 keeps hasMore true, while 55 of 55
                // sets it false.
                if (searchCompanyActivity.companies.size() < searchCompanyActivity.totalCount) {
                    searchCompanyActivity.hasMore = true;
                } else {
                    searchCompanyActivity.hasMore = false;
                }
                break;
            case 2012:
                searchCompanyActivity.hasMore = false;
                // Removes the footer that the touch listener adds before each page load.
                searchCompanyActivity.listView.removeFooterView(searchCompanyActivity.footerView);
                ToastUtil.showResource(R.string.faild);
                searchCompanyActivity.adapter.setCompanyShields(searchCompanyActivity.companies);
                break;
            case 2013:
                searchCompanyActivity.listView.removeFooterView(searchCompanyActivity.footerView);
                searchCompanyActivity.hasMore = false;
                break;
            default:
                break;

        }
    }
}
