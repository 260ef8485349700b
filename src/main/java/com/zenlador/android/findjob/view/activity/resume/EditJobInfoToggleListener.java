/*
 * Keeps the target salary field in step with the negotiable-salary toggle and stores the toggle
 * state in the activity's salaryNegotiable.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.view.widgets.ToggleView;

class EditJobInfoToggleListener implements ToggleView.OnToggleStateChangeListener {
	final EditJobInfoActivity activity;

	EditJobInfoToggleListener(EditJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggleStateChanged(View view, boolean on) {
		activity.salaryNegotiable = on;
		if (activity.salaryNegotiable) {
			activity.targetSalaryLabel.setTextColor(activity.getResources().getColor(R.color.background_search_edit));
			activity.targetSalaryAsterisk.setVisibility(View.INVISIBLE);
			activity.targetSalaryEdit.setTextColor(activity.getResources().getColor(R.color.background_search_edit));
			activity.targetSalaryEdit.setEnabled(false);
			// Focus moves from the now-disabled salary edit to focusEdit, so a disabled field is
			// not left focused.
			activity.targetSalaryEdit.clearFocus();
			activity.focusEdit.requestFocus();
		} else {
			// Turning the toggle off restores the black text, the required marker and editing, but
			// does not move focus back to the salary field.
			activity.targetSalaryLabel.setTextColor(activity.getResources().getColor(R.color.font_black));
			activity.targetSalaryAsterisk.setVisibility(View.VISIBLE);
			activity.targetSalaryEdit.setTextColor(activity.getResources().getColor(R.color.font_black));
			activity.targetSalaryEdit.setEnabled(true);
		}
	}
}
