/*
 * Handles a tap on a search result: the tapped company becomes the only id in selectedCompanies
 * and is passed to maskCompany with Constants.FILTER_94.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;

class SearchCompanyItemClickListener implements AdapterView.OnItemClickListener {

    final SearchCompanyActivity searchCompanyActivity;

    SearchCompanyItemClickListener(SearchCompanyActivity searchCompanyActivity) {
        this.searchCompanyActivity = searchCompanyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // ListView positions also count footer rows, so a position at or past the list size has no
        // company and is ignored.
        if (position >= searchCompanyActivity.companies.size())
            return;
        CompanyShieldDto companyShieldDto = searchCompanyActivity.companies
                .get(position);
        // An entry without a comid is skipped, leaving selectedCompanies as it was.
        if (companyShieldDto == null
                || TextUtils.isEmpty(companyShieldDto.getComid()))
            return;
        // Clearing first leaves exactly one id selected per tap.
        searchCompanyActivity.selectedCompanies.clear();
        searchCompanyActivity.selectedCompanies.add(companyShieldDto.getComid());
        searchCompanyActivity.maskCompany(companyShieldDto,
                Constants.FILTER_94);
    }
}
