package com.instabug.library.sessionreplay;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.model.SessionLog;
import com.instabug.library.sessionreplay.monitoring.FileNotExistException;
import com.instabug.library.sessionreplay.monitoring.LogWriteException;
import com.instabug.library.util.extenstions.FileExtensions;

import java.io.File;
import java.io.FileOutputStream;

import runtime.Result;

import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles writing session log data to JSON files in the file system.
 * @param log The session log data to be written. Must contain a valid JSONObject representation.
 *
 * @throws LogWriteException If any error occurs during file writing operations
 * @throws JSONException If there are issues with JSON serialization
 */
public final class LogJsonFileWriter implements FileOperation {
    private final SessionLog log;

    public LogJsonFileWriter(SessionLog log) {
        Intrinsics.checkNotNullParameter(log, "log");
        this.log = log;
    }

    /**
     * Safely appends the session log data as a line to the logs file of the specified directory.
     *
     * @return the number of bytes written, or 0 if the log has no JSON representation
     */
    public Integer writeLogToFile(SessionDirectory sessionDirectory) throws LogWriteException, JSONException {
        Intrinsics.checkNotNullParameter(sessionDirectory, "input");

        // getSrJsonRep and toString run outside the try, so a JSONException from them is thrown as
        // is, not wrapped.
        JSONObject jsonObject = this.log.getSrJsonRep();
        // A log without JSON writes nothing and returns 0.
        if (jsonObject == null) return 0;

        String jsonStr = jsonObject.toString();
        if (jsonStr == null) return 0;

        String str = jsonStr;
        // Size is counted in UTF-8 bytes, not characters.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] buffer = bytes;
        Object invoked;
        try {
            Result.Companion companion = Result.Companion;
            File file = sessionDirectory.getLogsFile();
            File newFile = file;
            File fileParent = newFile.getParentFile();
            if (fileParent != null) {
                File parent = fileParent;
                File parentDir = parent.exists() ? parent : null;
                if (parentDir == null) {
                    FileExtensions.createDirectory(fileParent);
                    Unit unit = Unit.INSTANCE;
                }
            }

            File fileFile = newFile;
            File file3 = fileFile.exists() ? fileFile : null;
            if (file3 == null) {
                FileExtensions.createFile(newFile);
                Unit unit2 = Unit.INSTANCE;
            }

            // The parent directory and file are created first; if no writable file results,
            // FileNotExistException is thrown and wrapped below.
            File newLogFile = FileExtensions.getWritableFile(newFile);
            if (newLogFile == null) {
                String absolutePath = sessionDirectory.getLogsFile().toString();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "input.logsFile.toString()");
                String str2 = absolutePath;
                throw new FileNotExistException(str2);
            }

            // Opens in append mode so earlier lines stay.
            FileOutputStream fOut = new FileOutputStream(newLogFile, true);
            Throwable argT0 = null;

            try {
                fOut.write(buffer);
                // A newline byte ends each log so the file holds one JSON object per line.
                fOut.write(10);
                Unit unit3 = Unit.INSTANCE;

            } catch (Throwable writeError) {
                argT0 = writeError;
                throw writeError;
            } finally {
                // Closes the stream on success and failure; a close error is added to a write
                // error rather than replacing it.
                CloseableKt.closeFinally(fOut, argT0);
            }

            // The count includes the newline: {"a":1} is 7 bytes, so 8 is returned.
            invoked = Result.constructor_impl(Integer.valueOf(buffer.length + 1));

        } catch (Throwable invoked2) {
            Result.Companion companion2 = Result.Companion;
            invoked = Result.constructor_impl(ResultKt.createFailure(invoked2));
        }
        // Every failure inside the try, including a missing writable file, leaves as
        // LogWriteException.
        Throwable error = Result.exceptionOrNull_impl(invoked);
        if (error != null) {
            throw new LogWriteException(error);
        }

        ResultKt.throwOnFailure(invoked);
        return (Integer) invoked;
    }

    /**
     * Delegates to {@link #writeLogToFile(SessionDirectory)}.
     */
    @Override // com.instabug.library.internal.filestore.FileOperation
    public Object invoke(Object input) throws LogWriteException, JSONException {
        return writeLogToFile((SessionDirectory) input);
    }
}
