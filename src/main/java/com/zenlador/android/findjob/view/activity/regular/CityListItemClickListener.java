/*
 * Adds the tapped city from the supplied list to the selection with animation, clearing
 * leafSelected first.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;
    final List list;

    CityListItemClickListener(ChooseCityActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw List is cast one item at a time, so an entry that is not a RegularDto fails with
        // ClassCastException at this position.
        RegularDto dto = (RegularDto)list.get(position);
        activity.leafSelected = false;
        activity.addCity(dto, view, true);
    }
}
