/*
 * Handles a tap in the popup's child list: it reports the popup's selectedParent and the tapped
 * entry of childList to the OnRegionSelectedListener, then dismisses the popup. The position
 * indexes childList directly, which showPopup and RegionMainItemClickListener keep in step with
 * the child adapter.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AdapterView;

class RegionChildItemClickListener implements AdapterView.OnItemClickListener{

    final RegionSearchPopup.OnRegionSelectedListener listener;

    final RegionSearchPopup popup;

    RegionChildItemClickListener(RegionSearchPopup popup,RegionSearchPopup.OnRegionSelectedListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onRegionSelected(popup.selectedParent,popup.childList.get(position));
        popup.popupWindow.dismiss();
    }
}
