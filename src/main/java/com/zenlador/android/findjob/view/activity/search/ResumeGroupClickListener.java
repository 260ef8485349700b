/*
 * Makes the job page's resume list act as a single-selection accordion. A tap records the index
 * and collapses every other expanded group. If the resume's apply language is FILTER_16, FILTER_17
 * or FILTER_18, the tap also toggles the tapped group and marks it selected in the adapter.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;

/**
 * 简历列表点击事件处理器
 * 
 */
class ResumeGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    private final JobDetailActivity activity;
    
    ResumeGroupClickListener(JobDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id)
    {
        // The index is stored even when the resume's language prevents expanding. So
        // selectedResumeIndex can point at a resume the adapter does not show as selected.
        activity.selectedResumeIndex = groupPosition;

        // 处理展开条目

        // 收起当前展开的条目
        for (int i = 0; i < activity.resumeAdapter.getGroupCount(); i++)
        {
            if ((i != groupPosition) && activity.resumeListView.isGroupExpanded(i))
            {
                activity.resumeListView.collapseGroup(i);
            }
        }

        // 展开选定的简历条目
        ResumeListDto resumeDto = activity.resumeList.get(groupPosition);
        if ((resumeDto.getCanApplyLang().equals(Constants.FILTER_16))
                || (resumeDto.getCanApplyLang().equals(Constants.FILTER_17))
                || (resumeDto.getCanApplyLang().equals(Constants.FILTER_18)))
        {

            if (!activity.resumeListView.isGroupExpanded(groupPosition))
            {
                activity.resumeListView.expandGroup(groupPosition);
            } else
            {
                activity.resumeListView.collapseGroup(groupPosition);
            }

            // The adapter keeps the selected resume, set in step with the list view.
            activity.resumeAdapter.setSelectedIndex(groupPosition);
        }

        // Returning true marks the click as consumed, so ExpandableListView does not run its own
        // expand or collapse on top of the manual toggle.
        return true;
    }
}
