/*
 * Provides one shared Executor that posts each Runnable to the main looper's queue. Tasks
 * therefore run later on the main thread in the order they were posted, never inline on the
 * caller.
 */
package internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executors that the payments SDK hands its results to: main() runs each task on the
 * application's main (UI) thread.
 */
public final class Executors {
    private static final Executor MAIN = new Executor() {
        // Created once at class initialisation and bound to the main looper whichever thread loads
        // the class.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private Executors() {
    }

    public static Executor main() {
        return MAIN;
    }
}
