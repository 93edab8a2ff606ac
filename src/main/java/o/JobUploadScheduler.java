/*
 * Schedules upload attempts for a transport target as Android JobScheduler jobs run by
 * JobInfoSchedulerService. Each target maps to a stable job id computed with an Adler-32 checksum.
 * scheduleAttempt skips a target whose job is already pending at the same or a higher attempt
 * number, unless forced. Job timing comes from SchedulerConfig using the store's next call time,
 * and the job's extras carry the attempt number, backend name, priority code and Base64 extras.
 */
package o;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.zip.Adler32;

public class JobUploadScheduler implements UploadScheduler {
    private final Context context;
    private final PersistedEventStore eventStore;
    private final SchedulerConfig config;

    public JobUploadScheduler(Context context, PersistedEventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    /**
     * The id is Adler-32 over the package name, the backend name, the priority code as four
     * big-endian bytes, and the extras if present. The 32-bit checksum is cast to int, so values
     * above Integer.MAX_VALUE become negative ids.
     */
    int getJobId(TransportTarget target) {
        Adler32 adler32 = new Adler32();
        adler32.update(this.context.getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(target.getBackendName().getBytes(Charset.forName("UTF-8")));
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityCodes.toCode(target.getPriority())).array());
        if (target.getExtras() != null) {
            adler32.update(target.getExtras());
        }
        return (int) adler32.getValue();
    }

    @Override
    public void schedule(TransportTarget target, int attemptNumber) {
        // Plain scheduling never forces, so an equal or later pending attempt wins.
        scheduleAttempt(target, attemptNumber, false);
    }

    // True when a pending job with this id already has at least this attempt number.
    private static boolean isJobScheduled(JobScheduler scheduler, int jobId, int attemptNumber) {
        Iterator<JobInfo> it = scheduler.getAllPendingJobs().iterator();
        while (it.hasNext()) {
            JobInfo jobInfo = it.next();
            int scheduledAttempt = jobInfo.getExtras().getInt("attemptNumber");
            // The first job with a matching id decides: a pending attempt 3 blocks requests for 3
            // or lower but not for 4.
            if (jobInfo.getId() == jobId) {
                return scheduledAttempt >= attemptNumber;
            }
        }
        return false;
    }

    @Override
    public void scheduleAttempt(TransportTarget target, int attemptNumber, boolean force) {
        ComponentName componentName = new ComponentName(this.context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
        int jobId = getJobId(target);
        if (force || !isJobScheduled(jobScheduler, jobId, attemptNumber)) {
            long nextCallTime = this.eventStore.getNextCallTime(target);
            JobInfo.Builder builder = this.config.configureJob(new JobInfo.Builder(jobId, componentName), target.getPriority(), nextCallTime, attemptNumber);
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putInt("attemptNumber", attemptNumber);
            persistableBundle.putString("backendName", target.getBackendName());
            persistableBundle.putInt("priority", PriorityCodes.toCode(target.getPriority()));
            if (target.getExtras() != null) {
                // PersistableBundle cannot hold byte arrays, so the extras are stored as a Base64
                // string with default flags.
                persistableBundle.putString("extras", Base64.encodeToString(target.getExtras(), 0));
            }
            builder.setExtras(persistableBundle);
            Integer.valueOf(jobId);
            Long.valueOf(this.config.getScheduleDelay(target.getPriority(), nextCallTime, attemptNumber));
            Long.valueOf(nextCallTime);
            Integer.valueOf(attemptNumber);
            DebugLog.debugTag("JobInfoScheduler");
            // JobScheduler replaces any pending job that has the same id, so a forced attempt
            // overwrites the earlier one.
            jobScheduler.schedule(builder.build());
            return;
        }
        // When a job at this attempt or later is already pending, the request is only logged.
        DebugLog.debug("JobInfoScheduler", target);
    }
}
