/*
 * Confirm handler of the delete dialog: deletes the language entry at selectedPosition by its
 * repeat id.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;


class LanguageLevelDeleteClickListener implements DialogInterface.OnClickListener {

   final LanguageLevelListActivity activity;

   LanguageLevelDeleteClickListener(LanguageLevelListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // selectedPosition must already hold the long-pressed row, which
      // LanguageLevelItemLongClickListener stores before showing this dialog.
      this.activity.deleteLanguage(this.activity.languages.get(this.activity.selectedPosition).getRepeatId());
   }
}
