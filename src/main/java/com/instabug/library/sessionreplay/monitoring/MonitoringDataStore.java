/*
 * Keeps session replay monitoring analytics on disk, one span at a time, by queuing every
 * operation on the executor under the single key SR_MONITORING_STORE_EXEC. The shared state is
 * operationsDirectory. initializeDirectory sets it, while startSpan, endSpan and shutdown first
 * update the provider's current span id and then replace it with a fresh directory from the
 * provider. Writes pass through the throttler with a 3000 ms interval, and the consumer it calls
 * queues an overwrite of the session file matched by the analytics' session id. Reads and deletes
 * run against whichever directory is current when their queued task runs.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.AllChildrenSelector;
import com.instabug.library.internal.filestore.ChildrenWithParentSelector;
import com.instabug.library.internal.filestore.CreateFileOperation;
import com.instabug.library.internal.filestore.DeleteDirectoryOperation;
import com.instabug.library.internal.filestore.FileListSelector;
import com.instabug.library.internal.filestore.FileOperationBuilder;
import com.instabug.library.internal.filestore.JsonAggregator;
import com.instabug.library.internal.filestore.MatchingIDSpanSelector;
import com.instabug.library.internal.filestore.OverwriteFileOperation;
import com.instabug.library.internal.filestore.ReadJsonOperation;
import com.instabug.library.internal.filestore.SelectableFile;
import com.instabug.library.internal.filestore.SelfFileSelector;
import com.instabug.library.util.Consumer;
import com.instabug.library.util.Throttler;
import com.instabug.library.util.extenstions.IbgLogger;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

public final class MonitoringDataStore implements SessionDataStore {
    private static final String SR_MONITORING_STORE_EXEC = "sr-monitoring-store-exec";

    /**
     * Null until initializeDirectory's task, a span task or shutdown has run; it is read and
     * assigned only inside tasks on the executor.
     */
    private MonitoringDirectory operationsDirectory;
    private final OrderedExecutorService executor;
    private final Throttler throttler;
    private final MonitoringDirectory.MonitoringDirectoryProvider opsDirectoryFactory;
    private final Consumer logConsumer;

    public MonitoringDataStore(
            OrderedExecutorService executor,
            Throttler throttler,
            MonitoringDirectory.MonitoringDirectoryProvider opsDirectoryFactory
    ) {
        this.executor = executor;
        this.throttler = throttler;
        this.opsDirectoryFactory = opsDirectoryFactory;
        // Created once, so the throttler receives the same consumer object on every write.
        this.logConsumer = data -> submitFlush((MutableAnalytics) data);
    }

    private void submitFlush(MutableAnalytics data) {
        executor.execute(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
            // The file matched by the session id is overwritten with this snapshot rather than
            // appended to.
            new FileOperationBuilder(new OverwriteFileOperation(new SessionFileResolver(), data))
                    .withSelector(new MatchingIDSpanSelector(data.getSessionId()))
                    .execute(operationsDirectory);
        });
    }

    @Override
    public Future initializeDirectory(SelectableFile operationsDirectory) {
        // The argument must be a MonitoringDirectory, or the cast throws.
        return initializeDirectory((MonitoringDirectory) operationsDirectory);
    }

    public Future initializeDirectory(MonitoringDirectory operationsDirectory) {
        return executor.submit(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Initializing data store", "IBG-SR");
            // Assigned inside the task, so tasks queued before it still run against the previous
            // directory.
            this.operationsDirectory = operationsDirectory;
            return Boolean.TRUE;
        });
    }

    @Override
    public Future shutdown() {
        return executor.submit(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Shutting down data store", "IBG-SR");
            // Deletes what ChildrenWithParentSelector picks from the current directory before the
            // span id is cleared and a span-less directory replaces it.
            new FileOperationBuilder(new DeleteDirectoryOperation())
                    .withSelector(new ChildrenWithParentSelector())
                    .execute(operationsDirectory);

            opsDirectoryFactory.setCurrentSpanId(null);
            operationsDirectory = opsDirectoryFactory.create();
            return Boolean.TRUE;
        });
    }

    @Override
    public void write(Object log) {
        // Throws ClassCastException for anything other than MutableAnalytics.
        write((MutableAnalytics) log);
    }

    public void write(MutableAnalytics log) {
        // The throttle call is itself queued on the executor; which snapshots reach the consumer,
        // and when, is decided by the throttler.
        executor.execute(SR_MONITORING_STORE_EXEC, () -> throttler.throttle(logConsumer, log, 3000L));
    }

    @Override
    public void endSpan() {
        executor.execute(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Data store's running span is being ended.", "IBG-SR");
            opsDirectoryFactory.setCurrentSpanId(null);
            operationsDirectory = opsDirectoryFactory.create();
        });
    }

    @Override
    public void startSpan(String spanId) {
        executor.execute(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Data store is starting a new span " + spanId + '.', "IBG-SR");
            opsDirectoryFactory.setCurrentSpanId(spanId);
            operationsDirectory = opsDirectoryFactory.create();

            // Runs against the directory just created for the new span, so later flushes for that
            // span have a session file to overwrite.
            new FileOperationBuilder(new CreateFileOperation(new SessionFileResolver()))
                    .withSelector(new SelfFileSelector())
                    .execute(operationsDirectory);
        });
    }

    @Override
    public Future retrieveSpans(JsonAggregator aggregator, FileListSelector spansSelector) {
        return executor.submit(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
            List spans = new FileOperationBuilder(new ReadJsonOperation(new SessionFileResolver(), aggregator))
                    .withSelector(spansSelector)
                    .execute(operationsDirectory);
            // A null read result becomes an empty list, so the Future never yields null.
            return spans == null ? Collections.emptyList() : spans;
        });
    }

    @Override
    public void deleteSpans(FileListSelector spansSelector) {
        executor.execute(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
            new FileOperationBuilder(new DeleteDirectoryOperation())
                    .withSelector(spansSelector)
                    .execute(operationsDirectory);
        });
    }

    @Override
    public Future cleanse() {
        return executor.submit(SR_MONITORING_STORE_EXEC, () -> {
            IbgLogger.d("[Monitoring] Cleansing data store", "IBG-SR");
            new FileOperationBuilder(new DeleteDirectoryOperation())
                    .withSelector(new AllChildrenSelector())
                    .execute(operationsDirectory);
            return Boolean.TRUE;
        });
    }
}
