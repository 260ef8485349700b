/*
 * A long press on a language row records its position, then asks for delete confirmation.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class LanguageLevelItemLongClickListener implements AdapterView.OnItemLongClickListener {

   final LanguageLevelListActivity activity;

   LanguageLevelItemLongClickListener(LanguageLevelListActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.selectedPosition = position;
      this.activity.showDeleteConfirm();
      // Returning true consumes the long press, so the row's normal click does not also fire and
      // open the editor.
      return true;
   }
}
