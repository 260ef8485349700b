package com.zenlador.android.findjob.view.widgets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenlador.android.findjob.R;

/**
 * 分享面板，从底部弹出。每个按钮把分享文字交给对应的应用（微信、朋友圈、QQ、QQ空间、新浪微博、
 * 腾讯微博）；该应用未安装时改由系统选择分享方式。
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	private Activity activity;
	private String shareText;

	/**
	 * @param shareText 分享的文字
	 * @param shareUrl 分享的链接，文字里没有时接在文字后面
	 */
	public SharePopupWindow(Activity activity, String shareText, String shareUrl) {
		super(LayoutInflater.from(activity).inflate(R.layout.v_share_pop_view, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.activity = activity;
		if (shareUrl != null && (shareText == null || !shareText.contains(shareUrl))) {
			shareText = (shareText == null ? "" : shareText + " ") + shareUrl;
		}
		this.shareText = shareText;

		View view = getContentView();
		view.findViewById(R.id.imagebutton_wechat).setOnClickListener(this);
		view.findViewById(R.id.imagebutton_wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.imagebutton_qq).setOnClickListener(this);
		view.findViewById(R.id.imagebutton_qzone).setOnClickListener(this);
		view.findViewById(R.id.imagebutton_sina).setOnClickListener(this);
		view.findViewById(R.id.imagebutton_tencent_weibo).setOnClickListener(this);
		view.findViewById(R.id.cancel_btn).setOnClickListener(this);

		// 点外部关闭
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		setAnimationStyle(R.style.popAnim);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.imagebutton_wechat || id == R.id.imagebutton_wechat_circle) {
			share("com.tencent.mm");
		} else if (id == R.id.imagebutton_qq) {
			share("com.tencent.mobileqq");
		} else if (id == R.id.imagebutton_qzone) {
			share("com.qzone");
		} else if (id == R.id.imagebutton_sina) {
			share("com.sina.weibo");
		} else if (id == R.id.imagebutton_tencent_weibo) {
			share("com.tencent.WBlog");
		}
		dismiss();
	}

	private void share(String packageName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		intent.setPackage(packageName);
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			intent.setPackage(null);
			intent = Intent.createChooser(intent, activity.getString(R.string.share));
		}
		activity.startActivity(intent);
	}
}
