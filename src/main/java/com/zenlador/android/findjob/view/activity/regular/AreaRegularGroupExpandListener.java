/*
 * Keeps the area list to one expanded group: each time a group expands, it walks the adapter's
 * group count and collapses any other group the list reports as expanded.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.widget.ExpandableListView;

class AreaRegularGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final AreaRegularActivity activity;

    AreaRegularGroupExpandListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < activity.regularAdapter.getGroupCount(); i++) {
            if (i != groupPosition && activity.expandList.isGroupExpanded(i)) {
                activity.expandList.collapseGroup(i);
            }
        }
    }
}
