/*
 * Turns accelerometer-style readings into g-force and calls a listener when the total exceeds 2.3
 * g. Each callback runs only if isTransitionViable.values(this) returns false. Any Throwable is
 * passed to isTransitionViable.values(e, this) rather than escaping to the sensor framework.
 */
package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {
   private ShakeDetector.OnShakeListener onShakeListener;

   public final void setOnShakeListener(ShakeDetector.OnShakeListener listener) {
      if(!isTransitionViable.values(this)) {
         try {
            this.onShakeListener = listener;
         } catch (Throwable e) {
            isTransitionViable.values(e, this);
         }
      }

   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      if(!isTransitionViable.values(this)) {
         try {
            Intrinsics.checkNotNullParameter(event, "event");
            ShakeDetector.OnShakeListener listener = this.onShakeListener;
            // With no listener set, the reading is ignored.
            if(listener != null) {
               float x = event.values[0];
               float y = event.values[1];
               float z = event.values[2];
               // acceleration per axis in multiples of standard gravity
               double gX = x / 9.80665F;
               double gY = y / 9.80665F;
               double gZ = z / 9.80665F;
               // For values (20, 10, 9.8) the g values are about 2.039, 1.020 and 0.999, giving a
               // magnitude of about 2.49, so onShake fires; a device at rest reads about 1 g and
               // does not. Every reading above the threshold triggers a separate call.
               if(Math.sqrt(gX * gX + gY * gY + gZ * gZ) > 2.3) {
                  listener.onShake();
               }
            }
         } catch (Throwable e) {
            isTransitionViable.values(e, this);
         }
      }

   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
      if(!isTransitionViable.values(this)) {
         try {
            // Only checks that sensor is non-null; accuracy changes otherwise do nothing.
            Intrinsics.checkNotNullParameter(sensor, "sensor");
         } catch (Throwable e) {
            isTransitionViable.values(e, this);
         }
      }

   }

   public interface OnShakeListener {
      void onShake();
   }
}
