/*
 * Binds company job DTOs to list rows showing title, work place, refresh time and salary. getView
 * reuses recycled rows through a holder kept in the view tag, and updateJobs swaps the whole list
 * and redraws, so rows always read from the current list.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.CompanyJobListDto;
import com.zenlador.android.findjob.module.application.MApplication;

import java.util.List;

public class CompanyJobListAdapter extends BaseAdapter {

    private List<CompanyJobListDto> jobs;
    private LayoutInflater inflater;

    public CompanyJobListAdapter(Context context, List<CompanyJobListDto> jobs) {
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
     * The id is just the position, so ids shift when updateJobs replaces the list with one in a
     * different order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the given list reference instead of copying it; notifyDataSetChanged makes the list
     * view call getCount and getView again against the new list.
     */
    public void updateJobs(List<CompanyJobListDto> jobs) {
        this.jobs = jobs;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyJobViewHolder jobVH;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child lookups are cached once in a holder; recycled rows take that holder back from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_company_all_job_list_item,
                    null);
            jobVH = new CompanyJobViewHolder();
            jobVH.jobNameView = (TextView) convertView
                    .findViewById(R.id.job_name);
            jobVH.workPlaceView = (TextView) convertView
                    .findViewById(R.id.work_place);
            jobVH.freshTimeView = (TextView) convertView
                    .findViewById(R.id.fresh_time);
            jobVH.salaryView = (TextView) convertView
                    .findViewById(R.id.tv_salary);
            convertView.setTag(jobVH);
        } else {
            jobVH = (CompanyJobViewHolder) convertView.getTag();
        }

        CompanyJobListDto jobDto = jobs.get(position);
        jobVH.jobNameView.setText(jobDto.getJobTitleFullName());
        jobVH.workPlaceView.setText(jobDto.getWorkPlaceStr());
        jobVH.freshTimeView.setText(jobDto.getFreshTimeStr());

        // Salary text appears only when the display flag equals FILTER_04; a null or any other
        // flag shows the localized negotiable string instead.
        if (jobDto.getSalaryDisplay() != null
                && Constants.SearchParams.FILTER_04.equals(jobDto.getSalaryDisplay())) {
            jobVH.salaryView.setText(jobDto.getSalary());
        } else {
            jobVH.salaryView.setText(MApplication.getInstance().getString(R.string.job_detail_negotiable));
        }
        return convertView;
    }

    private class CompanyJobViewHolder {
        TextView jobNameView;
        TextView workPlaceView;
        TextView freshTimeView;
        TextView salaryView;
    }
}
