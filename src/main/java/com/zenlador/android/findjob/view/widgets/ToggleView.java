/*
 * On/off switch drawn from three bitmaps: an open track, a closed track and a slide button. The
 * constructor reads the bitmaps and the initial checked state from the ToggleView styleable.
 * onMeasure sizes the view to the closed-track bitmap. onDraw either draws a drag preview that
 * follows the finger or the resting position given by checked. onTouchEvent tracks the finger and
 * flips checked on release, notifying the listener first.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlador.android.findjob.R;

public class ToggleView extends View {

    private Bitmap switchOpenBitmap;
    private Bitmap switchCloseBitmap;
    private Bitmap slideButtonBitmap;
    private OnToggleStateChangeListener toggleListener;
    private boolean checked = false;

    /**
     * touchX is the latest finger X in view pixels; dragging is true from ACTION_DOWN until
     * ACTION_UP.
     */
    private int touchX;
    private boolean dragging = false;


    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleView);
        // Only attributes actually present are visited, so the three bitmap attributes must be
        // supplied (or set through the setters) before the view is measured or drawn.
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            // attribute indices within the ToggleView styleable
            switch (attr) {
                case 0:
                    setSwitchOpenBackground(a.getResourceId(attr, -1));
                    break;
                case 1:
                    setSwitchCloseBackground(a.getResourceId(attr, -1));
                    break;
                case 2:
                    setSlideButtonBackground(a.getResourceId(attr, -1));
                    break;
                case 3:
                    checked = a.getBoolean(attr, false);
                    break;
            }
        }
    }


    /**
     * Each setter decodes the resource at once and does not request a redraw.
     */
    public void setSwitchOpenBackground(int switchOpenResId) {
        switchOpenBitmap = BitmapFactory.decodeResource(getResources(), switchOpenResId);
    }

    public void setSwitchCloseBackground(int switchCloseBackground) {
        switchCloseBitmap = BitmapFactory.decodeResource(getResources(), switchCloseBackground);
    }

    public void setSlideButtonBackground(int slideButtonBackground) {
        slideButtonBitmap = BitmapFactory.decodeResource(getResources(), slideButtonBackground);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changing the state here redraws the view without notifying the listener.
     */
    public void setToggleState(boolean checked) {
        this.checked = checked;
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size always equals the closed-track bitmap, whatever the parent's measure specs
        // allow.
        setMeasuredDimension(switchCloseBitmap.getWidth(), switchCloseBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (dragging) {
            // The button is centred on the finger and clamped to the track. Example: track 100 px,
            // button 40 px, touch at 90 gives 70, which is clamped to 60.
            int goalX = touchX - slideButtonBitmap.getWidth() / 2;
            if (goalX < 0) {
                goalX = 0;
            } else if (goalX > switchCloseBitmap.getWidth() - slideButtonBitmap.getWidth()) {
                goalX = switchCloseBitmap.getWidth() - slideButtonBitmap.getWidth();
            }
            // The preview track follows whichever half the finger is in, but the state set on
            // release does not depend on it.
            if(touchX>switchCloseBitmap.getWidth()/2){
                canvas.drawBitmap(switchOpenBitmap, 0, 0, null);
            }else{
                canvas.drawBitmap(switchCloseBitmap, 0, 0, null);
            }
            canvas.drawBitmap(slideButtonBitmap, goalX, 0, null);
        } else {
            if (checked) {
                // When checked, the button rests against the right end of the track.
                int goalX = switchCloseBitmap.getWidth() - slideButtonBitmap.getWidth();
                canvas.drawBitmap(switchOpenBitmap, 0, 0, null);
                canvas.drawBitmap(slideButtonBitmap, goalX, 0, null);
            } else {

                canvas.drawBitmap(switchCloseBitmap, 0, 0, null);
                canvas.drawBitmap(slideButtonBitmap, 0, 0, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                touchX = (int) event.getX();
                dragging = false;
                // Every release flips the state, whether it was a tap or a drag and wherever the
                // finger ends.
                boolean toggleOn;
                if(this.checked){
                    toggleOn = false;
                }else{
                    toggleOn = true;
                }
                if (this.toggleListener != null) {
                    // The listener gets the new value before checked is updated, so isChecked()
                    // inside the callback still returns the old value.
                    this.toggleListener.onToggleStateChanged(this,toggleOn);
                }
                this.checked = toggleOn;
                break;
        }
        // Redrawing on every event keeps the preview in step; returning true keeps this view
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    public void setOnToggleStateChangeListener(OnToggleStateChangeListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public interface OnToggleStateChangeListener {
        public void onToggleStateChanged(View v, boolean on);
    }

}
