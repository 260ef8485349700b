/*
 * Two-level list adapter over RegularDto groups, in which each group's getChildren list supplies
 * its child rows. Group rows and child rows use separate layouts but share the RegularViewHolder
 * type, and each row binds only the item's dataName. Group and child ids are their positions, and
 * hasStableIds is false, so the list does not tie rows to ids across data changes.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

public class RegularExpandableAdapter4 extends BaseExpandableListAdapter {


    /**
     * Held by reference. It must be non-null because getGroupCount reads its size directly.
     */
    private List<RegularDto> groups;
    private LayoutInflater inflater;
    private Context context;

    public RegularExpandableAdapter4(List<RegularDto> groups, Context context) {
        this.groups = groups;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 组长度
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 子节点长度
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null children list reports zero children, so it expands to nothing.
        return groups.get(groupPosition).getChildren() == null ? 0 : groups.get(groupPosition).getChildren().size();
    }

    /**
     * 获取所在的组
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * 获取子项
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * 组ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 子项ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; the first child of every group has id 0. This agrees
        // with hasStableIds returning false.
        return childPosition;
    }

    /**
     * 与子项无关，是否要用到唯一id
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 父级的要展示的view
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        RegularViewHolder holder;
        if (convertView == null) {
            holder = new RegularViewHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (RegularViewHolder) convertView.getTag();
        }
        // Only the group's dataName is bound to the row.
        holder.nameText.setText(groups.get(groupPosition).getDataName());
        return convertView;
    }

    /**
     * 子级的view
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        RegularViewHolder holder;
        if (convertView == null) {
            holder = new RegularViewHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (RegularViewHolder) convertView.getTag();
        }
        // Reads the child straight from the group's children list. The list asks only for
        // positions below getChildrenCount, which is zero when that list is null.
        holder.nameText.setText(groups.get(groupPosition).getChildren().get(childPosition).getDataName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    private static class RegularViewHolder {

        TextView nameText;

        ImageView arrowIcon;

    }
}
