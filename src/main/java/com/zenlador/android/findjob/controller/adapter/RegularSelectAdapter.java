/*
 * Lists RegularDto entries by display name and, in mode 3 only, lets the user tick up to
 * MAX_SELECTED of them, showing a check icon on ticked rows. The constructor builds one checked
 * flag per row and ticks rows whose data value matches a given id. toggleItem flips one flag,
 * keeps selectedCount in step and refreshes the list. getCheckedItems returns the ticked entries
 * in list order.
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
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件名称：RegularSelectAdapter.java
 * @说 名：数据项多选列表使用的Adapter
 */
public class RegularSelectAdapter extends BaseAdapter {

	private List<RegularDto> items;
	private LayoutInflater inflater;
	private Context context;
	// 选择模式
	private int mode;
	// 当前选中状态
	private List<Boolean> checked;
	// 当前已选中的项目数
	private int selectedCount = 0;

	private static final int MAX_SELECTED = 5;

	public RegularSelectAdapter(Context context, List<RegularDto> items, List<String> hasChecked, int mode) {
		this.items = items;
		this.mode = mode;
		this.context = context;
		inflater = LayoutInflater.from(context);
		int size = items.size();
		// 模式3下才记录选中状态
		if (mode == 3) {
			checked = new ArrayList<Boolean>();
			for (int i = 0; i < size; i++) {
				checked.add(i, false);
			}
		}
		if (hasChecked != null) {
			for (int i = 0; i < size; i++) {
				// The break stops at the first matching id, so each row is ticked and counted once
				// even if hasChecked repeats an id; ids that match no row are ignored.
				for (String checkedId : hasChecked) {
					if (this.items.get(i).getDataValue().equals(checkedId)) {
						checked.set(i, true);
						selectedCount++;
						break;
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<RegularDto> getCheckedItems() {
		List<RegularDto> result = new ArrayList<RegularDto>();
		int size = checked.size();
		for (int i = 0; i < size; i++) {
			if (checked.get(i)) {
				result.add(items.get(i));
			}
		}
		return result;
	}

	/**
	 * Returns false and changes nothing when adding a tick would pass the cap; with 5 ticked,
	 * tapping an unticked row is refused, while tapping a ticked row drops the count to 4.
	 */
	public boolean toggleItem(int position) {
		if (checked.get(position)) {
			checked.set(position, false);
			selectedCount--;
		} else {
			if (selectedCount == MAX_SELECTED) {
				return false;
			}
			checked.set(position, true);
			selectedCount++;
		}
		notifyDataSetChanged();
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Child lookups happen only when a row is first inflated; recycled views reuse the
			// holder stored in their tag.
			convertView = inflater.inflate(R.layout.v_ext_list_child_item, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameText.setText(items.get(position).getDataName());
		// Text color and icon are set on every bind because a recycled row may still carry another
		// row's state.
		holder.nameText.setTextColor(context.getResources().getColor(R.color.font_black));
		if (mode == 3) {
			if (checked.get(position)) {
				holder.arrowImage.setVisibility(View.VISIBLE);
				holder.arrowImage.setBackgroundResource(R.drawable.icon_check_ok);
			} else {
				holder.arrowImage.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.arrowImage.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView nameText;
		ImageView arrowImage;
	}

}
