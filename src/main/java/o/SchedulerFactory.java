/*
 * Builds the upload scheduler: createWorkScheduler always returns a JobUploadScheduler over the
 * given context, event store and config.
 */
package o;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerFactory {
    static UploadScheduler createWorkScheduler(Context context, PersistedEventStore eventStore, SchedulerConfig config) {
        return new JobUploadScheduler(context, eventStore, config);
    }
}
