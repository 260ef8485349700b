// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechRecognizer, a device: it hears the
// words a run sets (setHeardWords). A session that is started begins speech; when listening stops,
// the words are answered (on the main thread, after the call returns) as recognition results, one a
// word, in the service's JSON. With nothing heard, a started session answers its listener with a
// SpeechError saying speech input is not available.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {
    /** The error code of "no speech service". */
    private static final int ERROR_SERVICE_NOT_AVAILABLE = 21001;

    /** What the device's microphone hears next, words apart by spaces; null: no speech service. */
    private static String heardWords;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    /** Sets what the microphone hears (null: no speech service). */
    public static void setHeardWords(String words) {
        heardWords = words;
    }

    /**
     * The InitListener is never called here, whereas the SDK's recognizer reports its set-up
     * result through onInit.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    /**
     * Parameters are kept but never read, so language or endpoint settings change nothing here,
     * unlike in the SDK.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (heardWords == null) {
                    listener.onError(new SpeechError(ERROR_SERVICE_NOT_AVAILABLE, "语音服务不可用"));
                } else {
                    listener.onBeginOfSpeech();
                    listener.onVolumeChanged(heardWords.length());
                }
            }
        });
        return 0;
    }

    public void stopListening() {
        final RecognizerListener heard = listener;
        listener = null;
        if (heard == null || heardWords == null) {
            return;
        }
        final String[] words = heardWords.trim().split("\\s+");
        handler.post(new Runnable() {
            @Override
            public void run() {
                heard.onEndOfSpeech();
                for (int i = 0; i < words.length; i++) {
                    boolean last = i == words.length - 1;
                    heard.onResult(new RecognizerResult(result(i + 1, words[i], last)), last);
                }
            }
        });
    }

    public void cancel() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** One result as the service sends it: its number, whether it is the last, and its word. */
    private static String result(int sn, String word, boolean last) {
        try {
            JSONObject cw = new JSONObject().put("w", word);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(cw));
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
