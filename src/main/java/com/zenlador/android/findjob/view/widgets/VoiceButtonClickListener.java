package com.zenlador.android.findjob.view.widgets;

import android.view.View;

/**
 * 搜索按钮：交给外部设置的按钮监听器，没有设置时不做什么。
 */
class VoiceButtonClickListener implements View.OnClickListener {
	final KeyBoardView keyBoardView;

	VoiceButtonClickListener(KeyBoardView keyBoardView) {
		this.keyBoardView = keyBoardView;
	}

	@Override
	public void onClick(View v) {
		if (keyBoardView.buttonListener != null) {
			keyBoardView.buttonListener.onClick(v);
		}
	}
}
