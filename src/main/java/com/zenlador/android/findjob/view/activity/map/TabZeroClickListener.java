package com.zenlador.android.findjob.view.activity.map;

import android.view.View;

class TabZeroClickListener implements View.OnClickListener {
  final MapDisplayActivity activity;
  TabZeroClickListener(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void onClick(View v) {
    // Stored before switching so selectTabType always matches the tab passed to updateAreaTabs.
    activity.selectTabType = 0;
    activity.updateAreaTabs(activity.selectTabType);
  }
}
