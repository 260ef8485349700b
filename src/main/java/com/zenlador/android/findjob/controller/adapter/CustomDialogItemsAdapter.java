/*
 * Supplies plain text rows for a custom dialog list and gives the first and last rows their own
 * background drawables; rows are recycled through a holder kept in the view tag.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

public class CustomDialogItemsAdapter extends BaseAdapter {
    private String[] items;
    private Context context;
    
    public CustomDialogItemsAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogItemsViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (DialogItemsViewHolder) convertView.getTag();
        } else {
            viewHolder = new DialogItemsViewHolder();
            convertView = View.inflate(context, R.layout.v_custom_dialog_items, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout_ll);
            convertView.setTag(viewHolder);
        }
        // First row gets the top background and last row the bottom one; other rows keep the
        // background their view already has. With three items, position 0 gets the top drawable,
        // position 2 the bottom and position 1 neither; with one item only the top branch runs,
        // since position 0 matches first.
        if (position==0) {//设置顶部
            viewHolder.layout.setBackgroundResource(R.drawable.dialog_single_above_btn_select);
        } else if (position==items.length-1) {//设置底部
            viewHolder.layout.setBackgroundResource(R.drawable.dialog_single_btn_select);
        }
        viewHolder.contentView.setText(items[position]);
        return convertView;
    }

    private class DialogItemsViewHolder {
        LinearLayout layout;
        TextView contentView;
    }
}
