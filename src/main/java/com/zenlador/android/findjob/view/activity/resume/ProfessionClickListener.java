/*
 * Opens ChooseProfessionActivity in view-only mode for one work-experience block and waits for the
 * result under request code 2010. It focuses the given DelEditText and passes a limit of 3
 * selections, the resume language code and the block's current professions. The block's Integer
 * tag is stored as currentEditIndex before launching.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;

import java.io.Serializable;

class ProfessionClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    final DelEditText text;

    ProfessionClickListener(EditWorkExperienceActivity activity, DelEditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {

        text.requestFocus();

        Intent intent = new Intent(activity, ChooseProfessionActivity.class);
        intent.setFlags(ChooseProfessionActivity.FLAG_VIEW_ONLY);
        intent.putExtra("total_count", 3);
        intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
        // The list from professionsByIndex is cast to Serializable to pick that putExtra overload;
        // a null entry is passed as null.
        intent.putExtra("select_list", (Serializable) activity.professionsByIndex.get((Integer) v.getTag()));

        activity.currentEditIndex = (Integer) v.getTag();

        activity.startActivityForResult(intent, 2010);
    }
}
