/*
 * Fills the child list of the job list page when an entry in the main area list is tapped. It
 * marks the entry as selected, builds a new child list from that area and passes that list to the
 * child adapter.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;

/**
 * 分类选择（主列表）条目点击事件处理
 * 
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
    private final JobListActivity activity;
    
    CategoryItemClickListener(JobListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        activity.mainAdapter.setSelectedPosition(position);
        activity.mainAdapter.notifyDataSetChanged();

        // A fresh list is made on each tap. When includeParentArea is set, the tapped area itself
        // heads the list, so an area with three children gives four rows.
        activity.childItems = new ArrayList<RegularDto>();
        if (activity.includeParentArea)
        {
            activity.childItems.add(activity.areaChildren.get(position));
        }
        if (activity.areaChildren.get(position).getChildren() != null)
        {
            activity.childItems.addAll(activity.areaChildren.get(position).getChildren());
        }

        activity.childAdapter.setDataList(activity.childItems);
    }
}
