/*
 * Shows dialog rows each with text and a check box, backed by a boolean array the caller passes in
 * and later reads back through getChecked. Taps on a check box reach the array through
 * CheckBoxClickListener, while toggle flips a flag and redraws; both write the same array
 * instance.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

public class CustomDialogMultiAdapter extends BaseAdapter {
    private String[] items;
    private Context context;
    /**
     * Package-visible so CheckBoxClickListener can write to it; it needs at least as many entries
     * as items, or getView throws for the extra rows.
     */
    boolean[] checked;

    public CustomDialogMultiAdapter(Context context, String[] items, boolean[] checked) {
        this.context = context;
        this.items = items;
        this.checked = checked;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        DialogMultiViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (DialogMultiViewHolder) convertView.getTag();
        } else {
            viewHolder = new DialogMultiViewHolder();
            convertView = View.inflate(context, R.layout.v_custom_dialog_mulit_items, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_ll);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_btn);
            convertView.setTag(viewHolder);
        }
        if (position == 0) {
            viewHolder.layout.setBackgroundResource(R.drawable.dialog_single_above_btn_select);
        }
        viewHolder.contentView.setText(items[position]);
        // The box is set from the array on every bind, so a recycled row shows the flag of its new
        // position rather than its old one.
        boolean checkStatue = checked[position];
        viewHolder.checkBox.setChecked(checkStatue);
        // A fresh listener per bind holds the current position and replaces the one left from the
        // row's previous position.
        viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(
                CustomDialogMultiAdapter.this, position));
        return convertView;
    }

    public void toggle(int position) {
        checked[position] = !checked[position];
        notifyDataSetChanged();
    }

    public boolean[] getChecked() {
        return checked;
    }

    private class DialogMultiViewHolder {
        RelativeLayout layout;
        TextView contentView;
        CheckBox checkBox;
    }

}
