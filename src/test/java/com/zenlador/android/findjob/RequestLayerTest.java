package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.TextUtils;

import com.zenlador.android.findjob.controller.dto.UpgradeInfoDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

import java.net.ServerSocket;

import org.junit.Test;

public class RequestLayerTest extends AppTest {

    /** A listener's callbacks arrive on the main thread: result then finish, or error then finish. */
    static class Recorder extends SimpleTaskListener<Void, ModelResult> {
        ModelResult result;
        RequestHandle.ApiError error;
        boolean finished;
        boolean onMainThread = true;

        @Override
        public void onResult(ModelResult result) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            this.result = result;
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            this.error = error;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /** With no stored token requests wait for the device registration, then go out signed and each answer reaches its listener. */
    @Test
    public void requestWaitsForTheTokenAndAnswersOnTheMainThread() throws Exception {
        // the registration the app sends when it starts has answered
        idleUntil(() -> !TextUtils.isEmpty(PreferenceStore.getInstance().getString2("secret")));
        PreferenceStore.getInstance().putString2("token", "");
        PreferenceStore.getInstance().putString2("secret", "");
        api().setUpgrade(7, false, "新版本");
        Recorder earlier = new Recorder();
        Recorder recorder = new Recorder();

        ApiRequests.getUpgradeInfo(earlier);
        ApiRequests.getUpgradeInfo(recorder);
        idleUntil(() -> earlier.finished && recorder.finished);
        assertTrue(earlier.result.getCode() + " " + earlier.result.getMessage(), earlier.result.isSuccess());

        assertFalse(TextUtils.isEmpty(PreferenceStore.getInstance().getString2("token")));
        assertFalse(TextUtils.isEmpty(PreferenceStore.getInstance().getString2("secret")));
        assertNotNull(recorder.result);
        assertTrue(recorder.result.getCode() + " " + recorder.result.getMessage(), recorder.result.isSuccess());
        assertEquals("7", ((UpgradeInfoDto) recorder.result.getBean()).getVersionCode());
        assertTrue(recorder.onMainThread);
    }

    /** A request the server can't answer, or sent before a registration that fails, ends in an error on the main thread, not a result. */
    @Test
    public void unreachableServerGivesAnErrorOnTheMainThread() throws Exception {
        String api = System.getProperty("findjob.api");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Recorder recorder = new Recorder();
        PreferenceStore.getInstance().putString2("token", "t");
        PreferenceStore.getInstance().putString2("secret", "s");
        System.setProperty("findjob.api", "http://127.0.0.1:" + closedPort);
        Recorder unregistered = new Recorder();
        try {
            ApiRequests.getHotKeywords(recorder, 5);
            idleUntil(() -> recorder.finished);
            // without a token the device registration fails first, and the waiting request ends too
            PreferenceStore.getInstance().putString2("token", "");
            ApiRequests.getHotKeywords(unregistered, 5);
            idleUntil(() -> unregistered.finished);
        } finally {
            System.setProperty("findjob.api", api);
        }
        assertEquals(null, recorder.result);
        assertNotNull(recorder.error);
        assertTrue(recorder.onMainThread);
        assertNotNull(unregistered.error);
    }
}
