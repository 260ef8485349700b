/*
 * Feeds an animated expandable list of RegularDto groups and their children, marking chosen leaves
 * with a check icon and entries that have their own children with a right arrow. Groups whose data
 * value appears in groupCodes get an extra first child row standing for the whole group;
 * getRealChildrenCount adds that row and getRealChildView shifts child indexes by one to skip it.
 * Selection is a list of RegularDto matched by data value and set through setSelectedList. The
 * language string chooses between the plain and the English names.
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
 * 可展开列表数据 adapter
 */
public class RegularExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private List<RegularDto> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with SearchParams.FILTER_16: equal shows getDataName, anything else getDataNameEn.
     * It must not be null, since equals is called on it.
     */
    private String language;

    /**
     * An entry counts as selected when any item here has an equal data value; starts empty, so
     * nothing is checked at first.
     */
    private List<RegularDto> selectedList = new ArrayList<>();

    private AreaCodeChecker configManager;

    /**
     * 这些组的子项前加一个子节点，用于选中整个组
     */
    private String[] groupCodes = new String[]{"86101010",
            "86111010",
            "86121010",
            "86131010",
            "87101010",
            "88101010",
            "89101010",
            "96101010"};

    public RegularExpandableListAdapter(List<RegularDto> items, Context context, String language) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.language = language;
        configManager = AreaCodeChecker.getInstance();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null child list gives zero rows, even for a special group, so no whole-group row
        // appears then.
        if (items.get(groupPosition).getChildren() == null) {
            return 0;
        }
        // A special group gets one extra leading row that selects the whole group.
        // getRealChildView shifts indexes to match: 5 children give 6 rows, row 0 is "(all)"
        // and row 3 shows child 2.
        if (isSpecialGroup(groupPosition)) {
            return items.get(groupPosition).getChildren().size() + 1;
        }
        return items.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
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
        // Ids are plain positions, which shift when the data changes, so they are reported as
        // unstable.
        return false;
    }

    /**
     * Keeps the caller's list object itself and does not redraw; new check marks appear on the
     * next bind.
     */
    public void setSelectedList(List<RegularDto> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ExpandHolder holder;
        if (convertView == null) {
            holder = new ExpandHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            holder.line = (LinearLayout) convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ExpandHolder) convertView.getTag();
        }

        // The separator line is hidden on every group row.
        holder.line.setVisibility(View.INVISIBLE);

        convertView.setBackgroundResource(R.drawable.layout_middle_selector);
        if (language.equals(SearchParams.FILTER_16)) {
            holder.nameText.setText(items.get(groupPosition).getDataName());
        } else {
            holder.nameText.setText(items.get(groupPosition).getDataNameEn());
        }

        // The arrow view doubles as the check mark: hidden first so a recycled row drops an old
        // mark, then shown only for a leaf group whose value is in the selection.
        holder.arrow.setVisibility(View.GONE);
        if (items.get(groupPosition).getChildren() == null || items.get(groupPosition).getChildren().size() == 0) {
            for (RegularDto selected : selectedList) {
                if (selected.getDataValue().equals(items.get(groupPosition).getDataValue())) {
                    holder.arrow.setBackgroundResource(R.drawable.icon_check_ok);
                    holder.arrow.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ExpandHolder holder;
        if (convertView == null) {
            holder = new ExpandHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            holder.lineTop = (LinearLayout) convertView.findViewById(R.id.line_top);
            convertView.setTag(holder);
        } else {
            holder = (ExpandHolder) convertView.getTag();
        }

        convertView.setBackgroundResource(R.drawable.layout_gray_selector);

        // 只有第一个子项才添加line_top
        if (childPosition == 0) {
            holder.lineTop.setVisibility(View.VISIBLE);
        } else {
            holder.lineTop.setVisibility(View.GONE);
        }

        RegularDto dto;
        if (isSpecialGroup(groupPosition)) {
            // 如果是特殊的组，则第一个是组名，后面是子项
            if (childPosition == 0) {
                // The whole-group row shows the group name with a "(全部)" or "(all)" suffix in the
                // chosen language, is checked when the group's own value is selected, and returns
                // early, skipping the child lookup.
                if (language.equals(SearchParams.FILTER_16)) {
                    holder.nameText.setText(items.get(groupPosition).getDataName() + "(全部)");
                } else {
                    holder.nameText.setText(items.get(groupPosition).getDataNameEn() + "(all)");
                }
                holder.arrow.setVisibility(View.GONE);
                for (RegularDto selected : selectedList) {
                    if (selected.getDataValue().equals(items.get(groupPosition).getDataValue())) {
                        holder.arrow.setBackgroundResource(R.drawable.icon_check_ok);
                        holder.arrow.setVisibility(View.VISIBLE);
                        break;
                    }
                }

                return convertView;
            }

            // Subtract one because row 0 is the whole-group row; row 1 maps to child 0.
            dto = items.get(groupPosition).getChildren().get(childPosition - 1);
        } else {
            dto = items.get(groupPosition).getChildren().get(childPosition);
        }


        if (language.equals(SearchParams.FILTER_16)) {
            holder.nameText.setText(dto.getDataName());
        } else {
            holder.nameText.setText(dto.getDataNameEn());
        }

        holder.arrow.setVisibility(View.GONE);
        // Leaf children show a check when selected; children with their own children show the
        // right arrow instead, whether selected or not.
        if (dto.getChildren() == null || dto.getChildren().size() == 0) {
            for (RegularDto selected : selectedList) {
                if (selected.getDataValue().equals(dto.getDataValue())) {
                    holder.arrow.setBackgroundResource(R.drawable.icon_check_ok);
                    holder.arrow.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            holder.arrow.setBackgroundResource(R.drawable.right_arrow);
            holder.arrow.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row, including the whole-group row, can be clicked.
        return true;
    }

    /**
     * 判断 groupPosition 对应的组名是否属于需要添加子节点的组名
     *
     * @param groupPosition 组位置
     * @return 如果是需要添加子节点的组名，则返回 true
     */
    public boolean isSpecialGroup(int groupPosition) {
        // A linear scan comparing each code with the group's data value; a null data value gives
        // false, since equals is called on the code.
        for (String code : groupCodes) {
            if (code.equals(items.get(groupPosition).getDataValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by group and child rows; group rows fill line and child rows fill lineTop, leaving
     * the other null.
     */
    private static class ExpandHolder {
        TextView nameText;
        ImageView arrow;
        LinearLayout line;
        LinearLayout lineTop;
    }
}
