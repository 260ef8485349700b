/*
 * Adapts search-result jobs for a list view, with a check mark on each row for multi-select. A
 * parallel checkStates list holds one flag per job index. setJobs either rebuilds it as all false
 * or pads it to the new job count. The check-mark click listener calls toggleItem, which flips a
 * flag, caps selections at 20 and redraws, and getSelectedJobs walks the flags to return the
 * checked jobs in list order.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 与搜索结果相关的的adapter
 *
 */
public class SearchJobAdapter extends BaseAdapter {
    // 岗位列表
    private List<JobModelsDto> jobs;
    // 是否选中的状态
    private List<Boolean> checkStates;
    private LayoutInflater inflater;
    /**
     * Package-visible so the check-mark click listener can log its analytics event with it.
     */
    Context context;

    public SearchJobAdapter(Context context, List<JobModelsDto> jobs) {
        this.jobs = jobs;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts empty even when jobs are passed in; flags exist only after setJobs or
        // syncCheckStates.
        checkStates = new ArrayList<Boolean>();
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 点击条目,更改选中的状态
     *
     * @param index 下标
     */
    final void toggleItem(int index) {
        // index must be within checkStates. Unchecking is always allowed, but checking is refused
        // with a toast once 20 jobs are selected: a 21st check leaves the flag false and skips the
        // redraw.
        if (checkStates.get(index)) {
            checkStates.set(index, false);
        } else {
            // 只有投递少于20条才能进行投递的设定
            if (getSelectedJobs().size() >= 20) {// 选中了20 条了
                ToastUtil.show(context.getString(R.string.single_apply_with_max_size, 20));
                return;
            }

            checkStates.set(index, true);
        }

        notifyDataSetChanged();
    }

    public void syncCheckStates() {
        // Only appends false flags for the extra jobs and keeps existing selections by index. For
        // example, 20 jobs and 10 flags gives 10 new false flags. When the job list is shorter
        // than the flags, nothing is removed.
        int diff = jobs.size() - checkStates.size();

        for (int i = 0; i < diff; i++) {
            checkStates.add(false);
        }
    }

    private void resetCheckStates() {
        // A fresh list, so every flag starts false and matches the new job count.
        checkStates = new ArrayList<Boolean>();
        for (int i = 0; i < jobs.size(); i++) {
            checkStates.add(false);
        }
    }

    /**
     * 获取选中的岗位
     */
    public List<JobModelsDto> getSelectedJobs() {
        List<JobModelsDto> selectedJobs = new ArrayList<JobModelsDto>();

        int size = checkStates.size();
        // Walks the flags in index order, so the selected jobs keep the list order.
        for (int i = 0; i < size; i++) {
            if (checkStates.get(i)) {
                selectedJobs.add(jobs.get(i));
            }
        }
        return selectedJobs;
    }

    public void setJobs(List<JobModelsDto> jobs, boolean clearCheckState) {
        this.jobs = jobs;

        // true drops every selection; false keeps the selections for existing indices and adds
        // unchecked flags for new jobs.
        if (clearCheckState) {
            resetCheckStates();

        } else {
            syncCheckStates();
        }

        notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchJobViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_search_job_list, null);
            viewHolder = new SearchJobViewHolder();
            viewHolder.jobName = (TextView) convertView.findViewById(R.id.job_name);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            viewHolder.companyName = (TextView) convertView.findViewById(R.id.company_name);
            viewHolder.jobInfo = (TextView) convertView.findViewById(R.id.job_info);
            viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchJobViewHolder) convertView.getTag();
        }

        JobModelsDto job = jobs.get(position);

        viewHolder.jobName.setText(Html.fromHtml(Validator.unescapeHtml(job.getJobTitle())));
        viewHolder.address.setText(job.getWorkPlaceName());
        viewHolder.date.setText(job.getShowTime());
        viewHolder.companyName.setText(Html.fromHtml(Validator.unescapeHtml(job.getComName())));
        // 工作内容
        if (TextUtils.isEmpty(job.getJobInfo())) {
            viewHolder.jobInfo.setVisibility(View.GONE);
        } else {
            viewHolder.jobInfo.setVisibility(View.VISIBLE);
            viewHolder.jobInfo.setText(job.getJobInfo());
        }

        // 选中部分
        viewHolder.checkBox.setFocusable(false);

        // The icon is set only when a flag exists for this position; otherwise the image view
        // keeps whatever it last showed.
        if (checkStates != null && checkStates.size() != 0) {
            if (position < checkStates.size()) {// 兼容分页情况 避免一点击下一页就崩溃
                if (checkStates.get(position)) {// 如果选中转化成选中图片
                    viewHolder.checkBox.setImageResource(R.drawable.check_on_icon);
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.check_off_icon);
                }
            }
        }

        // Attached on each bind so the click toggles this row's current position.
        viewHolder.checkBox.setOnClickListener(new SearchJobCheckClickListener(this, position));

        return convertView;
    }

    private static class SearchJobViewHolder {
        TextView jobName;
        TextView address;
        TextView date;
        TextView companyName;
        TextView jobInfo;
        ImageView checkBox;
    }
}
