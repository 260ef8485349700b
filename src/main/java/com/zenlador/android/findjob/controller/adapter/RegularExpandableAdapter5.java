/*
 * Feeds an AnimatedExpandableListView with RegularDto groups and their child lists, labelling each
 * row by language and showing a check icon on rows whose data value appears in selectedChildren. A
 * group that has children renders as a plain header, and only groups with a null or empty child
 * list can carry the check; child rows always can. Both row kinds recycle views through ViewHolder
 * tags, so each call resets visibility before applying the selection test.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.AreaCodeChecker;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class RegularExpandableAdapter5 extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

	private List<RegularDto> groups; // 父级列表
	/**
	 * Starts empty, so every row renders without a check until a selection is set; entries are
	 * compared with rows by getDataValue.
	 */
	private List<RegularDto> selectedChildren = new ArrayList<RegularDto>(); // 被选中的项
	private Context context;
	private LayoutInflater inflater;
	private String languageType;
	private int viewMode;
	private AreaCodeChecker settings;

	public RegularExpandableAdapter5(List<RegularDto> groups, Context context, String languageType, int viewMode) {
		super();
		this.groups = groups;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.languageType = languageType;
		this.viewMode = viewMode;
		settings = AreaCodeChecker.getInstance();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		// A null children list counts as zero, so getRealChildView is never asked for children
		// of such a group.
		return groups.get(groupPosition).getChildren() != null ? groups.get(groupPosition).getChildren().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds reports false, so the list cannot use ids to
		// follow a row when groups are reordered.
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

	/**
	 * Stores the caller's list without copying and does not call notifyDataSetChanged, so the
	 * caller must refresh the list for the checks to change.
	 */
	public void setSelectedChildren(List<RegularDto> selectedChildren) {
		this.selectedChildren = selectedChildren;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			holder.lineView = (LinearLayout) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// INVISIBLE rather than GONE keeps the line's space in the layout, so group rows keep the
		// same height.
		holder.lineView.setVisibility(View.INVISIBLE); // 不显示最下面线

		convertView.setBackgroundResource(R.drawable.layout_middle_selector);

		// 根据语言类型显示名称
		if (languageType.equals(SearchParams.FILTER_16)) {
			holder.nameView.setText(groups.get(groupPosition).getDataName());
		} else {
			holder.nameView.setText(groups.get(groupPosition).getDataNameEn());
		}

		// A group with children acts only as a header, so its check stays hidden; for a leaf
		// group, e.g. one with a null child list and value "5", the check appears when
		// selectedChildren holds an entry with value "5".
		holder.arrowView.setVisibility(View.GONE);
		if (groups.get(groupPosition).getChildren() == null || groups.get(groupPosition).getChildren().size() == 0) {
			for (RegularDto regularDto : selectedChildren) {
				if (regularDto.getDataValue().equals(groups.get(groupPosition).getDataValue())) {
					holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
					holder.arrowView.setVisibility(View.VISIBLE);
					break;
				}
			}
		}

		return convertView;
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			holder.lineTopView = (LinearLayout) convertView.findViewById(R.id.line_top);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		convertView.setBackgroundResource(R.drawable.layout_gray_selector);

		// Only the first child of a group shows the top divider, separating the child block from
		// its group row; the else branch matters because a recycled row may have been a first
		// child.
		if (childPosition == 0) {
			holder.lineTopView.setVisibility(View.VISIBLE);
		} else {
			holder.lineTopView.setVisibility(View.GONE);
		}

		// Children are read straight from the group's list at render time, so edits to that list
		// show on the next redraw.
		RegularDto dto = groups.get(groupPosition).getChildren().get(childPosition);
		// 根据语言类型显示名称
		if (languageType.equals(SearchParams.FILTER_16)) {
			holder.nameView.setText(dto.getDataName());
		} else {
			holder.nameView.setText(dto.getDataNameEn());
		}

		// Reset before the match loop for the same recycled-row reason as in the group view; the
		// check is drawn by setting the icon as the arrow's background.
		holder.arrowView.setVisibility(View.GONE);
		for (RegularDto regularDto : selectedChildren) {
			if (regularDto.getDataValue().equals(dto.getDataValue())) {
				holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
				holder.arrowView.setVisibility(View.VISIBLE);
				break;
			}
		}

		return convertView;
	}

	/**
	 * Every child reports selectable, so taps on any child row reach the list's child click
	 * handling.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private static class ViewHolder {
		TextView nameView;
		ImageView arrowView;
		LinearLayout lineView;
		LinearLayout lineTopView;
	}
}
