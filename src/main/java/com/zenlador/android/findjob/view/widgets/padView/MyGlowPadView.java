/*
 * Shows resume-creation icons around a central target circle and lets the user drag one icon at a
 * time into the circle to pick it. The styled attribute read in the constructor picks either a
 * four-icon or a three-icon layout, and onTouch follows the matching branch. During a drag,
 * onTouch moves the icon with layout(), keeps it inside a box derived from the panel bounds
 * captured in onMeasure, updates the hint text and pulses the circle background whenever
 * isInsideCircle reports a hit. On release the icon either snaps onto the circle and the
 * OnChooseListener is told which icon was chosen, or goes back to the bounds saved at touch-down.
 * The dragMode field lets only the first icon touched move until its gesture ends.
 */
package com.zenlador.android.findjob.view.widgets.padView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.ResourceIds;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.util.AppUtils;

/**
 * Registers itself as the touch listener of each inflated icon, so onTouch receives the icons'
 * events and tells them apart by view id.
 */
public class MyGlowPadView extends RelativeLayout implements View.OnTouchListener {

    private Context context;
    /**
     * selectPanel is the rotating panel whose bounds limit dragging, smallCircle is the drop
     * target tested by isInsideCircle, and smallCircleBg is the view the pulse animation plays on.
     */
    private RelativeLayout selectPanel, smallCircle, smallCircleBg;
    /**
     * The draggable icons; attachmentView is only assigned when layoutType is 4 and stays null in
     * the three-icon layout, while the other three are found in both layouts.
     */
    private ImageView standardView, importView, attachmentView, textView;
    private TextView hintText;
    private Scroller scroller;
    /**
     * Cache of the drop circle's bounds, recomputed on every isInsideCircle call together with
     * circleCenterX, circleCenterY and circleRadius.
     */
    private int circleLeft, circleRight, circleTop, circleBottom;
    /**
     * Bounds of selectPanel as captured in onMeasure; every drag limit in onTouch is an offset
     * from these.
     */
    private int panelLeft, panelRight, panelTop, panelBottom;
    /**
     * Bounds of the icon at its last ACTION_DOWN, used to send it back when it is dropped outside
     * the circle, and also by resetDraggedView and computeScroll.
     */
    private int dragStartLeft, dragStartRight, dragStartTop, dragStartBottom;
    //layout type
    private final int NO_SELECTION = -1;
    /**
     * These values are stored in dragMode to record which icon owns the current gesture; TEXT_ID's
     * value 4 is also the layoutType value of the four-icon layout, which onTouch compares against
     * TEXT_ID.
     */
    private final int STANDARD_ID = 1;
    private final int IMPORT_ID = 2;
    private final int ATTACHMENT_ID = 3;
    private final int TEXT_ID = 4;
    //center position
    private int circleCenterX, circleCenterY;
    //circle radius
    private int circleRadius;
    //touch down position
    private int touchDownX = 0, touchDownY = 0;
    /**
     * Both are 200dp converted to pixels in initViews; four fifths of each sets how far an icon
     * may travel from the panel edge it is held near.
     */
    private int cardHeight, cardWidth;
    /**
     * Selects the inflated layout: 4 inflates the four-icon view and 2 the three-icon view, and
     * any other value inflates nothing. Stays 4 when no attributes are given.
     */
    private int layoutType = 4;
    /**
     * Holds NO_SELECTION between gestures, or the ID of the icon whose gesture is in progress;
     * ACTION_UP is the only place that clears it.
     */
    private int dragMode = NO_SELECTION;
    //touched view
    private View draggedView;
    //choose listener
    private OnChooseListener chooseListener;
    /**
     * Scale-and-fade set built once by startPulseAnimation and shared by every startAnimationOn
     * call, so each call restarts this same instance.
     */
    private AnimationSet pulseAnimation;

    /**
     * Callbacks fired on ACTION_UP when the dropped icon's centre lies inside the circle; each
     * receives the icon view after it has been laid out over the circle.
     */
    public interface OnChooseListener {
        void onStandardSelected(View image);

        void onImportSelected(View image);

        void onAttachmentSelected(View image);

        void onTextSelected(View image);
    }

    /**
     * Code-only construction keeps layoutType at its default of 4, so the four-icon layout is
     * inflated.
     */
    public MyGlowPadView(Context context) {
        super(context);
        initViews(context);
    }

    public MyGlowPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable array is read as the layout type, falling back to 4; the array
        // is recycled as TypedArray requires once its value is read, and before initViews needs
        // layoutType.
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.MyGlowPadView);
        layoutType = array.getInt(0, 4);
        array.recycle();
        initViews(context);
    }

    /**
     * Inflates the chosen layout into this view, finds the panel, circle, hint and icon views, and
     * registers this as the icons' touch listener. onTouch, onMeasure and the animation methods
     * all read the views found here, so this must run from every constructor and only after
     * layoutType is set.
     */
    private void initViews(Context context) {
        this.context = context;
        scroller = new Scroller(context);
        cardHeight = AppUtils.dpToPx(200);
        cardWidth = AppUtils.dpToPx(200);

        // Four-icon layout: the standard icon's image depends on whether UserSession reports a
        // logged-in user, and onTouch later picks the matching hint the same way.
        if (layoutType == 4) {
            // Inflating with this as root attaches the layout's views as children of this
            // RelativeLayout, so the lookups below search them.
            View view = LayoutInflater.from(context).inflate(R.layout.v_create_resume_view, this);
            standardView = (ImageView) view.findViewById(R.id.resume_standard);
            importView = (ImageView) view.findViewById(R.id.resume_import);
            attachmentView = (ImageView) view.findViewById(R.id.resume_attachment);
            textView = (ImageView) view.findViewById(R.id.resume_text);
            hintText = (TextView) view.findViewById(R.id.select_resume_text);
            selectPanel = (RelativeLayout) view.findViewById(R.id.rl_select_panel);
            smallCircle = (RelativeLayout) view.findViewById(R.id.rl_small_circle);
            smallCircleBg = (RelativeLayout) view.findViewById(R.id.rl_small_circle_bg);
            standardView.setOnTouchListener(this);
            importView.setOnTouchListener(this);
            attachmentView.setOnTouchListener(this);
            textView.setOnTouchListener(this);
            if (UserSession.isLoggedIn(this.context)) {
                standardView.setImageResource(R.drawable.icon_resume_standard);
            } else {
                standardView.setImageResource(R.drawable.icon_resume_login);
            }
        } else if (layoutType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.v_create_resume_two_options_view, this);
            standardView = (ImageView) view.findViewById(R.id.resume_standard);
            importView = (ImageView) view.findViewById(R.id.resume_import);
            textView = (ImageView) view.findViewById(R.id.resume_text);
            hintText = (TextView) view.findViewById(R.id.select_resume_text);
            selectPanel = (RelativeLayout) view.findViewById(R.id.rl_select_panel);
            smallCircle = (RelativeLayout) view.findViewById(R.id.rl_small_circle);
            smallCircleBg = (RelativeLayout) view.findViewById(R.id.rl_small_circle_bg);
            standardView.setOnTouchListener(this);
            importView.setOnTouchListener(this);
            textView.setOnTouchListener(this);
            // Same rule as refreshResumeVisibility: FILTER_25 shows the standard icon, FILTER_26
            // shows the text icon, and any other type leaves both as inflated.
            if (UserSession.getUserType().equals(Constants.FILTER_25)) {
                standardView.setVisibility(VISIBLE);
                textView.setVisibility(GONE);
            } else if (UserSession.getUserType().equals(Constants.FILTER_26)) {
                standardView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
            }
        }
        // Starts the panel rotation now; the pulse set it also builds waits until an icon is
        // dragged into the circle.
        startPulseAnimation();
    }

    /**
     * Moves the last dragged icon back to the bounds recorded at its most recent ACTION_DOWN, for
     * example after a drop that snapped it onto the circle. Does nothing before the first drag.
     * Like every position set through layout(), this lasts only until the parent's next layout
     * pass.
     */
    public void resetDraggedView() {
        if (draggedView != null) {
            draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
            draggedView.invalidate();
        }
    }

    /**
     * Reapplies the user-type visibility rule to the standard and text icons, for callers whose
     * session changed after construction; a type matching neither constant changes nothing.
     */
    public void refreshResumeVisibility() {
        if (UserSession.getUserType().equals(Constants.FILTER_25)) {
            standardView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        } else if (UserSession.getUserType().equals(Constants.FILTER_26)) {
            standardView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs every icon through the same three-step state machine, with per-icon drag limits, hint
     * text and callback. The first icon touched claims dragMode, ACTION_DOWN saves its start
     * bounds, ACTION_MOVE shifts it, and ACTION_UP snaps or restores it and frees dragMode.
     * Returning true for the owning icon keeps its later events coming here.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int touchX;
        final int touchY;
        final int deltaX;
        final int deltaY;
        int left, right, top, bottom;
        // layoutType 4, equal to TEXT_ID, takes the four-icon branch, where each icon is confined
        // to its own corner of the panel.
        if (layoutType == TEXT_ID) {
            switch (view.getId()) {
                case R.id.resume_standard:
                    // A free dragMode is claimed by this icon; if another icon already holds it,
                    // this touch is refused below.
                    if (dragMode == NO_SELECTION) {
                        dragMode = STANDARD_ID;
                    }
                    if (dragMode == STANDARD_ID) {
                        draggedView = standardView;
                    } else {
                        // Returning false leaves this icon's events unconsumed while another
                        // icon's gesture is running.
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Raw coordinates are screen-based, so they stay steady while the icon
                            // under the finger is moved; view-relative ones would shift with each
                            // layout() call.
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            // remember the original position of the dragged view
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            // The delta is measured from the last accepted touch point, not from
                            // the original press.
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            // The proposed bounds keep the icon's size and shift it by the delta.
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            // The move is accepted only while the icon stays near the panel's
                            // top-left corner: no more than 80px beyond the left and top edges,
                            // and no further right or down than four fifths of the card size from
                            // them. With panelLeft 100 and a card width of 400px, left must be at
                            // least 20 and right at most 420. A rejected move leaves the icon and
                            // touchDownX/Y unchanged, so the next delta grows from the last
                            // accepted point.
                            if (left >= panelLeft - 80 && right <= panelLeft + cardWidth * 4 / 5 && top >= panelTop - 80 && bottom <= panelTop + cardHeight * 4 / 5) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                // The standard icon's hint depends on login state, matching the
                                // image chosen in initViews.
                                if (UserSession.isLoggedIn(context)) {
                                    hintText.setText(getResources().getString(R.string.standard_resume));
                                } else {
                                    hintText.setText(getResources().getString(R.string.login_register));
                                }
                                // The icon's centre is tested against the circle on each accepted
                                // move; a hit restarts the pulse on smallCircleBg from its first
                                // frame, a miss cancels it.
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                // Only accepted moves advance the reference point.
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // This centre test also refreshes circleCenterX, circleCenterY and
                            // circleRadius, which the snap uses, so it must run before that layout
                            // call. Snapping lays the icon out as a square of side twice the
                            // radius centred on the circle, resizing it to the circle's width.
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                //snap into the circle
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                // A null listener is allowed; the icon still stays on the circle.
                                if (chooseListener != null) {
                                    chooseListener.onStandardSelected(draggedView);
                                }
                            } else {
                                // A miss returns the icon to its ACTION_DOWN bounds and restores
                                // the default hint.
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
								hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            // Freeing dragMode here lets any icon start the next gesture.
                            dragMode = NO_SELECTION;
                            break;
                    }
                    // Every action for the owning icon is reported as consumed, including actions
                    // other than down, move and up, which are ignored.
                    return true;
                // Same state machine as the standard icon, with a fixed hint and onImportSelected
                // on a drop.
                case R.id.resume_import:
                    if (dragMode == NO_SELECTION) {
                        dragMode = IMPORT_ID;
                    }
                    if (dragMode == IMPORT_ID) {
                        draggedView = importView;
                    } else {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            // The import icon is held near the panel's top-right corner: left no
                            // more than 80px past panelRight and right no less than four fifths of
                            // the card width before it, with the same top limits as the standard
                            // icon.
                            if (left <= panelRight + 80 && right >= panelRight - cardWidth * 4 / 5 && top >= panelTop - 80 && bottom <= panelTop + cardHeight * 4 / 5) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                hintText.setText(getResources().getString(R.string.import_resume));
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                if (chooseListener != null) {
                                    chooseListener.onImportSelected(draggedView);
                                }
                            } else {
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
                                hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            dragMode = NO_SELECTION;
                            break;
                    }
                    return true;
                // Same state machine, reporting onTextSelected on a drop.
                case R.id.resume_text:
                    if (dragMode == NO_SELECTION) {
                        dragMode = TEXT_ID;
                    }
                    if (dragMode == TEXT_ID) {
                        draggedView = textView;
                    } else {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            // The text icon is held near the panel's bottom-right corner, using
                            // panelRight and panelBottom as the reference edges.
                            if (left <= panelRight + 80 && right >= panelRight - cardWidth * 4 / 5 && top <= panelBottom + 80 && bottom >= panelBottom - cardHeight * 4 / 5) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                hintText.setText(getResources().getString(R.string.text_resume));
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                //snap into the circle
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                if (chooseListener != null) {
                                    chooseListener.onTextSelected(draggedView);
                                }
                            } else {
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
								hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            dragMode = NO_SELECTION;
                            break;
                    }
                    return true;
                // Same state machine, reporting onAttachmentSelected on a drop.
                case R.id.resume_attachment:
                    if (dragMode == NO_SELECTION) {
                        dragMode = ATTACHMENT_ID;
                    }
                    if (dragMode == ATTACHMENT_ID) {
                        draggedView = attachmentView;
                    } else {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            // The attachment icon is held near the panel's bottom-left corner,
                            // using panelLeft and panelBottom as the reference edges.
                            if (left >= panelLeft - 80 && right <= panelLeft + cardWidth * 4 / 5 && top <= panelBottom + 80 && bottom >= panelBottom - cardHeight * 4 / 5) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                hintText.setText(getResources().getString(R.string.attachment_resume));
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                //snap into the circle
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                if (chooseListener != null) {
                                    chooseListener.onAttachmentSelected(draggedView);
                                }
                            } else {
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
                                hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            dragMode = NO_SELECTION;
                            break;
                    }
                    return true;
            }
        } else if (layoutType == 2) {
            switch (view.getId()) {
                case R.id.resume_standard:
                    if (dragMode == NO_SELECTION) {
                        dragMode = STANDARD_ID;
                    }
                    if (dragMode == STANDARD_ID) {
                        draggedView = standardView;
                    } else {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            // remember the original position of the dragged view
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            // The standard icon stays in a band along the panel's left edge, from
                            // 80px outside it to four fifths of the card width inside.
                            if (left >= panelLeft - 80 && right <= panelLeft + cardWidth * 4 / 5 && top >= panelTop - 80 && bottom <= panelBottom + 80) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                if (UserSession.isLoggedIn(context)) {
                                    hintText.setText(getResources().getString(R.string.standard_resume));
                                } else {
                                    hintText.setText(getResources().getString(R.string.login_register));
                                }
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                //snap into the circle
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                if (chooseListener != null) {
                                    chooseListener.onStandardSelected(draggedView);
                                }
                            } else {
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
                                hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            dragMode = NO_SELECTION;
                            break;
                    }
                    return true;
                case R.id.resume_import:
                    if (dragMode == NO_SELECTION) {
                        dragMode = IMPORT_ID;
                    }
                    if (dragMode == IMPORT_ID) {
                        draggedView = importView;
                    } else {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            // The import icon stays in a band along the panel's right edge,
                            // mirroring the standard icon's band.
                            if (left <= panelRight + 80 && right >= panelRight - cardWidth * 4 / 5 && top >= panelTop - 80 && bottom <= panelBottom + 80) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                hintText.setText(getResources().getString(R.string.import_resume));
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                if (chooseListener != null) {
                                    chooseListener.onImportSelected(draggedView);
                                }
                            } else {
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
                                hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            dragMode = NO_SELECTION;
                            break;
                    }
                    return true;
                // Here the text icon uses the same left-edge band as the standard icon and shows
                // the standard_resume hint while dragged, but reports onTextSelected on a drop.
                case R.id.resume_text:
                    if (dragMode == NO_SELECTION) {
                        dragMode = TEXT_ID;
                    }
                    if (dragMode == TEXT_ID) {
                        draggedView = textView;
                    } else {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getRawX();
                            touchDownY = (int) event.getRawY();
                            dragStartLeft = draggedView.getLeft();
                            dragStartRight = draggedView.getRight();
                            dragStartTop = draggedView.getTop();
                            dragStartBottom = draggedView.getBottom();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX = (int) event.getRawX();
                            touchY = (int) event.getRawY();
                            deltaX = touchX - touchDownX;
                            deltaY = touchY - touchDownY;
                            left = draggedView.getLeft() + deltaX;
                            right = deltaX + draggedView.getRight();
                            top = draggedView.getTop() + deltaY;
                            bottom = deltaY + draggedView.getBottom();
                            if (left >= panelLeft - 80 && right <= panelLeft + cardWidth * 4 / 5 && top >= panelTop - 80 && bottom <= panelBottom + 80) {
                                draggedView.layout(left, top, right, bottom);
                                draggedView.invalidate();
                                hintText.setText(getResources().getString(R.string.standard_resume));
                                if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                    startAnimationOn(smallCircleBg);
                                } else {
                                    cancelPulseAnimation();
                                }
                                touchDownX = touchX;
                                touchDownY = touchY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (isInsideCircle((draggedView.getLeft() + draggedView.getRight()) / 2, (draggedView.getTop() + draggedView.getBottom()) / 2)) {
                                //snap into the circle
                                draggedView.layout(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
                                if (chooseListener != null) {
                                    chooseListener.onTextSelected(draggedView);
                                }
                            } else {
                                draggedView.layout(dragStartLeft, dragStartTop, dragStartRight, dragStartBottom);
                                hintText.setText(getResources().getString(R.string.select_deliver_way));
                            }
                            draggedView.invalidate();
                            dragMode = NO_SELECTION;
                            break;
                    }
                    return true;
            }
        }
        // Touches on views with other ids, and any touch when layoutType is neither 4 nor 2, are
        // reported as consumed without doing anything.
        return true;
    }

    /**
     * Reads smallCircle's current bounds, derives its centre and a radius of half its width, and
     * tests whether (x, y) lies strictly inside. For bounds 100..300 by 200..400 the centre is
     * (200, 300) and the radius 100; point (270, 370) gives 4900 + 4900 = 9800 < 10000, a hit,
     * while (280, 370) gives 6400 + 4900 = 11300, a miss. Positions come from getLeft/getTop,
     * which are relative to each view's own parent.
     */
    private boolean isInsideCircle(int x, int y) {
        circleLeft = smallCircle.getLeft();
        circleRight = smallCircle.getRight();
        circleTop = smallCircle.getTop();
        circleBottom = smallCircle.getBottom();
        //get center position
        circleCenterX = (circleLeft + circleRight) / 2;
        circleCenterY = (circleTop + circleBottom) / 2;
        // The radius comes from the width alone, so a view taller than it is wide is still tested
        // as a circle of this radius.
        circleRadius = (circleRight - circleLeft) / 2;
        // Comparing squared distances avoids a square root; a point exactly on the edge counts as
        // outside.
        if ((x - circleCenterX) * (x - circleCenterX) + (y - circleCenterY) * (y - circleCenterY) < circleRadius * circleRadius) {
            return true;
        }
        return false;
    }

    /**
     * Records selectPanel's bounds after the normal measurement. getLeft and the others are set by
     * layout, so these are the values from the most recent layout pass, and onTouch uses them as
     * drag limits.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //get the bounds of panel
        panelLeft = selectPanel.getLeft();
        panelRight = selectPanel.getRight();
        panelTop = selectPanel.getTop();
        panelBottom = selectPanel.getBottom();
    }

    /**
     * While the scroller reports a running animation, places the last dragged icon at its
     * ACTION_DOWN bounds offset by the scroller's current x and y, then posts an invalidate so the
     * next draw calls computeScroll again; once the scroller has finished, nothing moves.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (draggedView != null) {
                int left, right, top, bottom;
                left = dragStartLeft + scroller.getCurrX();
                right = dragStartRight + scroller.getCurrX();
                top = dragStartTop + scroller.getCurrY();
                bottom = dragStartBottom + scroller.getCurrY();
                draggedView.layout(left, top, right, bottom);
                postInvalidate();
            }
        }
    }

    /**
     * Builds the pulse set and starts the panel rotation. The pulse grows its target from normal
     * to double size about its centre while fading to transparent, in 300 ms with 10 repeats, so a
     * full run lasts about 3.3 s; it is only stored here and started by startAnimationOn.
     */
    public void startPulseAnimation() {
        pulseAnimation = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        pulseAnimation.addAnimation(scaleAnimation);
        pulseAnimation.addAnimation(alphaAnimation);
        pulseAnimation.setRepeatMode(Animation.RESTART);
        pulseAnimation.setRepeatCount(10);
        pulseAnimation.setDuration(300);

        // The rotation runs from 360 to 0 degrees, so the panel turns counter-clockwise about its
        // centre at constant speed, one turn per 70 s, for 101 turns in all.
        RotateAnimation rotateAnimation = new RotateAnimation(360.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(70000);
        rotateAnimation.setRepeatCount(100);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // selectPanel stays null when layoutType is neither 2 nor 4, so the rotation is skipped
        // then.
        if (selectPanel != null) {
            selectPanel.startAnimation(rotateAnimation);
        }
    }

    /**
     * Attaches the shared pulse set to the given view and resets its start time to now, so
     * repeated calls during a drag restart it from the beginning rather than letting it run on.
     * Does nothing before startPulseAnimation has built the set.
     */
    public void startAnimationOn(View view) {
        if (pulseAnimation != null) {
            view.setAnimation(pulseAnimation);
            pulseAnimation.startNow();
        }
    }

    /**
     * Cancels the shared pulse only once it has begun; a set that was built but never started is
     * left alone.
     */
    public void cancelPulseAnimation() {
        if (pulseAnimation != null) {
            if (pulseAnimation.hasStarted()) {
                pulseAnimation.cancel();
            }
        }
    }

    /**
     * Stores a single listener, replacing any previous one; passing null clears it, and drops then
     * notify no one.
     */
    public void setOnChooseListener(OnChooseListener listener) {
        chooseListener = listener;
    }
}
