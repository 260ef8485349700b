/*
 * Renders the top level of a multi-level picker, highlighting the current group and counting
 * selected entries per row by data value. Position 0 acts as an "all" row: when there is more than
 * one item it gets "全" before its name, and its count is 1 only if its own value is selected. Any
 * other row counts 1 when its own value is a key, else one per child whose non-empty value is a
 * key.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 多级选择Adapter（主级Adapter）
 */
public class SelectMainListAdapter extends BaseAdapter {
	
	private List<RegularDto> dataList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * -1 highlights no row; setSelectedPosition changes it without calling notifyDataSetChanged.
	 */
	private int selectedPosition = -1;
	private LinkedHashMap<String, RegularDto> selectedMap;
	
	public SelectMainListAdapter(List<RegularDto> dataList, Context context) {
		super();
		this.dataList = dataList;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public void setDataList(List<RegularDto> dataList) {
		this.dataList = dataList;
		notifyDataSetChanged();
	}
	
	public void setSelectedMap(LinkedHashMap<String, RegularDto> selectedMap) {
		// Copies into a new map, so later edits to the caller's map are not seen until this runs
		// again; a null argument throws from putAll.
		this.selectedMap = new LinkedHashMap<String, RegularDto>();
		this.selectedMap.putAll(selectedMap);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_select_main_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.lineView = (LinearLayout) convertView.findViewById(R.id.line);
			holder.rightLineView = (LinearLayout) convertView.findViewById(R.id.right_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		convertView.setBackgroundResource(R.color.white);
		// The highlighted row gets green text and line and hides its right divider; the else
		// branch restores the normal look for recycled rows.
		if (position == selectedPosition) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.background_green));
			holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.background_green));
			holder.rightLineView.setVisibility(View.GONE);
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.font_black));
			holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.line));
			holder.rightLineView.setVisibility(View.VISIBLE);
		}
		
		// With a single item the prefix is skipped, so a lone entry shows just its name.
		if (position == 0 && dataList.size() > 1) {
			holder.nameView.setText("全" + dataList.get(position).getDataName());
		} else {
			holder.nameView.setText(dataList.get(position).getDataName());
		}
		
		int count = 0;
		if (selectedMap != null) {
			// Example: with keys "10" and "12" in the map, a row with value "1" whose children
			// have values "10", "11", "12" shows "(2)"; if "1" itself were a key it would show
			// "(1)". Position 0 never sums its children.
			if (selectedMap.containsKey(dataList.get(position).getDataValue())) {
				count = 1;
			} else {
				if (dataList.get(position).getChildren() == null ||
						position == 0) {
					/*NOTHING*/;
				} else {
					for (RegularDto regularDto : dataList.get(position).getChildren()) {
						if (!TextUtils.isEmpty(regularDto.getDataValue()) && selectedMap.containsKey(regularDto.getDataValue())) {
							count++;
						}
					}
				}
			}
		}
		
		// Zero shows an empty label rather than "(0)".
		if (count == 0) {
			holder.countView.setText("");
		} else {
			holder.countView.setText("(" + count + ")");
		}
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView nameView;
		TextView countView;
		LinearLayout lineView;
		LinearLayout rightLineView;
	}
}
