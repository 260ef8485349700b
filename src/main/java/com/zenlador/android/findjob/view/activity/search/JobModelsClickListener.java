/*
 * Handles the swipe buttons and check boxes on the job list rows. The left button favorites the
 * row's job and the right button opens the send-email dialog for it; both close the row's swipe
 * afterwards. Checking a row updates the apply bar count. Positions at or past the end of
 * jobModels are ignored.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.JobListAdapter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.user.UserSession;

/**
 * 职位列表条目动作按钮点击事件监听器
 * 
 */
class JobModelsClickListener implements JobListAdapter.OnJobItemActionListener
{
    private final JobListActivity activity;
    
    JobModelsClickListener(JobListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View buttonView, int position)
    {
        if(position < activity.jobModels.size()){
            // selectedJobIds is cleared first, so it holds at most this row's id. A null row still
            // reaches processFavorite, but with an empty list.
            activity.selectedJobIds.clear();
            JobModelsDto jobDto = activity.jobModels.get(position);
            if(jobDto != null){
                activity.selectedJobIds.add(jobDto.getId());
            }
            processFavorite();
            activity.jobListView.closeSwipe(position);
        }
    }

    @Override
    public void onRightClick(View buttonView, int position)
    {
        if(position < activity.jobModels.size()){
            JobModelsDto jobDto = activity.jobModels.get(position);
            if(jobDto != null){
                activity.jobId = jobDto.getId();
                activity.showSendEmailDialog();
            }
            activity.jobListView.closeSwipe(position);
        }
    }
    
    @Override
    public void onCheckChanged(int position, boolean isChecked)
    {
     // 申请职位布局
        int selectedItems = activity.jobAdapter.getSelectedItems().size();
        if (selectedItems == 0)
        {
            activity.applyLayout.setVisibility(View.INVISIBLE);
        } else
        {
            activity.applyLayout.setVisibility(View.VISIBLE);
            activity.applyCountText.setText("" + selectedItems);
        }
    }
    
    /**
     * 处理收藏
     */
    private void processFavorite(){
        // Logged-in users have the jobs collected at once; everyone else sees favoriteDialog
        // instead.
        if (UserSession.isLoggedIn(activity.getApplication()))
        {
            activity.collectJobs();
        } else
        {
            activity.favoriteDialog.show();
        }
    }
    
}
