package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListActivity;

import org.junit.Test;

public class SettingResumeDownloadTest extends AppTest {

    /** Job 23: a company downloads the resume; the me tab shows the unread count and its list names the company. */
    @Test
    public void meTabCountsDownloadsAndTheListNamesTheCompany() throws Exception {
        String userId = api().addUser("downloads@example.com", "13800000023", "secret23");
        api().recordResumeDownload(userId, "c2", "我的简历");
        PreferenceStore.getInstance().putString2("user_id", userId);

        MainActivity main = (MainActivity) launch();
        idleUntil(() -> main.hasDownloadCount);
        main.findViewById(R.id.account_fragment_btn).performClick();
        idleUntil(() -> main.findViewById(R.id.resume_download_count) != null);
        TextView badge = (TextView) main.findViewById(R.id.resume_download_count);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.rl_resume_downloaded).performClick();
        Activity list = follow(main);
        assertTrue(list instanceof ResumeDownloadListActivity);
        idleUntil(() -> visibleTexts(list).contains("上海海川金融服务有限公司"));
        assertEquals(View.GONE, badge.getVisibility());
    }
}
