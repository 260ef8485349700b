/*
 * Applies a finished filter run. It gives resultList to searchAdapter and expands every result
 * group so matching children show at once. The message's contents are not read.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.os.Handler;
import android.os.Message;

class RegularSearchHandler extends Handler{
    final RegularSearchActivity activity;

    RegularSearchHandler(RegularSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.searchAdapter.replaceData(activity.resultList);
        // A null or empty result still reaches replaceData but expands nothing.
        if(activity.resultList != null && activity.resultList.size() != 0) {
            for (int i = 0; i < activity.resultList.size(); i++) {
                activity.groupListView.expandGroup(i);
            }
        }
    }
}
