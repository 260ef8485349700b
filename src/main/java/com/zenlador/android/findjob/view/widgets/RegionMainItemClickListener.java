/*
 * Handles a tap in the popup's parent list by writing the tapped entry into the popup's
 * selectedParent and its children into childList. Nothing is reported until a final choice is
 * made.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AdapterView;

class RegionMainItemClickListener implements AdapterView.OnItemClickListener{
    final RegionSearchPopup.OnRegionSelectedListener listener;

    final RegionSearchPopup popup;

    RegionMainItemClickListener(RegionSearchPopup popup,RegionSearchPopup.OnRegionSelectedListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.selectedParent = popup.parentList.get(position);
        popup.childList = popup.selectedParent.getChildren();
        // A parent with null or empty children is itself the final choice: it is passed as both
        // parent and child, and the popup closes.
        if(null==popup.childList||popup.childList.size()==0){
            listener.onRegionSelected(popup.selectedParent,popup.selectedParent);
            popup.popupWindow.dismiss();
        }else{
            // Otherwise the tapped parent is highlighted, its children fill the right list, and
            // that list scrolls back to the top.
            popup.parentAdapter.setSelectedPosition(position);
            popup.parentAdapter.notifyDataSetChanged();
            popup.childAdapter.setItems(popup.childList);
            popup.childListView.setSelection(0);
        }
    }
}
