/*
 * Wraps a location client as a process-wide Observable. The constructor registers an inner
 * listener and applies fixed options; callers start the client, then call requestLocation, and
 * every outcome reaches observers as the same shared LocationData object. The requesting flag
 * links the two halves: requestLocation sets it when a request is sent, and it stays set, so
 * further calls report busy, until the listener receives a non-null location and clears it. Only
 * success writes a new location, so after a failure status the object still holds the previous
 * fix. killRemoteProcess is independent and ends a running service process found by name.
 */
package com.zenlador.android.findjob.module.lbs;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * 定位管理器
 *
 */
public class LbsManager extends Observable {

    /**
     * Created lazily by getInstance, which keeps the first caller's Context for the life of the
     * process and ignores the Context passed on later calls.
     */
    private static LbsManager instance;

    /**
     * Values written to LocationData.status; STATUS_SUCCESS is the only one sent together with a
     * freshly set location.
     */
    public static final int STATUS_NO_NETWORK = 1;// 无网络
    public static final int STATUS_BUSY = 2;// 正在定位
    public static final int STATUS_NOT_STARTED = 3;// 没有开启定位
    public static final int STATUS_SUCCESS = 4;// 定位成功

    private Context context;
    /**
     * Compared exactly against each running service's process name in killRemoteProcess.
     */
    private String processName = "com.zenlador.android.findjob:remote";
    private LocationClient locationClient;
    private LocationData locationData;
    private BDLocationListener locationListener;
    /**
     * True from a sent request until the listener gets a non-null location; while true,
     * requestLocation only reports STATUS_BUSY.
     */
    private boolean requesting;

    /**
     * 定位推送数据
     *
     */
    public class LocationData {
        public BDLocation location;
        public int status;
    }

    /**
     * 获取单例对象
     */
    public static LbsManager getInstance(Context context) {
        if (instance == null) {
            instance = new LbsManager(context);
        }
        return instance;
    }

    /**
     * 构造方法
     */
    public LbsManager(Context context) {
        locationClient = null;
        locationListener = null;
        requesting = false;
        this.context = context;
        locationClient = new LocationClient(context);
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        locationData = new LocationData();
        initLocationOption();
    }

    /**
     * 初始化配置
     */
    private void initLocationOption() {
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setProdName("careersite");// 产品名称
        locationOption.setOpenGps(false);// 设置是否打开gps进行定位
        locationOption.setAddrType("all");// 设置地址信息 all:返回所有地址信息
        locationOption.setCoorType("bd09ll");// 设置坐标类型 bd09ll:百度经纬度坐标系
        locationOption.disableCache(true);// 禁止启用缓存定位
        locationClient.setLocOption(locationOption);
    }

    /**
     * 开始定位
     */
    public void start() {
        // start and stop do nothing when the client is null; requestLocation checks isStarted, so
        // start must come first or observers get STATUS_NOT_STARTED.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * 结束远程定位服务进程
     */
    public void killRemoteProcess() {
        int pid = 0;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // At most 30 running services are inspected.
            List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
            ActivityManager.RunningServiceInfo serviceInfo;
            // The update clause runs after each body, so every service returned by next() is
            // compared, including the last; a later match overwrites an earlier pid.
            for (Iterator<ActivityManager.RunningServiceInfo> iterator = serviceList.iterator(); iterator.hasNext(); pid = serviceInfo.process.equals(processName) ? serviceInfo.pid : pid) {
                serviceInfo = iterator.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception while listing leaves pid at 0 or at a match found before it; only a
        // non-zero pid is killed.
        if (pid != 0) {
            Process.killProcess(pid);
        }
    }

    /**
     * 百度地图定位监听器
     *
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // setChanged must come before notifyObservers, otherwise Observable skips the
                // notification; a null location sends nothing and leaves requesting true.
                setChanged();
                locationData.location = location;
                locationData.status = LbsManager.STATUS_SUCCESS;
                notifyObservers(locationData);
                requesting = false;
            }
        }
    }

    /**
     * 开始请求定位
     */
    public synchronized void requestLocation() {
        // Checks run in order: busy, then network, then client started. Only when all pass is a
        // request sent, and that branch notifies no one itself, because the result arrives through
        // the listener.
        if (!requesting) {
            if (ScreenUtils.isNetworkAvailable(context)) {
                if (null != locationClient && locationClient.isStarted()) {
                    locationClient.requestLocation();
                    requesting = true;
                } else {
                    setChanged();
                    locationData.status = LbsManager.STATUS_NOT_STARTED;
                    notifyObservers(locationData);
                }
            } else {
                setChanged();
                locationData.status = LbsManager.STATUS_NO_NETWORK;
                notifyObservers(locationData);
            }
        } else {
            setChanged();
            locationData.status = LbsManager.STATUS_BUSY;
            notifyObservers(locationData);
        }
    }
}
