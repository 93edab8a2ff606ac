package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task off or on the main thread; a task that throws is reported.
 */
public final class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void runInBackground(Callable<?> task) {
        Schedulers.io().scheduleDirect(() -> call(task));
    }

    public static void runOnMainThread(Callable<?> task) {
        MAIN.post(() -> call(task));
    }

    private static void call(Callable<?> task) {
        try {
            task.call();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
