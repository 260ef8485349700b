/*
 * Opens the editor for a tapped row of EditResumeActivity's required-field list.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;


class ResumeFieldItemClickListener implements AdapterView.OnItemClickListener {

	final EditResumeActivity activity;

	ResumeFieldItemClickListener(EditResumeActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The tap position indexes requireFieldList directly, so that list must be in the order
		// the list view shows. The item is kept in the shared fieldItem field before
		// openFieldEditor gets it.
		activity.fieldItem = activity.requireFieldList.get(position);
		activity.openFieldEditor(activity.fieldItem);
	}

}
