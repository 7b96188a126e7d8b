/*
 * Checks ShakeListener against sensor events sent through Robolectric's shadow SensorManager. A
 * small change of acceleration fires no shake, a large one fires exactly one, and after stop()
 * events no longer count.
 */
package com.welrolio.movies.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShakeListenerTest {

    /**
     * Counts onShake calls; a field because the anonymous listener cannot change a local.
     */
    private int shakes;

    @Test
    public void aSharpChangeOfAccelerationIsAShakeAndAGentleOneIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registers an accelerometer with the shadow manager so the listener has a sensor to
        // register with on start().
        shadowOf(manager).addSensor(sensor);
        ShakeListener listener = new ShakeListener(context);
        listener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            public void onShake() {
                shakes++;
            }
        });
        listener.start();

        send(manager, sensor, 100, 0f, 0f, 9.8f);
        // From (0, 0, 9.8) to (0.5, 0, 9.8) is a gentle change, and no shake is counted.
        send(manager, sensor, 200, 0.5f, 0f, 9.8f);
        assertEquals(0, shakes);
        // From (0.5, 0, 9.8) to (15, 10, 0) is a sharp change, and exactly one shake is counted.
        send(manager, sensor, 300, 15f, 10f, 0f);
        assertEquals(1, shakes);

        listener.stop();
        // After stop() the listener is off, so this event leaves the count at 1.
        send(manager, sensor, 400, 0f, 0f, 9.8f);
        assertEquals(1, shakes);
    }

    private static void send(SensorManager manager, Sensor sensor, long millis, float x, float y, float z) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor)
                .setTimestamp(millis * 1000000L).setValues(new float[] {x, y, z}).build();
        shadowOf(manager).sendSensorEventToListeners(event);
    }
}
