/*
 * Drives an animated expandable list of RegularDto groups and their children, each row showing a
 * check icon and a name in the chosen language. The adapter stores no checked state: isChecked
 * asks RegularSearchActivity.containsSelected on every bind. Taps on a check icon go through
 * RegularCheckClickListener or RegularChildClickListener to the ItemClickCallback held in
 * listener. Rows reflect a selection change only when they are next bound, for example after
 * notifyDataSetChanged. replaceData refills the list the adapter was built with.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.view.activity.regular.RegularSearchActivity;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.List;

/**
 * Adapter for AnimatedExpandableListView. Child counts and child views are supplied through
 * getRealChildrenCount and getRealChildView, not the standard methods.
 */
public class RegularSearchExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * The constructor keeps the caller's list itself, and replaceData clears and refills that same
     * object, so the caller's list changes too.
     */
    private List<RegularDto> dataList;//列表数据
    private LayoutInflater inflater;
    /**
     * Package-private so the two click listener classes can call onItemClick through their owner.
     */
    RegularController.ItemClickCallback listener; //checkBox点击监听接口
    private String language;

    public RegularSearchExpandableAdapter(List<RegularDto> dataList, RegularController.ItemClickCallback clickCallback, String language) {
        super();
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(MApplication.getInstance());
        this.listener = clickCallback;
        this.language = language;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws on a null children list. getRealChildrenCount reports 0 in that case.
        return dataList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 更新数据
     * @param list
     */
    public void replaceData(List<RegularDto> list) {
        // Clearing and refilling keeps the list object passed in at construction; elements of list
        // are added one by one, so later adds or removes on list itself are not seen.
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Delegates to the activity's static selection, so group rows and child rows read the same
     * selection.
     */
    boolean isChecked(RegularDto dto) {
        return RegularSearchActivity.containsSelected(dto);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RegularDto dto = dataList.get(groupPosition);
        //group的内部类ViewHolder
        GroupViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.v_regular_search_list_item, parent, false);
            holder = new GroupViewHolder();
            holder.checkView = (ImageView) convertView.findViewById(R.id.check);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        //选中状态
        if (isChecked(dto)) {
            holder.checkView.setImageResource(R.drawable.check_on_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
        } else {
            holder.checkView.setImageResource(R.drawable.check_off_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
        }
        //点击处理
        holder.checkView.setOnClickListener(new RegularCheckClickListener(this, dto));

        //设置名字
        holder.nameView.setText(dto.getDataNameByLanguage(language));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // This needs a non-null children list; getRealChildrenCount reports 0 for a null list, so
        // child rows exist only for groups that have one.
        RegularDto dto = dataList.get(groupPosition).getChildren().get(childPosition);
        ChildViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.v_regular_search_list_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.checkView = (ImageView) convertView.findViewById(R.id.check);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.lineView = (LinearLayout) convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        //选中状态
        if (isChecked(dto)) {
            holder.checkView.setImageResource(R.drawable.check_on_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
            holder.lineView.setBackgroundColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
        } else {
            holder.checkView.setImageResource(R.drawable.check_off_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
            holder.lineView.setBackgroundColor(MApplication.getInstance().getResources().getColor(R.color.line));
        }
        //点击处理
        holder.checkView.setOnClickListener(new RegularChildClickListener(this, dto));

        //设置名字
        holder.nameView.setText(dto.getDataNameByLanguage(language));

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null children list counts as 0, so that group expands to nothing.
        return dataList.get(groupPosition).getChildren() == null ? 0 : dataList.get(groupPosition).getChildren().size();
    }

    private static class GroupViewHolder {
        ImageView checkView;
        TextView nameView;
    }

    private static class ChildViewHolder {
        ImageView checkView;
        TextView nameView;
        LinearLayout lineView;
    }

}
