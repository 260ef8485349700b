/*
 * Builds tag-like label views and arranges them left to right in rows that wrap when the next
 * label would pass the group's width. Each add method creates a TextView or inflates a layout,
 * styles it from the shared background and text color fields, and adds it as a child. It also
 * records the child in labelViews under a key, so the remove methods can find it later. onMeasure
 * counts rows and takes the height from the first child's height. onLayout repeats the same wrap
 * rule to place children, updates rowCount, and then notifies the measured-finish listener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class MyViewGroup extends ViewGroup {
    /**
     * 标签间隔
     */
    private int labelsMargin = 10;

    /**
     * 单行最大宽度 ,默认为当前屏幕宽度
     */
    private int maxWidth;
    private Animation removeAnimation;
    /**
     * Index of the child currently fading out during removeLastLabelAnimated. It counts down past
     * 0 as each child is removed.
     */
    private int removeIndex;
    /**
     * Called at the end of every onLayout pass, once rowCount is current.
     */
    private OnMeasuredFinishListener measureFinishListener;
    /**
     * Maps each label's key (its data value, its text, or DELETE_TAG) to the child view added for
     * it. A repeated key overwrites the entry, so the older view stays in the group but can no
     * longer be removed by key.
     */
    private Map<String, View> labelViews = new HashMap<String, View>();
    /**
     * 标签背景
     */
    private int labelBackground = 0;

    /**
     * 选中标签背景
     */
    private int selectBackgroundID = 0;
    /**
     * 标签文字颜色
     */
    private int labelTextColor = 0;
    /**
     * 删除标签
     */
    public static final String DELETE_TAG = "delete_btn";

    /**
     * 是否能删除标签
     */
    boolean deleteEnable = true;

    /**
     * 最大行数 (-1 不限制最大行数)
     */
    private int maxRow = -1;

    /**
     * 行数
     */
    private int rowCount = 1;

    /**
     * 初始化数据
     */
    public MyViewGroup(final Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("NewApi")
    public MyViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        maxWidth = ScreenUtils.getDisplayMetrics(MApplication.getInstance()).widthPixels;
    }

    /**
     * 添加标签
     *
     * @param context
     * @param text
     */
    public void addRegularLabel(final Context context, final String text,
                                OnLabelDeleteListener onLongClickListener, RegularDto data) {
        // Without data there is no key for labelViews, so nothing is added.
        if (data == null) {
            return;
        }
        TextView labelView = new TextView(context);
        // A zero background or text color means no custom value was set, and the built-in resource
        // is used. The fields are read only here at add time, so the setters affect only labels
        // added afterwards.
        if (labelBackground == 0) {
            labelView.setBackgroundResource(R.drawable.regular_selector);
        } else {
            labelView.setBackgroundResource(labelBackground);
        }
        labelView.setText(text);
        labelView.setGravity(Gravity.CENTER);
        if (labelTextColor == 0) {
            labelView.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            labelView.setTextColor(labelTextColor);
        }
        labelView.setTextSize(14);
        // The data object rides on the view's tag, and the click listener is given this group
        // together with the caller's callback.
        labelView.setTag(data);
        labelView.setOnClickListener(new ItemDeleteClickListener(this,
                onLongClickListener));
        addView(labelView);
        // Keyed by the data value, which is the same key removeLabel(RegularDto) looks up.
        labelViews.put(data.getDataValue(), labelView);
    }

    public void addFixedWidthDeletableLabel(final Context context, final String text,
                                            OnLabelDeleteListener onLongClickListener, RegularDto data) {
        if (data == null) {
            return;
        }
        // Inflated with no parent, so addView later gives the root this group's default layout
        // params.
        View rootView = View.inflate(context, R.layout.v_myviewgroup_with_delete, null);
        TextView tvLabel = (TextView) rootView.findViewById(R.id.textview_label);
        ImageView ivDelete = (ImageView) rootView.findViewById(R.id.btn_delete_imageview);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_label);
        int sWidth = ScreenUtils.getDisplayMetrics(context).widthPixels;
        int p = 16;
        // Three labels fill one row. For example, on a 1080 px screen with no padding: 1080 / 3 -
        // 16 = 344. Even with the default margin of 10, three labels take 1062 px and stay within
        // the screen width.
        int w = (sWidth - getPaddingLeft() - getPaddingRight()) / 3 - p;
        // Only the inner ll_label gets the fixed width w, and its height still wraps its content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(lp);

        if (labelBackground == 0) {
            tvLabel.setBackgroundResource(R.drawable.layout_white_small_round_solid_green_selector);
        } else {
            tvLabel.setBackgroundResource(labelBackground);
        }
        if (labelTextColor == 0) {
            tvLabel.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            tvLabel.setTextColor(labelTextColor);
        }
        tvLabel.setText(text);
        // The tag and click listener sit on the delete icon rather than on the text, so only a tap
        // on the icon reaches the callback.
        ivDelete.setTag(data);
        ivDelete.setOnClickListener(new ItemDeleteClickListenerB(this,
                onLongClickListener));
        addView(rootView);
        labelViews.put(data.getDataValue(), rootView);
    }

    /**
     * Same structure as addFixedWidthDeletableLabel, but the label keeps its natural width, so
     * where rows wrap depends on text length.
     */
    public void addDeletableLabel(final Context context, final String text,
                                  OnLabelDeleteListener onLongClickListener, RegularDto data) {
        if (data == null) {
            return;
        }
        View rootView = View.inflate(context, R.layout.v_myviewgroup_with_delete, null);
        TextView tvLabel = (TextView) rootView.findViewById(R.id.textview_label);
        ImageView ivDelete = (ImageView) rootView.findViewById(R.id.btn_delete_imageview);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_label);
        if (labelBackground == 0) {
            tvLabel.setBackgroundResource(R.drawable.layout_white_small_round_solid_green_selector);
        } else {
            tvLabel.setBackgroundResource(labelBackground);
        }
        if (labelTextColor == 0) {
            tvLabel.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            tvLabel.setTextColor(labelTextColor);
        }
        tvLabel.setText(text);
        ivDelete.setTag(data);
        ivDelete.setOnClickListener(new ItemDeleteClickListenerC(this,
                onLongClickListener));
        addView(rootView);
        labelViews.put(data.getDataValue(), rootView);
    }

    /**
     * Unlike the data-based methods, there is no null check here: the text itself is both tag and
     * map key, so removeLabelByKey(text) removes the label.
     */
    public void addPaddedLabel(final Context context, final String text,
                               OnLabelDeleteListener onLongClickListener) {
        TextView labelView = new TextView(context);
        if (labelBackground == 0) {
            labelView.setBackgroundResource(R.drawable.regular_selector);
        } else {
            labelView.setBackgroundResource(labelBackground);
        }
        labelView.setText(text);
        labelView.setGravity(Gravity.CENTER);
        if (labelTextColor == 0) {
            labelView.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            labelView.setTextColor(labelTextColor);
        }
        labelView.setTextSize(14);
        // The padding is 10 dp on the sides and 14 dp on the top and bottom, converted to pixels
        // for setPadding.
        int horizontalPadding = AppUtils.dpToPx(10);
        int verticalPadding = AppUtils.dpToPx(14);
        labelView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        labelView.setTag(text);
        labelView.setOnClickListener(new ItemDeleteClickListenerD(this,
                onLongClickListener));
        addView(labelView);
        labelViews.put(text, labelView);
    }

    public void addCountLabel(final Context context, final String text, final String selectCount, OnLabelClickListener onLongClickListener) {
        // Passing the current child count as the index appends the label after every existing
        // child.
        addCountLabelAt(context, getChildCount(), text, selectCount, onLongClickListener);
    }

    public void addCountLabelAt(final Context context, int index, final String text, final String selectCount, OnLabelClickListener onLongClickListener) {
        View rootView = View.inflate(context, R.layout.v_myviewgroup_with_count, null);
        TextView tvLabel = (TextView) rootView.findViewById(R.id.textview_label);
        TextView tvCount = (TextView) rootView.findViewById(R.id.textview_count);

        if (labelBackground == 0) {
            tvLabel.setBackgroundResource(R.drawable.layout_green_big_round_stroke_selector);
        } else {
            tvLabel.setBackgroundResource(labelBackground);
        }
        if (labelTextColor == 0) {
            tvLabel.setTextColor(context.getResources().getColor(
                    R.color.background_green));
        } else {
            tvLabel.setTextColor(labelTextColor);
        }
        tvLabel.setText(text);
        tvLabel.setTag(text);
        // The badge shows for any count other than null or "0". For example, "3" is visible, while
        // "0" is INVISIBLE and still reserves its space, so the label's width does not change.
        if (selectCount != null && !"0".equals(selectCount)) {
            tvCount.setVisibility(VISIBLE);
        } else {
            tvCount.setVisibility(INVISIBLE);
        }

        tvCount.setText(selectCount);
        tvLabel.setOnClickListener(new ItemCallbackClickListener(this,
                onLongClickListener));
        // Inserts at index and shifts later children one slot right. The index must lie between 0
        // and the child count.
        addView(rootView, index);
        labelViews.put(text, rootView);
    }

    public void addHiddenCountLabel(final Context context, final String text, OnLabelClickListener onLongClickListener) {
        View rootView = View.inflate(context, R.layout.v_myviewgroup_with_count, null);
        TextView tvLabel = (TextView) rootView.findViewById(R.id.textview_label);
        TextView tvCount = (TextView) rootView.findViewById(R.id.textview_count);
        // GONE, unlike INVISIBLE in addCountLabelAt, reserves no space for the badge.
        tvCount.setVisibility(GONE);
        if (labelBackground == 0) {
            tvLabel.setBackgroundResource(R.drawable.layout_green_big_round_solid_selector);
        } else {
            tvLabel.setBackgroundResource(labelBackground);
        }
        if (labelTextColor == 0) {
            tvLabel.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            tvLabel.setTextColor(labelTextColor);
        }
        tvLabel.setText(text);
        tvLabel.setTag(text);
        tvLabel.setOnClickListener(new ItemCallbackClickListenerB(this,
                onLongClickListener));
        addView(rootView);
        labelViews.put(text, rootView);
    }

    /**
     * Same look as addPaddedLabel but with no click listener attached.
     */
    public void addPlainPaddedLabel(final Context context, final String text) {
        TextView labelView = new TextView(context);
        if (labelBackground == 0) {
            labelView.setBackgroundResource(R.drawable.regular_selector);
        } else {
            labelView.setBackgroundResource(labelBackground);
        }
        labelView.setText(text);
        labelView.setGravity(Gravity.CENTER);
        if (labelTextColor == 0) {
            labelView.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            labelView.setTextColor(labelTextColor);
        }
        labelView.setTextSize(14);
        int horizontalPadding = AppUtils.dpToPx(10);
        int verticalPadding = AppUtils.dpToPx(14);
        labelView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        labelView.setTag(text);
        addView(labelView);
        labelViews.put(text, labelView);
    }

    public interface OnLabelDeleteListener {
        void onLabelDelete(View v);
    }

    public interface OnLabelClickListener {
        void onLabelClick(View v);
    }

    public void addDeleteButton(final Context context,
                                OnLabelClickListener onClickListener) {
        View rootView = View.inflate(context, R.layout.v_myviewgroup_delete, null);
        TextView tvDelete = (TextView) rootView.findViewById(R.id.imageview_delete);
        // DELETE_TAG is also the map key, so a second delete button replaces the first one's
        // entry.
        tvDelete.setTag(DELETE_TAG);
        tvDelete.setOnClickListener(new ItemCallbackClickListenerC(this,
                onClickListener));
        addView(rootView);
        labelViews.put(DELETE_TAG, rootView);
    }

    /**
     * @param dto 标签
     */
    public void removeLabel(RegularDto dto) {
        // The entry is taken out of the map and its view removed from the group in one step,
        // keeping both in step.
        View v = labelViews.remove(dto.getDataValue());
        removeView(v);
    }

    /**
     * @param key 标签
     */
    public void removeLabelByKey(String key) {
        View v = labelViews.remove(key);
        removeView(v);
    }

    public void removeDeleteButton() {
        View v = labelViews.remove(DELETE_TAG);
        removeView(v);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int totalHeight = 0;

        // 上下补丁
        int topBottomPatchesHeight = getPaddingTop();

        int mX = getPaddingLeft();
        int row = 1;

        int children = getChildCount();
        for (int i = 0; i < children; i++) {
            View v = getChildAt(i);
            // Measuring with 0 for both specs means UNSPECIFIED, so each label takes its natural
            // size. Wrapping is checked against the width this group is given, as in onLayout.
            v.measure(0, 0);
            mX += v.getMeasuredWidth() + labelsMargin;
            // Example: width 300, padding 0, margin 10, and labels 100 px wide. mX runs 110, then
            // 220, then 330, which is past 300, so row 2 starts with mX = 110.
            if (mX > MeasureSpec.getSize(widthMeasureSpec)) {
                row++;
                mX = getPaddingLeft() + v.getMeasuredWidth() + labelsMargin;
            }
        }

        // With no children the height stays 0.
        if (children != 0) {
            if (maxRow == -1) {
                // Every row is assumed to be as tall as the first child. Example: paddings 0,
                // margin 10, child height 40, and 2 rows give 0 + 2 * 50 + 10 + 0 = 110.
                totalHeight = topBottomPatchesHeight + row
                        * (getChildAt(0).getMeasuredHeight() + labelsMargin)
                        + labelsMargin + getPaddingBottom();
            } else {
                // Uses maxRow rows even when fewer are filled. onLayout still places every child,
                // so rows past maxRow fall outside this height.
                totalHeight = topBottomPatchesHeight + maxRow
                        * (getChildAt(0).getMeasuredHeight() + labelsMargin)
                        + labelsMargin + getPaddingBottom();
            }
        }

        setMeasuredDimension(widthMeasureSpec, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childLeft = getPaddingLeft();
        rowCount = 1;
        int childTop = 0;
        int row = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // childLeft becomes this child's right edge, so the margin sits before each child. A
            // child that would pass the right edge starts a new row.
            childLeft += width + labelsMargin;
            // childTop is the bottom edge of the current row. Example: margin 10 and height 40
            // give row 0 spanning 10 to 50 and row 1 spanning 60 to 100.
            childTop = labelsMargin + row * (labelsMargin + height) + height;
            if (childLeft > r - l) {
                // The wrapped child becomes the first in its row: its right edge is its width plus
                // margin from the left padding.
                childLeft = width + labelsMargin + getPaddingLeft();
                row++;
                // rowCount starts again at 1 on every layout pass.
                rowCount++;
                childTop = labelsMargin + row * (labelsMargin + height) + height;
            }

            // The left and top edges come from subtracting the width and height from the computed
            // right and bottom edges.
            child.layout(childLeft - width, childTop - height, childLeft,
                    childTop);
        }

        if (measureFinishListener != null) {
            measureFinishListener.onMeasuredFinish();
        }
    }

    public void setDeleteEnable(boolean deleteEnable) {
        this.deleteEnable = deleteEnable;
    }

    public void setLabelBackground(int labelBackground) {
        this.labelBackground = labelBackground;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
    }

    /**
     * This does not request a new layout, so the new margin shows on the next measure and layout
     * pass.
     */
    public void setLabelsMargin(int marg) {
        labelsMargin = marg;
    }

    /**
     * The map and the children are cleared together, so no key points to a removed view.
     */
    public void clearLabels() {
        labelViews.clear();
        removeAllViews();
    }

    /**
     * Starts a chain that removes every child one by one from last to first. Each removal waits
     * for the 150 ms animation on that child to end.
     */
    public void removeLastLabelAnimated() {
        removeAnimation = new AlphaAnimation(1, 1);
        removeAnimation.setDuration(150L);
        removeAnimation.setRepeatMode(Animation.REVERSE);
        removeAnimation.setAnimationListener(new RemoveAnimationListener());
        removeIndex = getChildCount() - 1;
        View vToRemove = getChildAt(removeIndex);
        vToRemove.startAnimation(removeAnimation);
    }

    /**
     * Valid only after a layout pass, because onLayout recomputes it.
     */
    public int getRowCount() {
        return rowCount;
    }

    public void setOnMeasuredFinishListener(
            OnMeasuredFinishListener measureFinishListener) {
        this.measureFinishListener = measureFinishListener;
    }

    public interface OnMeasuredFinishListener {
        void onMeasuredFinish();
    }

    class RemoveAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The bound check keeps the removal safe if children were removed while the animation
            // ran.
            if (removeIndex < getChildCount()) {
                removeViewAt(removeIndex);
                removeIndex--;
            }

            // The same animation object is reused on the next child down, which keeps the chain
            // going until the index drops below 0.
            if ((removeIndex >= 0) && removeIndex < getChildCount()) {
                View childAt = getChildAt(removeIndex);
                if (childAt != null) childAt.startAnimation(removeAnimation);
            } else {
                // labelViews is left untouched during the chain and cleared only when it stops, so
                // keys stay in the map until then.
                labelViews.clear();
            }
        }
    }

    public int getSelectBackgroundID() {
        return selectBackgroundID;
    }

    public void setSelectBackgroundID(int selectBackgroundID) {
        this.selectBackgroundID = selectBackgroundID;
    }
}
