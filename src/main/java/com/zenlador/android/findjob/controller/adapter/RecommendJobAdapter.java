/*
 * Renders recommended jobs as rows filled from each JobModelsDto with title, company, salary,
 * optional company details, experience, degree and update time, colouring the text by whether the
 * job was already seen. On every bind, the main part of the row is sized to the screen width and
 * the row is scrolled horizontally by SCROLL_OFFSET dp. Taps on the row's left and right areas go
 * through RecommendJobLeftClickListener and RecommendJobRightClickListener, which forward the
 * bound position to the OnRecommendJobClickListener set through setOnItemClickListener. setJobList
 * swaps the backing list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.Validator;

import java.util.List;

/**
 * 推荐岗位的Adapter
 *
 */
public class RecommendJobAdapter extends BaseAdapter {
    /**
     * Measured in dp; getView converts it with AppUtils.dpToPx before scrolling each row.
     */
    public static final int SCROLL_OFFSET = 100;
    private Context context;
    private List<JobModelsDto> jobList;
    /**
     * Public and read directly by both side-area click listeners, which call it without a null
     * check, so it must be set before any row area is tapped.
     */
    public OnRecommendJobClickListener clickListener;

    /**
     * 构造方法
     *
     * @param context context
     * @param jobList 岗位列表
     */
    public RecommendJobAdapter(Context context, List<JobModelsDto> jobList) {
        this.context = context;
        this.jobList = jobList;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return jobList.size();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return jobList.get(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecommendJobViewHolder viewHolder = null;
        if (convertView == null) {
            // Rows are inflated without a parent and every child view is cached in a holder stored
            // as the tag; the recycled branch relies on that tag.
            convertView = View.inflate(context, R.layout.v_recommend_job_list_item, null);
            viewHolder = new RecommendJobViewHolder();
            // 岗位名称
            viewHolder.jobName = (TextView) convertView.findViewById(R.id.v_job_name);
            viewHolder.saveState = (TextView) convertView.findViewById(R.id.v_save_state);
            // 薪资
            viewHolder.salary = (TextView) convertView.findViewById(R.id.v_salary);
            // 公司名称
            viewHolder.companyName = (TextView) convertView.findViewById(R.id.v_company_name);
            // 公司性质
            viewHolder.companyNatureLayout = (LinearLayout) convertView.findViewById(R.id.v_company_nature);
            viewHolder.companyNatureText = (TextView) convertView.findViewById(R.id.v_company_nature_text);
            // 公司人数
            viewHolder.staffCountLayout = (LinearLayout) convertView.findViewById(R.id.v_staff_count);
            viewHolder.staffCountText = (TextView) convertView.findViewById(R.id.v_staff_count_text);
            // 公司所在行业
            viewHolder.industryLayout = (LinearLayout) convertView.findViewById(R.id.v_company_industry);
            viewHolder.industryText = (TextView) convertView.findViewById(R.id.v_company_industry_text);
            // 公司地址
            viewHolder.addressLayout = (LinearLayout) convertView.findViewById(R.id.v_company_address);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.v_company_address_text);
            // 工作经验
            viewHolder.experienceLayout = (LinearLayout) convertView.findViewById(R.id.v_experience);
            viewHolder.experienceText = (TextView) convertView.findViewById(R.id.v_experience_text);
            // 学历
            viewHolder.degreeLayout = (LinearLayout) convertView.findViewById(R.id.v_degree);
            viewHolder.degreeText = (TextView) convertView.findViewById(R.id.v_degree_text);
            // 岗位更新时间
            viewHolder.showTime = (TextView) convertView.findViewById(R.id.v_show_time);
            viewHolder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.vrl_left);
            viewHolder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.vrl_right);
            viewHolder.mainLayout = (LinearLayout) convertView.findViewById(R.id.vll_main);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecommendJobViewHolder) convertView.getTag();
        }

        JobModelsDto job = jobList.get(position);

        // Title and company name go through Validator.unescapeHtml and are then parsed by
        // Html.fromHtml, so any markup in them is displayed as styled text.
        viewHolder.jobName.setText(Html.fromHtml(Validator.unescapeHtml(job.getJobTitle())));
        viewHolder.companyName.setText(Html.fromHtml(Validator.unescapeHtml(job.getComName())));
        // 岗位保存状态标识
        // 已投递状态标识
        if (SearchParams.FILTER_91.equals(job.getJobShowState())) {
            // A show state equal to SearchParams.FILTER_91 shows the has_apply label, and
            // FILTER_92 shows has_save. Any other value, including null (equals is called on the
            // constant), hides the label.
            viewHolder.saveState.setVisibility(View.VISIBLE);
            viewHolder.saveState.setText(context.getString(R.string.has_apply));
        } else if (SearchParams.FILTER_92.equals(job.getJobShowState())) {// 仅收藏标识
            viewHolder.saveState.setText(context.getString(R.string.has_save));
            viewHolder.saveState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.saveState.setVisibility(View.GONE);// 未操作状态
        }

        // Salary text is shown only when the display flag equals SearchParams.FILTER_04; otherwise
        // the negotiable string is shown instead.
        if (SearchParams.FILTER_04.equals(job.getSalaryDisplay())) {
            viewHolder.salary.setText(job.getSalary());
        } else {
            viewHolder.salary.setText(context.getString(R.string.job_detail_negotiable));
        }

        // 公司性质
        if (!TextUtils.isEmpty(job.getCompanyNatureName())) {
            // Each optional company field hides its whole layout when empty and shows it again
            // otherwise. Visibility is set in both branches because a recycled row keeps its
            // previous state.
            viewHolder.companyNatureLayout.setVisibility(View.VISIBLE);
            viewHolder.companyNatureText.setText(job.getCompanyNatureName());
        } else {
            viewHolder.companyNatureLayout.setVisibility(View.GONE);
        }

        // 公司人数
        if (!TextUtils.isEmpty(job.getCompanySizeName())) {
            viewHolder.staffCountLayout.setVisibility(View.VISIBLE);
            viewHolder.staffCountText.setText(job.getCompanySizeName());
        } else {
            viewHolder.staffCountLayout.setVisibility(View.GONE);
        }

        // 公司行业
        if (!TextUtils.isEmpty(job.getCompanyIndustryName())) {
            viewHolder.industryLayout.setVisibility(View.VISIBLE);
            viewHolder.industryText.setText(job.getCompanyIndustryName());
        } else {
            viewHolder.industryLayout.setVisibility(View.GONE);
        }

        // 公司地点
        if (!TextUtils.isEmpty(job.getWorkPlaceName())) {
            viewHolder.addressLayout.setVisibility(View.VISIBLE);
            viewHolder.addressText.setText(job.getWorkPlaceName());
        } else {
            viewHolder.addressLayout.setVisibility(View.GONE);
        }

        // 工作年限
        if (!TextUtils.isEmpty(job.getWorkExperenceName())) {
            // Experience and degree are never hidden; an empty value falls back to the
            // any_experience or any_degree text.
            viewHolder.experienceText.setText(job.getWorkExperenceName());
        } else {
            viewHolder.experienceText.setText(context.getString(R.string.any_experience));
        }

        // 学历
        if (!TextUtils.isEmpty(job.getDegreeName())) {
            viewHolder.degreeText.setText(job.getDegreeName());
        } else {
            viewHolder.degreeText.setText(context.getString(R.string.any_degree));
        }

        // 显示更新时间
        if (!TextUtils.isEmpty(job.getShowTime())) {
            viewHolder.showTime.setVisibility(View.VISIBLE);
            viewHolder.showTime.setText(job.getShowTime());
        } else {
            viewHolder.showTime.setVisibility(View.GONE);
        }


        // Gives the main layout exactly the screen width on each bind, whatever width the list
        // itself has.
        int widthPixels = ScreenUtils.getDisplayMetrics(context).widthPixels;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.mainLayout.setLayoutParams(layoutParams);

        // Resets the horizontal scroll on every bind, so a recycled row that was scrolled
        // elsewhere starts again at SCROLL_OFFSET dp converted to pixels.
        convertView.scrollTo(AppUtils.dpToPx(SCROLL_OFFSET), 0);
        // New listeners are attached on each bind so they carry this row's current position; a
        // recycled view would otherwise report its earlier position.
        viewHolder.leftLayout.setOnClickListener(new RecommendJobLeftClickListener(this, position));
        viewHolder.rightLayout.setOnClickListener(new RecommendJobRightClickListener(this, position));


        /**
         * 职位浏览状态
         * 验证该岗位是否浏览过,如果浏览过更改其文字颜色.
         */
        if (JobInfoUtil.isSeenKey(job.getId())) {
            // Jobs that JobInfoUtil.isSeenKey reports as seen get background_search_edit on title,
            // company and salary. Unseen jobs get background_green, font_black and
            // button_pressed_red respectively. Both branches set all three colours, because
            // recycled rows keep their last colours.
            viewHolder.jobName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_search_edit));
            viewHolder.companyName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_search_edit));
            viewHolder.salary.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_search_edit));
        } else {
            viewHolder.jobName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.background_green));
            viewHolder.companyName.setTextColor(MApplication.getInstance().getResources().getColor(R.color.font_black));
            viewHolder.salary.setTextColor(MApplication.getInstance().getResources().getColor(R.color.button_pressed_red));
        }
        return convertView;
    }

    /**
     * 刷新Adapter
     *
     * @param jobList 新list
     */
    public void setJobList(List<JobModelsDto> jobList) {
        // Shows the caller's list directly and redraws it through notifyDataSetChanged.
        this.jobList = jobList;
        this.notifyDataSetChanged();
    }

    /**
     * Filled once per inflated row in getView and reused for every later bind of that view.
     */
    private static class RecommendJobViewHolder {
        public LinearLayout mainLayout;
        // 岗位名称
        public TextView jobName;
        public TextView saveState;
        // 薪资
        public TextView salary;
        // 公司名称
        public TextView companyName;
        //公司性质
        public LinearLayout companyNatureLayout;
        public TextView companyNatureText;
        // 公司人数
        public LinearLayout staffCountLayout;
        public TextView staffCountText;
        // 公司行业
        public LinearLayout industryLayout;
        public TextView industryText;
        // 公司地址
        public LinearLayout addressLayout;
        public TextView addressText;
        // 工作经验
        public LinearLayout experienceLayout;
        public TextView experienceText;
        // 学历
        public LinearLayout degreeLayout;
        public TextView degreeText;
        // 岗位更新时间
        public TextView showTime;
        public RelativeLayout leftLayout;
        public RelativeLayout rightLayout;
    }

    /**
     * Keeps a single listener, which is the one both side-area click listeners call.
     */
    public void setOnItemClickListener(OnRecommendJobClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives taps on a row's left or right area, together with the row position captured when
     * the row was bound.
     */
    public interface OnRecommendJobClickListener {

        void onLeftClick(View v, int position);

        void onRightClick(View v, int position);
    }
}
