/*
 * Shows RegularDto names as rows with one highlighted position. The selected row gets a white
 * background, green text and a green line, with the right line hidden. Other rows get the list's
 * item background, black text and the normal line, with the right line visible.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

/**
 * 地图搜索单选列表数据 adapter
 */
public class RegularSingleChoiceAdapter extends BaseAdapter {
    private List<RegularDto> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * -1 matches no row, so nothing is highlighted at first.
     */
    private int selectedPosition = -1;

    public RegularSingleChoiceAdapter(List<RegularDto> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so items can be supplied later with setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only stores the index; the highlight changes when rows are next bound, such as after
     * setItems or another notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Replaces the list without resetting selectedPosition, so the same index stays highlighted in
     * the new list.
     */
    public void setItems(List<RegularDto> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChoiceHolder holder;
        if (convertView == null) {
            holder = new ChoiceHolder();
            convertView = inflater.inflate(R.layout.v_map_search_select_item, null);

            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.line = (LinearLayout) convertView.findViewById(R.id.line);
            holder.rightLine = (LinearLayout) convertView.findViewById(R.id.right_line);

            convertView.setTag(holder);
        } else {
            holder = (ChoiceHolder) convertView.getTag();
        }

        // Each branch sets all four properties, so a recycled row never keeps the look of its
        // previous position.
        if (position == selectedPosition) {
            convertView.setBackgroundResource(R.color.white);
            holder.textView.setTextColor(context.getResources().getColor(R.color.background_green));
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.background_green));
            holder.rightLine.setVisibility(View.GONE);
        } else {
            convertView.setBackgroundResource(R.color.map_search_select_item_bg);
            holder.textView.setTextColor(context.getResources().getColor(R.color.font_black));
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.line));
            holder.rightLine.setVisibility(View.VISIBLE);
        }
        holder.textView.setText(items.get(position).getDataName());
        return convertView;
    }

    /**
     * Caches the text and the two separator lines of a row.
     */
    private class ChoiceHolder {
        TextView textView;
        LinearLayout line;
        LinearLayout rightLine;
    }
}
