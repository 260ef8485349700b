// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient: the device's location.
// The run sets the device's position with setDevicePosition (a test, or the start); each request
// of a started client reports that position to the registered listeners, or, when none is set, a
// BDLocation of type TypeCriteriaException. Reports come on the main thread after the request
// returns, as the SDK's do.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile BDLocation devicePosition;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets where the device is; null means no position is known. */
    public static void setDevicePosition(BDLocation position) {
        devicePosition = position;
    }

    /**
     * No unRegisterLocationListener exists here, unlike the SDK's client, so a listener once added
     * hears every later report of this client.
     */
    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when the request was taken, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation position = devicePosition != null ? devicePosition : BDLocation.unknown();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(position);
                }
            }
        });
        return 0;
    }
}
