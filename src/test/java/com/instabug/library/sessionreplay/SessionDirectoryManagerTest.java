/*
 * Checks that the manager keeps its files in a session-replay folder inside the base directory it
 * is given, and treats each subfolder as a span directory. It tells the current span from old ones
 * by id and deletes the whole folder on request. Tasks given to the manager's executor finish
 * before each call returns, so the test reads results without waiting.
 */
package com.instabug.library.sessionreplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.instabug.library.util.threading.OrderedExecutorService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SessionDirectoryManagerTest {

    /** Runs every task at once on the calling thread. */
    private static final class DirectExecutor extends AbstractExecutorService implements OrderedExecutorService {
        @Override public void execute(String key, Runnable runnable) { runnable.run(); }
        /**
         * The inherited submit hands the callable to execute below, so the returned future is done
         * at once.
         */
        @Override public <V> Future<V> submit(String key, Callable<V> callable) { return submit(callable); }
        @Override public void execute(Runnable runnable) { runnable.run(); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void spansLiveUnderTheReplayDirectoryAndTheCurrentOneIsNotOld() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The second lambda maps the context to the base directory, here the temporary folder.
        SessionDirectoryManager manager = new SessionDirectoryManager(new DirectExecutor(), () -> context, ctx -> tmp.getRoot());
        // No current span id has been set yet, so there is no current span directory.
        assertNull(manager.getCurrentSpanDirectory());

        File replay = manager.getFilesDirectory();
        assertEquals(new File(tmp.getRoot(), "session-replay"), replay);
        // Both subfolders must exist on disk. Because && short-circuits, the second mkdirs runs
        // only if the first one succeeded.
        assertTrue(new File(replay, "old").mkdirs() && new File(replay, "now").mkdirs());
        manager.setCurrentSpanId("now");

        assertEquals(new File(replay, "now"), ((SessionDirectory) manager.getCurrentSpanDirectory()).getFilesDirectory());
        // Only old comes back, since now is the current span.
        List old = manager.getOldSpansDirectories();
        assertEquals(1, old.size());
        assertEquals("old", ((SessionDirectory) old.get(0)).getFilesDirectory().getName());

        manager.deleteFilesDirectory();
        // The folder is gone, together with both span subfolders inside it.
        assertFalse(replay.exists());
    }
}
