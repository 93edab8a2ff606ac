/*
 * A single callback that receives the countdown's end time as a Date.
 */
package o;

import java.util.Date;

/**
 * Told when a countdown reaches its end time.
 */
public interface OnCountDownTimerListener {
    void onTimerCompleted(Date endTime);
}
