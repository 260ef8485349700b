/*
 * Label-click listener that ignores which label was tapped and asks the activity held by the given
 * HistoryObserver to show its delete-history dialog.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class KeywordViewListener implements MyViewGroup.OnLabelClickListener {
    final KeywordActivity.HistoryObserver keywordController;


    KeywordViewListener(KeywordActivity.HistoryObserver keywordController) {
        this.keywordController = keywordController;
    }

    @Override
    public void onLabelClick(View clickedView) {
        keywordController.activity.showDeleteHistoryDialog();
    }
}
