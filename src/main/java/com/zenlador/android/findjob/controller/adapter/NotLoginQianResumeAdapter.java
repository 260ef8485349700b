/*
 * Shows imported resumes as a list where at most one row is checked and each row has a preview
 * button. getView fills each row from its NotLoginImportResumeDto and picks the check icon by
 * comparing the row's position with checkedPosition. It attaches a QianResumeCheckListener, which
 * calls back into toggleCheckedPosition, and a QianResumePreviewListener, which passes the row's
 * position to the OnItemClickListener given to the constructor. The selection is a single int
 * shared by all rows, and every change to it redraws the whole list.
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
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeDto;

import java.util.List;

public class NotLoginQianResumeAdapter extends BaseAdapter {
	private Context context;
	private List<NotLoginImportResumeDto> resumeList;
	private LayoutInflater inflater;
	public static final int DEFAULT_VALUE = 100;
	/**
	 * Index of the single checked row, or -1 when none is checked.
	 */
	private int checkedPosition = -1;
	/**
	 * Package-private so QianResumePreviewListener can reach it when a preview view is clicked.
	 */
	OnItemClickListener listener;

	public NotLoginQianResumeAdapter(Context context, List<NotLoginImportResumeDto> resumeList, OnItemClickListener listener) {
		this.context = context;
		this.resumeList = resumeList;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return resumeList.size();
	}

	@Override
	public Object getItem(int position) {
		return resumeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Selects the given position, or clears the selection if it is already selected.
	void toggleCheckedPosition(int position) {
		if (checkedPosition != position) {
			checkedPosition = position;
		} else {
			checkedPosition = -1;
		}
		// Redraws every row so the previously checked row switches back to the unchecked icon. For
		// example, with row 2 checked, tapping row 5 sets 5; tapping row 5 again sets -1.
		notifyDataSetChanged();
	}

	/**
	 * Returns -1 when nothing is checked, so callers must test for it before indexing the list.
	 */
	public int getCheckedPosition() {
		return checkedPosition;
	}

	public void setResumeList(List<NotLoginImportResumeDto> resumeList) {
		// checkedPosition is left unchanged here, so after the swap it points at the same index in
		// the new list.
		this.resumeList = resumeList;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is no recycled view, and its holder is cached in the
		// view's tag for reuse.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.v_not_login_qian_resume_list_item, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_resume_name);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
			holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
			holder.previewView = (ImageView) convertView.findViewById(R.id.iv_preview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NotLoginImportResumeDto model = resumeList.get(position);
		holder.nameView.setText(model.getResumename());
		if (!TextUtils.isEmpty(model.getUpdatedate())) {
			holder.updateTimeView.setText(context.getString(R.string.update_time_at, model.getUpdatedate()));
		} else {
			// Cleared explicitly because a recycled row may still show the previous item's date.
			holder.updateTimeView.setText("");
		}
		if (checkedPosition == position) {
			holder.checkIcon.setImageResource(R.drawable.icon_check_51);
		} else {
			holder.checkIcon.setImageResource(R.drawable.icon_uncheck_51);
		}
		// Listeners are rebuilt on every bind because each one holds a fixed position; a recycled
		// view would otherwise act on its old row.
		holder.checkIcon.setOnClickListener(new QianResumeCheckListener(this, position));
		holder.previewView.setOnClickListener(new QianResumePreviewListener(this, position));
		return convertView;
	}

	private static class ViewHolder {
		TextView nameView;
		ImageView checkIcon;
		TextView updateTimeView;
		ImageView previewView;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
