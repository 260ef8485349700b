/*
 * Highlights the clicked tag TextView, restores the owner's previously highlighted tag, records
 * value as the new selection key, removes the view if deletion is enabled, and then tells the view
 * listener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

class ValueTagClickListener implements View.OnClickListener {


    final MyLinearLayout owner;
    final Context context;
    final String value;
    final MyLinearLayout.ViewClickListener listener;

    ValueTagClickListener(MyLinearLayout owner, Context context, String value, MyLinearLayout.ViewClickListener listener) {
        this.owner = owner;
        this.context = context;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        TextView tv = (TextView) view;
        tv.setBackgroundResource(R.drawable.layout_green_big_round_solid_selector);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        // The previous view is found in owner.labelViews under lastLabelText. It is reset only if
        // it exists and its text differs from the clicked view's text, so clicking the current tag
        // again leaves it highlighted.
        if (owner.lastLabelText != null) {
            TextView lastSelectedView = (TextView) owner.labelViews.get(owner.lastLabelText);
            if (lastSelectedView != null && !lastSelectedView.getText().equals(tv.getText())) {
                lastSelectedView.setBackgroundResource(R.drawable.layout_green_big_round_stroke_selector);
                lastSelectedView.setTextColor(context.getResources().getColor(R.color.background_green));
            }
        }
        owner.lastLabelText = value;
        if (owner.deleteEnabled) {
            owner.removeView(view);
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }

}
