/*
 * Responds to the four options of a MyGlowPadView by creating a resume from a chosen source. The
 * attachment, text and standard options each set resumeSource to their own constant before calling
 * createResumeFromSource. The import option starts ImportResumeSelectSourceActivity instead. Only
 * the standard option requires a logged-in user.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.resume.ImportResumeSelectSourceActivity;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;
import com.umeng.analytics.MobclickAgent;

class ResumeCenterPadListenerAlt implements MyGlowPadView.OnChooseListener {

    final ResumeCenterFragment fragment;

    ResumeCenterPadListenerAlt(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStandardSelected(View view) {
        // A logged-out user gets LoginActivity with request code 22, which the fragment's
        // onActivityResult receives. No resume is created on this path.
        if (com.zenlador.android.findjob.controller.user.UserSession.isLoggedIn(fragment.context)) {
            MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10150);
            fragment.resumeSource = SearchParams.FILTER_07;
            fragment.createResumeFromSource(fragment.resumeSource);

        } else {
            // login
            Intent loginIntent = new Intent(fragment.context, LoginActivity.class);
            fragment.startActivityForResult(loginIntent, 22);
            // The slide transition takes effect only when it is set right after the activity is
            // started.
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
        }
    }

    @Override
    public void onImportSelected(View view) {
        MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10150);
        Intent importResumeIntent = new Intent(fragment.context, ImportResumeSelectSourceActivity.class);
        fragment.startActivity(importResumeIntent);
    }

    @Override
    public void onAttachmentSelected(View view) {
        MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10152);
        // The attachment and text options skip the login check that the standard option performs.
        fragment.resumeSource = SearchParams.FILTER_09;
        fragment.createResumeFromSource(fragment.resumeSource);
    }

    @Override
    public void onTextSelected(View view) {
        MobclickAgent.onEvent(fragment.getActivity(), EventCodes.EVENT_CODE_10153);
        fragment.resumeSource = SearchParams.FILTER_08;
        fragment.createResumeFromSource(fragment.resumeSource);
    }
}
