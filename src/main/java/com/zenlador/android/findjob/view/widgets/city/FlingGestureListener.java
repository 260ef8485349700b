/*
 * Shows the owning ContactListView's side index bar on every fling, then defers to the default
 * handling for the result.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final ContactListView listView;
    
    FlingGestureListener(ContactListView view)
    {
        listView = view;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        listView.indexBar.show();
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
