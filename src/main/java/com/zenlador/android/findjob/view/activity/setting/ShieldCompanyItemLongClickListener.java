/*
 * Records the long-pressed row in selectedPosition and opens the confirm dialog, whose click
 * listener later reads that position.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.view.View;
import android.widget.AdapterView;

class ShieldCompanyItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ShieldCompanyActivity shieldCompanyActivity;

    ShieldCompanyItemLongClickListener(ShieldCompanyActivity shieldCompanyActivity) {
        this.shieldCompanyActivity = shieldCompanyActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        shieldCompanyActivity.selectedPosition = position;
        shieldCompanyActivity.showConfirmDialog();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
