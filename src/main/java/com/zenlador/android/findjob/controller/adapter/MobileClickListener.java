/*
 * Opens the phone dialer with the company's mobile number filled in when the attached view is
 * tapped. ACTION_DIAL only shows the number; the user still places the call.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;

/**
 * 点击公司手机：拨号
 */
class MobileClickListener implements View.OnClickListener {

    final Context context;
    final CompanyDetailDto companyDetail;

    /**
     * Both constructors only copy the adapter's context field. getMobile is read at click time, so
     * later changes to the same DTO are seen.
     */
    MobileClickListener(JobDetailPagerAdapter adapter, CompanyDetailDto companyDetail) {
        this.context = adapter.context;
        this.companyDetail = companyDetail;
    }

    MobileClickListener(CompanyDetailPagerAdapter adapter, CompanyDetailDto companyDetail) {
        this.context = adapter.context;
        this.companyDetail = companyDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + companyDetail.getMobile()));
        // The adapters may hold an application context, so the app opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
