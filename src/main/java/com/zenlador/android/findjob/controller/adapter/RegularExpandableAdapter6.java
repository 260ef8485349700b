/*
 * Shows a two-level list of RegularDto entries in an AnimatedExpandableListView and marks selected
 * entries with a check image. Selection comes from the list passed to setSelectedItems and is
 * matched by dataValue at each bind. In mode 100 every group with a child list gets an extra first
 * child row standing for the whole group. In mode 400 only groups whose dataValue passes
 * AreaCodeChecker.containsAreaCode get it, and getRealChildrenCount and getRealChildView must
 * agree on this shift. Labels come from getDataName when language equals SearchParams.FILTER_16
 * and from getDataNameEn otherwise.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.AreaCodeChecker;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开适配器
 * 
 */
public class RegularExpandableAdapter6 extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * 源数据
     */
    private List<RegularDto> items;

    /**
     * 已选数据
     */
    private List<RegularDto> selectedItems = new ArrayList<RegularDto>();

    private Context context;
    private LayoutInflater inflater;

    /**
     * 语言
     */
    private String language;

    /**
     * 额外操作模式 100:子项前添加一个“全部”项 400:符合条件的分组在子项前添加一个“全部”项
     * 
     */
    private int mode;

    /**
     *地点查询
     */
    private AreaCodeChecker selector;

    /**
     * items is held by reference; language must be non-null, since every bind calls
     * language.equals on it.
     */
    public RegularExpandableAdapter6(List<RegularDto> items, Context context, String language, int mode) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.language = language;
        this.mode = mode;
        // The area checker is fetched once through getInstance and used only in mode 400 to decide
        // which groups get the extra row.
        selector = AreaCodeChecker.getInstance();
    }

    public int getGroupCount() {
        return items.size();
    }

    /**
     * This count and the branch in getRealChildView must use the same condition. When the
     * "all" row exists, row 0 is that row and real children move down by one. For example, 3
     * children in mode 100 give 4 rows. A null child list gives 0 rows even in mode 100, so such a
     * group gets no "all" row.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        if (items.get(groupPosition).getChildren() == null) {
            return 0;
        } else if (mode == 100) {
            // 额外添加“全部”项
            return items.get(groupPosition).getChildren().size() + 1;
        } else if (mode == 400 && selector.containsAreaCode(items.get(groupPosition).getDataValue())) {
            // 额外添加“全部”项
            return items.get(groupPosition).getChildren().size() + 1;
        } else {
            // Any other mode, or a mode 400 group that fails the area check, lists only its real
            // children.
            return items.get(groupPosition).getChildren().size();
        }
    }

    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    /**
     * Returns null for every position. Child rows are built straight from items in
     * getRealChildView, not through this method.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are raw row positions, so in groups with the extra row, id 0 is that row and real
     * children start at 1.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * 设置已选数据
     * 
     * @param items
     */
    public void setSelectedItems(List<RegularDto> items) {
        // Stores the caller's list by reference and does not redraw; rows pick up the new
        // selection on their next bind. Each entry needs a non-null dataValue, because binds call
        // equals on it.
        this.selectedItems = items;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RegularViewHolder holder;
        // Inflates without a parent, so the root's layout_ attributes are ignored; the holder is
        // stored as the tag for reuse.
        if (convertView == null) {
            holder = new RegularViewHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            holder.lineView = (LinearLayout) convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (RegularViewHolder) convertView.getTag();
        }

        // 控制显隐
        holder.lineView.setVisibility(View.INVISIBLE);
        // Divider and background are reset on each bind so reused rows lose earlier styling.
        convertView.setBackgroundResource(R.drawable.layout_middle_selector);
        // 设置数据
        if (language.equals(SearchParams.FILTER_16)) {
            holder.nameView.setText(items.get(groupPosition).getDataName());
        } else {
            holder.nameView.setText(items.get(groupPosition).getDataNameEn());
        }
        // The arrow view doubles as the check mark. It is hidden by default and shown with
        // icon_check_ok only for a group without children whose dataValue equals a selected
        // item's, so groups with children never show it here. The scan stops at the first match.
        holder.arrowView.setVisibility(View.GONE);
        if (items.get(groupPosition).getChildren() == null || items.get(groupPosition).getChildren().size() == 0) {
            for (RegularDto dto : selectedItems) {
                if (dto.getDataValue().equals(items.get(groupPosition).getDataValue())) {
                    holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
                    holder.arrowView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        RegularViewHolder holder;
        if (convertView == null) {
            holder = new RegularViewHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            holder.lineTopView = (LinearLayout) convertView.findViewById(R.id.line_top);
            convertView.setTag(holder);
        } else {
            holder = (RegularViewHolder) convertView.getTag();
        }

        // 控制显隐
        convertView.setBackgroundResource(R.drawable.layout_gray_selector);
        if (childPosition == 0) {
            holder.lineTopView.setVisibility(View.VISIBLE);
        } else {
            holder.lineTopView.setVisibility(View.GONE);
        }
        // 设置数据
        if (mode != 100
                && !(mode == 400 && selector.containsAreaCode(items.get(groupPosition)
                        .getDataValue()))) {
            // 无“全部”项
            RegularDto dto = items.get(groupPosition).getChildren().get(childPosition);
            // No extra row here, so childPosition indexes the children directly.
            if (language.equals(SearchParams.FILTER_16)) {
                holder.nameView.setText(dto.getDataName());
            } else {
                holder.nameView.setText(dto.getDataNameEn());
            }
            // A leaf child shows icon_check_ok when a selected item has its dataValue; a child
            // with its own children shows right_arrow instead, whether or not it is selected.
            holder.arrowView.setVisibility(View.GONE);
            if (dto.getChildren() == null || dto.getChildren().size() == 0) {
                for (RegularDto d : selectedItems) {
                    if (d.getDataValue().equals(dto.getDataValue())) {
                        holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
                        holder.arrowView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                holder.arrowView.setBackgroundResource(R.drawable.right_arrow);
                holder.arrowView.setVisibility(View.VISIBLE);
            }
        } else {
            // 首项为“全部”项
            if (childPosition == 0) {
                // Row 0 is the extra row: the group's own name plus a suffix, checked when the
                // group's dataValue is among the selected items.
                if (language.equals(SearchParams.FILTER_16)) {
                    holder.nameView.setText(items.get(groupPosition).getDataName() + "(全部)");
                } else {
                    holder.nameView.setText(items.get(groupPosition).getDataNameEn() + "(all)");
                }
                holder.arrowView.setVisibility(View.GONE);
                for (RegularDto dto : selectedItems) {
                    if (dto.getDataValue().equals(items.get(groupPosition).getDataValue())) {
                        holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
                        holder.arrowView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                // Real children sit one row lower, so row childPosition shows child childPosition
                // - 1; for example row 3 shows the group's child at index 2.
                RegularDto dto = items.get(groupPosition).getChildren().get(childPosition - 1);
                if (language.equals(SearchParams.FILTER_16)) {
                    holder.nameView.setText(dto.getDataName());
                } else {
                    holder.nameView.setText(dto.getDataNameEn());
                }

                holder.arrowView.setVisibility(View.GONE);
                // Same leaf check or right arrow as in the branch without the extra row.
                if (dto.getChildren() == null || dto.getChildren().size() == 0) {
                    for (RegularDto d : selectedItems) {
                        if (d.getDataValue().equals(dto.getDataValue())) {
                            holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
                            holder.arrowView.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    holder.arrowView.setBackgroundResource(R.drawable.right_arrow);
                    holder.arrowView.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class RegularViewHolder {
        TextView nameView;
        ImageView arrowView;
        LinearLayout lineTopView;
        LinearLayout lineView;
    }
}
