/*
 * Feeds ShakeDetector accelerometer events built with Robolectric's SensorEventBuilder and counts
 * listener calls in a one-element array. The lambdas can change the array's element, though Java
 * lets them capture only effectively final locals.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    private static SensorEvent event(float x, float y, float z) {
        return SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z})
                .build();
    }

    @Test
    public void firesOnlyAboveTheThreshold() {
        int[] shakes = {0};
        ShakeDetector detector = new ShakeDetector();
        detector.setOnShakeListener(() -> shakes[0]++);
        // 9.81 on z alone, gravity at rest, gives no shake; adding 15 on both x and y gives
        // exactly one.
        detector.onSensorChanged(event(0f, 0f, 9.81f));
        assertEquals(0, shakes[0]);
        detector.onSensorChanged(event(15f, 15f, 9.81f));
        assertEquals(1, shakes[0]);
    }

    @Test
    public void afterAThrowTheDetectorIsSkipped() {
        int[] shakes = {0};
        ShakeDetector detector = new ShakeDetector();
        // The listener counts and then throws. The test passes only if onSensorChanged keeps that
        // exception from reaching it, and the second identical event then reaches no listener, so
        // the count stays at 1.
        detector.setOnShakeListener(() -> {
            shakes[0]++;
            throw new IllegalStateException("listener failed");
        });
        detector.onSensorChanged(event(15f, 15f, 9.81f));
        detector.onSensorChanged(event(15f, 15f, 9.81f));
        assertEquals(1, shakes[0]);
    }
}
