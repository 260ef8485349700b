/*
 * Feeds a plain expandable list with RegularDto groups and their children, one row per child with
 * no extra whole-group row. Rows show the plain or English name depending on language. A leaf
 * whose data value is in the selection list shows a check, and a child with its own children shows
 * a right arrow. setSelectedList replaces the selection without redrawing, so marks change on the
 * next bind.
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
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开列表数据 adapter
 */
public class RegularSimpleExpandableAdapter extends BaseExpandableListAdapter {
    private List<RegularDto> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with SearchParams.FILTER_16: equal picks getDataName, otherwise getDataNameEn; it
     * must be non-null because equals is called on it.
     */
    private String language;

    /**
     * Starts empty, so nothing is checked until setSelectedList is called; rows match entries by
     * data value.
     */
    private List<RegularDto> selectedList = new ArrayList<>();

    public RegularSimpleExpandableAdapter(List<RegularDto> items, Context context, String language) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.language = language;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list gives a group with no child rows, the same as an empty one.
        if (items.get(groupPosition).getChildren() == null) {
            return 0;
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
        // Group and child ids are just positions, which do not survive changes to the data.
        return false;
    }

    public void setSelectedList(List<RegularDto> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final SimpleExpandHolder holder;
        if (convertView == null) {
            holder = new SimpleExpandHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (SimpleExpandHolder) convertView.getTag();
        }

        if (language.equals(SearchParams.FILTER_16)) {
            holder.nameText.setText(items.get(groupPosition).getDataName());
        } else {
            holder.nameText.setText(items.get(groupPosition).getDataNameEn());
        }

        // Hide first so a recycled row loses any earlier check; only a leaf group with a matching
        // data value shows it again.
        holder.arrow.setVisibility(View.GONE);

        if (items.get(groupPosition).getChildren() == null || items.get(groupPosition).getChildren().size() == 0) {
            for (RegularDto selected : selectedList) {
                if (selected.getDataValue().equals(items.get(groupPosition).getDataValue())) {
                    holder.arrow.setBackgroundResource(R.drawable.check);
                    holder.arrow.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SimpleExpandHolder holder;
        if (convertView == null) {
            holder = new SimpleExpandHolder();
            convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (SimpleExpandHolder) convertView.getTag();
        }

        // The child list is non-null here, because getChildrenCount reports 0 rows for a null
        // list, so no child is requested for such a group.
        RegularDto dto = items.get(groupPosition).getChildren().get(childPosition);

        if (language.equals(SearchParams.FILTER_16)) {
            holder.nameText.setText(dto.getDataName());
        } else {
            holder.nameText.setText(dto.getDataNameEn());
        }

        holder.arrow.setVisibility(View.GONE);
        // Selected state is shown only for leaves; a child with its own children gets the right
        // arrow whatever the selection.
        if (dto.getChildren() == null || dto.getChildren().size() == 0) {
            for (RegularDto selected : selectedList) {
                if (selected.getDataValue().equals(dto.getDataValue())) {
                    holder.arrow.setBackgroundResource(R.drawable.check);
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
        // All child rows respond to clicks, leaves and non-leaves alike.
        return true;
    }

    /**
     * Caches a row's name text and arrow icon in the row tag; used by both group and child rows.
     */
    private static class SimpleExpandHolder {
        TextView nameText;
        ImageView arrow;
    }
}
