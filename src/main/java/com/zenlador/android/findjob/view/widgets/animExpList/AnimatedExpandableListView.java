package com.zenlador.android.findjob.view.widgets.animExpList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开、收起分组时带高度动画的 ExpandableListView。适配器须继承 AnimatedExpandableListAdapter，
 * 子项通过 getRealChildView / getRealChildrenCount 提供。
 * 动画期间，分组从第一个可见子项起的全部子项画在一个占位视图里，由占位视图的高度变化完成展开或收起。
 */
public class AnimatedExpandableListView extends ExpandableListView {

	private static final int ANIMATION_DURATION = 300;

	private AnimatedExpandableListAdapter adapter;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof AnimatedExpandableListAdapter) {
			this.adapter = (AnimatedExpandableListAdapter) adapter;
			this.adapter.setParent(this);
		} else {
			this.adapter = null;
		}
	}

	/**
	 * 展开分组并播放动画。分组不在屏幕内或位于屏幕底部时直接展开。
	 */
	public boolean expandGroupWithAnimation(int groupPos) {
		if (adapter == null) {
			return expandGroup(groupPos);
		}
		int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
		if (groupFlatPos != -1) {
			int childIndex = groupFlatPos - getFirstVisiblePosition();
			if (childIndex < getChildCount()) {
				View groupView = getChildAt(childIndex);
				if (groupView.getBottom() >= getBottom()) {
					// 分组在最底部，子项展开后本来就看不见
					return expandGroup(groupPos);
				}
			}
		}
		adapter.startExpandAnimation(groupPos, 0);
		return expandGroup(groupPos);
	}

	/**
	 * 收起分组并播放动画，动画结束后才真正收起。分组不在屏幕内时直接收起。
	 */
	public boolean collapseGroupWithAnimation(int groupPos) {
		if (adapter == null) {
			return collapseGroup(groupPos);
		}
		int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
		if (groupFlatPos != -1) {
			int childIndex = groupFlatPos - getFirstVisiblePosition();
			if (childIndex < 0 || childIndex >= getChildCount()) {
				return collapseGroup(groupPos);
			}
		} else {
			return collapseGroup(groupPos);
		}

		// 从该分组第一个可见的子项开始收起
		long packedPos = getExpandableListPosition(getFirstVisiblePosition());
		int firstChildPos = getPackedPositionChild(packedPos);
		int firstGroupPos = getPackedPositionGroup(packedPos);
		if (firstChildPos == -1 || firstGroupPos != groupPos) {
			firstChildPos = 0;
		}
		adapter.startCollapseAnimation(groupPos, firstChildPos);
		adapter.notifyDataSetChanged();
		return isGroupExpanded(groupPos);
	}

	int getAnimationDuration() {
		return ANIMATION_DURATION;
	}

	/**
	 * 每个分组的动画状态
	 */
	private static class GroupInfo {
		boolean animating = false;
		boolean expanding = false;
		int firstChildPosition;
		/** 收起开始时占位视图的高度，-1 表示取子项总高 */
		int dummyHeight = -1;
	}

	/**
	 * 带动画的适配器基类
	 */
	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
		private static final int STATE_IDLE = 0;
		private static final int STATE_EXPANDING = 1;
		private static final int STATE_COLLAPSING = 2;

		private SparseArray<GroupInfo> groupInfo = new SparseArray<GroupInfo>();
		private AnimatedExpandableListView parent;

		void setParent(AnimatedExpandableListView parent) {
			this.parent = parent;
		}

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent);

		public abstract int getRealChildrenCount(int groupPosition);

		private GroupInfo getGroupInfo(int groupPosition) {
			GroupInfo info = groupInfo.get(groupPosition);
			if (info == null) {
				info = new GroupInfo();
				groupInfo.put(groupPosition, info);
			}
			return info;
		}

		void startExpandAnimation(int groupPosition, int firstChildPosition) {
			GroupInfo info = getGroupInfo(groupPosition);
			info.animating = true;
			info.firstChildPosition = firstChildPosition;
			info.expanding = true;
		}

		void startCollapseAnimation(int groupPosition, int firstChildPosition) {
			GroupInfo info = getGroupInfo(groupPosition);
			info.animating = true;
			info.firstChildPosition = firstChildPosition;
			info.expanding = false;
		}

		private void stopAnimation(int groupPosition) {
			getGroupInfo(groupPosition).animating = false;
		}

		@Override
		public final int getChildType(int groupPosition, int childPosition) {
			GroupInfo info = getGroupInfo(groupPosition);
			return info.animating && childPosition == info.firstChildPosition ? 1 : 0;
		}

		@Override
		public final int getChildTypeCount() {
			return 2;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			GroupInfo info = getGroupInfo(groupPosition);
			if (info.animating) {
				// 动画期间，第一个可见子项之后的子项都画在占位视图里
				return info.firstChildPosition + 1;
			}
			return getRealChildrenCount(groupPosition);
		}

		@Override
		public final View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parentView) {
			final GroupInfo info = getGroupInfo(groupPosition);
			if (!info.animating || childPosition < info.firstChildPosition) {
				return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parentView);
			}

			if (!(convertView instanceof DummyView)) {
				convertView = new DummyView(parentView.getContext());
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
			}
			final DummyView dummyView = (DummyView) convertView;
			dummyView.clearViews();
			dummyView.setDivider(parent.getDivider(), parent.getMeasuredWidth(), parent.getDividerHeight());

			// 量出各子项的高度，只把能显示出来的子项放进占位视图
			int measureSpecW = View.MeasureSpec.makeMeasureSpec(parentView.getWidth(), View.MeasureSpec.EXACTLY);
			int measureSpecH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int totalHeight = 0;
			int clipHeight = parentView.getHeight();
			int count = getRealChildrenCount(groupPosition);
			for (int i = info.firstChildPosition; i < count; i++) {
				View childView = getRealChildView(groupPosition, i, i == count - 1, null, parentView);
				if (childView.getLayoutParams() == null) {
					childView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				childView.measure(measureSpecW, measureSpecH);
				totalHeight += childView.getMeasuredHeight();
				if (totalHeight < clipHeight) {
					dummyView.addFakeView(childView);
				} else {
					dummyView.addFakeView(childView);
					// 超出屏幕的子项按平均高度估算
					int averageHeight = totalHeight / (i - info.firstChildPosition + 1);
					totalHeight += (count - i - 1) * averageHeight;
					break;
				}
			}

			Object state = dummyView.getTag();
			int currentState = state == null ? STATE_IDLE : (Integer) state;
			if (info.expanding && currentState != STATE_EXPANDING) {
				ExpandAnimation anim = new ExpandAnimation(dummyView, 0, totalHeight, info);
				anim.setDuration(parent.getAnimationDuration());
				anim.setAnimationListener(new AnimationEndListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						stopAnimation(groupPosition);
						notifyDataSetChanged();
						info.dummyHeight = -1;
						dummyView.setTag(STATE_IDLE);
					}
				});
				dummyView.startAnimation(anim);
				dummyView.setTag(STATE_EXPANDING);
			} else if (!info.expanding && currentState != STATE_COLLAPSING) {
				if (info.dummyHeight == -1) {
					info.dummyHeight = totalHeight;
				}
				ExpandAnimation anim = new ExpandAnimation(dummyView, info.dummyHeight, 0, info);
				anim.setDuration(parent.getAnimationDuration());
				anim.setAnimationListener(new AnimationEndListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						stopAnimation(groupPosition);
						parent.collapseGroup(groupPosition);
						notifyDataSetChanged();
						info.dummyHeight = -1;
						dummyView.setTag(STATE_IDLE);
					}
				});
				dummyView.startAnimation(anim);
				dummyView.setTag(STATE_COLLAPSING);
			}
			return convertView;
		}
	}

	private static abstract class AnimationEndListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * 占位视图：依次画出放进来的子项，子项之间画分割线，超出自身高度的部分被裁掉。
	 */
	private static class DummyView extends View {
		private List<View> views = new ArrayList<View>();
		private Drawable divider;
		private int dividerWidth;
		private int dividerHeight;

		DummyView(Context context) {
			super(context);
		}

		void setDivider(Drawable divider, int dividerWidth, int dividerHeight) {
			if (divider != null) {
				this.divider = divider;
				this.dividerWidth = dividerWidth;
				this.dividerHeight = dividerHeight;
				divider.setBounds(0, 0, dividerWidth, dividerHeight);
			}
		}

		void addFakeView(View childView) {
			childView.layout(0, 0, getWidth(), childView.getMeasuredHeight());
			views.add(childView);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			for (View view : views) {
				view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
			}
		}

		void clearViews() {
			views.clear();
		}

		@Override
		public void dispatchDraw(Canvas canvas) {
			canvas.save();
			if (divider != null) {
				divider.setBounds(0, 0, dividerWidth, dividerHeight);
			}
			for (View view : views) {
				canvas.save();
				canvas.clipRect(0, 0, getWidth(), view.getMeasuredHeight());
				view.draw(canvas);
				canvas.restore();
				if (divider != null) {
					divider.draw(canvas);
					canvas.translate(0, dividerHeight);
				}
				canvas.translate(0, view.getMeasuredHeight());
			}
			canvas.restore();
		}
	}

	/**
	 * 把占位视图的高度从 baseHeight 渐变到 targetHeight
	 */
	private static class ExpandAnimation extends Animation {
		private final int baseHeight;
		private final int delta;
		private final View view;
		private final GroupInfo groupInfo;

		ExpandAnimation(View view, int startHeight, int endHeight, GroupInfo info) {
			this.baseHeight = startHeight;
			this.delta = endHeight - startHeight;
			this.view = view;
			this.groupInfo = info;
			view.getLayoutParams().height = startHeight;
			view.requestLayout();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			int height = interpolatedTime < 1.0f ? baseHeight + (int) (delta * interpolatedTime)
					: baseHeight + delta;
			view.getLayoutParams().height = height;
			groupInfo.dummyHeight = height;
			view.requestLayout();
		}
	}
}
