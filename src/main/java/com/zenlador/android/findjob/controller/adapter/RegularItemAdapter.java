/*
 * Shows each RegularDto's plain data name as a single text row; setItems swaps the list and
 * redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

/**
 * 选择列表数据 adapter
 */
public class RegularItemAdapter extends BaseAdapter {
    private List<RegularDto> items;
    private LayoutInflater inflater;

    public RegularItemAdapter(List<RegularDto> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and filled
        // later through setItems.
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
     * Keeps the given list, which may be null, and redraws every visible row.
     */
    public void setItems(List<RegularDto> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TextHolder holder;
        if (convertView == null) {
            holder = new TextHolder();
            convertView = inflater.inflate(R.layout.v_map_search_select_item, null);

            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }

        // Always the plain name, with no language switch here.
        holder.textView.setText(items.get(position).getDataName());
        return convertView;
    }

    /**
     * Caches the one text view of a row in its tag.
     */
    private class TextHolder {
        TextView textView;
    }
}
