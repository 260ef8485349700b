/*
 * Filters regularList by the typed text and the activity's language on the executor's thread,
 * stores the matches in resultList, then sends an empty message with code 100 to the activity's
 * handler, which rebuilds the list.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.text.Editable;

import com.zenlador.android.findjob.controller.config.RegularFilter;

class RegularSearchFilterTask implements Runnable {

    final RegularSearchTextWatcher owner;
    final Editable text;

    RegularSearchFilterTask(RegularSearchTextWatcher owner, Editable text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // The Editable is read when the task runs, so it sees the text as it is then, not as it
        // was when queued.
        String str = text.toString();

        owner.activity.resultList = RegularFilter.filterRegulars(str, owner.activity.regularList, owner.activity.language);
        owner.activity.handler.sendEmptyMessage(100);
    }

}
