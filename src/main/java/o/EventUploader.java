/*
 * Sends persisted events for a transport target on a background executor. upload first cleans the
 * store, then either queues the next attempt when offline or calls uploadBatch. uploadBatch loops
 * while the store reports pending events: it loads a batch, sends it through the backend found by
 * name, and records the result in the store. Every store and metrics access goes through
 * transactionRunner.runCriticalSection. A transient error stops the loop and forces a retry;
 * otherwise the largest server-requested wait sets the target's next call time.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventUploader {
    private final Context context;
    private final BackendLookup wallClock;
    private final UploadScheduler scheduler;
    private final PersistedEventStore store;
    private final ClientMetricsStore clientMetrics;
    private final TransactionGuard transactionRunner;
    private final Executor uploaderExecutor;
    private final TimeSource uptimeClock;
    private final TimeSource monotonicClock;

    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public UploadEvent createMetricsEvent(UploadBackend backend) {
        // Client metrics are read inside a critical section, wrapped as a proto-encoded event
        // under the GDT_CLIENT_METRICS transport, and passed through the backend's decorate before
        // being returned.
        MetricsSnapshot metrics = this.transactionRunner.runCriticalSection(() -> clientMetrics.loadClientMetrics());
        return backend.decorate(UploadEvent.builder().setEventMillis(this.uptimeClock.getTime()).setUptimeMillis(this.monotonicClock.getTime()).setTransportName("GDT_CLIENT_METRICS").setEncodedPayload(new EncodedData(PayloadEncoding.of("proto"), metrics.toByteArray())).build());
    }

    Iterable loadEvents(TransportTarget target) {
        return this.store.loadBatch(target);
    }

    /**
     * Queues the next attempt, so attempt 2 schedules attempt 3; the method always returns null.
     */
    Object scheduleRetry(TransportTarget target, int attemptNumber) {
        this.scheduler.schedule(target, attemptNumber + 1);
        return null;
    }

    @InjectConstructor
    public EventUploader(Context context, BackendLookup wallClock, PersistedEventStore store, UploadScheduler scheduler, Executor uploaderExecutor, TransactionGuard transactionRunner, TimeSource uptimeClock, TimeSource monotonicClock, ClientMetricsStore clientMetrics) {
        this.context = context;
        this.wallClock = wallClock;
        this.scheduler = scheduler;
        this.uploaderExecutor = uploaderExecutor;
        this.store = store;
        this.uptimeClock = uptimeClock;
        this.monotonicClock = monotonicClock;
        this.clientMetrics = clientMetrics;
        this.transactionRunner = transactionRunner;
    }

    public void upload(TransportTarget target, int attemptNumber, Runnable callback) {
        // All the work runs on uploaderExecutor; the finally block runs callback whatever the
        // outcome, including rescheduling and exceptions.
        this.uploaderExecutor.execute(() -> {
            try {
                this.transactionRunner.runCriticalSection(() -> store.cleanUp());
                // Without a connection nothing is sent; the next attempt is queued inside a
                // critical section.
                if (!isNetworkAvailable()) {
                    this.transactionRunner.runCriticalSection(() -> {
                        scheduler.schedule(target, attemptNumber + 1);
                        return null;
                    });
                } else {
                    uploadBatch(target, attemptNumber);
                }
            } catch (SynchronizationException e) {
                // If a critical section fails with a SynchronizationException, the retry is queued
                // directly, outside any critical section.
                this.scheduler.schedule(target, attemptNumber + 1);
            } finally {
                callback.run();
            }
        });
    }

    public BackendResponse uploadBatch(TransportTarget target, int attemptNumber) {
        UploadBackend backend = this.wallClock.findBackend(target.getBackendName());
        // This default OK response with zero wait is what gets returned when no events are pending
        // at all.
        BackendResponse response = BackendResponse.ok(0L);
        long maxWaitMillis = 0L;
        while ((Boolean) this.transactionRunner.runCriticalSection(() -> store.hasPendingEventsFor(target))) {
            Iterable iterable = this.transactionRunner.runCriticalSection(() -> store.loadBatch(target));
            // An empty batch ends the upload early with the last response, which skips the
            // next-call-time update at the end.
            if (!iterable.iterator().hasNext()) {
                return response;
            }
            // With no backend for the name nothing is sent; the response from
            // BackendResponse.Instrument() then goes through the status checks below.
            if (backend == null) {
                DebugLog.debug("Uploader", target);
                response = BackendResponse.Instrument();
            } else {
                List<UploadEvent> events = new ArrayList<>();
                for (StoredEvent storedEvent : (Iterable<StoredEvent>) iterable) {
                    events.add(storedEvent.getEvent());
                }
                if (target.shouldUploadClientMetrics()) {
                    events.add(createMetricsEvent(backend));
                }
                response = backend.send(UploadRequest.builder().setEvents(events).setExtras(target.getExtras()).build());
            }
            // A transient error marks the batch failed, sets the next call time to now plus the
            // largest wait seen so far, forces attempt + 1 and stops. For example, earlier OK
            // waits of 5000 and 2000 ms give now + 5000.
            if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
                long waitMillis = maxWaitMillis;
                this.transactionRunner.runCriticalSection(() -> {
                    store.recordFailure(iterable);
                    store.recordNextCallTime(target, uptimeClock.getTime() + waitMillis);
                    return null;
                });
                this.scheduler.scheduleAttempt(target, attemptNumber + 1, true);
                return response;
            }
            // Every other status, INVALID_PAYLOAD included, records the batch as a success.
            this.transactionRunner.runCriticalSection(() -> {
                store.recordSuccess(iterable);
                return null;
            });
            if (response.getStatus() == BackendResponse.Status.OK) {
                maxWaitMillis = Math.max(maxWaitMillis, response.getNextRequestWaitMillis());
                if (target.shouldUploadClientMetrics()) {
                    // Stored metrics are reset only after an OK response to a batch that carried
                    // them.
                    this.transactionRunner.runCriticalSection(() -> {
                        clientMetrics.resetClientMetrics();
                        return null;
                    });
                }
            } else if (response.getStatus() == BackendResponse.Status.INVALID_PAYLOAD) {
                // Count the dropped events per transport name.
                HashMap hashMap = new HashMap();
                // For transport names A, A, B the map ends as A → 2 and B → 1.
                for (StoredEvent storedEvent : (Iterable<StoredEvent>) iterable) {
                    String transportName = storedEvent.getEvent().getTransportName();
                    if (!hashMap.containsKey(transportName)) {
                        hashMap.put(transportName, 1);
                    } else {
                        hashMap.put(transportName, ((Integer) hashMap.get(transportName)).intValue() + 1);
                    }
                }
                // All counts are recorded in one critical section, with one call per transport
                // name.
                this.transactionRunner.runCriticalSection(() -> {
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        clientMetrics.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                    }
                    return null;
                });
            }
        }
        // Reached once no events are pending: the next call time becomes now plus the largest wait
        // requested by OK responses.
        long waitMillis = maxWaitMillis;
        this.transactionRunner.runCriticalSection(() -> {
            store.recordNextCallTime(target, uptimeClock.getTime() + waitMillis);
            return null;
        });
        return response;
    }
}
