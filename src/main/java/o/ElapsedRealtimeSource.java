/*
 * Reports time as milliseconds since boot, including deep sleep.
 */
package o;

import android.os.SystemClock;

public class ElapsedRealtimeSource implements TimeSource {
    @Override // o.TimeSource
    public long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
