/*
 * Applies load results and other events to FindJobFragment's views and state on the thread whose
 * looper created it, switching on msg.what. The list cases toggle progressLayout, listView,
 * emptyText and errorLayout and remove the footer. They also set loadTriggered, which the
 * fragment's scroll-to-bottom listener reads to decide whether another page may load. Other cases
 * refresh the area text, start banner image loads, open a banner's link and update the push alias
 * and tags. Unknown codes are ignored.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ActivityDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.util.Validator;

import java.util.LinkedHashSet;
import java.util.Set;

class FindJobHandler extends Handler {
	
	final FindJobFragment findJobFragment;
	
	FindJobHandler(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 3000:
    		findJobFragment.updateAreaText();
    		break;
    	case 2010:
    		// A failed load stops paging; if jobs from earlier pages are still in jobList, the
    		// views are left as they are instead of switching to the error layout.
    		findJobFragment.loadTriggered = false;
    		if (findJobFragment.jobList == null || findJobFragment.jobList.size() == 0) {
    			findJobFragment.progressLayout.setVisibility(View.GONE);
    			findJobFragment.listView.setVisibility(View.GONE);
    			findJobFragment.listView.removeFooterView(findJobFragment.footerView);
    			findJobFragment.emptyText.setVisibility(View.GONE);
    			findJobFragment.errorLayout.setVisibility(View.VISIBLE);
    			return;
    		}
    		break;
    	case 2011:
    		// Success path: shows the list and pushes jobList into the adapter. lastResult must
    		// already hold this load's result, because its count decides paging below.
    		findJobFragment.progressLayout.setVisibility(View.GONE);
			findJobFragment.listView.setVisibility(View.VISIBLE);
			findJobFragment.listView.removeFooterView(findJobFragment.footerView);
			findJobFragment.emptyText.setVisibility(View.GONE);
			findJobFragment.errorLayout.setVisibility(View.GONE);
    		findJobFragment.adapter.setJobList(findJobFragment.jobList);
    		// more pages remain while fewer jobs are loaded than the total count
    		if (findJobFragment.jobList.size() < findJobFragment.lastResult.getCount()) {
    			// Example: 20 jobs loaded of a count of 45 keeps loadTriggered true; at 45 of 45
    			// it turns false and scrolling to the bottom loads nothing more.
    			findJobFragment.loadTriggered = true;
    		} else {
    			findJobFragment.loadTriggered = false;
    		}
    		break;
    	case 2012:
    		// An empty result shows emptyText instead of the list and stops paging.
    		findJobFragment.loadTriggered = false;
			findJobFragment.progressLayout.setVisibility(View.GONE);
    		findJobFragment.listView.setVisibility(View.GONE);
			findJobFragment.listView.removeFooterView(findJobFragment.footerView);
			findJobFragment.emptyText.setVisibility(View.VISIBLE);
			findJobFragment.errorLayout.setVisibility(View.GONE);
    		break;
    	case 5000:
    		// With no activities the banner area is hidden; otherwise one image load starts per
    		// activity, passing the activity's index along with its image URL.
    		if (findJobFragment.activityList == null || findJobFragment.activityList.size() == 0) {
    			findJobFragment.bannerLayout.setVisibility(View.GONE);
    			return;
    		}
    		for (int i = 0; i < findJobFragment.activityList.size(); i++) {
    			findJobFragment.loadBannerImage(findJobFragment.activityList.get(i).getImageUrl(), i);
    		}
    		break;
    	case 6000:
    		// msg.arg1 carries the tapped banner's index in activityList; only an activity with a
    		// non-empty URL opens WebViewActivity, with that URL under the "URL" extra.
    		if (!TextUtils.isEmpty(findJobFragment.activityList.get(msg.arg1).getUrl())) {
    			Intent intent = new Intent(findJobFragment.getActivity(), WebViewActivity.class);
    			intent.putExtra("URL", findJobFragment.activityList.get(msg.arg1).getUrl());
    			findJobFragment.getActivity().startActivity(intent);
    		}
			break;
    	case 9010:
    		// Builds the push tags from two string resources in insertion order. It uses the
    		// logged-in user's id if there is one, otherwise the fragment's unRegUserId, and skips
    		// the update when that id is empty or fails Validator.isValidName.
    		Set<String> tagSet = new LinkedHashSet<String>();
    		tagSet.add(findJobFragment.getActivity().getResources().getString(R.string.tag1));
    		tagSet.add(findJobFragment.getActivity().getResources().getString(R.string.tag2));
			String userId = findJobFragment.unRegUserId;
			if (UserSession.isLoggedIn(findJobFragment.getActivity())) {
				userId = UserSession.getUserId();
			}
			if (!TextUtils.isEmpty(userId) && Validator.isValidName(userId)) {
				JPushNotifier.getInstance(findJobFragment.getActivity()).updateAliasAndTags(userId, tagSet);
			}
			break;
    	}
    }
}
