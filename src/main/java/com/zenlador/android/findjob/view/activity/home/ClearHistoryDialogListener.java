/*
 * Responds to a click on any button of the dialog it is attached to (the which argument is
 * ignored): it clears the on-screen history labels first and then erases the stored keyword
 * history.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;

class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    final KeywordActivity activity;

    ClearHistoryDialogListener(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.historyContainer.clearLabels();
        LocalHistoryStore.clearKeywordHistory();
    }
}
