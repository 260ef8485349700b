/*
 * Renders the child level of a multi-level picker: each row shows an item's name, with "沿线"
 * appended to the first one when showSuffix is set, and a check when the item is in the selected
 * map. The map may be keyed by data value or by data name, so getView tests the value first and
 * falls back to the name.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.region.RegularDtoListUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 多级选择Adapter（子级Adapter）
 */
public class SelectChildListAdapter extends BaseAdapter {
	
	private List<RegularDto> dataList;
	private LayoutInflater inflater;
	private LinkedHashMap<String, RegularDto> selectedMap;
	private boolean showSuffix; // 第一个条目是否追加“沿线”

	public SelectChildListAdapter(List<RegularDto> dataList, Context context, boolean showSuffix) {
		super();
		// The list is stored only after passing through RegularDtoListUtils.removeDuplicateNames,
		// here and in setDataList, so positions index that result rather than the caller's list.
		this.dataList = RegularDtoListUtils.removeDuplicateNames(dataList);
		this.inflater = LayoutInflater.from(context);
		this.showSuffix = showSuffix;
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

	public void setDataList(List<RegularDto> dataList) {
		this.dataList = RegularDtoListUtils.removeDuplicateNames(dataList);
		notifyDataSetChanged();
	}

	public void setSelectedMap(LinkedHashMap<String, RegularDto> selectedMap) {
		// Copies the entries into a new map, so later edits to the caller's map are not seen until
		// this is called again; a null argument throws from putAll.
		this.selectedMap = new LinkedHashMap<String, RegularDto>();
		this.selectedMap.putAll(selectedMap);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_select_child_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkView = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (position == 0 && showSuffix) {
			holder.nameView.setText(dataList.get(position).getDataName() + "沿线");
		} else {
			holder.nameView.setText(dataList.get(position).getDataName());
		}
		
		// Empty values and names are skipped before lookup; e.g. an item with an empty value and
		// name "A" is checked when the map holds key "A". INVISIBLE keeps the check's space so
		// names stay aligned.
		if (selectedMap != null && 
				!TextUtils.isEmpty(dataList.get(position).getDataValue()) && 
				selectedMap.containsKey(dataList.get(position).getDataValue())
				) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else if (selectedMap != null && 
				!TextUtils.isEmpty(dataList.get(position).getDataName()) && 
				selectedMap.containsKey(dataList.get(position).getDataName()) 
				) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.checkView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
	
	private class ViewHolder {
		TextView nameView;
		ImageView checkView;
	}
}
