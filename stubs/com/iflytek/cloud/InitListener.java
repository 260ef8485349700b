// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.InitListener (the type of
// SpeechRecognizer.createRecognizer's second argument).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
