/*
 * Hosts a Cordova web view that loads the URL passed in EXTRA_URL and serves as the
 * CordovaInterface that the web view and its plugins call back into. onCreate inflates the layout,
 * finds the views, initialises and loads the page, then clears the web-page push notification.
 * Plugin activity requests go through startActivityForResult, which records the plugin so that
 * onActivityResult can hand it the result.
 */
package com.zenlador.android.findjob.module.jpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

public class DisplayActivityActivity extends BaseActivity implements
        CordovaInterface {
    public static final String EXTRA_URL = "url";
    /**
     * Handed to plugins through getThreadPool for background work.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Plugin that receives the result of the activity it started; may be null.
     */
    protected CordovaPlugin activePlugin = null;
    /**
     * Only pluginRequestFlag starts true; lastPluginRequestFlag starts false and receives the
     * current value before startActivityForResult clears it.
     */
    protected boolean lastPluginRequestFlag, pluginRequestFlag = true;
    private RelativeLayout containerLayout;
    private CordovaWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.job_detail_web_activity);
        initViews();
        initListeners();
        loadWebPage();

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Removes any notification posted under NOTIFY_ID_WEB, the id JPushNotifier uses for
        // web-page pushes.
        notificationManager.cancel(JPushNotifier.NOTIFY_ID_WEB);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.handleDestroy();
        }
    }

    private void loadWebPage() {
        // Config must be read before init, which takes its plugin entries, whitelists and
        // preferences.
        Config.init(this);

        webView.init(this, webView.makeWebViewClient(this), webView.makeWebChromeClient(this),
                Config.getPluginEntries(), Config.getWhitelist(), Config.getExternalWhitelist(),
                Config.getPreferences());
        // A missing extra gives null, which is passed on to syncCookies and loadUrl unchecked.
        final String url = getIntent().getStringExtra(EXTRA_URL);
        // Set after init so that this client, not the one passed to init, is the one in effect.
        webView.setWebViewClient(new DisplayWebViewClient(this, this, webView));

        // The session manager is attached and its zoom and cookie settings for the URL applied
        // before loadUrl, so the first load sees them.
        WebSessionManager manager = WebSessionManager.getInstance();
        manager.attach(this, webView);
        manager.applyZoomDensity();
        manager.syncCookies(url);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        containerLayout = (RelativeLayout) findViewById(R.id.container);
        webView = (CordovaWebView) findViewById(R.id.cordovaWebView);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Remembers the calling plugin so that it receives the activity result.
     */
    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // Even a null command overwrites activePlugin, so a later result then reaches no plugin.
        this.activePlugin = command;
        this.lastPluginRequestFlag = this.pluginRequestFlag;
        if(command!=null){
            this.pluginRequestFlag = false;
        }


        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // activePlugin is not cleared after forwarding, so the same plugin keeps receiving later
        // results until it is replaced.
        if (this.activePlugin != null) {
            this.activePlugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }


    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activePlugin = plugin;
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
