/*
 * Toggles an area entry in areaSelection, which is keyed by getDataValue(). Tapping a selected
 * entry removes it. Otherwise removeConflictingAreas runs first, then the entry is added unless 5
 * are already selected, in which case a toast shows the limit. Both adapters then get the updated
 * map.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;

class MapRegularSelectListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (activity.areaSelection.containsKey(activity.areaChildList2.get(position).getDataValue())) {
            activity.areaSelection.remove(activity.areaChildList2.get(position).getDataValue());
        } else {
            // The removal runs before the size check, so entries it drops make room. If 5 are
            // selected and it removes one, 4 remain and the new area is added.
            activity.removeConflictingAreas(activity.areaChildList2.get(position));
            if (activity.areaSelection.size() >= 5) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, 5);
            } else {
                activity.areaSelection.put(activity.areaChildList2.get(position).getDataValue(), activity.areaChildList2.get(position));
            }
        }
        // Both adapters are given the same map object, so the main and child lists show the same
        // selection.
        activity.areaMainAdapter.setSelectedMap(activity.areaSelection);
        activity.areaChildAdapter.setSelectedMap(activity.areaSelection);
    }

    final MapDisplayActivity activity;

    MapRegularSelectListener(MapDisplayActivity activity) {
        this.activity = activity;
    }
}
