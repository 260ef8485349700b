/*
 * Keeps the source-region list to one expanded group. On each expansion it walks the adapter's
 * group count and collapses every other group the list reports as expanded.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.widget.ExpandableListView;

class SourceRegionGroupExpandListener implements ExpandableListView.OnGroupExpandListener{
    final SourceRegionRegularActivity activity;

    SourceRegionGroupExpandListener(SourceRegionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for(int i = 0; i < activity.adapter.getGroupCount(); i++) {
            if(i != groupPosition && activity.listView.isGroupExpanded(i)) {
                activity.listView.collapseGroup(i);
            }
        }
    }
}
