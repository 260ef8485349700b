/*
 * Routes the choices of the import dialog. Item 0 logs an event and captures a new image; item 1
 * logs another event and picks an existing image. Both go through ResumeImportController with the
 * fragment as host.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.photo.ResumeImportController;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class ResumeImportChoiceListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    ResumeImportChoiceListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10054);
                ResumeImportController.captureImage(fragment);
                break;
            case 1:
                MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10055);
                ResumeImportController.chooseImage(fragment);
                break;
            // Any other index, such as a negative button code, is ignored.
            default:
                break;
        }
    }

}
