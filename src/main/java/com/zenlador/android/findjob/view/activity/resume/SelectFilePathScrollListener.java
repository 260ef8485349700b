/*
 * Records the list's scroll position in selectedIndex and selectedOffset;
 * SelectFilePathItemClickListener saves these before it opens a directory.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AbsListView;

class SelectFilePathScrollListener implements AbsListView.OnScrollListener {

   final SelectFilePathActivity activity;

   SelectFilePathScrollListener(SelectFilePathActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // State 0 is SCROLL_STATE_IDLE, so the first visible row is recorded only when scrolling
      // stops.
      if(scrollState == 0) {
         this.activity.selectedIndex = this.activity.listView.getFirstVisiblePosition();
      }

      if(this.activity.files != null) {
         View firstView = this.activity.listView.getChildAt(0);
         // Pixel offset of the top child, e.g. -30 when it is scrolled 30 pixels out of view; 0
         // when there are no children.
         this.activity.selectedOffset = firstView != null?firstView.getTop():0;
      }

   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
