package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

/**
 * Shows dialog rows each with text and a radio button while tracking one chosen index. A click
 * sets the index through RadioClickListener without a redraw, whereas setSelected sets it and
 * redraws so every row's button matches; getSelected reads the index back.
 */
public class CustomDialogSingleAdapter extends BaseAdapter {
    private String[] items;
    /**
     * Package-visible so RadioClickListener can assign it directly.
     */
    int selected;
    private Context context;

    public CustomDialogSingleAdapter(Context context, String[] items, int selected) {
        this.context = context;
        this.items = items;
        // Negative values or values above items.length fall back to 0. For four items, -1 becomes
        // 0, 2 stays 2 and 4 is kept; since no row has position 4, no button then shows checked.
        if (selected < 0 || selected > items.length) {
            this.selected = 0;
        } else {
            this.selected = selected;
        }
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DialogSingleViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (DialogSingleViewHolder) convertView.getTag();
        } else {
            viewHolder = new DialogSingleViewHolder();
            convertView = View.inflate(context, R.layout.v_custom_dialog_single_items, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_ll);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.check_btn);
            convertView.setTag(viewHolder);
        }
        if (position == 0) {
            viewHolder.layout.setBackgroundResource(R.drawable.dialog_single_above_btn_select);
        }
        viewHolder.contentView.setText(items[position]);
        // Both branches set the state because a recycled row may still show the checked state of
        // the position it held before.
        if (position == selected) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        // A new listener per bind makes a recycled button report its current position.
        viewHolder.radioButton.setOnClickListener(new RadioClickListener(
                CustomDialogSingleAdapter.this, position));
        return convertView;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    private class DialogSingleViewHolder {
        RelativeLayout layout;
        TextView contentView;
        RadioButton radioButton;
    }

}
