/*
 * Handles the four choices of the glow-pad menu on SelectResumeActivity, each opening another
 * screen with the activity's jobIds. The choices are the standard resume path (for logged-in
 * users), import from a resume source, attachment apply and text apply. The last three log a
 * MobclickAgent event first and start for a result with request codes 140, 33 and 33. So the
 * attachment and text screens cannot be told apart by request code alone.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.search.JobImportResumeActivity;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class SelectResumeGlowPadListener implements MyGlowPadView.OnChooseListener {

   final SelectResumeActivity activity;

   SelectResumeGlowPadListener(SelectResumeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStandardSelected(View view) {
      // Logged-in users go straight to JobImportResumeActivity and this screen finishes; the extra
      // key here is "jobs_id", while the other branches use "job_ids".
      if(UserSession.isLoggedIn(this.activity.context)) {
         Intent intent = new Intent(this.activity, JobImportResumeActivity.class);
         intent.putExtra("jobs_id", (Serializable)this.activity.jobIds);
         this.activity.startActivity(intent);
         this.activity.finish();
      } else {
         // Otherwise login opens under request code 22, and the slide animation is set right after
         // the start call, where overridePendingTransition takes effect.
         Intent intent = new Intent(this.activity, LoginActivity.class);
         this.activity.startActivityForResult(intent, 22);
         this.activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
      }

   }

   @Override
   public void onImportSelected(View view) {
      MobclickAgent.onEvent(this.activity.getApplicationContext(), EventCodes.EVENT_IMPORT_RESUME);
      Intent intent = new Intent(this.activity, SelectResumeSourceActivity.class);
      intent.putExtra("job_ids", (Serializable)this.activity.jobIds);
      // regist_source is passed as 500 for SelectResumeSourceActivity to read.
      intent.putExtra("regist_source", 500);
      this.activity.startActivityForResult(intent, 140);
   }

   @Override
   public void onAttachmentSelected(View view) {
      MobclickAgent.onEvent(this.activity.getApplicationContext(), EventCodes.EVENT_NOT_LOGIN_APPLY);
      Intent intent3 = new Intent(this.activity, NotLoginAttachmentApplyActivity.class);
      intent3.putExtra("job_ids", (Serializable)this.activity.jobIds);
      this.activity.startActivityForResult(intent3, 33);
   }

   @Override
   public void onTextSelected(View view) {
      MobclickAgent.onEvent(this.activity.getApplicationContext(), EventCodes.EVENT_NOT_LOGIN_APPLY);
      Intent intent2 = new Intent(this.activity, NotLoginTextApplyActivity.class);
      intent2.putExtra("job_ids", (Serializable)this.activity.jobIds);
      this.activity.startActivityForResult(intent2, 33);
   }
}
