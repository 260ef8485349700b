/*
 * Custom LinearLayout that inflates a voice-input bar with an optional search button and runs a
 * speech recognizer. Outside layout-editor preview, the constructor reads the show-search
 * attribute, attaches listener helpers to the search and voice areas, hides the search area when
 * the attribute is false, and creates and configures the recognizer with its result listener.
 * setVolumeLevel turns a volume reading into six mirrored bar images. parseResult joins recognized
 * text segments, in arrival order, into one string. Callers register a VoiceResultListener and a
 * ButtonClickListener through the two setters.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.ResourceIds;
import com.zenlador.android.findjob.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyBoardView extends LinearLayout {
	LinearLayout voiceLayout;
	private LinearLayout searchLayout;
	private LinearLayout separatorLine;
	boolean listening;
	SpeechRecognizer recognizer;
	RecognizerListener recognizerListener;
	LinearLayout voiceImageLayout;
	ImageView voiceCancelView;
	RelativeLayout voiceVolumeLayout;
	private ImageView voiceLevel1LeftView;
	private ImageView voiceLevel2LeftView;
	private ImageView voiceLevel3LeftView;
	private ImageView voiceLevel1RightView;
	private ImageView voiceLevel2RightView;
	private ImageView voiceLevel3RightView;
	/**
	 * Insertion-ordered map from each result's sn value to its cleaned text. parseResult
	 * concatenates the values in this order, and a repeated sn replaces the text but keeps its
	 * original place.
	 */
	HashMap<String, String> resultMap = new LinkedHashMap<String, String>();
	private Context context;
	private boolean showSearch;
	VoiceResultListener voiceListener;
	ButtonClickListener buttonListener;

	public KeyBoardView(Context context, AttributeSet att) {
		super(context, att);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout directly to this LinearLayout, so the
		// lookups below search this view's own children.
		View rootView = inflater.inflate(R.layout.v_keyboard_view, this);
		voiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_keyboard_voice);
		searchLayout = (LinearLayout) rootView.findViewById(R.id.ll_keyboard_search);
		separatorLine = (LinearLayout) rootView.findViewById(R.id.ll_separate_line);
		voiceImageLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice_image);
		voiceCancelView = (ImageView) rootView.findViewById(R.id.iv_voice_cancel);
		voiceVolumeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_voice_volume);
		voiceLevel1LeftView = (ImageView) rootView.findViewById(R.id.voice_level1_left);
		voiceLevel2LeftView = (ImageView) rootView.findViewById(R.id.voice_level2_left);
		voiceLevel3LeftView = (ImageView) rootView.findViewById(R.id.voice_level3_left);
		voiceLevel1RightView = (ImageView) rootView.findViewById(R.id.voice_level1_right);
		voiceLevel2RightView = (ImageView) rootView.findViewById(R.id.voice_level2_right);
		voiceLevel3RightView = (ImageView) rootView.findViewById(R.id.voice_level3_right);
		EditText keywordET = (EditText) this.findViewById(R.id.key_word_et);
		// Layout-editor preview skips attribute reading, listener binding and recognizer creation,
		// so recognizer stays null there.
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(att, ResourceIds.StyleableIds.KeyBoardView);
			// attribute index 1: whether the search button is shown
			showSearch = a.getBoolean(1, false);
			a.recycle();
			bindListeners();
			setupSearchVisibility();
		}
	}
	
	public void setOnVoiceListener(VoiceResultListener listener){
		this.voiceListener = listener;
	}
	
	public void setOnButtonListener(ButtonClickListener listener){
		this.buttonListener = listener;
	}
	
	
	/**
	 * Besides hiding the search area and its separator when showSearch is false, this method is
	 * also the step that creates the recognizer.
	 */
	private void setupSearchVisibility(){
		if (!showSearch) {
			searchLayout.setVisibility(GONE);
			separatorLine.setVisibility(GONE);
		}
		initRecognizer();
	}
	
	private void initRecognizer() {
		// The null second argument passes no initialization listener. The parameters below select
		// the recognition domain, language and accent, and the listener built afterwards gets a
		// reference to this view.
		recognizer = SpeechRecognizer.createRecognizer(context, null);
		recognizer.setParameter("domain", "iat");
		recognizer.setParameter("language", "zh_cn");
		recognizer.setParameter("accent", "mandarin ");
		recognizerListener = new SpeechRecognizerListener(this);
	}
	
	/**
	 * Maps a reading to a step with (level + 3) * 3 / 7 in integer arithmetic, then sets the three
	 * left bars and three mirrored right bars to alpha20, alpha60 or alpha100 drawables, one bar
	 * stage per step. Levels -3 to -1 give step 0, 0–1 give 1, 2–3 give 2, 4–6 give 3, 7–8 give 4
	 * and 9–10 give 5. For example, level 4 gives 21 / 7 = 3. Level 11 or more gives 6 or above,
	 * which falls to the default with every bar at alpha100.
	 */
	protected void setVolumeLevel(int level) {
		int volumeLevel = (level + 3) * 3 / 7;
		switch (volumeLevel) {
		case 0:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha20_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha20_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha20_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha20_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha20_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha20_right);
			break;
		case 1:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha60_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha20_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha20_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha60_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha20_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha20_right);
			break;
		case 2:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha100_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha20_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha20_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha100_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha20_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha20_right);
			break;
		case 3:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha100_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha60_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha20_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha100_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha60_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha20_right);
			break;
		case 4:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha100_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha100_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha20_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha100_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha100_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha20_right);
			break;
		case 5:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha100_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha100_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha60_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha100_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha100_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha60_right);
			break;
		default:
			voiceLevel1LeftView.setImageResource(R.drawable.voice_level1_alpha100_left);
			voiceLevel2LeftView.setImageResource(R.drawable.voice_level2_alpha100_left);
			voiceLevel3LeftView.setImageResource(R.drawable.voice_level3_alpha100_left);
			voiceLevel1RightView.setImageResource(R.drawable.voice_level1_alpha100_right);
			voiceLevel2RightView.setImageResource(R.drawable.voice_level2_alpha100_right);
			voiceLevel3RightView.setImageResource(R.drawable.voice_level3_alpha100_right);
			break;
		}
	}
	
	/**
	 * The voice area takes raw touch events rather than clicks, and both helper listeners receive
	 * this view.
	 */
	private void bindListeners() {
		searchLayout.setOnClickListener(new VoiceButtonClickListener(this));
		voiceLayout.setOnTouchListener(new VoiceButtonTouchListener(this));
	}
	
	String parseResult(RecognizerResult result){
		// Segment text comes from JsonUtil, and full-width commas, periods and question marks are
		// then stripped from it.
		String aString = JsonUtil.parseResultText(result.getResultString());
		if (aString.contains("，")) {
			aString = aString.replace("，", "");
		}
		if (aString.contains("。")) {
			aString = aString.replace("。", "");
		}
		if (aString.contains("？")) {
			aString = aString.replace("？", "");
		}
		String sn = null;
		try {
			// The sn value comes from a second parse of the same JSON. A missing key gives
			// optString's empty string, and a parse error leaves sn null, so such segments share
			// that key and overwrite one another.
			JSONObject resultJson = new JSONObject(result.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		StringBuffer resultBuffer = new StringBuffer();
		if (!"。".equals(aString))
			resultMap.put(sn, aString);
		// Returns the text of every segment stored so far, not just this one. Storing "ab" under
		// sn 1 and then "cd" under sn 2 returns "abcd"; a later "xy" under sn 1 returns "xycd".
		for (String key : resultMap.keySet()) {
			resultBuffer.append(resultMap.get(key));
		}
		return resultBuffer.toString();
	}
	
	public interface VoiceResultListener {
		public void onResult(String results);
	}

	public interface ButtonClickListener {
		public void onClick(View v);
	}
	
	
}
