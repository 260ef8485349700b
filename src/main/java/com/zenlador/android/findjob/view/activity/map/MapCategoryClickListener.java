/*
 * Handles a tap on an entry of the main list in the subway picker. It marks the tapped position as
 * selected in subwayMainAdapter, then builds a new child list holding the tapped entry followed by
 * its children and gives that list to subwayChildAdapter.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;

class MapCategoryClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.subwayMainAdapter.setSelectedPosition(position);
        activity.subwayMainAdapter.notifyDataSetChanged();
        // A new list is built on every tap. The tapped entry goes first, so the child list has at
        // least one item even when getChildren() returns null.
        activity.subwayChildList2 = new ArrayList<RegularDto>();
        activity.subwayChildList2.add(activity.subwayList.get(position));
        if(activity.subwayList.get(position).getChildren() != null) {
            activity.subwayChildList2.addAll(activity.subwayList.get(position).getChildren());
        }
        activity.subwayChildAdapter.setDataList(activity.subwayChildList2);
    }

    final MapDisplayActivity activity;

    MapCategoryClickListener(MapDisplayActivity activity) {
        this.activity = activity;
    }
}
