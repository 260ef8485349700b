/*
 * Handles taps on a resume row in ScanJobListActivity's resume dialog so that at most one group
 * stays expanded. It records the tapped index and collapses every other expanded group. It toggles
 * and selects the tapped group only when that resume's applicable language is one of three filter
 * values.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;

class ResumeGroupClickListener implements
        ExpandableListView.OnGroupClickListener {
    final ScanJobListActivity activity;

    ResumeGroupClickListener(ScanJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {

        // Stored before the language check, so it changes even for a resume that is neither
        // expanded nor selected.
        activity.selectedResumeIndex = groupPosition;

        // Collapsing every other open group leaves only the tapped group open.
        for (int i = 0; i < activity.resumeAdapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                if (activity.resumeListView.isGroupExpanded(i)) {
                    activity.resumeListView.collapseGroup(i);
                }
            }
        }

        ResumeListDto dto = activity.resumes.get(groupPosition);

        if (dto.getCanApplyLang().equals(SearchParams.FILTER_16)
                || dto.getCanApplyLang().equals(SearchParams.FILTER_17)
                || dto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
            // 仅对可投递语言为以上之一的简历展开/收起并选中
            if (activity.resumeListView.isGroupExpanded(groupPosition)) {
                activity.resumeListView.collapseGroup(groupPosition);
            } else {
                activity.resumeListView.expandGroup(groupPosition);
            }

            activity.resumeAdapter.setSelectedIndex(groupPosition);
        }

        // Returning true consumes the click, so the list's built-in toggle never runs and only the
        // code above drives expansion.
        return true;
    }
}
