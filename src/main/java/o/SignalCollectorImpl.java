/*
 * Implements the platform signal collector by handing collection to a SignalCollectionTask on the
 * caller's executor. It returns a Task at once, tied to the completion source that the job
 * receives.
 */
package o;

import android.content.Context;

import com.google.ads.interactivemedia.pal.PlatformSignalCollector;
import com.google.android.gms.internal.atv_ads_framework.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class SignalCollectorImpl
        implements PlatformSignalCollector {
    public SignalCollectorImpl() {
        new zzd();
    }

    @Override
    public Task<Map<String, String>> collectSignals(Context context, ExecutorService executorService) {
        TaskCompletionSource<Map<String, String>> taskCompletionSource = new TaskCompletionSource<>();
        // Runs on the supplied executor, so the returned Task may still be pending when this
        // method returns. It completes only through the source given to the job.
        executorService.execute(new SignalCollectionTask(taskCompletionSource, context));
        return taskCompletionSource.getTask();
    }
}
