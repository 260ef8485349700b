/*
 * Long-pressing an education row records its position as selectedIndex and opens the delete
 * dialog, whose confirm handler reads that index.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class EducationItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final EducationListActivity activity;

    EducationItemLongClickListener(EducationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        activity.selectedIndex = position;
        activity.showDeleteDialog();
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}
