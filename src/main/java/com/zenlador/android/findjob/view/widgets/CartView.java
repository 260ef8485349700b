package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

/**
 * 已选项的“购物车”：图标加右上角的数量角标，数量为 0 时不显示角标。
 */
public class CartView extends FrameLayout {

	private TextView countText;

	public CartView(Context context) {
		super(context);
		init(context);
	}

	public CartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.v_cart_view_content, this);
		countText = (TextView) findViewById(R.id.count_tv);
		setCount(0);
	}

	public void setCount(int count) {
		countText.setText(String.valueOf(count));
		countText.setVisibility(count > 0 ? VISIBLE : GONE);
	}

	/**
	 * 已选满时抖动购物车提示不能再加
	 */
	public void showFullHint() {
		startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
	}
}
