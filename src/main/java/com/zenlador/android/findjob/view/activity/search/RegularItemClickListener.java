/*
 * Toggles an area in the job list page's area filter when a main list entry is tapped. Areas are
 * keyed by their data value, and the selection map is then passed to the area adapter. A selected
 * area is removed. An unselected one first has its related areas removed and is then added, unless
 * five areas are already chosen.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.util.ToastUtil;

/**
 * 区域选择（主列表）条目点击事件处理
 * 
 */
class RegularItemClickListener implements AdapterView.OnItemClickListener
{
    private final JobListActivity activity;
    
    RegularItemClickListener(JobListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        if (activity.selectedAreaMap.containsKey(activity.areaParents.get(position).getDataValue()))
        {
            activity.selectedAreaMap.remove(activity.areaParents.get(position).getDataValue());
        } else
        {
            activity.removeRelatedAreas(activity.areaParents.get(position));
            // The cap of five is checked after removeRelatedAreas runs. Adding a new area also
            // clears selectedMapItems, which drops any sub-list choice.
            if (activity.selectedAreaMap.size() >= 5)
            {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, 5);
            } else
            {
                activity.selectedMapItems.clear();
                activity.selectedAreaMap.put(activity.areaParents.get(position).getDataValue(),
                        activity.areaParents.get(position));
            }
        }
        activity.areaAdapter.setSelectedMap(activity.selectedAreaMap);
    }
}
