/*
 * Records the long-pressed row index in deletePosition and opens the delete dialog, whose confirm
 * listener reads that index.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class WorkExperienceItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final WorkExperienceListActivity activity;

	WorkExperienceItemLongClickListener(WorkExperienceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
		// 长按删除某条经历
		activity.deletePosition = i;
		activity.showDeleteDialog();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
