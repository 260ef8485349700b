/*
 * Adds the city tapped in the history list to the selection, with leafSelected set to true and
 * animation always on.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

class CityHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;
    final List list;

    CityHistoryItemClickListener(ChooseCityActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the constructor's list directly, so that list must follow the adapter's
        // row order and hold only RegularDto items.
        RegularDto dto = (RegularDto)list.get(position);
        activity.leafSelected = true;
        activity.addCity(dto, view, true);
    }
}
