/*
 * Toggles an entry of the subway child list in subwaySelection, which is keyed by getDataName().
 * Tapping a selected entry removes it. Otherwise removeConflictingSubwayStations runs, then the
 * entry is added unless 5 are already selected, in which case a toast shows the limit. Both subway
 * adapters then get the map.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;

class MapSubRegularSelectListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The key is the name, so an entry whose name matches one already selected counts as
        // selected and is removed.
        if (activity.subwaySelection.containsKey(activity.subwayChildList2.get(position).getDataName())) {
            activity.subwaySelection.remove(activity.subwayChildList2.get(position).getDataName());
        } else {
            // This runs before the limit check, so if it drops stations the new one can fit: 5
            // selected minus 1 removed leaves 4, and the station becomes the fifth.
            activity.removeConflictingSubwayStations(activity.subwayChildList2.get(position));
            if (activity.subwaySelection.size() >= 5) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, 5);
            } else {
                activity.subwaySelection.put(activity.subwayChildList2.get(position).getDataName(), activity.subwayChildList2.get(position));
            }
        }
        // The main adapter gets the same map, so it can reflect what is picked in the child list.
        activity.subwayMainAdapter.setSelectedMap(activity.subwaySelection);
        activity.subwayChildAdapter.setSelectedMap(activity.subwaySelection);
    }

    final MapDisplayActivity activity;

    MapSubRegularSelectListener(MapDisplayActivity activity) {
        this.activity = activity;
    }
}
