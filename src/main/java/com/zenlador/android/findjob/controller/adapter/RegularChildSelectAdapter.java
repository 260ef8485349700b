/*
 * Lists RegularDto child options with a check icon for those present in a selection map supplied
 * by the caller. Row 0 is labelled with a 全 ("all") prefix. A row is checked when the map contains
 * its dataValue or, failing that, its dataName. The map is held by reference, so a change made to
 * it shows only after the next redraw, such as another call to setSelectedMap.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.LinkedHashMap;
import java.util.List;

public class RegularChildSelectAdapter extends BaseAdapter {

    private List<RegularDto> items;
    private LayoutInflater inflater;
    /**
     * Null until setSelectedMap is called; while null, every check icon is invisible.
     */
    private LinkedHashMap<String, RegularDto> selectedMap;

    public RegularChildSelectAdapter(List<RegularDto> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setItems(List<RegularDto> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedMap(LinkedHashMap<String, RegularDto> selectedMap) {
        this.selectedMap = selectedMap;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegularChildSelectViewHolder holder;
        if (convertView == null) {
            holder = new RegularChildSelectViewHolder();
            convertView = inflater.inflate(R.layout.v_select_child_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (RegularChildSelectViewHolder) convertView.getTag();
        }

        // Row 0 always gets the 全 prefix, even when it is the only row.
        if (position == 0) {
            holder.nameText.setText("全" + items.get(position).getDataName());
        } else {
            holder.nameText.setText(items.get(position).getDataName());
        }

        // Matching tries dataValue first and dataName second, and skips empty keys. For example,
        // an item with an empty value and the name "X" is checked when the map holds the key "X".
        if (selectedMap != null && !TextUtils.isEmpty(items.get(position).getDataValue())
                && selectedMap.containsKey(items.get(position).getDataValue())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else if (selectedMap != null && !TextUtils.isEmpty(items.get(position).getDataName())
                && selectedMap.containsKey(items.get(position).getDataName())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved in the layout.
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }


    private class RegularChildSelectViewHolder {

        TextView nameText;

        ImageView checkIcon;
    }
}
