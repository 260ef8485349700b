/*
 * Renders the top level of a multi-level picker, with one row highlighted as the current group and
 * each row showing how many of its children are in the selected map. The map is copied in by
 * setSelectedMap and looked up here by data name. A group whose own name is a key counts as one;
 * otherwise its children are de-duplicated by name and each selected child name adds one, giving
 * an accumulated count.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.region.RegularDtoListUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 多级选择Adapter（主级Adapter）
 * 
 * 注意：此处为累加数量（子级中每个已选项计一次）
 */
public class SelectGroupCountAdapter extends BaseAdapter {
	
	private List<RegularDto> dataList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelectedPosition is called; that
	 * setter does not refresh the list by itself.
	 */
	private int selectedPosition = -1;
	private LinkedHashMap<String, RegularDto> selectedMap;
	
	public SelectGroupCountAdapter(List<RegularDto> dataList, Context context) {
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
		// Copying means later edits to the caller's map only show after another call; passing null
		// throws from putAll.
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
		
		// The highlighted row gets green text and line and hides its right divider; the else
		// branch restores the normal look because a recycled row may have been the highlighted
		// one.
		convertView.setBackgroundResource(R.color.white);
		if (position == selectedPosition) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.background_green));
			holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.background_green));
			holder.rightLineView.setVisibility(View.GONE);
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.font_black));
			holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.line));
			holder.rightLineView.setVisibility(View.VISIBLE);
		}
		
		holder.nameView.setText(dataList.get(position).getDataName());
		
		int count = 0;
		// A group with a null child list, or any row before a map is set, shows no count.
		if (dataList.get(position).getChildren() != null && selectedMap != null) {
			if (selectedMap.containsKey(dataList.get(position).getDataName())) {
				count = 1;
			} else {
				// De-duplication runs on a copy of the children, so the group's own list is left
				// as is; e.g. children named A, B, C with keys A and C in the map give "(2)".
				List<RegularDto> regularDtoList= new ArrayList<RegularDto>();
				regularDtoList.addAll(dataList.get(position).getChildren());
				List<RegularDto> regularDtoListCache = RegularDtoListUtils.removeDuplicateNames(regularDtoList);
				
				for (RegularDto regularDto : regularDtoListCache) {
					if (selectedMap.containsKey(regularDto.getDataName())) {
						count++;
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
