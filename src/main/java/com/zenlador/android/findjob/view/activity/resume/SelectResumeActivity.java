/*
 * Shows a glow pad, titled according to whether UserSession reports a login, and relays the result
 * of the flow it starts back to its own caller. Choices on the pad go to
 * SelectResumeGlowPadListener, which receives this activity. onActivityResult tags a successful
 * result with its request code under request_apply_type, sets it as this activity's result and
 * finishes.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;

import java.util.List;

public class SelectResumeActivity extends BaseActivity {

	Context context;

	private MyGlowPadView glowPad;
	private ImageButton backButton;
	private TextView titleText;
	public static final int RESULT_CANCEL_CODE = 110;
	List<String> jobIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_resume_activity);
		Intent intent = getIntent();
		// Read from the job_ids extra; null when the extra is absent.
		jobIds = (List<String>) intent.getSerializableExtra("job_ids");
		context = this;
		initViews();
		initListeners();
		AppUtils.setGreenStatusBar(this);
		setupGlowPad();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the dragged view each time the screen returns to the front, for example after a
		// started flow comes back.
		glowPad.resetDraggedView();
	}

	private void setupGlowPad() {
		if (UserSession.isLoggedIn(context)) {
			titleText.setText(getString(R.string.create_resume));
		} else {
			titleText.setText(getString(R.string.select_deliver_type));
		}
		glowPad.setOnChooseListener(new SelectResumeGlowPadListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		glowPad = (MyGlowPadView) findViewById(R.id.myGlowPadView);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 22:
			if (resultCode == RESULT_OK) {
				Intent intent = data;
				// Only this request code creates a new intent when data is null; the other two
				// call putExtra on data directly.
				if (intent == null) {
					intent = new Intent();
				}
				intent.putExtra("request_apply_type", 22);
				setResult(resultCode, intent);
				finish();
			}
			break;
		case 33:
			if (resultCode == RESULT_OK) {
				data.putExtra("request_apply_type", 33);
				setResult(resultCode, data);
				finish();
			} else if (resultCode == RESULT_CANCEL_CODE) {
				finish();
			}
			break;
		case 140:
			if (resultCode == RESULT_OK) {
				data.putExtra("request_apply_type", 140);
				setResult(resultCode, data);
				finish();
			} else if (resultCode == RESULT_CANCEL_CODE) {
				finish();
			}
			break;
		// Results for other request codes are ignored.
		default:
			break;
		}
	}
}
