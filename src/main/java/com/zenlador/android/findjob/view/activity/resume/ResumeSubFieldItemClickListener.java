/*
 * Opens the editor for a tapped row of EditResumeActivity's optional-field list.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;


class ResumeSubFieldItemClickListener implements AdapterView.OnItemClickListener {

	final EditResumeActivity activity;

	ResumeSubFieldItemClickListener(EditResumeActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The tap position indexes optionalFieldList directly, so the list must match the
		// displayed order. The item is stored in fieldItem before it is passed to openFieldEditor.
		activity.fieldItem = activity.optionalFieldList.get(position);
		activity.openFieldEditor(activity.fieldItem);
	}

}
