/*
 * Lists importable resumes with a title, an update time and a check icon, keeping at most one row
 * checked in selectedPosition. Unlike CheckableResumeAdapter, it sets no click handlers on its
 * rows. The owner calls toggleSelection, after which every visible row is redrawn with the check
 * or un_check drawable.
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
 * 导入简历列表 adapter，点一行选中，再点取消
 */
public class ImportResumeAdapter extends BaseAdapter {
	private List<ImportResumeListDto> resumes;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * -1 means no row is selected.
	 */
	private int selectedPosition = -1;

	public ImportResumeAdapter(Context context, List<ImportResumeListDto> resumes) {
		this.resumes = resumes;
		this.context = context;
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

	// 选中该行，已选中则取消
	public void toggleSelection(int position) {
		// Choosing the checked row again clears it: with row 1 checked, toggleSelection(1) sets
		// -1, while toggleSelection(3) sets 3.
		if (selectedPosition != position) {
			selectedPosition = position;
		} else {
			selectedPosition = -1;
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_import_resume_list_item, null);
			holder = new ViewHolder();
			holder.check = (ImageView) convertView.findViewById(R.id.check);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.updateTime = (TextView) convertView.findViewById(R.id.update_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImportResumeListDto resume = resumes.get(position);
		holder.title.setText(resume.getTitle());
		if (!TextUtils.isEmpty(resume.getUpdateTime())) {
			holder.updateTime.setText(context.getString(R.string.update_at_time, resume.getUpdateTime()));
		} else {
			// Emptied so a recycled row does not show another resume's time.
			holder.updateTime.setText("");
		}
		if (position == selectedPosition) {
			holder.check.setImageResource(R.drawable.check);
		} else {
			holder.check.setImageResource(R.drawable.un_check);
		}
		return convertView;
	}

	/**
	 * Holds the row's views in the row's tag so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		ImageView check;
		TextView title;
		TextView updateTime;
	}
}
