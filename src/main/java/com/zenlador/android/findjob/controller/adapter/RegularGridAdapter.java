/*
 * Fills a grid with RegularDto names and greys out entries that
 * RegularSearchActivity.containsSelected reports as already chosen. No selection state is kept
 * here: each bind asks the activity, so a redraw after the activity's selection changes shows the
 * new state.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.view.activity.regular.RegularSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class RegularGridAdapter extends BaseAdapter {
    /**
     * The constructor overwrites this empty-list initializer with its argument; getCount treats a
     * null list as zero cells.
     */
    private List<RegularDto> items = new ArrayList<RegularDto>();
    private LayoutInflater inflater;

    public RegularGridAdapter(List<RegularDto> items) {
        super();
        this.items = items;
        // Inflates with the application instance from MApplication, so no activity context is
        // needed to build the adapter.
        inflater = LayoutInflater.from(MApplication.getInstance());
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_regular_search_gridview_item, null);
            holder = new GridViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).getDataName());

        //选中处理，通过状态将文字变色
        if (RegularSearchActivity.containsSelected(items.get(position))) {
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.text_unavailable));
            convertView.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
        } else {
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.text_black));
            convertView.setBackgroundResource(R.drawable.city_gridview_item_bg_selector);
        }

        return convertView;
    }

    private static class GridViewHolder {
        TextView nameView;

    }
}
