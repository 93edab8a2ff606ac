/*
 * Coordinates Session Replay monitoring for one session at a time. It picks the session's
 * monitoring directory through the span holder, starts and stops the logging monitor, and
 * prepares, finishes, restores or clears the data store. Every public method only queues a task on
 * the ordered executor under one tag, and private static helpers do the work inside those tasks.
 * After the constructor, the fields currentSession, currentSessionId and enabled change only
 * inside those queued tasks. The helpers set or clear the span id on directoryFactory before
 * calling invoke, and store the directory it returns as currentSession.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CurrentSpanHolder;
import com.instabug.library.internal.filestore.DeleteDirectoryOperation;
import com.instabug.library.internal.filestore.FileOperationBuilder;
import com.instabug.library.internal.filestore.MakeDirectoriesOperation;
import com.instabug.library.internal.filestore.SelfFileSelector;
import com.instabug.library.logscollection.LogsCollectionTask;
import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations;
import com.instabug.library.sessionreplay.model.SessionLog;
import com.instabug.library.util.extenstions.IbgLogger;
import com.instabug.library.util.threading.OrderedExecutorService;

/**
 * Session Replay monitoring manager. Initializes and manages the components
 * responsible for monitoring Session Replay data logging events.
 */
public final class SessionReplayMonitor implements SessionMonitor {

    private static final String EXECUTOR_TAG = "sr-monitor-exec";

    private final OrderedExecutorService executor;
    private final SessionDataStore dataStore;
    private final MonitoringController loggingMonitor;
    private final CurrentSpanHolder directoryFactory;
    private MonitoringDirectory currentSession;
    private String currentSessionId;
    private boolean enabled;

    public SessionReplayMonitor(
            final OrderedExecutorService executor,
            final MonitoringController loggingMonitor,
            final SessionDataStore dataStore,
            final CurrentSpanHolder directoryFactory,
            final ScreenshotConfigurations configurationsProvider,
            final LogsCollectionTask garbageCollector
    ) {
        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.directoryFactory = directoryFactory;
        // After this point, enabled changes only through setAvailability.
        this.enabled = configurationsProvider.isSessionReplayEnabled();

        // Queued in the constructor, so this restore task is ahead of every task queued by later
        // calls on this instance.
        executor
                .execute(EXECUTOR_TAG, () -> {
                    restoreSessionAndCollect(this, garbageCollector);
                });
    }

    @Override
    public void startSession(final String sessionId) {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    beginSession(this, sessionId);
                }
        );
    }

    @Override
    public void clearMonitoringData() {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    cleanse(this);
                }
        );
    }

    @Override
    public void disableMonitoring() {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    onSrDisabled(this);
                }
        );
    }

    @Override
    public void setAvailability(final boolean isSessionReplayEnabled) {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    applyAvailability(this, isSessionReplayEnabled);
                }
        );
    }

    @Override
    public void endSession() {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    finishSession(this);
                }
        );
    }

    @Override
    public void addLog(final SessionLog sessionLog, final int logCode) {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    dispatchLog(this, sessionLog, logCode);
                }
        );
    }

    @Override
    public void recordStatus(final int flag) {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    recordStatusOnExecutor(this, flag);
                }
        );
    }

    @Override
    public void logError(final Throwable throwable) {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    logErrorOnExecutor(this, throwable);
                }
        );
    }


    @Override
    public void updateConfigurations(final SessionConfigurations sessionConfigurations) {
        executor.execute(
                EXECUTOR_TAG, () -> {
                    applyConfigurations(this, sessionConfigurations);
                }
        );
    }

    private static void restoreSessionAndCollect(final SessionReplayMonitor m, final LogsCollectionTask gc) {
        // This class has not set a span id yet, so the directory comes from whatever the span
        // holder already holds. When it yields one, the data store is restored from it. The
        // garbage collector runs either way.
        MonitoringDirectory d = (MonitoringDirectory) m.directoryFactory.invoke();
        if (d != null) {
            m.currentSession = d;
            m.dataStore.restore(d);
        }
        IbgLogger.log("[Monitoring] Invoking garbage collector", "IBG-SR");
        gc.invoke();
    }

    private void shutdownComponents() {
        // The order matters. The logging monitor stops first, then get() blocks until the data
        // store's shutdown completes, and only after that is the span id cleared and the resolved
        // directory deleted. Any failure, including checked exceptions from get(), is rethrown
        // unchanged through sneakyThrow and ends the task.
        try {
            IbgLogger.log("[Monitoring] Shutting down monitoring components", "IBG-SR");
            loggingMonitor.shutdown();
            dataStore.shutdown().get();

            directoryFactory.setCurrentSpanId(null);
            currentSession = (MonitoringDirectory) directoryFactory.invoke();

            if (currentSession != null) {
                new DeleteDirectoryOperation().delete(currentSession);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the given throwable unchanged, including checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable goes up as-is without
        // being wrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    private void updateAvailability(final boolean isSessionReplayEnabled) {
        IbgLogger.log(
                "[Monitoring] Handling configurations:\n"
                        + "Current availability: " + enabled + "\n"
                        + "New availability: " + isSessionReplayEnabled
                        , "IBG-SR");
        // A repeated value is ignored, so enabling twice does not start the components a second
        // time.
        if (isSessionReplayEnabled == enabled) {
            return;
        }
        enabled = isSessionReplayEnabled;
        // When enabling, components start only if a session id is already recorded. For example,
        // startSession("a") while disabled stores "a", and a later setAvailability(true)
        // initializes "a". When disabling, currentSessionId is left in place, so enabling again
        // resumes that same session.
        SessionReplayMonitor t = isSessionReplayEnabled ? this : null;
        if (t != null) {
            String id = currentSessionId;
            if (id != null) {
                t.initializeComponents(id);
                return;
            }
            return;
        }
        shutdownComponents();
    }

    private static void finishSession(final SessionReplayMonitor m) {
        IbgLogger.log("[Monitoring] Session ended", "IBG-SR");
        // The id is cleared even while disabled, so a later re-enable does not restart this
        // session.
        m.currentSessionId = null;
        SessionReplayMonitor target = m.enabled ? m : null;
        if (target != null) {
            // Clearing the span id before invoke moves currentSession off the ended session's
            // directory. The store is finished and the logging monitor shut down, but nothing is
            // deleted here.
            m.directoryFactory.setCurrentSpanId(null);
            m.currentSession = (MonitoringDirectory) m.directoryFactory.invoke();
            m.dataStore.finish();
            m.loggingMonitor.shutdown();
        }
    }

    private static void beginSession(final SessionReplayMonitor m, final String id) {
        // The id is recorded even while disabled, so updateAvailability can initialize it later.
        m.currentSessionId = id;
        IbgLogger.log("[Monitoring] New session " + id + " started", "IBG-SR");
        SessionReplayMonitor target = m.enabled ? m : null;
        if (target != null) {
            target.initializeComponents(id);
        }
    }

    private void initializeComponents(final String sessionId) {
        IbgLogger.log("[Monitoring] Initializing monitoring components", "IBG-SR");
        // The span id is set before invoke so that the stored directory is the one resolved for
        // this session. A null directory throws IllegalArgumentException, and then no directories
        // are created and the data store is not prepared.
        directoryFactory.setCurrentSpanId(sessionId);
        currentSession = (MonitoringDirectory) directoryFactory.invoke();
        loggingMonitor.start(sessionId);

        MonitoringDirectory dir = currentSession;
        if (dir == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The directory tree is created on disk before dataStore.prepare runs for the session.
        new FileOperationBuilder(new MakeDirectoriesOperation())
                .withListSelector(new SelfFileSelector())
                .execute(dir);
        dataStore.prepare(sessionId);
    }

    private static void applyAvailability(final SessionReplayMonitor m, final boolean isSessionReplayEnabled) {
        m.updateAvailability(isSessionReplayEnabled);
    }

    private static void cleanse(final SessionReplayMonitor m) {
        IbgLogger.log("[Monitoring] Cleansing monitoring data", "IBG-SR");
        // Only stored data is cleared; the session id, the directory and the enabled state stay as
        // they are.
        m.dataStore.clear();
    }

    private static void dispatchLog(final SessionReplayMonitor m, final SessionLog log, final int code) {
        // This helper and the status, error and configuration helpers below forward to the logging
        // monitor without checking enabled or whether a session is active.
        m.loggingMonitor.log(log, code);
    }

    private static void onSrDisabled(final SessionReplayMonitor m) {
        IbgLogger.log("[Monitoring] SR got disabled", "IBG-SR");
        // Unlike updateAvailability(false), this clears the session id first, so a later
        // setAvailability(true) does not restart the session. The enabled field itself is left
        // unchanged.
        m.currentSessionId = null;
        m.shutdownComponents();
    }

    private static void recordStatusOnExecutor(final SessionReplayMonitor m, final int statusCode) {
        m.loggingMonitor.status(statusCode);
    }

    private static void logErrorOnExecutor(final SessionReplayMonitor m, final Throwable throwable) {
        m.loggingMonitor.error(throwable);
    }

    private static void applyConfigurations(final SessionReplayMonitor m, final SessionConfigurations configurations) {
        m.loggingMonitor.configure(configurations);
    }
}
