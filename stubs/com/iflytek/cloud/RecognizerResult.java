// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.RecognizerResult: one piece of recognized
// text, as the service's JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
