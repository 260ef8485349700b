/*
 * Two-level region picker shown as a full-size PopupWindow, with parent regions on the left and
 * the chosen parent's children on the right. The constructor inflates the layout, picks which
 * arrow is visible, and wires RegionMainItemClickListener and RegionChildItemClickListener. Those
 * listeners read and write this object's package-visible lists, selectedParent, adapters and
 * popupWindow. showPopup loads a parent list, restores the earlier selection by name and shows the
 * popup below a trigger view. A final choice reaches the caller through OnRegionSelectedListener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularItemAdapter;
import com.zenlador.android.findjob.controller.adapter.RegularSingleChoiceAdapter;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegionSearchPopup {

    /**
     * ALIGN_LEFT shows the left arrow; any other value shows the right arrow.
     */
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    PopupWindow popupWindow;

    /**
     * The adapters start with these empty lists; showPopup and the click listeners later replace
     * the references and push the new lists in with setItems.
     */
    List<RegularDto> parentList = new ArrayList<RegularDto>();
    List<RegularDto> childList = new ArrayList<RegularDto>();

    /**
     * Kept across showings, so reopening the popup reselects the parent with the same data name.
     */
    RegularDto selectedParent = null;

    RegularSingleChoiceAdapter parentAdapter;

    RegularItemAdapter childAdapter;

    private ListView parentListView;

    ListView childListView;

    public RegionSearchPopup(Context context, final OnRegionSelectedListener listener,int align) {

        popupWindow = new PopupWindow(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View popupRoot = layoutInflater.inflate(R.layout.v_map_search_pop_content, null);
        ImageView leftArrow = (ImageView) popupRoot.findViewById(R.id.arrow_left);
        ImageView rightArrow = (ImageView) popupRoot.findViewById(R.id.arrow_right);

        if(align==ALIGN_LEFT){
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.INVISIBLE);
        }else{
            leftArrow.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }

        parentAdapter = new RegularSingleChoiceAdapter(parentList, context);
        childAdapter = new RegularItemAdapter(childList, context);
        parentListView = (ListView) popupRoot.findViewById(R.id.list_view_main);
        childListView = (ListView) popupRoot.findViewById(R.id.list_view_child);
        parentListView.setAdapter(parentAdapter);
        childListView.setAdapter(childAdapter);
        parentListView.setOnItemClickListener(new RegionMainItemClickListener(this,listener));
        childListView.setOnItemClickListener(new RegionChildItemClickListener(this,listener));


        popupWindow.setContentView(popupRoot);
        popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // Focusable and outside-touchable, with a background drawable set, so back presses and
        // touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


    }

    /**
     * Returns false without showing anything for a null or empty list. The previous selection is
     * matched by getDataName, and the last match wins. Example: if the earlier parent's name now
     * sits at index 2, row 2 is selected and its children are listed. With no match, index 0 is
     * used.
     */
    public boolean showPopup(List<RegularDto> parentList, View parentTrigger) {
        if (null == parentList || parentList.size() == 0) {
            return false;
        }
        this.parentList = parentList;
        int parentIndex = 0;
        if(selectedParent!=null){
            for(int i=0;i<parentList.size();i++){
                RegularDto dto = parentList.get(i);
                // equals is called on the stored parent's name, so that name must not be null.
                if(selectedParent.getDataName().equals(dto.getDataName())){
                    parentIndex = i;
                }
            }
        }
        selectedParent = this.parentList.get(parentIndex);
        childList = selectedParent.getChildren();
        // The selected position is set before the items, so the highlight is in place when the
        // adapter refreshes.
        parentAdapter.setSelectedPosition(parentIndex);
        parentAdapter.setItems(parentList);
        childAdapter.setItems(childList);
        parentListView.setSelection(parentIndex);
        popupWindow.showAsDropDown(parentTrigger);

        return true;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener){
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * For a parent without children, the same object is passed as both parent and child.
     */
    public interface OnRegionSelectedListener{
        public void onRegionSelected(RegularDto parent,RegularDto child);
    }
}
