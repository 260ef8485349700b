/*
 * Feeds a two-level profession list to an AnimatedExpandableListView: top-level RegularDto entries
 * become group rows and their getChildren lists child rows. Each bind re-reads selection from the
 * static containsItem check in ChooseProfessionActivity, which colours check icons, names and
 * group arrows. Check icons on group and child rows both use ProfessionGroupClickListener, so a
 * tap on either passes that row's RegularDto to the shared ItemClickCallback in the same way. mode
 * decides whether group rows show a check icon at all.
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
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.List;

public class ProfessionExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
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
     * 模式
     */
    private int mode;
    /**
     * 标识语言
     */
    private String language;

    /**
     * The list is stored by reference; mode is compared with ChooseProfessionActivity.FLAG_CITY
     * when group rows are bound, and language picks each label through getDataNameByLanguage.
     */
    public ProfessionExpandableAdapter(List<RegularDto> items, RegularController.ItemClickCallback listener, int mode,
            String language) {
        this.items = items;
        this.inflater = LayoutInflater.from(MApplication.getInstance());
        this.listener = listener;
        this.mode = mode;
        this.language = language;
    }

    /**
     * Replaces the list and redraws at once.
     */
    public void setItems(List<RegularDto> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 设置数据但不通知刷新
     * 
     * @param items
     */
    public void setItemsWithoutNotify(List<RegularDto> items) {
        // Replaces the list without a redraw; the caller has to refresh the adapter before the
        // list view rebinds, or its group counts can lag behind the new list.
        this.items = items;
    }

    /**
     * 获取源数据
     * 
     * @return
     */
    public List<RegularDto> getItems() {
        // Returns the live list reference, not a copy.
        return items;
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
        // Valid only for groups whose children list is non-null. getRealChildrenCount reports
        // 0 for the others.
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are positions; child ids restart at 0 in each group.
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
        ProfessionGroupViewHolder holder;
        // Inflates the row once and caches its views in a holder kept as the view tag; a reused
        // row reads them back.
        if (groupView == null) {
            groupView = inflater.inflate(R.layout.v_choose_profession_list_child_item, viewGroup, false);
            holder = new ProfessionGroupViewHolder();
            holder.checkView = (ImageView) groupView.findViewById(R.id.check);
            holder.nameView = (TextView) groupView.findViewById(R.id.name);
            holder.arrowView = (ImageView) groupView.findViewById(R.id.arrow);
            holder.lineView = (LinearLayout) groupView.findViewById(R.id.line);
            groupView.setTag(holder);
        } else {
            holder = (ProfessionGroupViewHolder) groupView.getTag();
        }
        // 控制显隐
        holder.lineView.setVisibility(View.INVISIBLE);
        // Divider and background are reset on each bind so a reused row drops any styling from the
        // group it showed before.
        groupView.setBackgroundResource(R.drawable.layout_middle_selector);
        // 设置数据
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        // Leaf groups hide the arrow with GONE, which also frees its space, unlike INVISIBLE in
        // the child rows. Otherwise the arrow points up when expanded and down when collapsed,
        // turning green when containsItem reports the group; for example a collapsed group that is
        // contained gets down_arrow_green.
        if (childrens == null || childrens.size() == 0) {
            // 没有子节点，隐藏箭头
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
            if (isExpanded) {
                // 展开状态,箭头向上
                if (ChooseProfessionActivity.containsItem(dto)) {
                    // 已选中，绿色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.up_arrow_green);
                } else {
                    // 黑色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.up_arrow);
                }
            } else {
                // 折叠状态,箭头向下
                if (ChooseProfessionActivity.containsItem(dto)) {
                    // 已选中，绿色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.down_arrow_green);
                } else {
                    // 黑色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.down_arrow);
                }
            }
        }

        // Only FLAG_CITY mode shows the group check icon and colours the name by selection; in
        // other modes the icon is hidden and the name colour is left as inflated.
        if (mode == ChooseProfessionActivity.FLAG_CITY) {
            holder.checkView.setVisibility(View.VISIBLE);
            // 设置选中状态
            if (ChooseProfessionActivity.containsItem(dto)) {
                holder.checkView.setImageResource(R.drawable.check_on_icon);
                holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
            } else {
                holder.checkView.setImageResource(R.drawable.check_off_icon);
                holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
            }
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        // 添加点击事件
        holder.checkView.setOnClickListener(new ProfessionGroupClickListener(this, dto));
        return groupView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View childView, ViewGroup viewGroup) {
        // Child positions are only asked for groups with a non-null list, because
        // getRealChildrenCount reports 0 for the rest.
        RegularDto dto = items.get(groupPosition).getChildren().get(childPosition);
        List<RegularDto> childrens = dto.getChildren();
        ProfessionChildViewHolder holder;
        if (childView == null) {
            childView = inflater.inflate(R.layout.v_choose_profession_list_child_child_item, viewGroup, false);
            holder = new ProfessionChildViewHolder();
            holder.checkView = (ImageView) childView.findViewById(R.id.check);
            holder.nameView = (TextView) childView.findViewById(R.id.name);
            holder.arrowView = (ImageView) childView.findViewById(R.id.arrow);
            holder.lineTopView = (LinearLayout) childView.findViewById(R.id.line_top);
            childView.setTag(holder);
        } else {
            holder = (ProfessionChildViewHolder) childView.getTag();
        }

        // The top border shows only above the first child of a group. Child check icons always
        // follow containsItem, whatever the mode, and their visibility is left as inflated.
        if (childPosition == 0) {
            // 含有头部边框
            holder.lineTopView.setVisibility(View.VISIBLE);
        } else {
            holder.lineTopView.setVisibility(View.GONE);
        }

        // 设置选中状态
        if (ChooseProfessionActivity.containsItem(dto)) {
            holder.checkView.setImageResource(R.drawable.check_on_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
        } else {
            holder.checkView.setImageResource(R.drawable.check_off_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
        }
        // 添加点击事件
        holder.checkView.setOnClickListener(new ProfessionGroupClickListener(this, dto));
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        // The arrow marks children that have children of their own; INVISIBLE keeps its space so
        // names stay aligned.
        if (childrens == null || childrens.size() == 0) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        return childView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Null children count as 0, and no extra rows are added.
        return items.get(groupPosition).getChildren() == null ? 0 : items.get(groupPosition).getChildren().size();
    }

    // 维护数据类
    private static class ProfessionChildViewHolder {
        ImageView checkView;
        TextView nameView;
        ImageView arrowView;
        LinearLayout lineTopView;
    }

    // 维护数据类
    private static class ProfessionGroupViewHolder {
        TextView nameView;
        ImageView arrowView;
        LinearLayout lineView;
        ImageView checkView; // 是否选中标识
    }
}
