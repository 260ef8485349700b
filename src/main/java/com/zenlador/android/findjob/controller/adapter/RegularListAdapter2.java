/*
 * Lists RegularDto options in plain rows and shows a check image beside each one whose value is
 * found in checkedList. When key equals Constants.FILTER_16 the label is getDataName, otherwise
 * getDataNameEn. Matching compares getDataValue strings, so a copy of an item with the same value
 * still counts as checked. setCheckedList does not refresh, so the caller redraws after changing
 * the selection.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularListAdapter2 extends BaseAdapter{
	
	private List<RegularDto> dataList;
	private LayoutInflater inflater;
	/**
	 * Default empty list, so rows can be built before any selection is supplied.
	 */
	private List<RegularDto> checkedList=new ArrayList<RegularDto>();
	private String key;
	
	public RegularListAdapter2(Context context,List<RegularDto> dataList,String key){
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(context);
		this.key=key;
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setCheckedList(List<RegularDto> checkedList) {
		// Only the reference changes; call notifyDataSetChanged afterwards for the marks to
		// update.
		this.checkedList = checkedList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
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
		RegularDto model = dataList.get(position);
		// key is dereferenced on every bind, so it must be non-null.
		if (key.equals(Constants.FILTER_16)) {
			holder.nameView.setText(model.getDataName());
		} else {
			holder.nameView.setText(model.getDataNameEn());
		}
		// A reused row may still show a check, so the image is hidden before the lookup.
		holder.arrowView.setVisibility(View.GONE);
		// Stops at the first equal value. For example, with checked values "1" and "4", a row with
		// value "4" becomes checked. Checked items must have non-null values.
		for(RegularDto m:checkedList){
			if(m.getDataValue().equals(model.getDataValue())){
				holder.arrowView.setVisibility(View.VISIBLE);
				holder.arrowView.setBackgroundResource(R.drawable.check);
				break;
			}
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView nameView;
		ImageView arrowView;
	}
}
