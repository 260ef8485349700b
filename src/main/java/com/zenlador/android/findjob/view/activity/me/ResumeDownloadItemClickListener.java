package com.zenlador.android.findjob.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.search.CompanyDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class ResumeDownloadItemClickListener implements AdapterView.OnItemClickListener {

    final ResumeDownloadListActivity activity;

    ResumeDownloadItemClickListener(ResumeDownloadListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header row counts in position: the company is at position minus the header rows.
        // Positions at or past the end of companyModels are ignored, so get(position) stays in
        // range.
        position -= activity.listView.getHeaderViewsCount();
        if (position < activity.companyModels.size()) {
            RecommendConfig.setNeedOverload(true);
            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10128);
            Intent intent = new Intent(activity, CompanyDetailActivity.class);
            // The company model is passed as a Serializable extra, so its class must implement
            // Serializable or the cast throws.
            intent.putExtra("company_models_dto", (Serializable) activity.companyModels.get(position));
            activity.startActivity(intent);
        }
    }
}
