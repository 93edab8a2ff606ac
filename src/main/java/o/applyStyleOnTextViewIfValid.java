/*
 * Drives a repeating countdown on a Looper, using a shared SlicedContent as both its state and its
 * lock. Each message compares a target time with SystemClock.elapsedRealtime, then either runs the
 * finish callback, posts one last message for the remaining time, or calls the tick listener and
 * schedules the next message aligned to the interval.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class applyStyleOnTextViewIfValid extends Handler {
    public final SlicedContent content;

    public applyStyleOnTextViewIfValid(SlicedContent slicedContent, Looper looper) {
        super(looper);
        this.content = slicedContent;
    }

    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        SlicedContent slicedContent = this.content;
        // Synchronizing on the shared content keeps the flags and times it holds steady while one
        // message is handled.
        synchronized (slicedContent) {
            if (!slicedContent.toString) {
                long remaining = slicedContent.ag$a - SystemClock.elapsedRealtime();
                // Once the target time is reached, the finish callback runs and no new message is
                // posted, which ends the cycle.
                if (remaining <= 0) {
                    setViewImage<Unit> image = slicedContent.InstrumentAction;
                    if (image != null) {
                        image.invoke();
                    }
                } else if (remaining < slicedContent.$values) {
                    sendMessageDelayed(obtainMessage(1), remaining);
                } else {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    addPoolingContainerListener<? super Long, Unit> tickListener = slicedContent.values;
                    if (tickListener != null) {
                        // The listener receives Instrument minus the remaining time.
                        tickListener.invoke(Long.valueOf(slicedContent.Instrument - remaining));
                    }
                    // The delay starts as the negative time the listener took, so the interval
                    // added below is shortened by that time.
                    long delay = elapsedRealtime - SystemClock.elapsedRealtime();
                    long interval = slicedContent.$values;
                    // Skip ticks that were missed while the listener ran
                    while (true) {
                        // For example, with an interval of 1000 ms and a listener that took 2500
                        // ms, delay goes -2500, -1500, -500, 500, so the next message comes 500 ms
                        // later.
                        delay += interval;
                        if (delay >= 0) {
                            break;
                        }
                        interval = slicedContent.$values;
                    }
                    // While ah$a is set, no further message is posted, so ticking stops until
                    // something outside posts again.
                    if (!slicedContent.ah$a) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
            Unit margins = Unit.INSTANCE;
        }
    }
}
