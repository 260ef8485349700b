/*
 * Confirms the dialog opened by a long press on a shielded company: it reads the company at
 * selectedPosition, makes its comid the only selected id and calls unshieldCompany with
 * Constants.FILTER_93.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;

class ShieldCompanyDialogClickListener implements DialogInterface.OnClickListener {

    final ShieldCompanyActivity shieldCompanyActivity;

    ShieldCompanyDialogClickListener(ShieldCompanyActivity shieldCompanyActivity) {
        this.shieldCompanyActivity = shieldCompanyActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores the click when selectedPosition is past the end of the list; the which argument
        // is not read, so any button acts the same.
        if (shieldCompanyActivity.companies.size() > shieldCompanyActivity.selectedPosition) {
            CompanyShieldDto companyShieldDto = shieldCompanyActivity.companies.get(shieldCompanyActivity.selectedPosition);
            if (companyShieldDto == null
                    || TextUtils.isEmpty(companyShieldDto.getComid()))
                return;
            // Clearing first leaves exactly one comid selected.
            shieldCompanyActivity.selectedCompanies.clear();
            shieldCompanyActivity.selectedCompanies.add(companyShieldDto.getComid());
            shieldCompanyActivity.unshieldCompany(companyShieldDto, Constants.FILTER_93);
        }
    }
}
