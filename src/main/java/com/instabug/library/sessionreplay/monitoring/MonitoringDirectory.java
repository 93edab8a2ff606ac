/*
 * Models an "sr-monitoring" directory under a root directory, with one subdirectory per span as
 * its children. MonitoringDirectoryProvider builds a new instance on each call from a context
 * source and a root-directory function. Each instance carries whatever span id was last passed to
 * setCurrentSpanId. The instance resolves its file to the subdirectory named after that id, and
 * getChildren lists every other subdirectory as an older session.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import com.instabug.library.internal.filestore.CurrentSpanHolder;
import com.instabug.library.internal.filestore.SelectableFile;
import com.instabug.library.internal.filestore.StorageFile;
import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.IbgLogger;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import runtime.Result;
import o.ValueProvider;

public final class MonitoringDirectory extends SelectableFile {

    /**
     * Holds the span id between calls, so setCurrentSpanId must come before invoke for the
     * directory to point at a session. Until then the id is null and getFile yields null.
     */
    public static final class MonitoringDirectoryProvider implements CurrentSpanHolder {
        private final ValueProvider contextGetter;
        private final Function1 rootDirGetter;
        private String spanId;

        public MonitoringDirectoryProvider(ValueProvider contextGetter, Function1 rootDirGetter) {
            Intrinsics.checkNotNullParameter(contextGetter, "contextGetter");
            Intrinsics.checkNotNullParameter(rootDirGetter, "rootDirGetter");
            this.contextGetter = contextGetter;
            this.rootDirGetter = rootDirGetter;
        }

        /**
         * Returns null when the context is null, when the root function returns null, or when the
         * conversion to StorageFile gives null. Otherwise each call builds a fresh instance
         * instead of reusing one.
         */
        public MonitoringDirectory createDirectory() {
            Context context = (Context) this.contextGetter.get();
            if (context != null) {
                File file = (File) this.rootDirGetter.invoke(context);
                if (file != null) {
                    StorageFile parent = FileExtensions.toStorageFile(file);
                    if (parent != null) {
                        return new MonitoringDirectory(this.spanId, parent);
                    }
                }
            }
            return null;
        }

        @Override // com.instabug.library.internal.filestore.CurrentSpanHolder
        public StorageFile invoke() {
            return createDirectory();
        }

        @Override // com.instabug.library.internal.filestore.CurrentSpanHolder
        public void setCurrentSpanId(String str) {
            this.spanId = str;
        }
    }

    /**
     * Nullable. It names both the current session subdirectory and the one subdirectory that
     * getChildren leaves out.
     */
    private final String sessionId;

    public MonitoringDirectory(String str, StorageFile parent) {
        super(parent, "sr-monitoring");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = str;
    }

    /**
     * Resolves to the current session directory, so the result is null whenever no span id was
     * set.
     */
    @Override
    public StorageFile getFile() {
        return getCurrentSession();
    }

    /**
     * Lists subdirectories other than the current one. For example, with "a", "b" and the file
     * "x.txt" present and current id "b", only "a" is returned. A null listing becomes an empty
     * list. Any throwable is captured as a failed Result, which is handed to getOrDefault along
     * with an empty list and an error logger.
     */
    @Override
    public List getChildren() {
        Object session;
        try {
            Result.Companion companion = Result.Companion;
            File[] listFiles = listFiles(file -> isOldSpanDirectory(this, file));
            Collection directories;
            if (listFiles != null) {
                directories = new ArrayList(listFiles.length);
                for (File file : listFiles) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    directories.add(new SessionDirectory(name, this));
                }
            } else {
                directories = null;
            }
            session = Result.constructor_impl(directories == null ? CollectionsKt.emptyList() : directories);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            session = Result.constructor_impl(ResultKt.createFailure(th));
        }
        List children = CollectionsKt.emptyList();
        return (List) ResultExtensionsKt.getOrDefault(session, children, IbgLogger.errorLogger("[Monitoring] Error retrieving monitoring old spans directories"), false, "IBG-SR", 4, null);
    }

    public SessionDirectory getCurrentSession() {
        String str = this.sessionId;
        if (str != null) {
            return new SessionDirectory(str, this);
        }
        return null;
    }

    // Accepts directories of spans other than the current one.
    private static final boolean isOldSpanDirectory(MonitoringDirectory monitoringDirectory, File it) {
        Intrinsics.checkNotNullParameter(monitoringDirectory, "$this_runCatching");
        // With a null session id no file name equals it, so every subdirectory counts as old.
        return it.isDirectory() && !Intrinsics.areEqual((Object) it.getName(), (Object) monitoringDirectory.sessionId);
    }
}
