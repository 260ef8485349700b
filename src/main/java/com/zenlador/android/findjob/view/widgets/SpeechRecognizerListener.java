package com.zenlador.android.findjob.view.widgets;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/**
 * 语音识别回调：音量变化时更新音量条，收到最后一段结果时把拼好的整句交给 VoiceResultListener。
 */
class SpeechRecognizerListener implements RecognizerListener {
	final KeyBoardView keyBoardView;

	SpeechRecognizerListener(KeyBoardView keyBoardView) {
		this.keyBoardView = keyBoardView;
	}

	@Override
	public void onVolumeChanged(int volume) {
		keyBoardView.setVolumeLevel(volume);
	}

	@Override
	public void onBeginOfSpeech() {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		// 每段结果都记下，最后一段到达时整句才完整
		String text = keyBoardView.parseResult(results);
		if (isLast && keyBoardView.voiceListener != null) {
			keyBoardView.voiceListener.onResult(text);
		}
	}

	@Override
	public void onError(SpeechError error) {
		keyBoardView.listening = false;
	}
}
