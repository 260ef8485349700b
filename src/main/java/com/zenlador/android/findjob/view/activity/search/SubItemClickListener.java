/*
 * Toggles a single choice in the job list page's child list, keyed by the item's data name.
 * Tapping the chosen item clears it. Tapping any other item clears both the area map and earlier
 * child choices, so at most one child item stays selected and no area filter remains. Both
 * adapters then receive the same map.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 其他选择（子列表）条目点击事件处理
 * 
 */
class SubItemClickListener implements AdapterView.OnItemClickListener
{
    private final JobListActivity activity;
    
    SubItemClickListener(JobListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        if (activity.selectedMapItems.containsKey(activity.childItems.get(position).getDataName()))
        {
            activity.selectedMapItems.remove(activity.childItems.get(position).getDataName());
        } else
        {
            activity.selectedAreaMap.clear();
            activity.selectedMapItems.clear();
            activity.selectedMapItems.put(activity.childItems.get(position).getDataName(),
                    activity.childItems.get(position));
        }

        activity.mainAdapter.setSelectedMap(activity.selectedMapItems);
        activity.childAdapter.setSelectedMap(activity.selectedMapItems);
    }
}
