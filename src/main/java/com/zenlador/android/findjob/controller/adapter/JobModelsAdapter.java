/*
 * Binds job DTOs to rows showing job title, company name, work place and apply date. Rows are
 * recycled through a holder kept in the view tag, and updateJobs swaps in a new list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;

import java.util.List;

public class JobModelsAdapter extends BaseAdapter {

    private List<JobModelsDto> jobs;
    private LayoutInflater inflater;

    public JobModelsAdapter(Context context, List<JobModelsDto> jobs) {
        super();
        this.jobs = jobs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    /**
     * The position doubles as the id, since the DTOs supply no stable id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps a reference to the given list instead of copying it, so later changes to that list
     * show up on the next redraw.
     */
    public void updateJobs(List<JobModelsDto> jobs) {
        this.jobs = jobs;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobViewHolder jobVH;
        // Inflates and caches child lookups once per new row; recycled rows reuse the holder from
        // their tag and only have their texts replaced below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_apply_job_list_item,
                    null);
            jobVH = new JobViewHolder();
            jobVH.jobTitleView = (TextView) convertView
                    .findViewById(R.id.job_title);
            jobVH.companyNameView = (TextView) convertView
                    .findViewById(R.id.company_name);
            jobVH.addressView = (TextView) convertView
                    .findViewById(R.id.address);
            jobVH.applyDateView = (TextView) convertView
                    .findViewById(R.id.apply_date_tv);

            convertView.setTag(jobVH);
        } else {
            jobVH = (JobViewHolder) convertView.getTag();
        }

        // Every text is set on each bind, so nothing left from a recycled row's previous position
        // survives.
        JobModelsDto jobDto = jobs.get(position);
        jobVH.jobTitleView.setText(jobDto.getJobTitle());
        jobVH.companyNameView.setText(jobDto.getComName());
        jobVH.addressView.setText(jobDto.getWorkPlaceName());
        jobVH.applyDateView.setText(jobDto.getApplyDate());

        return convertView;
    }

    private class JobViewHolder {
        TextView jobTitleView;
        TextView companyNameView;
        TextView addressView;
        TextView applyDateView;
    }
}
