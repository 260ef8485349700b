/*
 * Shows a two-level major list in an AnimatedExpandableListView, with top-level RegularDto entries
 * as group rows and their getChildren lists as child rows. Group rows carry only a name and an up
 * or down arrow. Selection appears only on child rows, whose state is read from the static
 * isSelected check in ChooseMajorActivity at each bind. Taps on a child's check icon go through
 * MajorChildClickListener to the shared ItemClickCallback.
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
import com.zenlador.android.findjob.view.activity.regular.ChooseMajorActivity;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.List;

public class MajorExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * 源数据
     */
    private List<RegularDto> items;
    private LayoutInflater inflater;

    /**
     * 事件点击回调
     */
    RegularController.ItemClickCallback listener;

    /**
     * 标识语言
     */
    private String language;

    /**
     * The list is held by reference and this class has no setter for it, so only in-place changes
     * to that same list can alter what it shows.
     */
    public MajorExpandableAdapter(List<RegularDto> items, RegularController.ItemClickCallback listener, String language) {
        this.items = items;
        this.inflater = LayoutInflater.from(MApplication.getInstance());
        this.listener = listener;
        this.language = language;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the group has a non-null children list; getRealChildrenCount returns 0
        // otherwise, so no child position exists for such groups.
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Ids equal positions; child ids restart at 0 in each group.
        return i;
    }

    @Override
    public long getChildId(int i, int i2) {
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View groupView, ViewGroup viewGroup) {
        RegularDto dto = items.get(groupPosition);
        List<RegularDto> childrens = items.get(groupPosition).getChildren();
        MajorGroupViewHolder holder;
        // Group rows use a different layout from child rows, and no check view is looked up for
        // them.
        if (groupView == null) {
            groupView = inflater.inflate(R.layout.v_choose_profession_list_item, viewGroup, false);
            holder = new MajorGroupViewHolder();
            holder.nameView = (TextView) groupView.findViewById(R.id.name);
            holder.arrowView = (ImageView) groupView.findViewById(R.id.arrow);
            holder.lineView = (LinearLayout) groupView.findViewById(R.id.line);
            groupView.setTag(holder);
        } else {
            holder = (MajorGroupViewHolder) groupView.getTag();
        }

        // The background is reset on every bind so a reused row does not keep another group's
        // styling.
        groupView.setBackgroundResource(R.drawable.layout_middle_selector);
        // 设置数据
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        // The arrow image is chosen first and then hidden for leaf groups, so a leaf still gets an
        // arrow drawable but never shows it.
        if (isExpanded) {
            // 展开状态,箭头向上
            holder.arrowView.setBackgroundResource(R.drawable.up_arrow);
        } else {
            // 折叠状态,箭头向下
            holder.arrowView.setBackgroundResource(R.drawable.down_arrow);
        }
        if (childrens == null || childrens.size() == 0) {
            // 没有子节点，隐藏箭头
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        return groupView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View childView, ViewGroup viewGroup) {
        RegularDto dto = items.get(groupPosition).getChildren().get(childPosition);
        List<RegularDto> childrens = dto.getChildren();
        MajorChildViewHolder holder;
        // Child rows inflate their own layout; the holder saves repeated findViewById calls when
        // the list reuses the row.
        if (childView == null) {
            childView = inflater.inflate(R.layout.v_choose_profession_list_child_child_item, viewGroup, false);
            holder = new MajorChildViewHolder();
            holder.checkView = (ImageView) childView.findViewById(R.id.check);
            holder.nameView = (TextView) childView.findViewById(R.id.name);
            holder.arrowView = (ImageView) childView.findViewById(R.id.arrow);
            childView.setTag(holder);
        } else {
            holder = (MajorChildViewHolder) childView.getTag();
        }
        // The check icon is always shown on children: a selected child gets check_on_icon and a
        // green name, otherwise check_off_icon and black text. A new listener is bound on each
        // call, so a reused row reports the child it currently shows.
        holder.checkView.setVisibility(View.VISIBLE);
        // 设置选中状态
        if (ChooseMajorActivity.isSelected(dto)) {
            holder.checkView.setImageResource(R.drawable.check_on_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
        } else {
            holder.checkView.setImageResource(R.drawable.check_off_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
        }
        // 添加点击事件
        holder.checkView.setOnClickListener(new MajorChildClickListener(this, dto));
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        // The arrow here only marks children that have children of their own.
        if (childrens == null || childrens.size() == 0) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        return childView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Null children count as 0, and the count never includes extra rows.
        return items.get(groupPosition).getChildren() == null ? 0 : items.get(groupPosition).getChildren().size();
    }

    private static class MajorChildViewHolder {
        ImageView checkView;
        TextView nameView;
        ImageView arrowView;
    }

    private static class MajorGroupViewHolder {
        TextView nameView;
        ImageView arrowView;
        LinearLayout lineView;
    }
}
