/*
 * Backs a flat list of RegularDto items, where each row shows a name picked by language and a
 * check icon when the item's data value matches an entry in the selected list. getView reuses
 * recycled rows through a ViewHolder stored in the view tag, so it sets every visual state on each
 * call instead of trusting what the row showed before.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 单层选择列表Adapter，已选项显示勾选图标
 */

public class RegularChildListAdapter2 extends BaseAdapter {
	private List<RegularDto> dataList;
	private LayoutInflater inflater;
	private String language;
	/**
	 * Starts empty so getView can loop over it before any selection is supplied; entries are
	 * matched to rows by getDataValue, not by object identity.
	 */
	private List<RegularDto> selectedList = new ArrayList<RegularDto>();
	private boolean checkable = true;

	public RegularChildListAdapter2(Context context, List<RegularDto> dataList, String language,
			boolean checkable) {
		super();
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
		this.language = language;
		this.checkable = checkable;
	}

	public RegularChildListAdapter2(Context context, List<RegularDto> dataList, String language) {
		super();
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
		this.language = language;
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

	/**
	 * Keeps the caller's list itself rather than a copy and does not call notifyDataSetChanged, so
	 * the checks change only when the list is next redrawn.
	 */
	public void setSelectedList(List<RegularDto> list) {
		selectedList = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			holder.lineView = (LinearLayout) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		convertView.setBackgroundResource(R.drawable.layout_gray_selector);

		RegularDto dto = dataList.get(position);
		// 根据语言类型显示名称
		if (language.equals(SearchParams.FILTER_16)) {
			holder.nameView.setText(dto.getDataName());
		} else {
			holder.nameView.setText(dto.getDataNameEn());
		}

		// Hidden first because a recycled row may still show the check from an earlier position;
		// the loop turns it back on at the first match, e.g. a selected entry with value "3" marks
		// the row whose value is "3".
		holder.arrowView.setVisibility(View.GONE);

		for (RegularDto regularDto : selectedList) {
			if (regularDto.getDataValue().equals(dto.getDataValue())) {
				holder.arrowView.setVisibility(View.VISIBLE);
				holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
				break;
			}
		}

		return convertView;
	}

	private static class ViewHolder {
		TextView nameView;
		ImageView arrowView;
		LinearLayout lineView;
	}
}
