/*
 * Handles a tap on the main area list: highlights the row, rebuilds the child list and, outside
 * special cities, reloads the subway list for the picked region.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.region.RegionHelper;

import java.util.ArrayList;
import java.util.List;

class RegularItemClickListener implements AdapterView.OnItemClickListener {
  final MapDisplayActivity activity;
  RegularItemClickListener(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    activity.areaMainAdapter.setSelectedPosition(position);
    activity.areaMainAdapter.notifyDataSetChanged();
    activity.areaChildList2 = new ArrayList<>();
    // The child list always starts with the picked area itself, and its children follow except at
    // position 0. Example: picking row 2 with 4 children gives 5 entries, while row 0 gives 1.
    activity.areaChildList2.add(activity.areaList.get(position));
    if ((position != 0) && (activity.areaList.get(position).getChildren() != null)) {
      activity.areaChildList2.addAll(activity.areaList.get(position).getChildren());
    }
    activity.areaChildAdapter.setItems(activity.areaChildList2);
    if (!activity.isSpecialCity) {
      // subwayList is cleared and refilled in place rather than replaced.
      List<RegularDto> regularDtoList =
              RegionHelper.getChildRegions(activity.areaList.get(position).getDataName());
      activity.subwayList.clear();
      activity.subwayList.addAll(regularDtoList);
      activity.updateSubwayLists();
    }
  }
}
