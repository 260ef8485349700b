/*
 * Handles a tap in a filter option list. Filter type 3 toggles items in place and keeps the screen
 * open; any other type returns the tapped item and closes.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;

/**
 * 筛选条件选择：公司性质(类型3)可多选，其余选中一项即返回
 */
class JobFilterSelectItemListener implements AdapterView.OnItemClickListener {
    final JobFilterSelectActivity activity;

    JobFilterSelectItemListener(JobFilterSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.filterType == 3) {
            // 多选，已选满时提示
            if (!activity.adapter.toggleItem(position)) {
                // When toggleItem returns false, the item was not toggled.
                ToastUtil.showFormatted(R.string.regular_max_notice_message, 5);
            }
        } else {
            Intent result = new Intent();
            // The chosen item is sent under JobFilterActivity.RESULT_EXTRA, so the caller must
            // read it with that key. The tapped position is used directly as the index into items.
            result.putExtra(JobFilterActivity.RESULT_EXTRA, activity.items.get(position));
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
