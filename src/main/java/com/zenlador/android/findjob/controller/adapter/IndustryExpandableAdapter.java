/*
 * Feeds a two-level industry list to an AnimatedExpandableListView. Each top-level RegularDto
 * becomes a group row, and its getChildren list supplies the child rows. Row views are recycled
 * through holder objects stored as view tags. Each bind re-reads selection from the static
 * isSelected check in ChooseIndustryActivity, so a row shows a changed selection only once it is
 * rebound, for example after setItems or notifyDataSetChanged. Check icons on both levels get
 * listener objects that pass the row's RegularDto to the shared ItemClickCallback, which decides
 * what a tap does.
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
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.List;

public class IndustryExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * 源数据
     */
    private List<RegularDto> items;
    /**
     * Created once from the application instance and reused for every row.
     */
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
     * The list is kept by reference, so later edits to it reach the adapter but only appear after
     * a refresh. mode decides whether group rows show a check icon, and language picks each row
     * label through getDataNameByLanguage.
     */
    public IndustryExpandableAdapter(List<RegularDto> items, RegularController.ItemClickCallback listener, int mode,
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
        // childrens may be null; the arrow logic below treats null like an empty list.
        RegularDto dto = items.get(groupPosition);
        List<RegularDto> childrens = items.get(groupPosition).getChildren();
        IndustryGroupViewHolder holder;
        // A new row is inflated and its views cached in a holder kept as the view tag; a reused
        // row reads them back without another lookup.
        if (groupView == null) {
            groupView = inflater.inflate(R.layout.v_choose_profession_list_child_item, viewGroup, false);
            holder = new IndustryGroupViewHolder();
            holder.checkView = (ImageView) groupView.findViewById(R.id.check);
            holder.nameView = (TextView) groupView.findViewById(R.id.name);
            holder.arrowView = (ImageView) groupView.findViewById(R.id.arrow);
            holder.lineView = (LinearLayout) groupView.findViewById(R.id.line);
            groupView.setTag(holder);
        } else {
            holder = (IndustryGroupViewHolder) groupView.getTag();
        }
        // 控制显隐
        holder.lineView.setVisibility(View.INVISIBLE);
        // Divider and background are reset on each bind so a reused row drops styling from the
        // group it showed before.
        groupView.setBackgroundResource(R.drawable.layout_middle_selector);
        // 设置数据
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        // Leaf groups hide the arrow with INVISIBLE, keeping its space. Otherwise it points up
        // when expanded and down when collapsed, and turns green when the group is selected; for
        // example an expanded, selected group gets up_arrow_green.
        if (childrens == null || childrens.size() == 0) {
            // 没有子节点，隐藏箭头
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
            if (isExpanded) {
                // 展开状态,箭头向上
                if (ChooseIndustryActivity.isSelected(dto)) {
                    // 已选中，绿色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.up_arrow_green);
                } else {
                    // 黑色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.up_arrow);
                }
            } else {
                // 折叠状态,箭头向下
                if (ChooseIndustryActivity.isSelected(dto)) {
                    // 已选中，绿色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.down_arrow_green);
                } else {
                    // 黑色箭头
                    holder.arrowView.setBackgroundResource(R.drawable.down_arrow);
                }
            }
        }

        // Only the default mode shows the group check icon and colours the name by selection:
        // green with check_on_icon, black with check_off_icon. In every mode a new listener for
        // this dto then replaces the icon's old one, since a reused view may have shown another
        // group.
        if (mode == ChooseIndustryActivity.FLAG_MODE_DEFAULT) {
            holder.checkView.setVisibility(View.VISIBLE);
            // 设置选中状态
            if (ChooseIndustryActivity.isSelected(dto)) {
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
        holder.checkView.setOnClickListener(new IndustryGroupClickListener(this, dto));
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
        // The child's own children only decide whether its arrow shows; this adapter does not list
        // them.
        List<RegularDto> childrens = dto.getChildren();
        IndustryChildViewHolder holder;
        if (childView == null) {
            childView = inflater.inflate(R.layout.v_choose_profession_list_child_child_item, viewGroup, false);
            holder = new IndustryChildViewHolder();
            holder.checkView = (ImageView) childView.findViewById(R.id.check);
            holder.nameView = (TextView) childView.findViewById(R.id.name);
            holder.arrowView = (ImageView) childView.findViewById(R.id.arrow);
            holder.lineTopView = (LinearLayout) childView.findViewById(R.id.line_top);
            childView.setTag(holder);
        } else {
            holder = (IndustryChildViewHolder) childView.getTag();
        }
        
        // The top border shows only above a group's first child.
        if (childPosition == 0) {
            // 含有头部边框
            holder.lineTopView.setVisibility(View.VISIBLE);
        } else {
            holder.lineTopView.setVisibility(View.GONE);
        }

        // Child rows show the check icon in every mode, coloured by the same selection check as
        // groups, and get a fresh IndustryChildClickListener on each bind.
        holder.checkView.setVisibility(View.VISIBLE);

        // 设置选中状态
        if (ChooseIndustryActivity.isSelected(dto)) {
            holder.checkView.setImageResource(R.drawable.check_on_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));

        } else {
            holder.checkView.setImageResource(R.drawable.check_off_icon);
            holder.nameView.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
        }
        // 添加点击事件
        holder.checkView.setOnClickListener(new IndustryChildClickListener(this, dto));
        holder.nameView.setText(dto.getDataNameByLanguage(language));
        // The arrow only marks a child with children of its own; INVISIBLE keeps its space so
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
        // A null list counts as 0, like an empty one, which keeps getChild and getRealChildView
        // from reading a null list.
        return items.get(groupPosition).getChildren() == null ? 0 : items.get(groupPosition).getChildren().size();
    }

    /**
     * 设置数据但不通知刷新
     * 
     * @param items
     */
    public void setItemsWithoutNotify(List<RegularDto> items) {
        // Swaps the list without a redraw; the caller must refresh the adapter before the list
        // view rebinds, or its group counts can lag behind the new list.
        this.items = items;
    }
    
    /**
     * 获取源数据
     * @return
     */
    public List<RegularDto> getItems() {
        // Returns the live list reference, not a copy, so edits to it show on the next refresh.
        return items;
    }

    // 维护数据类
    private static class IndustryChildViewHolder {
        ImageView checkView;
        TextView nameView;
        ImageView arrowView;
        LinearLayout lineTopView;
    }
    
    // 维护数据类
    private static class IndustryGroupViewHolder {
        TextView nameView;
        ImageView arrowView;
        LinearLayout lineView;
        ImageView checkView; // 是否选中标识
    }
}
