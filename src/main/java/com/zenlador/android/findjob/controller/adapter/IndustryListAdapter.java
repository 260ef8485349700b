/*
 * Renders RegularDto entries as rows that show the name in the given language, plus a right arrow
 * when the entry has children. Rows are recycled through IndustryViewHolder. Every bind resets the
 * background, the text colour and the arrow visibility, so nothing carries over from a previously
 * shown entry. All resources come from the application instance rather than from a passed context.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;

import java.util.List;

/**
 * 行业/职位大类列表
 *
 * One row per top-level entry. A row with children shows the arrow that leads to its sub list;
 * the picking itself happens in the sub list, so the rows look the same in every mode.
 */
public class IndustryListAdapter extends BaseAdapter {
    /**
     * 源数据
     */
    private List<RegularDto> items;
    private LayoutInflater inflater;
    /**
     * 标识语言
     */
    private String language;

    public IndustryListAdapter(List<RegularDto> items, int mode, String language) {
        this.items = items;
        this.inflater = LayoutInflater.from(MApplication.getInstance());
        this.language = language;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so a list view requests no item from it.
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
        RegularDto dto = items.get(position);
        IndustryViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row's layout params are
            // resolved for this list.
            convertView = inflater.inflate(R.layout.v_choose_profession_list_item, parent, false);
            holder = new IndustryViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (IndustryViewHolder) convertView.getTag();
        }
        convertView.setBackgroundResource(R.drawable.layout_middle_selector);
        // 设置数据
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
        // An empty children list is treated like null. INVISIBLE rather than GONE keeps the
        // arrow's space, so the row layout does not shift between entries.
        if (dto.getChildren() == null || dto.getChildren().size() == 0) {
            // 没有子节点，隐藏箭头
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackgroundResource(R.drawable.right_arrow);
        }
        return convertView;
    }

    // 维护数据类
    private static class IndustryViewHolder {
        TextView nameView;
        ImageView arrowView;
    }
}
