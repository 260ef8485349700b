// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechUtility (the SDK's set-up with the
// app id). The stand-in recognizer needs no service, so there is nothing to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
