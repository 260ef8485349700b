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
        // selectedIndex keeps the last tapped row even when the tap unselects it.
        activity.selectedIndex = position;
    }
}
