/*
 * Covers the job detail and company screens on Robolectric: a job opened from a keyword search,
 * the company screen reached from the resume-download list or built from a model, and paging
 * between jobs by the detail's pull-up. Steps wait on what the screens show (idleUntil,
 * waitForText) because content arrives after loading, and screens reached by clicks are picked up
 * with follow. texts collects every text view below a view, those outside the visible area
 * included, to read the pull view's head and foot.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.adapter.CompanyDetailPagerAdapter;
import com.zenlador.android.findjob.controller.dto.CompanyModelsDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.view.activity.search.CompanyDetailActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;
import com.zenlador.android.findjob.view.widgets.PullToRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailJobTest extends DetailSupportTest {

    /**
     * A job opened from the job list shows its detail and similar jobs; the company tab shows its
     * company, a tap on the honour counts one; the third tab lists the company's jobs.
     */
    @Test
    public void jobFromTheListShowsItsDetailCompanyAndNeighbours() throws Exception {
        logIn(); // a user of its own, who has honoured no company yet
        JobListActivity list = searchJobs("Java");
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // At least two hits are needed, because the second serves as the similar job of the first.
        assertTrue(jobRows(listView) >= 2);
        clickJob(listView, 0);
        Activity detail = follow(list);
        assertTrue(detail instanceof JobDetailActivity);

        // The name is filled in after loading, so the test waits for it before reading it.
        idleUntil(() -> text(detail, R.id.v_job_name).length() > 0);
        String first = text(detail, R.id.v_job_name);
        assertTrue(first, first.contains("Java"));
        // 相似职位: the other Java job shares its category
        idleUntil(() -> detail.findViewById(R.id.ll_similar_job) != null
                && detail.findViewById(R.id.ll_similar_job).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.company_description_btn).performClick();
        idleUntil(() -> text(detail, R.id.tv_honor_count).length() > 0);
        // Read once it appears, so the rise after the tap can be checked as a number.
        String before = text(detail, R.id.tv_honor_count);
        detail.findViewById(R.id.ll_company_honor).performClick();
        idleUntil(() -> !before.equals(text(detail, R.id.tv_honor_count)));
        // The count must rise by exactly one, e.g. "4" before the tap becomes "5" after it.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(detail, R.id.tv_honor_count));

        detail.findViewById(R.id.all_job_btn).performClick();
        // the first Java job is 上海海川金融's: its other jobs, one that is no similar job among them
        waitForText(detail, "财务分析师");
    }

    /** The company screen (from who downloaded my resume): the company's description, then its jobs. */
    @Test
    public void companyScreenShowsTheCompanyAndItsJobs() throws Exception {
        String userId = logIn();
        // A recorded download of the user's resume by company c3 gives the downloads list a row
        // leading to that company.
        api().recordResumeDownload(userId, "c3", "我的简历");
        Activity downloads = openFromMe(R.id.rl_resume_downloaded);
        ListView rows = (ListView) downloads.findViewById(R.id.listView);
        idleUntil(() -> rows.getAdapter() != null && jobRows(rows) > 0);
        // Header rows come first in the adapter, so this index is the first data row.
        int row = rows.getHeaderViewsCount();
        clearStarted();
        // performItemClick is given the row's view, position and id, as the list passes them to
        // its item listener on a tap.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getAdapter().getItemId(row));
        Activity company = follow(downloads);
        assertTrue(company instanceof CompanyDetailActivity);
        waitForText(company, "深圳市南山区科技园南区");
        assertFalse("loaded, no spinner", company.findViewById(R.id.progress_container).isShown());

        company.findViewById(R.id.all_job_btn).performClick();
        waitForText(company, "嵌入式软件工程师");
        waitForText(company, "测试实习生");
        assertTrue("jobs with a salary show it", visibleTexts(company).stream().noneMatch(t -> t.contains("面议")));
    }

    /** The company's jobs: a further page that fails to load, as the failure callback reports it, leaves the jobs listed. */
    @Test
    public void companyJobsStayListedWhenTheirNextPageFailsToLoad() throws Exception {
        // The screen is opened directly, with the company model put in its intent under the extra
        // it reads.
        CompanyModelsDto model = new CompanyModelsDto();
        model.setId("c3");
        model.setComBrand("深圳星河电子股份有限公司");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class);
        intent.putExtra(CompanyDetailActivity.EXTRA_COMPANY_MODELS, model);
        Activity company = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        company.findViewById(R.id.all_job_btn).performClick();
        waitForText(company, "嵌入式软件工程师");

        ((CompanyDetailPagerAdapter) ((ViewPager) company.findViewById(R.id.view_pager)).getAdapter()).showLoadMoreFailed();
        // settle gets a condition that never holds, so the check below comes after whatever settle
        // lets run.
        settle(() -> false);
        waitForText(company, "嵌入式软件工程师");
    }

    /**
     * Paging: the detail opened from the list names the next job at its foot; the pull-up past the
     * foot shows that job, whose head then names the first one. Under Robolectric a finger drawn over the
     * page never starts the widget's pull (the page's views take the drag), so the test calls the footer
     * listener that the widget calls when a pull completes.
     */
    @Test
    public void pullingUpShowsTheNextJobOfTheList() throws Exception {
        JobListActivity list = searchJobs("Java");
        assertTrue(jobRows((ListView) list.findViewById(R.id.listView)) >= 2);
        clickJob((ListView) list.findViewById(R.id.listView), 0);
        JobDetailActivity detail = (JobDetailActivity) follow(list);
        idleUntil(() -> text(detail, R.id.v_job_name).length() > 0);
        // The titles come from the job list cached by the search, in list order; the foot names
        // the second one.
        String first = JobInfoUtil.getCachedJobs().get(0).getJobTitle();
        String second = JobInfoUtil.getCachedJobs().get(1).getJobTitle();
        PullToRefreshView pull = (PullToRefreshView) detail.findViewById(R.id.pull_to_refresh_view);
        assertTrue(texts(pull).contains(detail.getString(R.string.next_job_message, second)));

        // The listener is a private field of the widget, so reflection reaches it and the test
        // calls it as a completed pull would.
        Field footer = PullToRefreshView.class.getDeclaredField("footerRefreshListener");
        footer.setAccessible(true);
        ((PullToRefreshView.OnFooterRefreshListener) footer.get(pull)).onFooterRefresh(pull);
        // The detail now shows the second job, and its head names the first as the job before it.
        idleUntil(() -> text(detail, R.id.v_job_name).equals(second));
        idleUntil(() -> texts(pull).contains(detail.getString(R.string.last_job_message, first)));
    }

    /** The texts of the view's text views, the pull view's head and foot (outside the visible area) among them. */
    private static List<String> texts(View view) {
        // Text views give their text; groups are walked child by child, depth first, so the list
        // follows the layout order.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
