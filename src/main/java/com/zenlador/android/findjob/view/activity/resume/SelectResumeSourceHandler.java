/*
 * Updates the two import panels of SelectResumeSourceActivity from messages sent to this handler;
 * each panel has a login layout, a captcha layout and a resume list. Messages 2012 and 2013 switch
 * a panel from its login layout to its loaded resume list. Messages 2010 and 2011 show a captcha
 * image and set that panel's captcha-required flag. Messages 2015 and 2016 return a panel to its
 * login state and clear the flag. The activity fields read here must be filled before the matching
 * message is sent, and any other code is ignored.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Base64Utils;
import com.zenlador.android.findjob.util.ToastUtil;

/**
 * UI处理
 */
class SelectResumeSourceHandler extends Handler {
	final SelectResumeSourceActivity activity;

	SelectResumeSourceHandler(SelectResumeSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String error;
		byte[] data;

		switch (msg.what) {
			case 2012:
				activity.zhilianLoginLayout.setVisibility(View.GONE);
				activity.zhilianResumeLayout.setVisibility(View.VISIBLE);
				activity.zhilianAdapter.setResumeList(activity.zhilianResumes);
				break;
			case 2010:
				// The captcha field holds Base64 text, which is decoded here into image bytes for
				// BitmapFactory. The entry box is then emptied so an old code is not resent.
				data = Base64Utils.decode(activity.zhilianCaptchaUrl);
				activity.zhilianVerifyImage.setImageBitmap(BitmapFactory.decodeByteArray(data, 0,
						data.length));
				activity.zhilianVerifyLayout.setVisibility(View.VISIBLE);
				activity.zhilianVerifyEdit.setText("");

				error = activity.getString(R.string.import_error_message);
				ToastUtil.showWithDuration(error, Toast.LENGTH_LONG);
				activity.zhilianCaptchaRequired = true;
				break;
			case 2011:
				data = Base64Utils.decode(activity.job51CaptchaUrl);
				activity.job51VerifyImage.setImageBitmap(BitmapFactory.decodeByteArray(data, 0,
						data.length));
				activity.job51VerifyLayout.setVisibility(View.VISIBLE);
				activity.job51VerifyEdit.setText("");
				// Unlike the other panel, this one also shows a divider line along with the
				// captcha.
				activity.job51VerifyLine.setVisibility(View.VISIBLE);

				error = activity.getString(R.string.import_error_message);
				ToastUtil.showWithDuration(error, Toast.LENGTH_LONG);
				activity.job51CaptchaRequired = true;
				break;
			case 2013:
				activity.job51LoginLayout.setVisibility(View.GONE);
				activity.job51ResumeLayout.setVisibility(View.VISIBLE);
				activity.job51Adapter.setResumeList(activity.job51Resumes);
				break;
			case 2015:
				activity.zhilianLoginLayout.setVisibility(View.VISIBLE);
				activity.zhilianResumeLayout.setVisibility(View.GONE);
				activity.zhilianVerifyLayout.setVisibility(View.GONE);
				activity.zhilianCaptchaRequired = false;
				break;
			case 2016:
				activity.job51LoginLayout.setVisibility(View.VISIBLE);
				activity.job51ResumeLayout.setVisibility(View.GONE);
				activity.job51VerifyLayout.setVisibility(View.GONE);
				activity.job51CaptchaRequired = false;
				break;
		}
	}
}
