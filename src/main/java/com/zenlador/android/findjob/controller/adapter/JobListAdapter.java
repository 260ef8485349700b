/*
 * Backs the job search result list. Each row shows a job's title, company and salary, optional
 * company details, and a check button for multi-selection. Check states live in checkedStates, a
 * Boolean list kept index-aligned with jobs; the constructor and setJobs call syncCheckStates to
 * keep both lists the same length. getView creates the per-row click listeners with the row's
 * position, and these call back into toggleItem or the OnJobItemActionListener. Each row's main
 * layout is set to the screen width and the row is scrolled horizontally by SCROLL_DP.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class JobListAdapter extends BaseAdapter {

    private List<JobModelsDto> jobs;
    /**
     * Index i holds whether jobs.get(i) is checked. getSelectedItems and getView rely on this
     * index alignment with jobs.
     */
    private List<Boolean> checkedStates;
    private LayoutInflater inflater;
    /**
     * Package-private because JobCheckClickListener reads it for its analytics call.
     */
    Context context;
    /**
     * Read directly by JobLeftClickListener and JobRightClickListener. It may be null, and then
     * clicks and check changes are not reported.
     */
    public JobListAdapter.OnJobItemActionListener listener;
    /**
     * Horizontal scroll offset in dp, applied to every row in getView after conversion to pixels
     * by AppUtils.dpToPx.
     */
    public static final int SCROLL_DP = 100;

    public JobListAdapter(Context context, List<JobModelsDto> jobs) {
        this.jobs = jobs;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.checkedStates = new ArrayList<>();
        // Fills checkedStates with false for every job, so a new adapter starts with nothing
        // checked.
        syncCheckStates();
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
     * Toggles the check state of an item; at most 20 items can be checked.
     */
    void toggleItem(int position) {
        // Positions at or beyond the size of checkedStates are ignored, with no redraw and no
        // callback.
        if(position < checkedStates.size()) {
            boolean oldState = checkedStates.get(position);
            if(oldState) {
                checkedStates.set(position, false);
                if(listener != null)
                listener.onCheckChanged(position, false);
            } else {
                // Unchecking always succeeds. Checking is refused once 20 items are selected: with
                // 20 checked, a tap on a 21st row shows a toast and leaves both the state and the
                // listener untouched.
                if(getSelectedItems().size() >= 20) {
                    ToastUtil.show(context.getString(R.string.single_apply_with_max_size, 20));
                    return;
                }
                checkedStates.set(position, true);
                if(listener != null)
                listener.onCheckChanged(position, true);
            }
            // Redraws so that the row's check icon shows the new state.
            notifyDataSetChanged();
        }

    }



    /**
     * Brings checkedStates to the length of jobs. If jobs grew or kept its size, existing states
     * are kept and false is appended for each new row; for example, 10 states and 15 jobs adds 5
     * unchecked entries. If jobs shrank, every state is rebuilt as false, so all selections are
     * lost.
     */
    private void syncCheckStates() {
        if(jobs.size() == 0) {
            checkedStates.clear();
            return;
        }
        int delta = jobs.size() - checkedStates.size();
        if(delta >= 0) {
            for (int i = 0; i < delta ; i++) {
                this.checkedStates.add(false);
            }
        } else {
            resetCheckStates();
        }

    }

    private void  resetCheckStates() {
        checkedStates.clear();
        int size = jobs.size();
        for (int i = 0;  i< size; i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Walks checkedStates and collects the matching jobs in list order into a new list, so
     * changing the result does not affect the adapter. toggleItem calls it on every check attempt
     * to count the current selections.
     */
    public List<JobModelsDto> getSelectedItems() {
        List<JobModelsDto> ret = new ArrayList<>();
        for (int i = 0;  i< checkedStates.size();i++) {
            if(checkedStates.get(i)) {
                ret.add(jobs.get(i));
            }
        }
        return ret;
    }

    /**
     * Sets every existing state to the given value and redraws. Unlike toggleItem, it applies no
     * 20-item limit and fires no onCheckChanged callbacks.
     */
    public void setAllChecked(boolean boo) {
        int size = checkedStates.size();
        for (int i = 0;  i< size; i++) {
            checkedStates.set(i, boo);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list by reference. syncCheckStates runs before the redraw so that the check
     * states match the new length when the rows are bound.
     */
    public void setJobs(List<JobModelsDto> jobs) {
        this.jobs = jobs;
        syncCheckStates();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup arg2) {
        JobViewHolder holder;
        if (convertView == null) {
            // Runs only for new rows; recycled rows reuse the JobViewHolder stored in their tag.
            convertView = View.inflate(context, R.layout.v_search_job_list_item, null);
            holder = new JobViewHolder();
            holder.jobName = (TextView) convertView.findViewById(R.id.v_job_name);
            holder.saveState = (TextView) convertView.findViewById(R.id.v_save_state);
            holder.salary = (TextView) convertView.findViewById(R.id.v_salary);
            holder.companyName = (TextView) convertView.findViewById(R.id.v_company_name);
            holder.companyNatureLayout = (LinearLayout) convertView.findViewById(R.id.v_company_nature);
            holder.companyNatureText = (TextView) convertView.findViewById(R.id.v_company_nature_text);
            holder.staffCountLayout = (LinearLayout) convertView.findViewById(R.id.v_staff_count);
            holder.staffCountText = (TextView) convertView.findViewById(R.id.v_staff_count_text);
            holder.industryLayout = (LinearLayout) convertView.findViewById(R.id.v_company_industry);
            holder.industryText = (TextView) convertView.findViewById(R.id.v_company_industry_text);
            holder.addressLayout = (LinearLayout) convertView.findViewById(R.id.v_company_address);
            holder.addressText = (TextView) convertView.findViewById(R.id.v_company_address_text);
            holder.experienceLayout = (LinearLayout) convertView.findViewById(R.id.v_experience);
            holder.experienceText = (TextView) convertView.findViewById(R.id.v_experience_text);
            holder.degreeLayout = (LinearLayout) convertView.findViewById(R.id.v_degree);
            holder.degreeText = (TextView) convertView.findViewById(R.id.v_degree_text);
            holder.showTime = (TextView) convertView.findViewById(R.id.v_show_time);
            holder.leftPanel = (RelativeLayout) convertView.findViewById(R.id.vrl_left);
            holder.rightPanel = (RelativeLayout) convertView.findViewById(R.id.vrl_right);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.vll_main);
            holder.checkButton = (ImageView) convertView.findViewById(R.id.viv_check_btn);
            convertView.setTag(holder);
        } else {
            holder = (JobViewHolder) convertView.getTag();
        }
        JobModelsDto jobModelsDto = jobs.get(position);
        // Title and company name are unescaped and then parsed as HTML, so any markup in them is
        // shown as styled text.
        holder.jobName.setText(Html.fromHtml(Validator.unescapeHtml(jobModelsDto.getJobTitle())));
        holder.companyName.setText(Html.fromHtml(Validator.unescapeHtml(jobModelsDto.getComName())));

        // The status label depends on the show state: FILTER_91 shows has_apply, FILTER_92 shows
        // has_save, and any other value hides the label. Visibility is set in every branch because
        // a recycled row keeps the previous row's setting.
        if (Constants.FILTER_91.equals(jobModelsDto.getJobShowState())) {
            holder.saveState.setVisibility(View.VISIBLE);
            holder.saveState.setText( context.getString(R.string.has_apply));
        } else if (Constants.FILTER_92.equals(jobModelsDto.getJobShowState())) {
            holder.saveState.setText( context.getString(R.string.has_save));
            holder.saveState.setVisibility(View.VISIBLE);
        } else {
            holder.saveState.setVisibility(View.GONE);
        }

        // The salary text is shown only when salaryDisplay equals FILTER_04; otherwise the row
        // shows the negotiable string.
        if (Constants.FILTER_04.equals(jobModelsDto.getSalaryDisplay())) {
            holder.salary.setText(jobModelsDto.getSalary());
        } else {
            holder.salary.setText(context.getString(R.string.job_detail_negotiable));
        }
        // Each optional company field below hides its whole layout when empty, so rows without
        // that data show no blank slot.
        if (!TextUtils.isEmpty(jobModelsDto.getCompanyNatureName())) { // 公司性质
            holder.companyNatureLayout.setVisibility(View.VISIBLE);
            holder.companyNatureText.setText(jobModelsDto.getCompanyNatureName());
        } else {
            holder.companyNatureLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jobModelsDto.getCompanySizeName())) {// 公司规模
            holder.staffCountLayout.setVisibility(View.VISIBLE);
            holder.staffCountText.setText(jobModelsDto.getCompanySizeName());
        } else {
            holder.staffCountLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jobModelsDto.getCompanyIndustryName())) {// 行业领域
            holder.industryLayout.setVisibility(View.VISIBLE);
            holder.industryText.setText(jobModelsDto.getCompanyIndustryName());
        } else {
            holder.industryLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jobModelsDto.getWorkPlaceName())) {// 工作地点
            holder.addressLayout.setVisibility(View.VISIBLE);
            holder.addressText.setText(jobModelsDto.getWorkPlaceName());
        } else {
            holder.addressLayout.setVisibility(View.GONE);
        }
        // Experience and degree are never hidden; empty values fall back to the "any" strings
        // instead.
        if (!TextUtils.isEmpty(jobModelsDto.getWorkExperenceName())) {// 工作经验
            holder.experienceText.setText(jobModelsDto.getWorkExperenceName());
        } else {
            holder.experienceText.setText(context.getString(R.string.any_experience));
        }
        if (!TextUtils.isEmpty(jobModelsDto.getDegreeName())) {// 最低学历
            holder.degreeText.setText(jobModelsDto.getDegreeName());
        } else {
            holder.degreeText.setText(context.getString(R.string.any_degree));
        }
        if (!TextUtils.isEmpty(jobModelsDto.getShowTime())) {
            holder.showTime.setText(jobModelsDto.getShowTime());
        } else {
            // An empty show time clears the text, and the view stays visible.
            holder.showTime.setText("");
            holder.showTime.setVisibility(View.VISIBLE);
        }

        // Keeping the button unfocusable lets the list row itself still receive item clicks.
        holder.checkButton.setFocusable(false);
        // The icon is set only when a state exists for this position.
        if (checkedStates != null && checkedStates.size() != 0) {
            if (position < checkedStates.size()) {
                if (checkedStates.get(position).booleanValue()) {
                    holder.checkButton.setImageResource(R.drawable.check_on_icon);
                } else {
                    holder.checkButton.setImageResource(R.drawable.check_off_icon);
                }
            }
        }
        // A new listener is attached on every bind, so a click carries the position currently
        // shown and not the one from when the view was first inflated.
        holder.checkButton.setOnClickListener(new JobCheckClickListener(this, position));


        // Jobs that JobInfoUtil reports as seen are drawn in the background_search_edit color;
        // unseen jobs get separate colors for title, company and salary. Both branches set all
        // three colors, so a recycled row does not keep the other style.
        if(JobInfoUtil.isSeenKey(jobModelsDto.getId())) {
            holder.jobName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_search_edit));
            holder.companyName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_search_edit));
            holder.salary.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_search_edit));
        } else {
            holder.jobName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
            holder.companyName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
            holder.salary.setTextColor(MApplication.getInstance().getResources().getColor(R.color.button_pressed_red));
        }

        // Forcing mainLayout to the full screen width means any content beside it in the row
        // extends past the screen edge.
        int dpSrcWidth = ScreenUtils.getDisplayMetrics(context).widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpSrcWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.mainLayout.setLayoutParams(params);
        // Scrolls the row's content left by SCROLL_DP dp converted to pixels, so the first
        // SCROLL_DP dp of the row are out of view. It runs on every bind, which also resets the
        // scroll of a recycled row.
        convertView.scrollTo(AppUtils.dpToPx(SCROLL_DP), 0);

        // The left and right panels report clicks through the item listener with this row's
        // position.
        holder.leftPanel.setOnClickListener(new JobLeftClickListener(this, position));
        holder.rightPanel.setOnClickListener(new JobRightClickListener(this, position));

        return convertView;
    }

    /**
     * Callbacks for row interactions. onCheckChanged fires only from toggleItem, never from
     * setAllChecked or clearSelection.
     */
    public interface OnJobItemActionListener {
        public void onLeftClick(View view, int position);
        public void onRightClick(View view, int position);
        public void onCheckChanged(int position, boolean checked);
    }

    public void setOnItemActionListener(JobListAdapter.OnJobItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unchecks everything by rebuilding the states at the current jobs length, then redraws. No
     * onCheckChanged calls are made.
     */
    public void clearSelection() {
        resetCheckStates();
        notifyDataSetChanged();
    }


    /**
     * Caches a row's child views, found once when the row is inflated.
     */
    private static class JobViewHolder {

        TextView jobName;

        TextView saveState;

        TextView salary;

        TextView companyName;

        LinearLayout companyNatureLayout;

        TextView companyNatureText;

        LinearLayout staffCountLayout;

        TextView staffCountText;

        LinearLayout industryLayout;

        TextView industryText;

        LinearLayout addressLayout;

        TextView addressText;

        LinearLayout experienceLayout;

        TextView experienceText;

        LinearLayout degreeLayout;

        TextView degreeText;

        TextView showTime;

        RelativeLayout leftPanel;

        RelativeLayout rightPanel;

        LinearLayout mainLayout;

        ImageView checkButton;

    }
}
