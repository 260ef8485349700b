/*
 * Ends the city search when the keyboard's Done action fires. It returns the static selectedList
 * to the caller under the select_list extra with RESULT_OK, then finishes the activity.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.Serializable;

class CitySearchEditorActionListener implements TextView.OnEditorActionListener {
    final CitySearchActivity activity;

    CitySearchEditorActionListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean consumed = false;
        if(actionId == EditorInfo.IME_ACTION_DONE) {

            Intent intent = new Intent();
            // The cast picks the Serializable overload of putExtra, so the list object at runtime
            // must be serializable.
            intent.putExtra("select_list", (Serializable) CitySearchActivity.selectedList);
            activity.setResult(CitySearchActivity.RESULT_OK,intent);
            activity.finish();
            consumed = true;
        }
        // Any other action returns false, leaving it to the text view's normal handling.
        return consumed;
    }
}
