/*
 * Item tap handler for ResumeFieldSelectActivity with two modes, chosen by fieldType. When
 * fieldType is 22, taps toggle selections in the adapter; otherwise the tapped field is returned
 * to the caller at once.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;

import java.io.Serializable;

class ResumeFieldItemClickListener2 implements AdapterView.OnItemClickListener {

   final ResumeFieldSelectActivity activity;

   ResumeFieldItemClickListener2(ResumeFieldSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.activity.fieldType == 22) {
         boolean isSelect = this.activity.adapter.toggleSelection(position);
         // When toggleSelection returns false, the company_nature_select_max_error toast is shown.
         if(!isSelect) {
            ToastUtil.showResource(R.string.company_nature_select_max_error);
         }
      } else {
         Intent intent = new Intent();
         intent.putExtra("result", (Serializable)this.activity.fields.get(position));
         // -1 is RESULT_OK; the chosen field goes back under the "result" extra and the screen
         // closes.
         this.activity.setResult(-1, intent);
         this.activity.finish();
      }
   }
}
