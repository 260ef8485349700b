// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.RecognizerListener: what hears a
// recognition session (volume, start and end of speech, text pieces, failure).
package com.iflytek.cloud;

public interface RecognizerListener {
    void onVolumeChanged(int volume);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
