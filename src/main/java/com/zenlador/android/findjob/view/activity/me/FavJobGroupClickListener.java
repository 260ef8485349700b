/*
 * Handles a tap on a resume group in the activity's expandable list. It records the tapped index
 * as the selected resume and collapses every other expanded group. Only when the resume's
 * apply-language value equals one of three filter constants does it toggle the tapped group and
 * mark it selected in the adapter. Returning true means the list's own expand and collapse
 * handling never runs.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;

class FavJobGroupClickListener implements ExpandableListView.OnGroupClickListener{

    final FavJobListActivity activity;

    FavJobGroupClickListener(FavJobListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // This is set before the filter check, so a resume that fails the check still becomes the
        // selected index.
        activity.selectedResumeIndex = groupPosition;
        for (int i = 0; i < activity.resumeAdapter.getGroupCount(); i++) {
            if (i != groupPosition && activity.resumeListView.isGroupExpanded(i)) {
                activity.resumeListView.collapseGroup(i);
            }
        }
        ResumeListDto resumeDto = activity.resumes.get(groupPosition);
        if (resumeDto.getCanApplyLang().equals(SearchParams.FILTER_16)
                || resumeDto.getCanApplyLang().equals(SearchParams.FILTER_17)
                || resumeDto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
            if (activity.resumeListView.isGroupExpanded(groupPosition)) {
                activity.resumeListView.collapseGroup(groupPosition);
            } else {
                activity.resumeListView.expandGroup(groupPosition);
            }
            activity.resumeAdapter.setSelectedIndex(groupPosition);

        }
        return true;
    }
}
