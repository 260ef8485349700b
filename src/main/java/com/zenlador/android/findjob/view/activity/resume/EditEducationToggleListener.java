/*
 * Maps the state of a toggle on the education editor to the activity's seriesIncurs value,
 * FILTER_77 when on and FILTER_78 when off. It also sets tongzhaoToggle to the same state, so the
 * widget and the stored value agree.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.view.widgets.ToggleView;

class EditEducationToggleListener implements ToggleView.OnToggleStateChangeListener {
	final EditEducationActivity activity;

	EditEducationToggleListener(EditEducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggleStateChanged(View view, boolean on) {
		if (on) {
			activity.seriesIncurs = SearchParams.FILTER_77;
			activity.tongzhaoToggle.setToggleState(true);
		} else {
			activity.seriesIncurs = SearchParams.FILTER_78;
			activity.tongzhaoToggle.setToggleState(false);
		}
	}
}
