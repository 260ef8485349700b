/*
 * Turns accelerometer readings into shake events by summing large axis changes between samples
 * taken at least 100 ms apart. Subclasses implement onMotionStart, which fires on the first
 * reading after each full reset, and onShake, which fires once the running sum reaches 300; the
 * phone then vibrates for 400 ms and the state resets.
 */
package com.zenlador.android.findjob.controller.home;

import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public abstract class ShakeDetector implements SensorEventListener {

	private int shakeIntervalMs = 100;
	/**
	 * This is the total of per-sample deltas that counts as a shake.
	 */
	private float shakeThreshold = 300;
	
	private long lastTime;
	private float lastX;
	private float lastY;
	private float lastZ;
	private float shakeSum;
	private Vibrator vibrator;
	
	private Context context;
	
	public ShakeDetector(Context context) {
		this.context = context;
		resetState();
		vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
	}

	private void resetState() {
		lastX = 0;
		lastY = 0;
		lastZ = 0;
		lastTime = 0;
		shakeSum = 0;
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		// A lastTime of 0 marks a reset state, so this reading only becomes the baseline.
		if (lastTime == 0) {
			lastX = event.values[SensorManager.DATA_X];
			lastY = event.values[SensorManager.DATA_Y];
			lastZ = event.values[SensorManager.DATA_Z];
			lastTime = System.currentTimeMillis();
			onMotionStart();
		} else {
			long t2 = System.currentTimeMillis();
			long timeInARow = t2 - lastTime;
			// Readings closer than shakeIntervalMs to the last accepted one are dropped without
			// moving the baseline.
			if (timeInARow >= shakeIntervalMs) {
				float x = event.values[SensorManager.DATA_X];
				float y = event.values[SensorManager.DATA_Y];
				float z = event.values[SensorManager.DATA_Z];
				
				// Changes under 2 on X and Y count as 0, while Z has no such floor; for example,
				// dx 1.5, dy 8 and dz 3 give a delta of 11.
				float delta = Math.abs(x - lastX) < 2 ? 0 : Math.abs(x - lastX);
				delta += Math.abs(y - lastY) < 2 ? 0 : Math.abs(y - lastY);
				delta += Math.abs(z - lastZ);
				// reset
				if (delta <= 10) {
					resetState();
				}
				shakeSum += delta;
				if (shakeSum >= shakeThreshold) {
					// onShake runs before the vibration and the reset; after the reset the next
					// reading becomes a new baseline and fires onMotionStart again.
					onShake();
					vibrator.vibrate(400);
					resetState();
				} else {
					lastX = event.values[SensorManager.DATA_X];
					lastY = event.values[SensorManager.DATA_Y];
					lastZ = event.values[SensorManager.DATA_Z];
					lastTime = System.currentTimeMillis();
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public abstract void onShake();
	public abstract void onMotionStart();
}
