/*
 * Item-click callback for a MyLinearLayout that forwards the option labels, their lists and the
 * selection list, all captured at construction, to JobListActivity.onAreaSelected with the clicked
 * type. The clicked view and RegularDto are ignored, and the same references are passed on every
 * click.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

import java.util.List;

class JobListRegularSelectListener implements MyLinearLayout.ItemClickListener {
    final JobListActivity activity;
    final String[] options;
    final List[] optionLists;
    final List selectedItems;

    JobListRegularSelectListener(final JobListActivity activity, final String[] options, final List[] optionLists,
            final List selectedItems) {
        super();
        this.activity = activity;
        this.options = options;
        this.optionLists = optionLists;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onClick(final View v, final RegularDto data, final int type) {
        activity.onAreaSelected(options, optionLists, selectedItems, type);
    }
}
