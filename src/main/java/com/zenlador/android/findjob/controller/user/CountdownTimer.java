/*
 * Starts a 60-second countdown on a background thread through CountdownTask, which reports to the
 * caller's Handler. remainingSeconds is static and shared by every timer.
 */
package com.zenlador.android.findjob.controller.user;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CountdownTimer {

	public static final int MAX_COUNT = 3;
	public static final int DEFAULT_COUNT = 60;
	
	private ExecutorService executor = Executors.newCachedThreadPool();
	public static int remainingSeconds = DEFAULT_COUNT;
	
	// 更新间隔是1s，发送消息是remainingSeconds；结束时发送DEFAULT_COUNT
	public void start(final Handler handler) {
		// A new pool is created on each call, and tasks already started keep running in their own
		// pools.
		executor = Executors.newCachedThreadPool();
		executor.execute(new CountdownTask(this, handler));
	}
	
}
