/*
 * Reports wall-clock time in epoch milliseconds, which jumps if the clock changes.
 */
package o;

public class SystemTimeSource implements TimeSource {
    @Override // o.TimeSource
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
