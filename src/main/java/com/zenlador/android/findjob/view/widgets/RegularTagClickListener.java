/*
 * Makes the clicked tag the single highlighted tag in its MyLinearLayout, then notifies the item
 * listener with the dto and position.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularTagClickListener implements View.OnClickListener {

    final MyLinearLayout owner;
    final Context context;
    final RegularDto dto;
    final MyLinearLayout.ItemClickListener listener;
    final int position;

    RegularTagClickListener(MyLinearLayout owner, Context context, RegularDto dto, MyLinearLayout.ItemClickListener listener, int position) {
        this.owner = owner;
        this.context = context;
        this.dto = dto;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TextView tv = (TextView) view;
        // The clicked view turns solid with white text. The previously chosen view, found in the
        // owner's labelViews under lastLabelText, returns to the outlined style with green text.
        tv.setBackgroundResource(R.drawable.layout_green_big_round_solid_selector);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        if (owner.lastLabelText != null) {
            TextView lastSelectedView = (TextView) owner.labelViews.get(owner.lastLabelText);
            // Comparing the texts keeps a repeat click on the same tag from undoing the highlight
            // that was just applied.
            if (lastSelectedView != null && !lastSelectedView.getText().equals(tv.getText())) {
                lastSelectedView.setBackgroundResource(R.drawable.layout_green_big_round_stroke_selector);
                lastSelectedView.setTextColor(context.getResources().getColor(R.color.background_green));
            }
        }
        // The owner stores this dto's data value as the key the next click uses to find and
        // un-highlight this view.
        owner.lastLabelText = dto.getDataValue();
        if (owner.deleteEnabled) {
            owner.removeView(view);
        }
        if(listener!=null) {
            listener.onClick(view, dto, position);
        }
    }
}
