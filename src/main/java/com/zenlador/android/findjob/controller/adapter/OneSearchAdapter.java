/*
 * Adapts one-search results for a list view: job keyword suggestions followed by company
 * suggestions, both taken from a OneSearchKeywordResultDto, with each row showing a name and a job
 * count. Positions below the job count map to jobs and the rest map to companies, and only the
 * first company row shows a divider. A second constructor and setHistoryKeywords hold a list of
 * history strings, which the Filter from getFilter returns unchanged. getCount and getView do not
 * read that list. String resources are resolved through the application instance rather than the
 * passed context.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.OneSearchCompanyDto;
import com.zenlador.android.findjob.controller.dto.OneSearchJobDto;
import com.zenlador.android.findjob.controller.dto.OneSearchKeywordResultDto;
import com.zenlador.android.findjob.module.application.MApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 一站直达的列表adapter
 *
 */
public class OneSearchAdapter extends BaseAdapter implements Filterable {
    // 岗位的list
    private List<OneSearchJobDto> jobs;
    // 公司的响应的Dto的list
    private List<OneSearchCompanyDto> companies;
    // 结果的Dto
    private OneSearchKeywordResultDto result;
    /**
     * Starts empty, so the filter has a list to return even when the result constructor is used.
     */
    private List<String> historyKeywords = new ArrayList<String>();
    private LayoutInflater inflater;
    private KeywordFilter filter;
    /**
     * Set to the application instance in both constructors and used only for getString.
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param result  岗位和公司的数据实体
     * @param context context
     */
    public OneSearchAdapter(OneSearchKeywordResultDto result, Context context) {
        super();

        this.result = result;
        // The constructor calls getJobs and getComs directly, so result must not be null here.
        this.jobs = result.getJobs();
        this.companies = result.getComs();
        this.inflater = LayoutInflater.from(context);
        this.context = MApplication.getInstance();
    }

    /**
     * History-only constructor: result stays null, so getCount returns 0 until setResult supplies
     * jobs and companies.
     */
    public OneSearchAdapter(List<String> historyKeywords, Context context) {
        this.historyKeywords = historyKeywords;
        this.inflater = LayoutInflater.from(context);
        this.context = MApplication.getInstance();
    }

    /**
     * 岗位和公司的总数.
     *
     * @return 条目数
     */
    @Override
    public int getCount() {
        int count = 0;
        // Returns 0 while no result is set; otherwise it adds the job and company sizes, treating
        // a null list as empty. For example, 3 jobs and 2 companies give 5.
        if (result != null) {// 先做个简单判断
            if (jobs != null) {
                count = count + jobs.size();
            }
            if (companies != null) {
                count = count + companies.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Jobs come first, then companies offset by the job count: with 3 jobs, position 4 returns
        // company 1. This reads jobs.size() without a null check, so jobs must be non-null when it
        // is called.
        if (position < jobs.size()) {
            return jobs.get(position);
        } else {
            return companies.get(position - jobs.size());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新Adapter 只设置历史关键词
     *
     * @param historyKeywords 历史关键词
     */
    public void setHistoryKeywords(List<String> historyKeywords) {
        this.historyKeywords = historyKeywords;
        notifyDataSetChanged();
    }

    public List<String> getHistoryKeywords() {
        return this.historyKeywords;
    }


    /**
     * 刷新Adapter 设置岗位和公司的
     *
     * @param result 岗位和公司的数据实体
     */
    public void setResult(OneSearchKeywordResultDto result) {

        this.result = result;
        // Dereferences result immediately, so it must not be null; both lists are refreshed
        // together before the redraw.
        jobs = result.getJobs();
        companies = result.getComs();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OneSearchViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new OneSearchViewHolder();

            convertView = inflater.inflate(R.layout.v_keyword_adapter_content, null);
            viewHolder.keywordText = (TextView) convertView.findViewById(R.id.key_word_text);
            viewHolder.keywordCount = (TextView) convertView.findViewById(R.id.key_word_count);
            viewHolder.divider = (LinearLayout) convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OneSearchViewHolder) convertView.getTag();
        }
        // Null jobs count as zero, so every position then maps to a company.
        int jobCount = jobs == null ? 0 : jobs.size();
        if (position < jobCount) {
            viewHolder.keywordText.setText(jobs.get(position).getKeyword());
            // total_count_job is a format string that receives the item's count as its argument.
            viewHolder.keywordCount.setText(context.getString(R.string.total_count_job, jobs.get(position).getCount()));
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else if (position == jobCount) {
            viewHolder.keywordText.setText(companies.get(0).getComname());
            viewHolder.keywordCount.setText(context.getString(R.string.total_count_job, companies.get(0).getCount()));
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else if (position > jobCount) {
            viewHolder.keywordText.setText(companies.get(position - jobCount).getComname());
            viewHolder.keywordCount.setText(context.getString(R.string.total_count_job, companies.get(position - jobCount).getCount()));
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and reused on later calls.
        if (null == filter) {
            filter = new KeywordFilter();
        }
        return filter;
    }

    private class OneSearchViewHolder {
        // 名字
        TextView keywordText;
        // 数量
        TextView keywordCount;
        LinearLayout divider;
    }

    /**
     * 过滤显示词汇
     *
     */
    private class KeywordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Does no matching on constraint and returns the whole history list. A null list is
            // replaced with an empty one, so the result count is 0.
            if (null == historyKeywords) {
                historyKeywords = new ArrayList<String>();
            }

            results.values = historyKeywords;
            results.count = historyKeywords.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A non-empty result asks the list to redraw; an empty one marks the data as
            // invalidated.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
