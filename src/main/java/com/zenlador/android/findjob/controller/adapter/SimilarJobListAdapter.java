/*
 * Shows a list of similar jobs, each row with title, salary, company name and a month-day refresh
 * date. Titles and company names go through Validator.unescapeHtml and are then parsed as HTML;
 * the salary shows only when the job's display flag allows it, and the date is hidden when missing
 * or unparsable. setJobList swaps in a new list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.util.Validator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SimilarJobListAdapter extends BaseAdapter {

	private Context context;
	List<JobModelsDto> jobList;

	public SimilarJobListAdapter(Context context, List<JobModelsDto> jobList) {
		super();
		this.context = context;
		this.jobList = jobList;
	}

	@Override
	public int getCount() {
		return jobList.size();
	}

	@Override
	public Object getItem(int position) {
		return jobList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.v_similar_job_list_item, null);
			holder.jobNameView = (TextView) convertView.findViewById(R.id.job_name);
			holder.salaryView = (TextView) convertView.findViewById(R.id.tv_salary);
			holder.companyView = (TextView) convertView.findViewById(R.id.company_name);
			holder.freshTimeView = (TextView) convertView.findViewById(R.id.fresh_time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		JobModelsDto jobDto = jobList.get(position);
		holder.jobNameView.setText(Html.fromHtml(Validator.unescapeHtml(jobDto.getJobTitle())));

		// 薪水展示
		if (jobDto.getSalaryDisplay() != null && SearchParams.FILTER_04.equals(jobDto.getSalaryDisplay())) {
			holder.salaryView.setText(jobDto.getSalary());
		} else {
			holder.salaryView.setText(context.getString(R.string.job_detail_negotiable));
		}

		holder.companyView.setText(Html.fromHtml(Validator.unescapeHtml(jobDto.getComName())));

		// 刷新时间
		if (jobDto.getFreshTime() != null) {
			// freshTime is read as epoch milliseconds and formatted in the device's default time
			// zone; e.g. "86400000" gives "01-02" in a UTC zone.
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
			String tempDate = "";
			// A non-numeric value throws NumberFormatException, which is caught and leaves
			// tempDate empty, so the date is hidden below.
			try {
				long freshTime = Long.parseLong(jobDto.getFreshTime());
				tempDate = formatter.format(new Date(freshTime));
			} catch (Exception e) {
			}

			if (!TextUtils.isEmpty(tempDate)) {
				holder.freshTimeView.setVisibility(View.VISIBLE);
				holder.freshTimeView.setText(tempDate);
			} else {
				// INVISIBLE keeps the date's space so the rest of the row does not shift.
				holder.freshTimeView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.freshTimeView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	public void setJobList(List<JobModelsDto> jobList) {
		this.jobList = jobList;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView jobNameView;
		private TextView salaryView;
		private TextView companyView;
		private TextView freshTimeView;
	}
}
