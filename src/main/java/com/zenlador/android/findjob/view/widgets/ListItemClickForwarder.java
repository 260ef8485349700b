/*
 * Turns a click on a row view into an OnItemClickListener call. It looks up the row's position in
 * the owner's view-to-position map and passes null as the parent, with the position used as both
 * position and id.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class ListItemClickForwarder implements View.OnClickListener {
    final MyLinearLayoutListView owner;

    ListItemClickForwarder(MyLinearLayoutListView layoutListView) {
        owner = layoutListView;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemClickListener != null) {
            Integer position = owner.viewPositions.get(view);
            owner.itemClickListener.onItemClick(null, view, position, position.intValue());
        }
    }
}
