/*
 * Lists work-experience entries, each row showing the company name and the time span of the
 * entry's last job, worded by language. getView inflates a fresh row on every call instead of
 * reusing convertView, so no state carries between positions. The span comes from splitting the
 * job time on "/", and an open end is shown with the so-far string.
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
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobDto;
import com.zenlador.android.findjob.controller.dto.WorkDto;

import java.util.List;

public class WorkExperienceAdapter extends BaseAdapter {

	private List<WorkDto> workList;
	private Context context;
	private String language;
	private LayoutInflater inflater;

	public WorkExperienceAdapter(Context context, List<WorkDto> workList, String language) {
		super();
		this.workList = workList;
		this.context = context;
		this.language = language;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list and redraws at once; getCount then reads the new list's size.
	 */
	public void setWorkList(List<WorkDto> workList) {
		this.workList = workList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return workList.size();
	}

	@Override
	public Object getItem(int position) {
		return workList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because the row is new, visibility and colours start from layout defaults; when the job
		// list is null or empty the time view keeps that default.
		View view = inflater.inflate(R.layout.v_work_experience_list_item, null);

		TextView companyNameView = (TextView) view.findViewById(R.id.company_name);
		TextView jobTimeView = (TextView) view.findViewById(R.id.job_time);

		WorkDto workDto = workList.get(position);
		List<JobDto> jobDtoList = workDto.getJob();
		if (jobDtoList != null && jobDtoList.size() != 0) {
			// The last JobDto in the list supplies the time span.
			JobDto jobDto = jobDtoList.get(jobDtoList.size() - 1);
			if (jobDto.getJobTime() != null) {
				jobTimeView.setVisibility(View.VISIBLE);
				// e.g. "2015.03/2017.06" shows "2015.03 至 2017.06", or " to " for other languages;
				// "2015.03" alone or "2015.03/0-" appends the so-far string, and "2015.03/" also
				// splits to one element and counts as ongoing.
				String[] jobTimeArray = jobDto.getJobTime().split("/");

				if (jobTimeArray.length == 1 || "0-".equals(jobTimeArray[1])) {
					if (language.equals(SearchParams.FILTER_16)) {
						jobTimeView.setText(jobTimeArray[0] + context.getString(R.string.so_far));
					} else {
						jobTimeView.setText(jobTimeArray[0] + context.getString(R.string.so_far_en));
					}
				} else {
					if (language.equals(SearchParams.FILTER_16)) {
						jobTimeView.setText(jobTimeArray[0] + " 至 " + jobTimeArray[1]);
					} else {
						jobTimeView.setText(jobTimeArray[0] + " to " + jobTimeArray[1]);
					}
				}
			} else {
				jobTimeView.setVisibility(View.GONE);
			}
		}

		// 公司名
		if (TextUtils.isEmpty(workDto.getCompanyName())) {
			// 如果未填写公司名称，显示占位符
			if (language.equals(SearchParams.FILTER_16)) {
				companyNameView.setText(context.getString(R.string.work_experience_no_company));
			} else {
				companyNameView.setText(context.getString(R.string.work_experience_no_company_en));
			}
			// The placeholder is drawn dark gray so it stands apart from a real company name shown
			// in black.
			companyNameView.setTextColor(context.getResources().getColor(R.color.text_dark_gray));

		} else {
			companyNameView.setText(workDto.getCompanyName());
			companyNameView.setTextColor(context.getResources().getColor(R.color.font_black));
		}

		return view;
	}

}
