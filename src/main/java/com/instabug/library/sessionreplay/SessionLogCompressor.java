/*
 * Gzip-compresses a session's logs file into its compressed counterpart and then deletes the plain
 * logs file, through one shared stateless FileOperation that takes a SessionDirectory. Every
 * failure inside the work is captured as a Result failure and rethrown as a CompressionException,
 * so callers deal with only one exception type. When no logs file exists, nothing is compressed or
 * deleted and the operation returns Unit.
 */
package com.instabug.library.sessionreplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.monitoring.CompressionException;
import com.instabug.library.sessionreplay.monitoring.FileNotExistException;
import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.StreamExtensions;

public abstract class SessionLogCompressor {
    /**
     * One shared instance serves all callers. An argument that is not a SessionDirectory fails the
     * cast with ClassCastException before the CompressionException wrapping applies.
     */
    private static final FileOperation compressOperation = new FileOperation() {
        @Override
        public Object invoke(Object obj) {
            return SessionLogCompressor.compressSessionLogs((SessionDirectory) obj);
        }
    };

    public static final FileOperation getCompressOperation() {
        return compressOperation;
    }

    // Gzips the session's logs file into its compressed logs file, then deletes the original logs file.
    private static final Unit compressSessionLogs(SessionDirectory directory) throws CompressionException {
        Object result;
        Intrinsics.checkNotNullParameter(directory, "directory");
        try {
            Result.Companion companion = Result.Companion;
            File logsFile = directory.getLogsFile();
            if (logsFile.exists()) {
                FileInputStream fileInputStream = new FileInputStream(logsFile);
                try {
                    File logsCpFile = directory.getLogsCpFile();
                    File parentFile = logsCpFile.getParentFile();
                    if (parentFile != null) {
                        Intrinsics.checkNotNullExpressionValue(parentFile, "parentFile");
                        // The double negation clears parentFile when the parent already exists, so
                        // ensureDirectory runs only for a missing parent.
                        if (!(!parentFile.exists())) {
                            parentFile = null;
                        }
                        if (parentFile != null) {
                            FileExtensions.ensureDirectory(parentFile);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    // Creates an empty compressed file first so that takeIfExists below finds it.
                    // If the file still does not exist after this, no compression happens.
                    if (!logsCpFile.exists()) {
                        FileExtensions.createFile(logsCpFile);
                        Unit unit = Unit.INSTANCE;
                    }
                    File existingCpFile = FileExtensions.takeIfExists(logsCpFile);
                    if (existingCpFile != null) {
                        // FileOutputStream truncates any earlier compressed content, so a rerun
                        // replaces the file instead of appending. The gzip trailer is written only
                        // when the stream is closed by closeFinally.
                        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(new FileOutputStream(existingCpFile));
                        try {
                            StreamExtensions.copyFrom(gzipOutputStream, fileInputStream, 0, 2, (Object) null);
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable cause) {
                            // The cause is handed to CloseableKt.closeFinally with the stream before
                            // being rethrown, so the failure still propagates.
                            try {
                                throw cause;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(gzipOutputStream, cause);
                                throw rethrown;
                            }
                        }
                        CloseableKt.closeFinally(gzipOutputStream, null);
                    }
                    // A null here means the compressed file could not be made to exist. The
                    // FileNotExistException is wrapped into a CompressionException at the end,
                    // like any other failure.
                    if (existingCpFile == null) {
                        String string = directory.getLogsCpFile().toString();
                        Intrinsics.checkNotNullExpressionValue(string, "directory.compressedLogsFile.toString()");
                        throw new FileNotExistException(string);
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    // Uses the same close-then-rethrow pattern for the input stream, so the logs
                    // file is closed before any failure escapes.
                    try {
                        throw cause;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(fileInputStream, cause);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(fileInputStream, null);
            }
            // Deletion happens only after both streams are closed. If the logs file is absent, the
            // Result holds null; otherwise it holds deleteSafely's boxed return value, which is
            // not used further.
            File logsFileToDelete = directory.getLogsFile();
            if (!logsFileToDelete.exists()) {
                logsFileToDelete = null;
            }
            result = Result.constructor_impl(logsFileToDelete != null
                    ? Result.box_impl(FileExtensions.deleteSafely(logsFileToDelete)) : null);
        } catch (Throwable failure) {
            Result.Companion failureCompanion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(failure));
        }
        // Any captured failure becomes a CompressionException carrying the original cause. By the
        // time the following throwOnFailure runs, the result can only be a success, so that call
        // never throws.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            throw new CompressionException(error);
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
