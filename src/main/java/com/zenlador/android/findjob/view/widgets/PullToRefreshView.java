package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

/**
 * 上拉、下拉刷新的容器（竖直 LinearLayout）。布局里的子视图放在头部（refresh_header）和尾部
 * （refresh_footer）之间；内容已滚到顶部时下拉露出头部，滚到底部时上拉露出尾部，拉满后松开即回调
 * 对应的监听器，回调方用 onHeaderRefreshComplete / onFooterRefreshComplete 收回。
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	/** 手指移动距离与头尾移动距离之比 */
	private static final float FRICTION = 0.5f;

	private View headerView;
	private View footerView;
	private ImageView headerImage;
	private ImageView footerImage;
	private TextView headerText;
	private TextView footerText;
	private int headerHeight;
	private int footerHeight;

	private int touchSlop;
	private int lastX;
	private int lastY;
	private int pullState = PULL_NONE;
	private boolean refreshing = false;

	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater inflater = LayoutInflater.from(context);

		headerView = inflater.inflate(R.layout.refresh_header, this, false);
		headerImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		headerHeight = measureHeight(headerView);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// 头部在可见区域之上
		params.topMargin = -headerHeight;
		addView(headerView, params);

		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerImage = (ImageView) footerView.findViewById(R.id.pull_to_refresh_image);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
		footerText.setText(R.string.pull_to_refresh_pull_label);
		footerHeight = measureHeight(footerView);
	}

	private int measureHeight(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// 尾部在布局中的子视图之后，位于可见区域之下
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		this.headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		this.footerRefreshListener = listener;
	}

	/**
	 * 头部显示的文字，例如上一条的标题
	 */
	public void setHeadText(String text) {
		headerText.setText(text);
	}

	/**
	 * 尾部显示的文字，例如下一条的标题
	 */
	public void setFooterText(String text) {
		footerText.setText(text);
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		resetHeader();
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		resetHeader();
	}

	/**
	 * 是否正在拉出头部或底部
	 */
	public boolean isPulling() {
		return pullState != PULL_NONE;
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
	}

	private void resetHeader() {
		setHeaderTopMargin(-headerHeight);
		headerImage.setRotation(0);
		footerImage.setRotation(0);
		pullState = PULL_NONE;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (refreshing) {
			return false;
		}
		int x = (int) e.getX();
		int y = (int) e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastY;
			int deltaX = x - lastX;
			// 只接管竖直方向的拖动，横向滑动留给内容（如 ViewPager）
			if (Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
				if (deltaY > 0 && headerRefreshListener != null && !canScroll(this, lastX, lastY, -1)) {
					pullState = PULL_DOWN;
					lastY = y;
					return true;
				}
				if (deltaY < 0 && footerRefreshListener != null && !canScroll(this, lastX, lastY, 1)) {
					pullState = PULL_UP;
					lastY = y;
					return true;
				}
			}
			break;
		}
		return false;
	}

	/**
	 * 触点下的子视图能否再向 direction 方向（-1 向上，1 向下）滚动
	 */
	private boolean canScroll(ViewGroup group, int x, int y, int direction) {
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View child = group.getChildAt(i);
			if (child == headerView || child == footerView || child.getVisibility() != VISIBLE) {
				continue;
			}
			int childX = x + group.getScrollX() - child.getLeft();
			int childY = y + group.getScrollY() - child.getTop();
			if (childX < 0 || childY < 0 || childX >= child.getWidth() || childY >= child.getHeight()) {
				continue;
			}
			if (child.canScrollVertically(direction)) {
				return true;
			}
			if (child instanceof ViewGroup && canScroll((ViewGroup) child, childX, childY, direction)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (refreshing || pullState == PULL_NONE) {
			return super.onTouchEvent(e);
		}
		int y = (int) e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int delta = (int) ((y - lastY) * FRICTION);
			lastY = y;
			int topMargin = getHeaderTopMargin() + delta;
			if (pullState == PULL_DOWN) {
				// 最多拉出整个头部，不能推到原位之上
				topMargin = Math.max(-headerHeight, Math.min(0, topMargin));
				headerImage.setRotation(topMargin >= 0 ? 180 : 0);
			} else {
				topMargin = Math.min(-headerHeight, Math.max(-headerHeight - footerHeight, topMargin));
				footerImage.setRotation(topMargin <= -headerHeight - footerHeight ? 180 : 0);
			}
			setHeaderTopMargin(topMargin);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int margin = getHeaderTopMargin();
			if (pullState == PULL_DOWN && margin >= 0) {
				refreshing = true;
				headerRefreshListener.onHeaderRefresh(this);
			} else if (pullState == PULL_UP && margin <= -headerHeight - footerHeight) {
				refreshing = true;
				footerRefreshListener.onFooterRefresh(this);
			} else {
				resetHeader();
			}
			return true;
		}
		return true;
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
