/*
 * Handles a tap on a group in the resume list. It stores the tapped index and collapses every
 * other expanded group. Only when the resume's getCanApplyLang() equals one of FILTER_16,
 * FILTER_17 or FILTER_18 does it toggle that group's expansion and mark it selected in the
 * adapter. Returning true consumes the tap, so ExpandableListView does not expand or collapse the
 * group itself.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;

class MapResumeGroupClickListener implements ExpandableListView.OnGroupClickListener {

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // selectedResumeIndex is set for any resume, even one that fails the check below and is
        // not marked in the adapter.
        activity.selectedResumeIndex = groupPosition;
        for (int i = 0; i < activity.resumeAdapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                if (activity.resumeListView.isGroupExpanded(i)) {
                    activity.resumeListView.collapseGroup(i);
                }
            }
        }
        ResumeListDto resume = activity.resumeList.get(groupPosition);
        // For any other value, the group neither expands nor collapses and the adapter's selected
        // index stays as it was. Other groups are still collapsed.
        if (resume.getCanApplyLang().equals(SearchParams.FILTER_16) ||
                resume.getCanApplyLang().equals(SearchParams.FILTER_17) ||
                resume.getCanApplyLang().equals(SearchParams.FILTER_18)) {
            if (activity.resumeListView.isGroupExpanded(groupPosition)) {
                activity.resumeListView.collapseGroup(groupPosition);
            } else {
                activity.resumeListView.expandGroup(groupPosition);
            }
            activity.resumeAdapter.setSelectedIndex(groupPosition);
        }

        // true tells the list the click was handled, so all expansion is done by the code above.
        return true;
    }

    final MapJobListActivity activity;

    MapResumeGroupClickListener(MapJobListActivity activity) {
        this.activity = activity;
    }
}
