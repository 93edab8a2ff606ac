/*
 * Runs a runnable on the main thread after a background sleep, using AsyncTask's worker thread for
 * the wait and a main-looper Handler for the call.
 */
package app;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

// Waits the given number of seconds in the background, then posts the runnable to the main thread.
public class DelayedTask extends AsyncTask {
    public Integer seconds;
    public Runnable runnable;

    public DelayedTask(Runnable runnable, Integer seconds) {
        this.runnable = runnable;
        this.seconds = seconds;
    }

    public Void sleepSeconds() {
        try {
            // Seconds are converted to milliseconds, so 2 gives a 2000 ms sleep; seconds must be
            // non-null for the unboxing.
            Thread.sleep((long)(seconds*1000));
        } catch (InterruptedException e) {
            // An interruption only prints the trace, so post-execute still runs and the runnable
            // fires early.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return sleepSeconds();
    }

    @Override
    public void onPostExecute(Object result) {
        handlePostExecute((Void) result);
    }

    public void handlePostExecute(Void _null) {
        super.onPostExecute(_null);
        if (this.runnable != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(this.runnable);
        }
    }
}
