package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

class PlaceConfirmListener implements DialogInterface.OnClickListener {
    final ChoosePlaceActivity activity;
    
    PlaceConfirmListener(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // No history is saved for places. selectedRegulars is returned under "select_list", the key
        // the callers read.
        intent.putExtra("select_list", (Serializable) activity.selectedRegulars);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
