/*
 * A dialog button that sends the user from the job list screen to LoginActivity and expects a
 * result with request code 33.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;

class MapJobListLoginListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        // The value 400 is passed unchanged as the regist_source extra.
        intent.putExtra("regist_source", 400);
        activity.startActivityForResult(intent, 33);
        // This runs right after the activity is started, so the slide-in-from-bottom animation
        // applies to that transition.
        activity.overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_still);
    }

    final MapJobListActivity activity;

    MapJobListLoginListener(MapJobListActivity activity) {
        this.activity = activity;
    }
}
