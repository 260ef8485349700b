/*
 * Holds the settings that concrete pickers share: text size, normal and selected text colours,
 * divider colour, wrap-around scrolling and the visible row count. The setters only store values,
 * so a change counts only if it is made before the subclass reads the fields.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.app.Activity;
import android.view.View;

public abstract class AbstractPicker extends PickerBase<View> {

    protected int textSize = 20;
    protected int normalTextColor = 0xFFBBBBBB;
    protected int selectedTextColor = 0xFF289361;
    protected int dividerColor = 0xFFDDDDDD;
    protected boolean cyclic = true;
    protected int visibleItems = 1;

    public AbstractPicker(Activity activity) {
        super(activity);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The first argument becomes the selected-item colour and the second becomes the colour of
     * every other item.
     */
    public void setTextColors(int textColor, int disableTextColor){
        this.selectedTextColor = textColor;
        this.normalTextColor = disableTextColor;
    }

    public void setSelectedTextColor(int textColor){
        this.selectedTextColor = textColor;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
    }
}
