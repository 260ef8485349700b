/*
 * Handles a click on a MyLinearLayout child that stands for a RegularDto. When deleteEnabled is
 * set, the view is removed from the owner first; then the item listener, if present, receives the
 * view along with the dto and position captured when this listener was built.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularChildClickListener implements View.OnClickListener {


    final MyLinearLayout owner;
    final MyLinearLayout.ItemClickListener listener;
    final RegularDto dto;
    final int position;

    RegularChildClickListener(MyLinearLayout owner, MyLinearLayout.ItemClickListener listener, RegularDto dto,int position) {
        this.owner = owner;
        this.listener = listener;
        this.dto = dto;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        if (owner.deleteEnabled) {
            owner.removeView(view);
        }
        if(listener!=null) {
            listener.onClick(view,dto,position);
        }
    }
}
