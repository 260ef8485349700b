/*
 * Refreshes the shielded-company list: message code 2011 hands the activity's companies list to
 * the adapter, and every other code is ignored.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.os.Handler;
import android.os.Message;

class ShieldCompanyHandler extends Handler {

    final ShieldCompanyActivity shieldCompanyActivity;

    ShieldCompanyHandler(ShieldCompanyActivity shieldCompanyActivity) {
        this.shieldCompanyActivity = shieldCompanyActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2011:
                shieldCompanyActivity.adapter.setCompanyShields(shieldCompanyActivity.companies);
                break;

            default:
                break;
        }
    }
}
