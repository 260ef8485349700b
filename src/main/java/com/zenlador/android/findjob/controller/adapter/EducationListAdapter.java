/*
 * Shows one row per EducationDetailDto with the school name and the study period. It chooses
 * Chinese or English text by comparing ResumeFieldHelper.getLanguage() with FILTER_16.
 * setEducations swaps the whole list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;

import java.util.List;

/**
 * 教育经历列表 adapter：学校名称和在校时间
 */
public class EducationListAdapter extends BaseAdapter {

	private List<EducationDetailDto> educations;
	private Context context;
	private LayoutInflater inflater;

	public EducationListAdapter(Context context, List<EducationDetailDto> educations) {
		this.educations = educations;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 刷新列表内容
	 */
	public void setEducations(List<EducationDetailDto> educations) {
		this.educations = educations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return educations.size();
	}

	@Override
	public Object getItem(int position) {
		return educations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so a date view hidden below never has to be made
		// visible again.
		View view = inflater.inflate(R.layout.v_education_list_item, null);

		TextView schoolNameView = (TextView) view.findViewById(R.id.school_name);
		TextView dateView = (TextView) view.findViewById(R.id.date);

		// Any language value other than FILTER_16 takes the English texts.
		boolean chinese = Constants.FILTER_16.equals(ResumeFieldHelper.getLanguage());
		EducationDetailDto education = educations.get(position);

		// 学校名称，未填写时显示占位符
		if (TextUtils.isEmpty(education.getSchoolName())) {
			schoolNameView.setText(context.getString(chinese ? R.string.no_school_name : R.string.no_school_name_en));
			// Placeholder text is drawn grey, while real school names are drawn black.
			schoolNameView.setTextColor(context.getResources().getColor(R.color.text_dark_gray));
		} else {
			schoolNameView.setText(education.getSchoolName());
			schoolNameView.setTextColor(context.getResources().getColor(R.color.font_black));
		}

		// 在校时间，存为 "开始/结束"，例如 "2010-09/2014-06"
		String period = education.getPeriod();
		if (TextUtils.isEmpty(period)) {
			dateView.setVisibility(View.GONE);
		} else {
			// Traces: "2010-09/2014-06" gives "2010-09 至 2014-06" in Chinese or "2010-09 to
			// 2014-06" otherwise. "2010-09" and "2010-09/" each give one part, shown as is,
			// because split drops trailing empty parts. Any parts after the second are ignored.
			String[] periods = period.split("/");
			if (periods.length == 1) {
				dateView.setText(periods[0]);
			} else {
				dateView.setText(periods[0] + (chinese ? " 至 " : " to ") + periods[1]);
			}
		}
		return view;
	}
}
