/*
 * Tapping a directory in SelectFilePathActivity descends into it. The current scroll position is
 * saved, the adapter is refilled with that directory's files, the title is updated, and the list
 * scrolls to the top; tapping a plain file does nothing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.SdcardListPositionDto;

import java.io.File;

class SelectFilePathItemClickListener implements AdapterView.OnItemClickListener {

   final SelectFilePathActivity activity;

   SelectFilePathItemClickListener(SelectFilePathActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      File file = this.activity.files.get(position);
      if(file.isDirectory()) {
         // selectedIndex and selectedOffset come from SelectFilePathScrollListener; pushing them
         // gives positionStack one entry per level descended.
         SdcardListPositionDto sdcardPosition = new SdcardListPositionDto();
         sdcardPosition.setScrollPostion(this.activity.selectedIndex);
         sdcardPosition.setScrollTop(this.activity.selectedOffset);
         this.activity.positionStack.add(sdcardPosition);
         this.activity.fileAdapter.updateFiles(this.activity.listFilesIn(file.getAbsolutePath()));
         // The title is set after listFilesIn, so it shows currentPath as it stands once that call
         // returns.
         this.activity.titleText.setText(this.activity.currentPath);
         this.activity.listView.setSelection(0);
      }

   }
}
