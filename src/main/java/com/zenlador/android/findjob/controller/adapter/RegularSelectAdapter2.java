/*
 * Single-level list of RegularDto options in which a check icon marks the rows found in a
 * selection map. setSelectedMap copies the given map into a new LinkedHashMap, so later changes to
 * the caller's map show only after it is passed in again. Each bind resets the divider and text
 * colors. Row 0 gets a 全 ("all") prefix only when the list has more than one item.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.LinkedHashMap;
import java.util.List;

public class RegularSelectAdapter2 extends BaseAdapter {

    private List<RegularDto> items;
    /**
     * Private copy made in setSelectedMap. It is null until that method is first called, and while
     * null every check icon is hidden.
     */
    private LinkedHashMap<String, RegularDto> selectedMap;
    private LayoutInflater inflater;
    private int selectedPosition = -1; // 默认不选
    private Context context;

    public RegularSelectAdapter2(List<RegularDto> items, Context context) {
        this.items = items;
        this.context = context;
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

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItems(List<RegularDto> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedMap(LinkedHashMap<String, RegularDto> selectedMap) {
        // The argument must be non-null, since putAll reads from it.
        this.selectedMap = new LinkedHashMap<String, RegularDto>();
        this.selectedMap.putAll(selectedMap);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegularSelectViewHolder holder;
        if (convertView == null) {
            holder = new RegularSelectViewHolder();
            convertView = inflater.inflate(R.layout.v_select_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.line = (LinearLayout) convertView.findViewById(R.id.line);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_image);
            convertView.setTag(holder);
        } else {
            holder = (RegularSelectViewHolder) convertView.getTag();
        }

        // Line and text colors are set on every bind, so each row starts with the same look
        // whichever view it recycles.
        holder.line.setBackgroundColor(context.getResources().getColor(R.color.line));
        holder.nameText.setTextColor(context.getResources().getColor(R.color.font_black));
        // With items [A, B], row 0 reads 全A; with only [A], it reads plain A.
        if (position == 0 && items.size() > 1) {
            holder.nameText.setText("全" + items.get(position).getDataName());
        } else {
            holder.nameText.setText(items.get(position).getDataName());
        }

        // Matching tries dataValue first and then dataName, and skips empty keys.
        if (selectedMap != null && !TextUtils.isEmpty(items.get(position).getDataValue())
                && selectedMap.containsKey(items.get(position).getDataValue())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else if (selectedMap != null && !TextUtils.isEmpty(items.get(position).getDataName())
                && selectedMap.containsKey(items.get(position).getDataName())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the icon from the layout completely, so it takes no space.
            holder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }


    private class RegularSelectViewHolder {

        TextView nameText;

        ImageView checkIcon;

        LinearLayout line;
    }
}
