/*
 * Lets the user choose who may see a resume: open, open to hunters, or secret, with a language
 * choice for the first two. loadData reads the ResumeListDto from the intent and copies its
 * privacy setting, privacy language and per-language completeness into fields. refreshPrivacyViews
 * then draws the check marks from those fields. A tap on an open row updates privateSet and shows
 * an action sheet whose listener receives this activity, while the secret row saves at once.
 * savePrivacy shows a loading dialog and sends the change, and PrivacyUpdateCallback copies the
 * server's values back, redraws and closes the screen.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.ResumePrivacyDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.ActionSheetDialog;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

public class ResumePrivacyActivity extends BaseActivity {
	public static final String RESUME_DATA_KEY = "resume_data";

	private ImageButton backButton;
	private TextView okButton;
	private RelativeLayout openLayout;
	private ImageView openCheck;
	private TextView openLanguageText;
	private RelativeLayout openHunterLayout;
	private ImageView openHunterCheck;
	private TextView openHunterLanguageText;
	private RelativeLayout secrecyLayout;
	private ImageView secrecyCheck;
	private LoadingDialog loadingDialog;
	private ResumeListDto resume;
	/**
	 * Current privacy state. It is set from the intent, changed by row taps before any request is
	 * sent, and overwritten by the server's reply in PrivacyUpdateCallback.
	 */
	String privateSet;
	String privateSetLang;
	String isCompleteCn;
	String isCompleteEn;
	/**
	 * Indexes 0, 1 and 2 serve both as the row language labels and as the action sheet items, so
	 * the string array needs at least three entries.
	 */
	String privacyItems[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_privacy_activity);
		initViews();
		initListeners();
		loadData();
		AppUtils.setGreenStatusBar(this);
	}

	private void loadData() {
		loadingDialog = new LoadingDialog(this);
		Intent intent = getIntent();
		// The intent must carry this extra, because resume is dereferenced right away.
		resume = (ResumeListDto) intent.getSerializableExtra(RESUME_DATA_KEY);
		privateSet = resume.getPrivateSet();
		privateSetLang = resume.getPrivateSetLang();
		// An empty or missing completeness flag counts as INCOMPLETE. The open rows are therefore
		// blocked unless at least one language has a value other than INCOMPLETE.
		if (TextUtils.isEmpty(resume.getIsComplete_CN())) {
			isCompleteCn = SearchParams.INCOMPLETE;
		} else {
			isCompleteCn = resume.getIsComplete_CN();
		}
		if (TextUtils.isEmpty(resume.getIsComplete_EN())) {
			isCompleteEn = SearchParams.INCOMPLETE;
		} else {
			isCompleteEn = resume.getIsComplete_EN();
		}
		privacyItems = getResources().getStringArray(R.array.resume_privacy_item);
		refreshPrivacyViews();
	}

	public void refreshPrivacyViews() {
		// Exactly one check mark is turned on. privateSet must be non-null, and any value other
		// than the two open constants shows the secret mark.
		if (privateSet.equals(SearchParams.PRIVACY_OPEN)) {
			openCheck.setImageResource(R.drawable.icon_check_on_round);
			openHunterCheck.setImageResource(R.drawable.icon_check_off_round);
			secrecyCheck.setImageResource(R.drawable.icon_check_off_round);
			// CN maps to label index 0, EN to index 1, and any other language to index 2. Only the
			// selected row's label is written; the other open row keeps its earlier text.
			if (privateSetLang.equals(SearchParams.LANGUAGE_CN)) {
				openLanguageText.setText(privacyItems[0]);
			} else if (privateSetLang.equals(SearchParams.LANGUAGE_EN)) {
				openLanguageText.setText(privacyItems[1]);
			} else {
				openLanguageText.setText(privacyItems[2]);
			}

		} else if (privateSet.equals(SearchParams.PRIVACY_OPEN_HUNTER)) {
			openCheck.setImageResource(R.drawable.icon_check_off_round);
			openHunterCheck.setImageResource(R.drawable.icon_check_on_round);
			secrecyCheck.setImageResource(R.drawable.icon_check_off_round);
			if (privateSetLang.equals(SearchParams.LANGUAGE_CN)) {
				openHunterLanguageText.setText(privacyItems[0]);
			} else if (privateSetLang.equals(SearchParams.LANGUAGE_EN)) {
				openHunterLanguageText.setText(privacyItems[1]);
			} else {
				openHunterLanguageText.setText(privacyItems[2]);
			}
		} else {
			openCheck.setImageResource(R.drawable.icon_check_off_round);
			openHunterCheck.setImageResource(R.drawable.icon_check_off_round);
			secrecyCheck.setImageResource(R.drawable.icon_check_on_round);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imagebutton_back:
			finish();
			return;
		case R.id.rl_open:
			// Opening is refused with a toast when neither language version is complete; the
			// secret row has no such check.
			if (isCompleteCn.equals(SearchParams.INCOMPLETE) && isCompleteEn.equals(SearchParams.INCOMPLETE)) {
				ToastUtil.showResource(R.string.resume_ench_not_set_open);
				return;
			}
			// The field changes before a language is chosen, but the check marks move only after
			// the server answers.
			privateSet = SearchParams.PRIVACY_OPEN;
			showPrivacyChoices();
			return;
		case R.id.rl_open_hunter:
			if (isCompleteCn.equals(SearchParams.INCOMPLETE) && isCompleteEn.equals(SearchParams.INCOMPLETE)) {
				ToastUtil.showResource(R.string.resume_ench_not_set_open);
				return;
			}
			privateSet = SearchParams.PRIVACY_OPEN_HUNTER;
			showPrivacyChoices();
			return;
		case R.id.rl_secrecy:
			privateSet = SearchParams.PRIVACY_SECRECY;
			// Secret needs no language choice, so the fixed SECRECY_LANGUAGE is sent straight
			// away.
			privateSetLang = SearchParams.SECRECY_LANGUAGE;
			savePrivacy(privateSet, privateSetLang);
			return;
		// Other ids do nothing, including ok_btn, which is registered in initListeners.
		default:
			return;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.imagebutton_back);
		okButton = (TextView) findViewById(R.id.ok_btn);
		openLayout = (RelativeLayout) findViewById(R.id.rl_open);
		openCheck = (ImageView) findViewById(R.id.iv_open);
		openLanguageText = (TextView) findViewById(R.id.tv_open_language);
		openHunterLayout = (RelativeLayout) findViewById(R.id.rl_open_hunter);
		openHunterCheck = (ImageView) findViewById(R.id.iv_open_hunter);
		openHunterLanguageText = (TextView) findViewById(R.id.tv_open_hunter_language);
		secrecyLayout = (RelativeLayout) findViewById(R.id.rl_secrecy);
		secrecyCheck = (ImageView) findViewById(R.id.iv_secrecy);
	}

	private void showPrivacyChoices() {
		ActionSheetDialog dialog = new ActionSheetDialog(ResumePrivacyActivity.this).builder().setCancelable(true)
				.setCanceledOnTouchOutside(true);
		// Items are added in the same index order that refreshPrivacyViews uses for labels: 0, 1,
		// 2.
		dialog.addSheetItem(privacyItems[0]);
		dialog.addSheetItem(privacyItems[1]);
		dialog.addSheetItem(privacyItems[2]);
		dialog.setOnSheetItemClickListener(new ResumePrivacyOptionListener(this));
		dialog.show();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		openLayout.setOnClickListener(this);
		openHunterLayout.setOnClickListener(this);
		secrecyLayout.setOnClickListener(this);
	}

	/**
	 * The parameters shadow the fields of the same name, and the values passed in are the ones
	 * sent. The resume id and source come from the DTO read from the intent.
	 */
	final void savePrivacy(String privateSet, String privateSetLang) {
		loadingDialog.show();
		ApiRequests.setResumePrivacy(new PrivacyUpdateCallback(), resume.getId(), privateSet, privateSetLang,
				resume.getSource());
	}

	class PrivacyUpdateCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult object) {
			super.onResult(object);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// The reload flag is set on every result, even when no bean comes back.
			ResumeFieldHelper.setResumeCenterNeedOverload(true);
			ResumePrivacyDto privacy = (ResumePrivacyDto) object.getBean();
			// With a null bean the dialog closes, but no toast is shown, the views stay unchanged
			// and the screen stays open.
			if (privacy != null) {
				ToastUtil.showResource(R.string.success);
				// The server's values replace the local ones before redrawing, so the fields match
				// what was stored.
				privateSet = privacy.getPrivateSet();
				privateSetLang = privacy.getPrivateSetLang();
				refreshPrivacyViews();
				finish();
			}

		}
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// On error the screen stays open, and privateSet keeps the value set by the tap.
			ToastUtil.showResource(R.string.faild);
		}
	}
}
