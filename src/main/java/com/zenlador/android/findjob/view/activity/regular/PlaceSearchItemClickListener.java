/*
 * Handles taps on search results: takes the RegularDto at the tapped position in the list given at
 * construction and adds it through addCity with checked set to true.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

class PlaceSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ChoosePlaceActivity activity;
    final List items;
    
    PlaceSearchItemClickListener(ChoosePlaceActivity activity, List list) {
        super();
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items must be the list that backs the result rows, in row order, or a different place is
        // added.
        RegularDto dto = (RegularDto) this.items.get(position);
        activity.addCity(dto, view, true);
    }
}
