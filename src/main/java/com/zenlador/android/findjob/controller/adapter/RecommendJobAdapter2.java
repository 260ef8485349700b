/*
 * Renders recommended jobs as list rows, each with six text views filled from a JobModelsDto.
 * getView reuses recycled rows through a ViewHolder stored in the view's tag and sets every field
 * on every bind. The job title and company name go through Validator.unescapeHtml and then
 * Html.fromHtml, so they show as styled text instead of raw markup. setJobList replaces the
 * backing list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.util.Validator;

import java.util.List;

public class RecommendJobAdapter2 extends BaseAdapter {

	private List<JobModelsDto> jobList;
	private LayoutInflater inflater;

	public RecommendJobAdapter2(Context context, List<JobModelsDto> jobList) {
		this.jobList = jobList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// jobList must not be null, since neither the constructor nor setJobList guards against
		// it.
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

	public void setJobList(List<JobModelsDto> jobList) {
		this.jobList = jobList;
		// Needed so the ListView re-queries getCount and getView for the new list.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			// A new row is inflated only when there is no view to recycle.
			convertView = inflater.inflate(R.layout.v_recommend_job_list_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.job_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.companyNameView=(TextView)convertView.findViewById(R.id.company_name);
			holder.companyInfoView=(TextView)convertView.findViewById(R.id.company_info);
			holder.jobInfoView=(TextView)convertView.findViewById(R.id.job_info);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JobModelsDto model = jobList.get(position);
		String title = model.getJobTitle();
		// The title is unescaped first and then parsed by Html.fromHtml, so markup in the text
		// appears as formatting.
		holder.titleView.setText(Html.fromHtml(Validator.unescapeHtml(title)));
		holder.addressView.setText(model.getWorkPlaceName());
		holder.dateView.setText(model.getShowTime());
		// An empty or null company name takes the else branch and clears the field, so a reused
		// row does not keep the previous company.
		if(!TextUtils.isEmpty(model.getComName())){
			String text = model.getComName();
			holder.companyNameView.setText(Html.fromHtml(Validator.unescapeHtml(text)));
		} else {
			holder.companyNameView.setText("");
		}
		// Company info and job info are set as plain text without the HTML step used for the title
		// and company name.
		holder.companyInfoView.setText(model.getCompanyInfo());
		holder.jobInfoView.setText(model.getJobInfo());
		return convertView;
	}

	private static class ViewHolder {
		TextView titleView;
		TextView addressView;
		TextView dateView;
		TextView companyNameView;
		TextView companyInfoView;
		TextView jobInfoView;
	}

}
