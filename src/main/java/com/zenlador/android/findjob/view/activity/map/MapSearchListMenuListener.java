/*
 * Handles the four-item job menu dialog for MapSearchListActivity, choosing apply, favorite, email
 * or share by the clicked index. Apply and favorite both reset the activity's selectedJobIds to
 * the single activity.userName entry. They then branch on UserSession login state and call the
 * activity directly when the user is logged in. Indexes outside 0 to 3 do nothing.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.UrlUtils;
import com.zenlador.android.findjob.view.activity.search.JobApplyNotLoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class MapSearchListMenuListener implements
        DialogInterface.OnClickListener {

    final MapSearchListActivity activity;

    MapSearchListMenuListener(MapSearchListActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // 申请
            case 0:
                // Apply, favorite and share each log a MobclickAgent event with the application
                // context; the email item logs none.
                MobclickAgent.onEvent(
                        activity.getApplicationContext(),
                        EventCodes.EVENT_CODE_10027);
                // Clearing first leaves the selection with exactly this one entry, so earlier
                // selections are never applied along with it.
                activity.selectedJobIds.clear();
                activity.selectedJobIds.add(activity.userName);
                if (UserSession.isLoggedIn(activity
                        .getApplicationContext())) {
                    activity.applyJobs();
                } else {
                    // When the user is logged out, the selected ids go to JobApplyNotLoginActivity
                    // under "job_ids". The list is cast to Serializable, so its runtime type must
                    // implement it. The outcome returns to the activity's onActivityResult with
                    // request code 44.
                    Intent intent = new Intent(activity,
                            JobApplyNotLoginActivity.class);
                    intent.putExtra("job_ids",
                            (Serializable) activity.selectedJobIds);
                    activity.startActivityForResult(intent, 44);
                    activity.overridePendingTransition(
                            R.anim.slide_in_bottom,
                            R.anim.slide_still);
                }
                break;
            // 收藏
            case 1:
                MobclickAgent.onEvent(
                        activity.getApplicationContext(),
                        EventCodes.EVENT_CODE_10028);
                activity.selectedJobIds.clear();
                activity.selectedJobIds.add(activity.userName);

                if (activity.selectedJobIds.size() == 0) {
                    ToastUtil
                            .showResource(R.string.job_collection_empty_error);
                } else {
                    if (UserSession.isLoggedIn(activity
                            .getApplicationContext())) {
                        activity.favoriteJobs();
                    } else {
                        // When the user is logged out, favoriting shows the activity's prepared
                        // login dialog instead of starting another activity.
                        activity.favLoginDialog.show();
                    }
                }
                break;
            // 发送到邮箱
            case 2:
                activity.showSendEmailDialog();
                break;
            // 分享
            case 3:
                // Sharing is skipped silently when cityName is empty, because the job URL is built
                // from cityName and userName. The text/plain ACTION_SEND intent carries the text
                // that UploadHelper.buildShareText builds from the keyword, the category name and
                // that URL.
                if (!TextUtils.isEmpty(activity.cityName)) {
                    MobclickAgent.onEvent(
                            activity.getApplicationContext(),
                            EventCodes.EVENT_CODE_10049);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareKeyword = UploadHelper.buildShareText(
                            activity.searchKeyword,
                            activity.jobCategoryName,
                            UrlUtils.buildJobUrl(activity.cityName,
                                    activity.userName));
                    intent.putExtra(Intent.EXTRA_TEXT, shareKeyword);
                    activity.startActivity(intent);
                }
                break;

            default:
                break;
        }
    }
}
