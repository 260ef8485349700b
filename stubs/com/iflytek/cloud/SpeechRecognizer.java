// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechRecognizer. There is no speech
// service: a session that is started answers its listener (on the main thread, after the call
// returns) with a SpeechError saying speech input is not available.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The error code of "no speech service". */
    private static final int ERROR_SERVICE_NOT_AVAILABLE = 21001;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError(ERROR_SERVICE_NOT_AVAILABLE, "语音服务不可用"));
            }
        });
        return 0;
    }

    public void stopListening() {
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
