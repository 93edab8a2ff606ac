/*
 * Returns a fresh Firebase Performance Timer on every newTimer call.
 */
package app;

import com.google.firebase.perf.util.Timer;

public class TimerFactory {
  public Timer newTimer() {
    return new Timer();
  }
}
