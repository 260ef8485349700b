/*
 * Applies ResumeCenterFragment's state to its views, choosing the work by message.what. List
 * messages switch between the resume list, an empty-state pad and a network error footer. Action
 * messages log a MobclickAgent event, then open a resume screen or call back into the fragment for
 * the selected resume. Image messages set the two head views. ResumePhotoLoader posts the image
 * messages and passes either a photo id in the bundle or a bitmap through the fragment's
 * pendingHeadBitmap field.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.util.BitmapUtils;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePreviewActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePrivacyActivity;
import com.zenlador.android.findjob.view.activity.resume.SendResumeEmailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class ResumeCenterHandler extends Handler {

    final ResumeCenterFragment fragment;

    ResumeCenterHandler(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // refresh resume list
            case ResumeCenterFragment.MSG_REFRESH_LIST: {
                // Cleared first so that an error footer left by MSG_LOAD_FAILED does not stay
                // under a list that has now loaded.
                fragment.footerContainer.removeAllViews();
                // A null list counts as empty. Either way, the adapter afterwards receives
                // resumeList as it stands.
                if (fragment.resumeList != null && fragment.resumeList.size() > 0) {
                    fragment.containerLayout.setVisibility(View.GONE);
                    fragment.expandableListView.setVisibility(View.VISIBLE);
                    fragment.addButton.setVisibility(View.VISIBLE);
                    // Fresh data starts with every group closed, so no group stays open at a stale
                    // position.
                    fragment.collapseAllGroups();
                } else {
                    fragment.containerLayout.setVisibility(View.VISIBLE);

                    // The user type decides which pad an empty list shows. FILTER_24 gets
                    // glowPadView; any other type gets the two-option pad, whose resume options
                    // are refreshed each time it is shown.
                    if (com.zenlador.android.findjob.controller.user.UserSession.getUserType().equals(
                            SearchParams.FILTER_24)) {
                        fragment.glowPadView.setVisibility(View.VISIBLE);
                        fragment.glowPadTwoOptionsView.setVisibility(View.GONE);
                    } else {
                        fragment.glowPadView.setVisibility(View.GONE);
                        fragment.glowPadTwoOptionsView.setVisibility(View.VISIBLE);
                        fragment.glowPadTwoOptionsView.refreshResumeVisibility();
                    }

                    fragment.expandableListView.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    fragment.addButton.setVisibility(View.INVISIBLE);
                }

                // refresh resume list
                fragment.resumeAdapter.setResumes(fragment.resumeList);
                break;
            }
            case ResumeCenterFragment.MSG_LOAD_FAILED: {
                fragment.containerLayout.setVisibility(View.GONE);
                fragment.expandableListView.setVisibility(View.VISIBLE);
                fragment.footerContainer.removeAllViews();
                // The error view becomes the list's footer at full width, and the list is shown so
                // that the footer is visible.
                fragment.footerContainer.addView(fragment.networkErrorView, fragment.fullWidthParams);
                break;
            }

            // The resume action codes each log an analytics event, then act on the group at
            // selectedPosition. That index must be valid in resumeList.
            case ResumeCenterFragment.MSG_REFRESH_RESUME: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10034);
                fragment.refreshResume();
                break;
            }
            case ResumeCenterFragment.MSG_EDIT_RESUME: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10035);
                Intent intent = new Intent(fragment.getActivity(), EditResumeActivity.class);
                // Request code 1 sends the edit result back to the fragment's onActivityResult.
                intent.putExtra("resume_data",
                        fragment.resumeList.get(fragment.selectedPosition));
                fragment.startActivityForResult(intent, 1);
                break;
            }
            case ResumeCenterFragment.MSG_PREVIEW_RESUME: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10037);
                Intent intent = new Intent(fragment.getActivity(),
                        ResumePreviewActivity.class);
                // The preview screen receives only the id, the name and FILTER_16 as the language,
                // not the resume object.
                intent.putExtra("resume_id",
                        fragment.resumeList.get(fragment.selectedPosition).getId());
                intent.putExtra("resume_name",
                        fragment.resumeList.get(fragment.selectedPosition).getName());
                intent.putExtra("resume_language", SearchParams.FILTER_16);
                fragment.startActivity(intent);
                break;
            }
            case ResumeCenterFragment.MSG_SET_RESUME_PRIVACY: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10039);
                Intent intent = new Intent(fragment.getActivity(), ResumePrivacyActivity.class);
                intent.putExtra("resume_data",
                        (Serializable) fragment.resumeList.get(fragment.selectedPosition));
                fragment.startActivity(intent);
                break;
            }
            case ResumeCenterFragment.MSG_SEND_RESUME_EMAIL: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10040);
                Intent intent = new Intent(fragment.getActivity(), SendResumeEmailActivity.class);
                intent.putExtra("resume_data",
                        (Serializable) fragment.resumeList.get(fragment.selectedPosition));
                fragment.startActivity(intent);
                break;
            }
            case ResumeCenterFragment.MSG_SET_DEFAULT_RESUME: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10041);
                fragment.showResumeOptions();
                break;
            }
            case ResumeCenterFragment.MSG_COPY_RESUME: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10042);
                fragment.addResume();
                break;
            }
            case ResumeCenterFragment.MSG_DELETE_RESUME: {
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10044);
                fragment.showDeleteDialog();
                break;
            }
            // resume images
            case ResumeCenterFragment.MSG_UPLOAD_HEAD_IMAGE: {
                // The photo id comes from the bundle that ResumePhotoLoader fills under the same
                // photoIdKey when no local head image could be loaded.
                String s = message.getData().getString(fragment.photoIdKey);
                fragment.uploadHeadImage(s);
                break;
            }
            case ResumeCenterFragment.MSG_HEAD_IMAGE_UPDATED: {
                // A second loader's message finds the photo already taken: the views keep it.
                if (fragment.pendingHeadBitmap == null) break;
                // Each view gets its own bitmap from createHeadBitmap, and both start the same
                // fadeInAnimation instance.
                fragment.headImage.setImageBitmap(BitmapUtils.createHeadBitmap(fragment.pendingHeadBitmap));
                fragment.headImage.startAnimation(fragment.fadeInAnimation);

                fragment.headImageView.setImageBitmap(BitmapUtils.createHeadBitmap(fragment.pendingHeadBitmap));
                fragment.headImageView.startAnimation(fragment.fadeInAnimation);

                // Clearing the field lets a later duplicate message hit the null check above and
                // skip.
                fragment.pendingHeadBitmap = null;
                break;

            }
            case ResumeCenterFragment.MSG_HEAD_IMAGE_DEFAULT: {
                // Used when no photo id is stored; both head views fall back to the same drawable.
                fragment.headImage.setImageResource(R.drawable.icon_head_image);
                fragment.headImageView.setImageResource(R.drawable.icon_head_image);
                break;
            }
        }
    }
}
