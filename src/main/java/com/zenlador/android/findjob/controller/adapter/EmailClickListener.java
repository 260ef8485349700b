/*
 * Opens a mail composer addressed to the company's email when the attached view is tapped, using
 * the context of the pager adapter that created the listener.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;

/**
 * 点击公司邮箱：写邮件
 */
class EmailClickListener implements View.OnClickListener {

    final Context context;
    final CompanyDetailDto companyDetail;

    /**
     * Both constructors only copy the adapter's context field. The DTO is kept by reference and
     * getEmail is read at click time, so later changes to the same DTO are seen.
     */
    EmailClickListener(JobDetailPagerAdapter adapter, CompanyDetailDto companyDetail) {
        this.context = adapter.context;
        this.companyDetail = companyDetail;
    }

    EmailClickListener(CompanyDetailPagerAdapter adapter, CompanyDetailDto companyDetail) {
        this.context = adapter.context;
        this.companyDetail = companyDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + companyDetail.getEmail()));
        // The adapters may hold an application context, so the app opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
