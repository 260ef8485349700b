/*
 * Shows a two-level expandable list of RegularDto entries, naming them by the language string, and
 * ticks entries whose getDataValue matches one in checkedItems. A group with a non-null children
 * list gets an extra first child row that stands for the group as a whole, and the remaining child
 * rows map to the group's children shifted by one. A group row carries a tick only when it has no
 * children. A child row with children of its own shows an arrow instead of a tick.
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

public class RegularExpandableAdapter3 extends BaseExpandableListAdapter {
	private List<RegularDto> dataList;//列表数据
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Compared by getDataValue, not by object identity, so DTOs from another load of the same data
	 * still match.
	 */
	private List<RegularDto> checkedItems = new ArrayList<RegularDto>();//已选择的item
	private String language;

	public RegularExpandableAdapter3(List<RegularDto> dataList, Context context,String language) {
		super();
		this.dataList = dataList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.language = language;
	}

	@Override
	public int getGroupCount() {
		return dataList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// One row per child plus a leading "all" row: three children give 4 rows, and child row 2
		// shows children index 1. A null list gives no rows, but an empty list still gives the
		// single "all" row.
		return dataList.get(groupPosition).getChildren() == null ? 0 : dataList
				.get(groupPosition).getChildren().size()+1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dataList.get(groupPosition);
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
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		//group的内部类ViewHolder
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		//设置名字
		if (language.equals(Constants.FILTER_16)) {
			holder.nameView.setText(dataList.get(groupPosition).getDataName());
		}else {
			holder.nameView.setText(dataList.get(groupPosition).getDataNameEn());
		}

		// Hidden first so a recycled row does not keep the tick of the group it showed before.
		holder.arrowView.setVisibility(View.GONE);//一开始的时候隐藏
		
		
		//这一级如果没有下级且已经被选择过的,标记为已选
		if (dataList.get(groupPosition).getChildren() == null || dataList.get(groupPosition).getChildren().size() == 0) {
			for (RegularDto item : checkedItems) {
				if (item.getDataValue().equals(dataList.get(groupPosition).getDataValue())) {//这里用值比较
					holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);//选中标记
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
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Row 0 is the "all" row and stands for the group itself, so its tick is tested against
		// the group's own getDataValue.
		if (childPosition==0) {
			if (language.equals(Constants.FILTER_16)) {
				holder.nameView.setText(dataList.get(groupPosition).getDataName() + "(全部)");
			}else {
				holder.nameView.setText(dataList.get(groupPosition).getDataNameEn() + "(all)");
			}
			holder.arrowView.setVisibility(View.GONE);//一开始的时候隐藏
			//上一级本身如果已经被选择过的,标记为已选
			for (RegularDto item : checkedItems) {
				if (item.getDataValue().equals(dataList.get(groupPosition).getDataValue())) {//这里用值比较
					holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);//选中标记
					holder.arrowView.setVisibility(View.VISIBLE);
					break;
				}
			} 
		}else {
			// childPosition - 1 skips the "all" row at position 0.
			RegularDto info = dataList.get(groupPosition).getChildren().get(childPosition-1);
			//设置名字
			if (language.equals(Constants.FILTER_16)) {
				holder.nameView.setText(info.getDataName());
			}else {
				holder.nameView.setText(info.getDataNameEn());
			}
			holder.arrowView.setVisibility(View.GONE);
			// Leaf children get a tick when selected; children that have a sublevel show the
			// right_arrow icon and never a tick.
			if (info.getChildren() == null || info.getChildren().size() == 0) {
				for (RegularDto item : checkedItems) {
					if (item.getDataValue().equals(info.getDataValue())) {//这里用值比较
						holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);//选中标记
						holder.arrowView.setVisibility(View.VISIBLE);
						break;
					}
				} 
			}else {
				holder.arrowView.setBackgroundResource(R.drawable.right_arrow);//展开箭头
				holder.arrowView.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * 设置已选
	 * @param checkedItems
	 */
	public void setCheckedItems(List<RegularDto> checkedItems) {
		// There is no notifyDataSetChanged here, so rows show the new selection only when the list
		// next binds them.
		this.checkedItems = checkedItems;
	}
	
	private static class GroupViewHolder {
		TextView nameView;
		ImageView arrowView;
	}

}
