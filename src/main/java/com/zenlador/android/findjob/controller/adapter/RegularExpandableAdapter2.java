/*
 * Feeds an ExpandableListView of RegularDto groups, each holding child RegularDto items. Group
 * rows show a check only when the group has no children and its value is in checkedList. Child
 * rows show a right arrow when the child has children of its own; otherwise they show a check if
 * their value is in checkedList. Labels come from getDataName when key equals Constants.FILTER_16
 * and from getDataNameEn otherwise. getChild returns null, so callers read child data through
 * getGroup(...).getChildren(). setCheckedList does not redraw by itself.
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
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularExpandableAdapter2 extends BaseExpandableListAdapter {
	
	private List<RegularDto> groupList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Empty by default so both row builders can loop over it before setCheckedList is called.
	 */
	private List<RegularDto> checkedList=new ArrayList<RegularDto>();
	private String key;
	
	public RegularExpandableAdapter2(List<RegularDto> groupList,Context context,String key){
		this.groupList = groupList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.key=key;
	}
	
	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's children list must be non-null here, although getGroupView itself accepts a
		// null list.
		return groupList.get(groupPosition).getChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Always null; child data is reached through the group's getChildren list.
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only the child index, so the same id appears in every group; this matches hasStableIds
		// returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	public void setCheckedList(List<RegularDto> checkedList) {
		// The list is swapped without notifyDataSetChanged, so marks update only on the next
		// redraw.
		this.checkedList = checkedList;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (key.equals(Constants.FILTER_16)) {
			holder.nameView.setText(groupList.get(groupPosition).getDataName());
		} else {
			holder.nameView.setText(groupList.get(groupPosition).getDataNameEn());
		}
		// Reset first so a recycled group row does not keep an earlier group's check.
		holder.arrowView.setVisibility(View.GONE);
		// Only leaf groups (null or empty children) can show the check; a group with children
		// never shows one, whatever checkedList holds.
		if (null == groupList.get(groupPosition).getChildren()
				|| groupList.get(groupPosition).getChildren().size() == 0) {
			for (RegularDto m : checkedList) {
				if (m.getDataValue().equals(
						groupList.get(groupPosition).getDataValue())) {
					holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
					holder.arrowView.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Indexes the group's children directly, relying on childPosition being below
		// getChildrenCount.
		RegularDto model=groupList.get(groupPosition).getChildren().get(childPosition);
		if (key.equals(Constants.FILTER_16)) {
			holder.nameView.setText(model.getDataName());
		} else {
			holder.nameView.setText(model.getDataNameEn());
		}
		holder.arrowView.setVisibility(View.GONE);
		// A child with its own children shows the right arrow as a drill-down hint and skips the
		// check test, even when its value is in checkedList.
		if (model.getChildren() != null && model.getChildren().size() != 0) {
			holder.arrowView.setBackgroundResource(R.drawable.right_arrow);
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			// A leaf child is checked on the first checked item with an equal value; with none,
			// the arrow stays hidden.
			for (RegularDto m : checkedList) {
				if (m.getDataValue().equals(model.getDataValue())) {
					holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
					holder.arrowView.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		return convertView;
	}
	
	@Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver child click events.
        return true;
    }

	/**
	 * Shared by both layouts, so each must contain views with the data_name and arrow ids.
	 */
	private static class ViewHolder {
		TextView nameView;
		ImageView arrowView;
	}
}
