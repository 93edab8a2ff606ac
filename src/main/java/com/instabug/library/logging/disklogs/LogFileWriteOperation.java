/*
 * Appends one log text to a given file as an encrypted line. It offers a blocking path that
 * returns the file's Uri and an asynchronous path that runs on an orchestrator worker thread and
 * reports through a callback. Both paths share writeLog, which skips writing when the context is
 * null or memory is low, encrypts with the static key, and appends the result followed by "\n\r".
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.memory.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LogFileWriteOperation implements DiskOperation {

    private final File logFile;
    private String logText;

    LogFileWriteOperation(File logFile, String logText) {
        this.logFile = logFile;
        this.logText = logText;
    }

    @Override
    public Object execute(Object context) {
        return writeAndGetUri((Context) context);
    }

    @Override
    public void executeAsync(Object context, DiskOperationCallback callback) {
        writeAsync((Context) context, callback);
    }

    public Uri writeAndGetUri(Context context) {
        try {
            writeLog(logText, context);
        } catch (IOException e) {
            // IGNORE
        }
        // The Uri is returned even when the write was skipped or failed, so it does not show that
        // the text reached the file.
        return Uri.fromFile(logFile);
    }

    public void writeAsync(final Context context, final DiskOperationCallback callback) {
        ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(new Action() {
            @Override
            public void run() {
                try {
                    writeLog(logText, context);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    return;
                }
                // onSuccess is also called when writeLog skipped the write because the context was
                // null or memory was low.
                if (callback != null) {
                    callback.onSuccess(Uri.fromFile(logFile));
                }
            }
        }).orchestrate();
    }

    private void writeLog(String log, Context context) throws IOException {
        if (context != null && !MemoryUtils.isLowMemory(context)){
            // The true flag opens the file in append mode, so earlier lines are kept.
            OutputStream outputStream = new FileOutputStream(logFile, true);
            try {
                String encryptMessage = EncryptionManager.encryptWithStaticKey(log);
                if (encryptMessage != null) {
                    outputStream.write(encryptMessage.getBytes("UTF-8"));
                    outputStream.write("\n\r".getBytes("UTF-8"));
                } else {
                    // A null encryption result writes nothing and is reported as a non-fatal
                    // instead.
                    IBGDiagnostics.reportNonFatal(new Exception("Error writing logs exception"), "Couldn't write logs to file due to error in encryption");
                }
            } catch (Throwable t) {
                InstabugSDKLogger.e("IBG-Core","Error while attamp to write log disk operator"+t.getMessage());
                t.getMessage();
            } finally {
                // Closing in finally releases the file handle even after a caught error; a failure
                // while closing propagates as an IOException.
                outputStream.close();
            }
        }
    }
}
