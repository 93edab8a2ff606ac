/*
 * Owns the on-disk layout of session replay: a session-replay folder under a base directory
 * obtained from a context, holding one subfolder per span. The current span's id is kept in a
 * field. Every lookup, listing and file operation here runs as a task queued on the executor under
 * the SR-dir-exec key, so the span id is set and read there rather than on the calling thread.
 * Blocking getters wait on the future, the submit methods hand the future back, and the setter
 * returns at once.
 */
package com.instabug.library.sessionreplay;

import android.content.Context;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.monitoring.MonitoringParseException;
import com.instabug.library.sessionreplay.monitoring.MonitoringReadException;
import com.instabug.library.sessionreplay.monitoring.MonitoringStoreException;
import com.instabug.library.sessionreplay.monitoring.MonitoringWriteException;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class SessionDirectoryManager implements SessionReplayTask {

    /**
     * Supplies the context each time a path is resolved; a null context means no directory.
     */
    private final Function0 contextGetter;
    /**
     * Maps a context to the base directory; returning null also means no directory.
     */
    private final Function1 baseDirectoryGetter;
    /**
     * Null until a span id is set; while null, current-span lookups return null and the old-span
     * listing keeps every entry.
     */
    private String currentSpanId;
    private final OrderedExecutorService executor;

    public SessionDirectoryManager(OrderedExecutorService executor, Function0 ctxGetter, Function1 baseDirectoryGetter) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(ctxGetter, "ctxGetter");
        Intrinsics.checkNotNullParameter(baseDirectoryGetter, "baseDirectoryGetter");
        this.executor = executor;
        this.contextGetter = ctxGetter;
        this.baseDirectoryGetter = baseDirectoryGetter;
    }

    /**
     * Static bridges through which the task classes reach this class's private lookups and the
     * span-id field.
     */
    public static final SessionDirectory accessCurrentSpanDirectory(SessionDirectoryManager manager) {
        return manager.resolveCurrentSpan();
    }

    public static final File accessFilesDirectory(SessionDirectoryManager manager) {
        return manager.getSessionReplayDirectory();
    }

    public static final List accessOldSpanDirectories(SessionDirectoryManager manager) {
        return manager.listSpanDirectories();
    }

    public static final void assignCurrentSpanId(SessionDirectoryManager manager, String spanId) {
        manager.currentSpanId = spanId;
    }

    private final SessionDirectory resolveCurrentSpan() {
        File rootFolder;
        String localId = this.currentSpanId;
        // Example: span abc with base /files gives a SessionDirectory for
        // /files/session-replay/abc.
        if (localId != null && (rootFolder = getSessionReplayDirectory()) != null) {
            return new SessionDirectory(localId, rootFolder);
        }
        return null;
    }

    private final File getSessionReplayDirectory() {
        File home;
        Context container = (Context) this.contextGetter.invoke();
        // Resolved again on every call, so a context or base directory that appears later is
        // picked up.
        if (container != null && (home = (File) this.baseDirectoryGetter.invoke(container)) != null) {
            return new File(home, "session-replay");
        }
        return null;
    }

    public SessionDirectory fetchCurrentSpanDirectory() throws InterruptedException, ExecutionException {
        // Blocks the caller until the queued lookup has run; failures inside the task come back as
        // null, not as an exception.
        return (SessionDirectory) this.executor.submit("SR-dir-exec", new CurrentSpanDirectoryTask(this.executor, "IBG-SR", "Failure while retrieving current dir", this)).get();
    }

    public Future submitOnCurrentSpan(FileOperation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return this.executor.submit("SR-dir-exec", () -> invokeOnCurrentSpan(this, operation));
    }

    private static final Object invokeOnCurrentSpan(SessionDirectoryManager this$0, FileOperation $operation)
            throws MonitoringStoreException, MonitoringReadException, MonitoringWriteException,
            MonitoringParseException, JSONException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($operation, "$operation");
        // The operation is skipped when no current span resolves, and the future then yields null.
        SessionDirectory currentDir = this$0.resolveCurrentSpan();
        if (currentDir != null) {
            return $operation.invoke(currentDir);
        }
        return null;
    }

    public Future submitOnSpanDirectories(FileOperation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return this.executor.submit("SR-dir-exec", () -> invokeOnSpanDirectories(operation, this));
    }

    private static final Object invokeOnSpanDirectories(FileOperation $operation, SessionDirectoryManager this$0)
            throws MonitoringStoreException, MonitoringReadException, MonitoringWriteException,
            MonitoringParseException, JSONException {
        Intrinsics.checkNotNullParameter($operation, "$operation");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The operation always receives a list, which is empty when the root is missing or
        // unreadable.
        return $operation.invoke(this$0.listSpanDirectories());
    }

    private final List listSpanDirectories() {
        List directories;
        File root = getSessionReplayDirectory();
        if (root != null) {
            // Keeps every entry whose name differs from the current span id, files as well as
            // folders. Example: entries a, b and c with current span b give directories for a and
            // c.
            File[] spanDirs = root.listFiles(candidate -> isNotCurrentSpanDirectory(this, candidate));
            // listFiles returns null when the root is not a readable directory, and that case ends
            // up as an empty list.
            if (spanDirs == null) {
                directories = null;
            } else {
                ArrayList arrayList = new ArrayList(spanDirs.length);
                for (File file : spanDirs) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "spanDir.name");
                    arrayList.add(new SessionDirectory(name, root));
                }
                directories = arrayList;
            }
            if (directories != null) {
                return directories;
            }
        }
        return CollectionsKt.emptyList();
    }

    private static final boolean isNotCurrentSpanDirectory(SessionDirectoryManager this$0, File it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With no span id set, no name equals null, so nothing is filtered out.
        return !Intrinsics.areEqual((Object) it.getName(), (Object) this$0.currentSpanId);
    }

    @Override
    public void deleteFilesDirectory() {
        // Does not delete anything itself; it passes this manager to
        // SessionReplayTaskHelper.register.
        SessionReplayTask.SessionReplayTaskHelper.register(this);
    }

    @Override
    public Future submit(FileOperation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return this.executor.submit("SR-dir-exec", () -> invokeOnFilesDirectory(this, operation));
    }

    private static final Object invokeOnFilesDirectory(SessionDirectoryManager this$0, FileOperation $operation)
            throws MonitoringStoreException, MonitoringReadException, MonitoringWriteException,
            MonitoringParseException, JSONException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($operation, "$operation");
        File it = this$0.getSessionReplayDirectory();
        // Without a session-replay root the operation is not run and the future yields null.
        if (it != null) {
            return $operation.invoke(it);
        }
        return null;
    }

    @Override
    public Object getCurrentSpanDirectory() throws InterruptedException, ExecutionException {
        return fetchCurrentSpanDirectory();
    }

    @Override
    public File getFilesDirectory() {
        OrderedExecutorService orderedExecutorService = this.executor;
        String tag = "IBG-SR";
        try {
            String errorMessage = "Failure while retrieving files dir";
            Callable callable = new FilesDirectoryTask(orderedExecutorService, tag, errorMessage, this);
            // get declares checked exceptions that this override cannot declare, so whatever it
            // throws is passed on unchanged through rethrowUnchecked.
            Object result = orderedExecutorService.submit("SR-dir-exec", callable).get();
            return (File) result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // com.instabug.library.sessionreplay.SessionReplayTask
    public List getOldSpansDirectories() throws InterruptedException, ExecutionException {
        OrderedExecutorService orderedExecutorService = this.executor;
        String tag = "IBG-SR";
        String errorMessage = "Failure while retrieving old dirs";
        Callable callable = new OldSpanDirectoriesTask(orderedExecutorService, tag, errorMessage, this);
        Object result = orderedExecutorService.submit("SR-dir-exec", callable).get();
        List listValueOrDefault = (List) result;
        // A failed task returns null, which callers then see as an empty list.
        return listValueOrDefault == null ? CollectionsKt.emptyList() : listValueOrDefault;
    }

    @Override // com.instabug.library.sessionreplay.SessionReplayTask
    public void setCurrentSpanId(String spanId) {
        OrderedExecutorService orderedExecutorService = this.executor;
        String tag = "IBG-SR";
        String errorMessage = "Failure while setting current span ID";
        SetCurrentSpanIdTask setCurrentSpanIdTask = new SetCurrentSpanIdTask(orderedExecutorService, tag, errorMessage, this, spanId);
        // Queued without waiting, so the id may not be set yet when this returns; failures are
        // only reported and logged inside the task.
        orderedExecutorService.execute("SR-dir-exec", setCurrentSpanIdTask);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is and the method never
        // returns; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
