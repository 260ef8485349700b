/*
 * Container of text-label chips, each a TextView styled with the configured background and text
 * colour, plus an optional delete button. Every added view is also stored in labelViews under a
 * key: the RegularDto's data value, the label text, or DELETE_BUTTON_TAG. That key lets callers
 * find or remove the view later. Clicks go to helper listener classes that receive this layout,
 * the data and the caller's listener. removeLastWithAnimation strips children from the end one at
 * a time through RemoveAnimationListener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 	用来容纳多个标签的容器
 */
public class MyLinearLayout extends LinearLayout{
	/**
	 *  集合存储标签
	 */
	Map<String,View> labelViews = new HashMap<String,View>();
	
	// 删除按钮的tag设为 delete_btn
	public static final String DELETE_BUTTON_TAG = "delete_btn";
	
	/** 标签间的间隔 */
	private int labelsMargin = 10;
	
	/** 标签的背景 */
	private int labelBackground = 0; 
	
	/** 标签选中时的背景 */
	private int selectBackgroundId=0 ; 
	
	/** 标签文字的颜色 */
	private int labelTextColor = 0; 
	
	/** 是否允许删除 */
	boolean deleteEnabled = false; 
	
	/** 绘制时的回调 */
	private MeasureFinishListener measureListener; 
		
	/**
	 *	 最后一个标签的文字
	 */
	String lastLabelText;
	/**
	 * Shared by each step of the chained removal and replaced on every removeLastWithAnimation
	 * call.
	 */
	private android.view.animation.Animation removeAnimation;
	/** 哪一个标签还在做删除动画 */
	private int childIndex; 
	
	/** 最后插入的标签的下标索引 */
	private int lastInsertedIndex = 0;
	
	/**
	 * Children run view_group_anim in index order, each starting 0.3 of the animation's duration
	 * after the previous one. On API 11 and up, a LayoutTransition also animates children as they
	 * are added and removed; the version check guards the call that the NewApi suppression covers.
	 */
	@SuppressLint("NewApi")
	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Animation animation = AnimationUtils.loadAnimation(MApplication.getInstance(),R.anim.view_group_anim);
		LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
		layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
		layoutAnimationController.setDelay(0.3f);
		this.setLayoutAnimation(layoutAnimationController);
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
			this.setLayoutTransition(new LayoutTransition());
		}
	}
	/**
	 * Instances built in code get neither the layout animation nor the LayoutTransition.
	 */
	public MyLinearLayout(Context context) {
		super(context);
	}
	
	/**
	 * 	往父布局添加标签
	 * <ul>
	 * <li>context 当前所在的上下文
	 * <li>label 标签要显示的文字
	 * <li>listener 标签的点击事件监听器 -- 点击后要做的处理
	 * <li>object 标签对应的数据
	 * <li>index 传给点击监听器的下标
	 *</ul>
	 */
	public void addLabel(Context context,String label, 
			final ItemClickListener listener, final RegularDto object,final int index) {
		// A null object adds nothing, since its data value is needed as the lookup key.
		if (object==null) {
			return;
		}
		
		TextView tView = new TextView(context);
		LinearLayout.LayoutParams layoutParams 
		= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Labels get 8 dp above and below and 6 dp on the right only, so the gap between chips
		// comes from each chip's right margin.
		int topMargin = AppUtils.dpToPx(8);
		int bottomMargin = AppUtils.dpToPx(8);
		int rightMargin = AppUtils.dpToPx(6);
		layoutParams.topMargin = topMargin;
		layoutParams.bottomMargin = bottomMargin;
		layoutParams.rightMargin = rightMargin;
		// A stored value of 0 means unset and picks the default stroke background and green text,
		// so a text colour of exactly 0 cannot be chosen through the setter.
		if (labelBackground == 0) {
			tView.setBackgroundResource(R.drawable.layout_green_big_round_stroke_selector);
		} else {
			tView.setBackgroundResource(labelBackground);
		}		
		if (labelTextColor == 0) {
			tView.setTextColor(context.getResources().getColor(R.color.background_green));
		} else {
			tView.setTextColor(labelTextColor);
		}
			
		tView.setGravity(Gravity.CENTER);
		tView.setText(label);
		tView.setTextSize(16);
		tView.setTag(object);
		tView.setOnClickListener(new RegularTagClickListener(this,context,object,listener,index));
		addView(tView,layoutParams);
		// A second label with the same data value replaces this map entry. The older view stays on
		// screen but can no longer be reached by key.
		labelViews.put(object.getDataValue(), tView);
	}
	
	/**
	 * 	往父布局添加数据标签
	 * <ul>
	 * <li>context 当前所在的上下文
	 * <li>label 标签要显示的文字
	 * <li>listener 标签的点击事件监听器 -- 点击后要做的处理
	 * <li>object 标签对应的数据
	 * <li>Level 传给点击监听器的层级
	 *</ul>
	 */
	public void addDataLabel(Context context,String label, final ItemClickListener listener, 
			final RegularDto object,final int Level) {
		if (object==null) {
			return;
		}
		//填充标签
		TextView tView = new TextView(context);
		LinearLayout.LayoutParams layoutParams 
		= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		int topMargin = AppUtils.dpToPx(8);
		int bottomMargin = AppUtils.dpToPx(8);
		int rightMargin = AppUtils.dpToPx(6);
		layoutParams.topMargin = topMargin;
		layoutParams.bottomMargin = bottomMargin;
		layoutParams.rightMargin = rightMargin;
		if (labelBackground == 0) {
			tView.setBackgroundResource(R.drawable.layout_green_big_round_stroke_selector);
		} else {
			tView.setBackgroundResource(labelBackground);
		}		
		if (labelTextColor == 0) {
			tView.setTextColor(context.getResources().getColor(R.color.background_green));
		} else {
			tView.setTextColor(labelTextColor);
		}
			
		tView.setGravity(Gravity.CENTER);
		tView.setText(label);
		tView.setTextSize(16);
		tView.setTag(object);
		// Same chip as addLabel; only the click handler differs, and it receives Level where
		// addLabel passes an index.
		tView.setOnClickListener(new RegularChildClickListener(this,listener,object,Level));
		addView(tView,layoutParams);
		labelViews.put(object.getDataValue(), tView);
	}

	/**
	 *	 往指定的位置插入内容标签
	 *
	 */
		public void insertLabel(Context context,String label,ViewClickListener listener,int index) {
		//填充标签
		TextView tView = new TextView(context);
		LinearLayout.LayoutParams layoutParams 
		= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		int topMargin = AppUtils.dpToPx(8);
		int bottomMargin = AppUtils.dpToPx(8);
		int rightMargin = AppUtils.dpToPx(6);
		layoutParams.topMargin = topMargin;
		layoutParams.bottomMargin = bottomMargin;
		layoutParams.rightMargin = rightMargin;
		if (labelBackground == 0) {
			tView.setBackgroundResource(R.drawable.layout_green_big_round_stroke_selector);
		} else {
			tView.setBackgroundResource(labelBackground);
		}		
		if (labelTextColor == 0) {
			tView.setTextColor(context.getResources().getColor(R.color.background_green));
		} else {
			tView.setTextColor(labelTextColor);
		}
			
		tView.setGravity(Gravity.CENTER);
		tView.setText(label);
		tView.setTextSize(16);
		// The label text serves as both tag and key, and there is no null check. index follows
		// ViewGroup.addView: -1 appends, and a value past the child count throws.
		tView.setTag(label);
		tView.setOnClickListener(new ValueTagClickListener(this,context,label,listener));
		addView(tView,index,layoutParams);
		labelViews.put(label, tView);
		lastInsertedIndex = index;
	}
	

	
	/**
	 * 	添加删除按钮
	 */
	public void addDeleteButton(Context context,ViewClickListener listener){

		// Inflated with no parent, so the root's XML layout_ attributes are dropped and addView
		// gives it default LinearLayout params.
		View baseView = View.inflate(context, R.layout.v_mylinearlayout_delete, null);	
		TextView deleteTv = (TextView) baseView.findViewById(R.id.imageview_delete);
		deleteTv.setTag(DELETE_BUTTON_TAG);
		deleteTv.setOnClickListener(new DismissAndNotifyListener(this,listener));
		addView(baseView);
		// The map stores the whole inflated root, while the tag sits on the inner TextView.
		labelViews.put(DELETE_BUTTON_TAG, baseView);
	}
	
	/**
	 * 最后一个标签的文字
	 */
	public void setLastlabelText(String lastLabelText) {
		this.lastLabelText = lastLabelText;
	}
	
	/**
	 * A known tag returns that label's position among the children. An unknown tag returns -1.
	 */
	public int indexOfLabel(String tag) {
		final View label = labelViews.get(tag);
		if (label!=null) {
			return indexOfChild(label);
		} else {
			return -1;
		}
	}
	/**
	 * 从层级容器LinearLayout中删除视图
	 */
	public void removeLabel(RegularDto object) {
		
		// Unlike addLabel, there is no null check on object. A key with no stored view does
		// nothing.
		View view = labelViews.remove(object.getDataValue());
		if (view != null) {
			removeView(view);
		}
	}
	
	/**
	 * 从层级容器LinearLayout中删除视图
	 */
	public void removeLabelByKey(String key) {
		View view = labelViews.remove(key);
		if (view != null) {
			removeView(view);
		}
	}
	
	
	/**
	 * 绘图，若已经设定了测量结束监听器，则回调
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fires on every draw, not just once after measuring. A ViewGroup skips onDraw unless it
		// has a background or setWillNotDraw(false) was called.
		if (measureListener!=null) {
			measureListener.onMeasured();
		}
	}
	
	
	/* set方法  */
	/** 设定是否允许删除 */
	public void setDeleteEnable(boolean deleteEnabled){
		this.deleteEnabled = deleteEnabled;
	}
	/** 设定标签的背景 */
	public void setLabelBackground(int labelBackground) {
		// Background and text colour are read when each label is built, so changes apply only to
		// labels added afterwards.
		this.labelBackground = labelBackground;
	}
	/** 设定标签的文字色 */
	public void setLabelTextColor(int labelTextColor) {
		this.labelTextColor = labelTextColor;
	}
	/** 设定标签间的间隔 */
	public void setLabelsMargin(int labelsMargin) {
		this.labelsMargin = labelsMargin;
	}

	/** 清除所有标签 */
	public void clearLabels() {
		// Removes the delete button too, since it is an ordinary child and map entry.
		labelViews.clear();
		removeAllViews();
	}
	
	/**
	 *	 依次播放动画，从最后一个开始删除所有标签
	 */
	public void removeLastWithAnimation() {
		
		// Alpha from 1 to 1 keeps the view fully visible, so each step is a 150 ms pause before
		// that child is removed.
		removeAnimation = new AlphaAnimation(1.0f, 1.0f);
			removeAnimation.setDuration(150);
			removeAnimation.setRepeatMode(Animation.REVERSE);
			removeAnimation.setAnimationListener(new RemoveAnimationListener());
		
			// Needs at least one child: on an empty layout getChildAt(-1) returns null and the
			// call below throws. The chain removes every child, delete button included.
			childIndex = getChildCount()-1;
		// 开启最后一个标签的删除动画
		getChildAt(childIndex).startAnimation(removeAnimation);
	}
	
	/**
	 * 	动画监听器
	 *
	 */
	class RemoveAnimationListener implements Animation.AnimationListener{

		@Override
		public void onAnimationStart(Animation arg0) {
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			// Removes the child whose pause just ended, then restarts the same animation on the
			// one before it. labelViews is emptied only after index 0 goes, so during the chain
			// the map still holds entries for removed views.
			removeViewAt(childIndex);
			// 下标自减，继续执行动画
			childIndex--;	
			if (childIndex>=0) {
				getChildAt(childIndex).startAnimation(removeAnimation);	
				
			} else {
				labelViews.clear();
			}
		}
	}
	
	/* 设定测量完成后的回调  */
	public void setOnMeasuredFinishListener(MeasureFinishListener muListen) {
		this.measureListener = muListen;
	}
	
	
	/**
	 * 	测量完成后的回调
	 *
	 */
	public interface MeasureFinishListener{
		public void onMeasured();
	}
	
	/**
	 * 	视图的点击监听器
	 */
	public interface ViewListener{
		public void onClick(View view);
	}
	
	/**
	 * 	标签的点击监听器
	 */
	public interface ItemClickListener{
		public void onClick(View v,RegularDto object,int index);
	}
	public int getSelectBackgroundID() {
		return selectBackgroundId;
	}
	public void setSelectBackgroundID(int selectBackgroundId) {
		this.selectBackgroundId = selectBackgroundId;
	}
	
	/**
	 * 	视图的点击监听器，点击事件
	 *
	 */
	public interface ViewClickListener{
		public void onClick(View v);
	}
}
