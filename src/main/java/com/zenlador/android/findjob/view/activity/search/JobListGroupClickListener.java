/*
 * Handles taps on a resume group in JobListActivity's expandable list and keeps at most one group
 * open. It records the tapped index and collapses every other expanded group. It toggles and marks
 * the tapped group only when its resume's apply language is LANGUAGE_CN, LANGUAGE_EN or
 * LANGUAGE_CN_EN.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;

class JobListGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final JobListActivity activity;

    JobListGroupClickListener(final JobListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
        // Recorded even when the language check below skips the toggle.
        activity.selectedIndex = groupPosition;
        for (int i = 0; i < activity.resumeAdapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                if (activity.resumeListView.isGroupExpanded(i)) {
                    activity.resumeListView.collapseGroup(i);
                }
            }
        }

        final ResumeListDto dto = activity.resumeList.get(groupPosition);
        if (dto.getCanApplyLang().equals(Constants.LANGUAGE_CN)
                || dto.getCanApplyLang().equals(Constants.LANGUAGE_EN)
                || dto.getCanApplyLang().equals(Constants.LANGUAGE_CN_EN)) {
            if (activity.resumeListView.isGroupExpanded(groupPosition)) {
                activity.resumeListView.collapseGroup(groupPosition);
            } else {
                activity.resumeListView.expandGroup(groupPosition);
            }
            activity.resumeAdapter.setSelectedIndex(groupPosition);
        }
        // Returning true consumes the click, so the list's own expand or collapse does not run on
        // top of the toggle above and undo it.
        return true;
    }
}
