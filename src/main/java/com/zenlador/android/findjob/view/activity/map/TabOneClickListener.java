package com.zenlador.android.findjob.view.activity.map;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
  final MapDisplayActivity activity;
  TabOneClickListener(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void onClick(View v) {
    // Stored before switching so selectTabType always matches the tab passed to updateAreaTabs.
    activity.selectTabType = 1;
    activity.updateAreaTabs(activity.selectTabType);
  }
}
