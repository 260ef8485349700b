/*
 * Maps a tap on a place row to the RegularDto at the same position in the list given at
 * construction and adds it through addCity with checked set to true.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final ChoosePlaceActivity activity;
    final List items;
    
    PlaceItemClickListener(ChoosePlaceActivity activity, List list) {
        super();
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, so items must be in the adapter's row order.
        RegularDto dto = (RegularDto) this.items.get(position);
        activity.addCity(dto, view, true);
    }
}
