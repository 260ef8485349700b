/*
 * On a long press of a search list row, copies four fields of that job into the activity and then
 * opens the handling dialog. The copy happens first, so the fields already hold this job when
 * showHandleMethodDialog runs.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;
import android.widget.AdapterView;

class MapSearchListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The header count is subtracted as in the job list, so header and footer rows fall
        // outside the range and are skipped.
        int jobPosition = position - activity.listView.getHeaderViewsCount();
        if (jobPosition >= 0 && jobPosition < activity.jobs.size()) {
            // The id, company name, job title and company URL go into userName, searchKeyword,
            // jobCategoryName and cityName, in that order.
            activity.userName = activity.jobs.get(jobPosition).getId();
            activity.searchKeyword = activity.jobs.get(jobPosition).getComName();
            activity.jobCategoryName = activity.jobs.get(jobPosition).getJobTitle();
            activity.cityName = activity.jobs.get(jobPosition).getComUrl();
            activity.showHandleMethodDialog();
        }
        // true is returned even for skipped rows. This consumes the long press, so it is never
        // also delivered as a normal click.
        return true;
    }

    final MapSearchListActivity activity;

    MapSearchListItemLongClickListener(MapSearchListActivity activity) {
        this.activity = activity;
    }
}
