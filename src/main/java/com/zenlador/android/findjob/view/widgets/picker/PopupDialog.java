/*
 * Wraps an Android Dialog whose window holds a single FrameLayout container. The constructor
 * builds both, setContentView swaps the container's one child, and show, dismiss and isShowing
 * pass straight through to the dialog. The window sits at the bottom of the screen with a
 * transparent background, no title and a popup animation, and it closes on back or on a touch
 * outside.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.zenlador.android.findjob.R;

public class PopupDialog {
    private Dialog dialog;
    private FrameLayout container;

    public PopupDialog(Context context) {
        init(context);
    }

    private void init(Context context) {
        container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Popup);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(container);
    }

    public void setWindowAnimations2(int resId) {
        dialog.getWindow().setWindowAnimations(resId);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setContentView(View contentView) {
        // Clearing first keeps the container to at most one child, which getContentView relies on
        // when it returns child 0.
        container.removeAllViews();
        container.addView(contentView);
    }

    public View getContentView() {
        // Returns null until a content view has been set.
        return container.getChildAt(0);
    }

    public void setContentSize(int contentWidth, int contentHeight) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // Without existing params, new ones are made at the given size; otherwise the current ones
        // are changed and set again so the new size is laid out.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(contentWidth, contentHeight);
        } else {
            lp.width = contentWidth;
            lp.height = contentHeight;
        }
        this.container.setLayoutParams(lp);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
