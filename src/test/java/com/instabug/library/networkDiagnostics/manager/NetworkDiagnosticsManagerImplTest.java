/*
 * Checks that the manager loads yesterday's request counts from its cache and, when enough
 * requests failed, reports them once through the callback as a formatted date, the total and the
 * failed count. The report helper wires the manager with a direct executor, a cache that always
 * loads the given counts and a configuration with diagnostics enabled. It then records every
 * callback argument in a list.
 */
package com.instabug.library.networkDiagnostics.manager;

import static org.junit.Assert.assertEquals;

import com.instabug.library.networkDiagnostics.caching.DiagnosticsCache;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigProvider;
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot;
import com.instabug.library.networkDiagnostics.model.RequestCounts;
import com.instabug.library.util.DateConstants;
import com.instabug.library.util.DateFormatter;
import com.instabug.library.util.threading.OrderedExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticsManagerImplTest {

    /** Runs every task at once on the calling thread. */
    private static final class DirectExecutor extends AbstractExecutorService implements OrderedExecutorService {
        @Override public void execute(String key, Runnable runnable) { runnable.run(); }
        /**
         * The inherited submit wraps the callable and passes it to execute, which runs it at once,
         * so the returned future is already done.
         */
        @Override public <V> Future<V> submit(String key, Callable<V> callable) { return submit(callable); }
        @Override public void execute(Runnable runnable) { runnable.run(); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    private static List<Object> report(int succeeded, int failed) {
        // One day before today's key, so the cached counts are dated yesterday rather than today.
        long yesterday = DateConstants.todayKey() - TimeUnit.DAYS.toMillis(1);
        // Only the first counts carry the values under test; the second counts are all zero.
        DiagnosticsSnapshot cached = new DiagnosticsSnapshot(new RequestCounts(succeeded, failed, yesterday),
                new RequestCounts(0, 0, yesterday));
        DiagnosticsCache cache = new DiagnosticsCache() {
            @Override public DiagnosticsSnapshot load() { return cached; }
            @Override public void save(DiagnosticsSnapshot snapshot) { }
            @Override public void clearCache() { }
        };
        NetworkDiagnosticsConfigProvider config = new NetworkDiagnosticsConfigProvider() {
            @Override public boolean getNetworkDiagnosticsEnabled() { return true; }
            @Override public void setNetworkDiagnosticsEnabled(boolean enabled) { }
        };
        NetworkDiagnosticsManagerImpl manager = new NetworkDiagnosticsManagerImpl(new DirectExecutor(), config, cache,
                Executors.newSingleThreadScheduledExecutor(), Runnable::run);

        List<Object> calls = new ArrayList<>();
        manager.loadFromCache();
        // The callback appends the date, the total and the failed count. For 3 succeeded and 7
        // failed, that is yesterday's date, 10 and 7.
        manager.reportDiagnostics((date, total, failedCount) -> calls.addAll(Arrays.asList(date, total, failedCount)));
        // The totals are reported once, then cleared.
        manager.reportDiagnostics((date, total, failedCount) -> calls.add("again"));
        return calls;
    }

    @Test
    public void yesterdaysFailureRateAtSeventyPercentIsReportedOnce() {
        String yesterday = DateFormatter.format(DateConstants.todayKey() - TimeUnit.DAYS.toMillis(1), "dd-MM-yyyy");

        // 7 failed out of 10 is 70%, which is reported. The list holds no again entry, so the
        // second report call found nothing left to report.
        assertEquals(Arrays.asList(yesterday, 10, 7), report(3, 7));
    }

    @Test
    public void aLowerFailureRateIsNotReported() {
        // 6 failed out of 10 is 60%, too low to report, so neither call reaches its callback.
        assertEquals(Collections.emptyList(), report(4, 6));
    }
}
