/*
 * Reacts to a ToggleView in a work-experience block by recording its state in salaryHiddenByIndex
 * under the view's Integer tag and restyling the block's widgets. When on, the label and start
 * field turn the background_search_edit color, the pick icon hides and the start field is
 * disabled. When off, black text and the start field come back, and the icon shows unless the
 * activity is read-only.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.ToggleView;

class ToggleStateListener implements ToggleView.OnToggleStateChangeListener {

    final EditWorkExperienceActivity activity;
    final TextView label;
    final ImageView icon;
    final DelEditText startEdit;
    final DelEditText endEdit;

    ToggleStateListener(EditWorkExperienceActivity activity, TextView label, ImageView pickIcon, DelEditText startEdit, DelEditText endEdit) {
        this.activity = activity;
        this.label = label;
        this.icon = pickIcon;
        this.startEdit = startEdit;
        this.endEdit = endEdit;
    }

    @Override
    public void onToggleStateChanged(View v, boolean isOn) {

        activity.salaryHiddenByIndex.put((Integer) v.getTag(), isOn);

        if (isOn) {
            label.setTextColor(activity.getResources().getColor(R.color.background_search_edit));

            icon.setVisibility(View.INVISIBLE);
            startEdit.setTextColor(activity.getResources().getColor(R.color.background_search_edit));
            startEdit.setEnabled(false);
            // Focus is cleared from the now-disabled start field and moved to the end field; the
            // off branch leaves focus where it is.
            startEdit.clearFocus();
            endEdit.requestFocus();
        } else {
            label.setTextColor(activity.getResources().getColor(R.color.font_black));

            if (activity.isReadOnly) {
                icon.setVisibility(View.INVISIBLE);
            } else {
                icon.setVisibility(View.VISIBLE);
            }

            startEdit.setTextColor(activity.getResources().getColor(R.color.font_black));
            startEdit.setEnabled(true);
        }
    }
}
