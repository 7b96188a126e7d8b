/*
 * Turns accelerometer events into shake callbacks. start registers at game rate if the device has
 * an accelerometer. Each kept reading is compared with the previous one, and the callback runs
 * when the change per millisecond passes the threshold. Readings that come sooner than the minimum
 * interval after the last kept one are dropped.
 */
package com.welrolio.movies.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇监听: reports a shake when the acceleration changes fast enough between two readings of
 * the accelerometer.
 */
public class ShakeListener implements SensorEventListener {

	/** 速度阈值 */
	private static final int SPEED_THRESHOLD = 2000;
	/** 两次检测的最短间隔(毫秒) */
	private static final int UPDATE_INTERVAL = 70;

	public interface OnShakeListener {
		public void onShake();
	}

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	private float lastX;
	private float lastY;
	private float lastZ;
	private long lastUpdateTime;
	/** A reading to compare with has been taken since start. */
	private boolean hasLast;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			// The first reading after each start only becomes the baseline, so no reading from
			// before a stop is compared with a new one.
			hasLast = false;
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 传感器时间(纳秒)换算成毫秒
		long now = event.timestamp / 1000000;
		long interval = now - lastUpdateTime;
		if (hasLast && interval < UPDATE_INTERVAL) {
			return;
		}
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		boolean first = !hasLast;
		hasLast = true;
		float dx = x - lastX;
		float dy = y - lastY;
		float dz = z - lastZ;
		lastUpdateTime = now;
		lastX = x;
		lastY = y;
		lastZ = z;
		if (first) {
			return;
		}
		// Readings here are at least 70 ms apart, so interval is never zero. Example: a change of
		// length 15 over 70 ms gives 15 / 70 * 10000 ≈ 2143, which fires the callback.
		double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
		if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
