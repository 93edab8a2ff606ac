/*
 * Keeps at most one showing callback and one waiting callback, and dismisses them on timers that
 * run on the main looper. show puts a callback in the waiting slot. If another callback is
 * showing, show asks it to dismiss with event 4 and leaves the new one waiting until cancelPending
 * clears the showing slot. Callers can pause, resume or restart the showing callback's timer. Both
 * slots are read and written only under one lock, while timeouts arrive as handler messages whose
 * obj is the record they belong to.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TimedCallbackManager {
    private static TimedCallbackManager instance;
    private final Object lock;
    private final Handler handler;
    /**
     * The record whose callback is showing now; nextRecord waits to replace it.
     */
    private Record currentRecord;
    private Record nextRecord;

    public static abstract interface Callback {
        public abstract void show();
        public abstract void dismiss(int event);
    }

    public static TimedCallbackManager getInstance() {
        if(instance == null){
            instance = new TimedCallbackManager();
        }
        return instance;
    }

    private TimedCallbackManager() {
        lock = new Object();
        final TimedCallbackManager self = this;

        // Handles only what 0, the timeout message that scheduleTimeout posts with its record as
        // obj; for any other message it returns false and leaves it unhandled.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public boolean handleMessage(Message message) {
                if(message.what != 0)return false;
                self.onTimeout((Record)message.obj);
                return true;
            }
        });
    }

    public void show(int duration, Callback callback) {
        synchronized(this.lock) {
            // Calling show again for the showing callback only updates its duration and starts its
            // timer over from the full length.
            if (this.isCurrent(callback)) {
                this.currentRecord.duration = duration;
                this.handler.removeCallbacksAndMessages(this.currentRecord);
                this.scheduleTimeout(this.currentRecord);
            } else {
                if (this.isNext(callback)) {
                    this.nextRecord.duration = duration;
                } else {
                    // A new callback overwrites any earlier waiting record, which is dropped
                    // without dismiss being called on it.
                    this.nextRecord = new Record(duration, callback);
                }

                // A live showing callback is told to dismiss with event 4 and the new record keeps
                // waiting; if that callback was collected, the code falls through and promotes the
                // waiting record at once.
                if (this.currentRecord != null && dismissRecord(this.currentRecord, 4)) {
                    return;
                }

                this.currentRecord = null;
                // showNext starts no timer; one starts only when resumeTimeout, restartTimeout or
                // another show for the same callback schedules it.
                this.showNext();
            }
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized(this.lock) {
            if (this.isCurrent(callback)) {
                dismissRecord(this.currentRecord, event);
            } else if (this.isNext(callback)) {
                dismissRecord(this.nextRecord, event);
            }
        }
    }

    /**
     * Empties the showing slot for this callback, which lets a record queued by show take its
     * place.
     */
    public void cancelPending(Callback callback) {
        synchronized(this.lock) {
            if (this.isCurrent(callback)) {
                this.currentRecord = null;
                if (this.nextRecord != null) {
                    this.showNext();
                }
            }
        }
    }

    /**
     * Works the same as restartTimeout: scheduleTimeout first removes any pending message, so time
     * already elapsed is not kept.
     */
    public void resumeTimeout(Callback callback) {
        synchronized(this.lock) {
            if (this.isCurrent(callback)) {
                this.scheduleTimeout(this.currentRecord);
            }
        }
    }

    /**
     * Removes the pending timeout for the showing record, so it stays up until its timer is
     * scheduled again.
     */
    public void pauseTimeout(Callback callback) {
        synchronized(this.lock) {
            if (this.isCurrent(callback)) {
                this.handler.removeCallbacksAndMessages(this.currentRecord);
            }
        }
    }

    public void restartTimeout(Callback callback) {
        synchronized(this.lock) {
            if (this.isCurrent(callback)) {
                this.scheduleTimeout(this.currentRecord);
            }
        }
    }

    public boolean isShowing(Callback callback) {
        synchronized(this.lock) {
            return this.isCurrent(callback) || this.isNext(callback);
        }
    }

    /**
     * Promotes the waiting record and calls show on its callback; if that callback was collected,
     * both slots end up empty.
     */
    private void showNext() {
        if (this.nextRecord != null) {
            this.currentRecord = this.nextRecord;
            this.nextRecord = null;
            Callback callback = (Callback)(this.currentRecord.callback.get());
            if (callback != null) {
                callback.show();
            } else {
                this.currentRecord = null;
            }

        }
    }

    /**
     * Returns true only when a live callback was told to dismiss; this method never changes either
     * slot.
     */
    private static boolean dismissRecord(Record record, int event) {
        Callback callback = (Callback)record.callback.get();
        if (callback != null) {
            callback.dismiss(event);
            return true;
        } else {
            return false;
        }
    }

    private boolean isCurrent(Callback callback) {
        return this.currentRecord != null && this.currentRecord.matches(callback);
    }

    private boolean isNext(Callback callback) {
        return this.nextRecord != null && this.nextRecord.matches(callback);
    }

    private void scheduleTimeout(Record record) {
        // -2 means the record never times out on its own
        if (Record.durationOf(record) == -2) {
            return;
        } else {
            int delayMs;
            // Positive durations are used as given in milliseconds. -1 gives 3000 ms, and 0 or any
            // other negative except -2 gives 6000 ms; for example, a duration of -5 waits 6000 ms.
            if (Record.durationOf(record) > 0) {
                delayMs = Record.durationOf(record);
            } else if (Record.durationOf(record) == -1) {
                delayMs = 3000;
            } else {
                delayMs = 6000;
            }

            // Drops any earlier timeout for this record, so only one is pending at a time.
            this.handler.removeCallbacksAndMessages(record);
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, record), delayMs);
        }
    }

    private void onTimeout(Record record) {
        synchronized(this.lock) {
            // Ignores timeouts for records no longer in either slot, such as a waiting record that
            // show replaced.
            if (this.currentRecord == record || this.nextRecord == record) {
                dismissRecord(record, 2);
            }

        }
    }

    static class Record {
        /**
         * Held weakly; a collected callback reads as null, which showNext and dismissRecord treat
         * as gone.
         */
        private final WeakReference<Callback> callback;
        private int duration;

        static int durationOf(Record record) {
            return record.duration;
        }

        Record(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }

        boolean matches(Callback callback) {
            // Compares by identity, and a null argument never matches, so a record whose callback
            // was collected matches nothing.
            return callback != null && this.callback.get() == callback;
        }
    }
}
