/*
 * Supplies rows to a RegularChildPopup: each row has a name, a check icon and a divider, all
 * styled as selected or not. Selection depends on type: 200 asks
 * ChooseProfessionActivity.containsItem, 300 asks ChooseIndustryActivity.isSelected, and any other
 * type shows nothing selected. When the popup's isSelected returns true, these lookups are skipped
 * and every row is drawn unselected. The inflater and colour resources come from the MApplication
 * instance rather than a passed Context.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.widgets.RegularChildPopup;

import java.util.ArrayList;
import java.util.List;

public class RegularPopListAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with its argument, which may be null; getCount covers that
	 * case.
	 */
	private List<RegularDto> regularList=new ArrayList<RegularDto>();
	private LayoutInflater inflater;
	private int type;
	private String languageKey;
	private RegularChildPopup selectionHost;
	
	public RegularPopListAdapter(List<RegularDto> regularList, int type, String languageKey, RegularChildPopup selectionHost){
		this.regularList=regularList;
		inflater=LayoutInflater.from(MApplication.getInstance());
		this.type=type;
		this.languageKey=languageKey;
		this.selectionHost=selectionHost;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView and getItem are never called for it.
		return null==this.regularList? 0 : this.regularList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.regularList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		RegularDto dto;
		
		boolean selected;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.v_regular_child_pop_list_item, null);
			holder = new ViewHolder();
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.lineView=(LinearLayout)convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		dto = this.regularList.get(position);
		// The label text is chosen by the language key passed in at construction.
		holder.nameView.setText(dto.getDataNameByLanguage(this.languageKey));
		
		// Reset on every bind so a recycled row never inherits an earlier item's state.
		selected = false;
		// The static lookups run only while the host popup reports isSelected as false.
		if (false==this.selectionHost.isSelected()) {
			switch (this.type) {
			case 200:
				selected = ChooseProfessionActivity.containsItem(dto);
				break;
			case 300:
				selected = ChooseIndustryActivity.isSelected(dto);
				break;
			default:
				break;
			}
		}
		
		// Text colour, icon and divider colour are set in both branches because rows are recycled.
		if (selected) {
			holder.nameView.setTextColor(
					MApplication.getInstance().getResources().getColor(R.color.background_green));
			holder.checkIcon.setImageResource(R.drawable.check);
			holder.lineView.setBackgroundColor(
					MApplication.getInstance().getResources().getColor(R.color.background_green));
		} else {
			holder.nameView.setTextColor(
					MApplication.getInstance().getResources().getColor(R.color.text_dark_gray));
			holder.checkIcon.setImageResource(R.drawable.un_check);
			holder.lineView.setBackgroundColor(
					MApplication.getInstance().getResources().getColor(R.color.line));
		}
		
		// The divider of the last item is hidden.
		if (position == this.regularList.size()-1) {
			// INVISIBLE rather than GONE, so the last row keeps the divider's space. For example,
			// with 4 items only position 3 hides it.
			holder.lineView.setVisibility(View.INVISIBLE);
		} else {
			// Restored explicitly because a view that was last-row may be reused at another
			// position.
			holder.lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView checkIcon;
		TextView nameView;
		LinearLayout lineView;
	}
}
