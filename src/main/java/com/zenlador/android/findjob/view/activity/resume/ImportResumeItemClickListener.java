package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class ImportResumeItemClickListener implements AdapterView.OnItemClickListener {

    final ImportResumeListActivity activity;

    ImportResumeItemClickListener(ImportResumeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.adapter.toggleSelection(position);
        // A second tap on the selected row unselects it, as in the adapter.
        activity.selectedIndex = activity.selectedIndex == position ? -1 : position;
    }
}
