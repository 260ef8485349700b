/*
 * Backs a list of importable resumes in which at most one row is checked. The index of that row
 * lives in selectedPosition, and every change to it calls notifyDataSetChanged so all visible rows
 * redraw their icons. getView binds each row's check icon to toggleSelectedPosition and its
 * preview view to the OnPreviewClickListener, and both capture that row's position. Callers read
 * the choice back through getSelectedPosition. The protected constructor lets a subclass swap the
 * row layout, preview id, time string and icons.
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
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;

import java.util.List;

/**
 * 登录用户从其他网站导入简历的列表 adapter（前程无忧），同一时间最多选中一行
 */
public class CheckableResumeAdapter extends BaseAdapter {
	private Context context;
	private List<ImportResumeListDto> resumes;
	private LayoutInflater inflater;
	/**
	 * -1 means no row is selected. Any other value is a row index.
	 */
	private int selectedPosition = -1;
	private OnPreviewClickListener listener;
	// 各网站的行布局、预览按钮、更新时间文字和选中图标
	private final int itemLayout, previewId, updateTimeFormat, checkIcon, uncheckIcon;

	/**
	 * Fills the five layout values with this class's own resources.
	 */
	public CheckableResumeAdapter(Context context, List<ImportResumeListDto> resumes, OnPreviewClickListener listener) {
		this(context, resumes, listener, R.layout.v_not_login_qian_resume_list_item, R.id.iv_preview,
				R.string.update_time_at, R.drawable.icon_check_51, R.drawable.icon_uncheck_51);
	}

	protected CheckableResumeAdapter(Context context, List<ImportResumeListDto> resumes, OnPreviewClickListener listener,
			int itemLayout, int previewId, int updateTimeFormat, int checkIcon, int uncheckIcon) {
		this.itemLayout = itemLayout;
		this.previewId = previewId;
		this.updateTimeFormat = updateTimeFormat;
		this.checkIcon = checkIcon;
		this.uncheckIcon = uncheckIcon;
		this.context = context;
		this.resumes = resumes;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return resumes.size();
	}

	@Override
	public Object getItem(int position) {
		return resumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	// 选中该行，已选中则取消
	private void toggleSelectedPosition(int position) {
		// Worked case: with row 2 checked, tapping row 0 sets 0, and tapping row 0 again sets -1,
		// so no row stays checked.
		if (selectedPosition != position) {
			selectedPosition = position;
		} else {
			selectedPosition = -1;
		}
		notifyDataSetChanged();
	}

	/**
	 * 刷新列表内容，选中状态清空
	 */
	public void setResumeList(List<ImportResumeListDto> resumes) {
		this.resumes = resumes;
		// The old index would point at an unrelated resume in the new list, so the selection is
		// dropped.
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(itemLayout, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_resume_name);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
			holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
			// Looked up by the configurable previewId and kept as a plain View, since only a click
			// listener is set on it.
			holder.previewView = convertView.findViewById(previewId);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImportResumeListDto resume = resumes.get(position);
		holder.nameView.setText(resume.getTitle());
		if (!TextUtils.isEmpty(resume.getUpdateTime())) {
			holder.updateTimeView.setText(context.getString(updateTimeFormat, resume.getUpdateTime()));
		} else {
			// Cleared explicitly so a recycled row does not keep the previous row's time.
			holder.updateTimeView.setText("");
		}
		if (selectedPosition == position) {
			holder.checkIcon.setImageResource(checkIcon);
		} else {
			holder.checkIcon.setImageResource(uncheckIcon);
		}
		// Listeners are set again on every bind because the row may be recycled from another
		// position; the new listeners replace those that held the old position.
		holder.checkIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSelectedPosition(position);
			}
		});
		holder.previewView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPreviewClick(position);
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's child views in the row's tag so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		TextView nameView;
		ImageView checkIcon;
		TextView updateTimeView;
		View previewView;
	}

	public interface OnPreviewClickListener {
		void onPreviewClick(int position);
	}
}
