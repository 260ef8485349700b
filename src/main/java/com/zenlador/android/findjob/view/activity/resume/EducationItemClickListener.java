/*
 * Opens EditEducationActivity for the tapped row of EducationListActivity and waits for a result
 * under request code 1. The shared education DTO, the row's entry and the field data go along as
 * extras.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class EducationItemClickListener implements AdapterView.OnItemClickListener {

    final EducationListActivity activity;

    EducationItemClickListener(EducationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 修改

        Intent intent = new Intent(activity, EditEducationActivity.class);
        intent.putExtra("education", activity.educationDto);
        // The cast selects the Serializable overload of putExtra, so an element that does not
        // implement Serializable throws ClassCastException here.
        intent.putExtra("education_detail", (Serializable) activity.educationList.get(position));
        intent.putExtra("education_field", activity.educationField);
        activity.startActivityForResult(intent, 1);
    }
}
