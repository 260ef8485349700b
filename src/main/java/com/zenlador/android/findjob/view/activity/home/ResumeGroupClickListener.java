/*
 * Toggles the clicked resume group and collapses every other expanded one, so after a click at
 * most the clicked group is open. The resume action messages rely on selectedPosition to pick a
 * resume from resumeList.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;
import android.widget.ExpandableListView;

class ResumeGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ResumeCenterFragment fragment;

    ResumeGroupClickListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        fragment.selectedPosition = i;
        // collapse every other expanded group
        for (int j = 0; j < fragment.resumeAdapter.getGroupCount(); j++) {
            if (j != i && fragment.expandableListView.isGroupExpanded(j)) {
                fragment.expandableListView.collapseGroupWithAnimation(j);
            }
        }
        if (fragment.expandableListView.isGroupExpanded(i)) {
            fragment.expandableListView.collapseGroupWithAnimation(i);
        } else {
            fragment.expandableListView.expandGroupWithAnimation(i);
        }
        // Returning true consumes the click, so the list does not also run its own toggle and undo
        // the animated one.
        return true;
    }
}
