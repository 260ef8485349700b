/*
 * Opens EditLanguageActivity for the tapped language entry, passing the entry itself with the
 * activity's capability and languageField, and waits for a result under request code 1.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class LanguageLevelItemClickListener implements AdapterView.OnItemClickListener {

   final LanguageLevelListActivity activity;

   LanguageLevelItemClickListener(LanguageLevelListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(this.activity, EditLanguageActivity.class);
      // The cast selects the Serializable overload of putExtra, so the entry is handed over
      // serialized.
      intent.putExtra("language_level", (Serializable)this.activity.languages.get(position));
      intent.putExtra("language", this.activity.capability);
      intent.putExtra("language_field", this.activity.languageField);
      this.activity.startActivityForResult(intent, 1);
   }
}
