/*
 * Logs an analytics event, then starts ChooseProfessionActivity in view-only mode under request
 * code 2010 for the work-experience block tagged on the clicked view. The extras cap the choice at
 * 3, carry the resume language code and hold that block's professions from professionsByIndex.
 * currentEditIndex keeps the block index for when the result comes back.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class ProfessionPickClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    final DelEditText text;

    ProfessionPickClickListener(EditWorkExperienceActivity activity, DelEditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10096);

        // Focus moves to the given DelEditText before the chooser opens.
        text.requestFocus();

        Intent intent = new Intent(activity, ChooseProfessionActivity.class);
        intent.setFlags(ChooseProfessionActivity.FLAG_VIEW_ONLY);
        intent.putExtra("total_count", 3);
        intent.putExtra("language", ResumeFieldHelper.getLanguageCode());
        // Casting to Serializable chooses that putExtra overload, so the stored list must be
        // Serializable or null.
        intent.putExtra("select_list", (Serializable) activity.professionsByIndex.get((Integer) v.getTag()));

        activity.currentEditIndex = (Integer) v.getTag();

        activity.startActivityForResult(intent, 2010);
    }
}
