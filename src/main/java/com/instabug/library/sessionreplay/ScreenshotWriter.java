/*
 * Writes one screenshot bitmap into a session directory's screenshots folder, in a file named by
 * the screenshot identifier, and returns the file's length. writeScreenshot creates the parent
 * directory when it is absent and streams the bitmap through the compressor via a buffered stream.
 * It then calls clearScreenshot on the log, checks that the file exists, and passes its path to
 * encryptBeforeMarshmallow. Any failure reaches the caller as a ScreenshotWriteException wrapping
 * the cause. Each instance is bound to one ScreenshotLog, and invoke runs it as a file operation
 * on a SessionDirectory.
 */
package com.instabug.library.sessionreplay;

import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.bitmap.BitmapCompressor;
import com.instabug.library.sessionreplay.model.ScreenshotLog;
import com.instabug.library.sessionreplay.monitoring.DirectoryNotExistException;
import com.instabug.library.sessionreplay.monitoring.FileNotExistException;
import com.instabug.library.sessionreplay.monitoring.ScreenshotWriteException;
import com.instabug.library.util.extenstions.FileExtensions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import runtime.Result;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ScreenshotWriter implements FileOperation {
    private final BitmapCompressor bitmapCompressor;
    private final ScreenshotLog screenshot;

    public ScreenshotWriter(ScreenshotLog screenshotLog, BitmapCompressor bitmapCompressor) {
        this.screenshot = screenshotLog;
        this.bitmapCompressor = bitmapCompressor;
    }

    public Long writeScreenshot(SessionDirectory sessionDirectory) throws ScreenshotWriteException {
        File file = new File(sessionDirectory.getScreenshotsDirectory(), this.screenshot.getScreenshotIdentifier());
        Object obj;

        try {
            Result.Companion companion = Result.Companion;
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // ensureDirectory may fail to create the folder, so existence is checked again and
                // a DirectoryNotExistException is thrown if it is still missing.
                if (!parentFile.exists()) {
                    FileExtensions.ensureDirectory(parentFile);
                }
                if (!parentFile.exists()) {
                    String file2 = parentFile.toString();
                    throw new DirectoryNotExistException(file2);
                }
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // On a compression error the stream is closed with that error as the cause and the
            // error is rethrown; the success path closes it with null below.
            try {
                compressAndWrite(bufferedOutputStream, file);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(bufferedOutputStream, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(bufferedOutputStream, null);
            // clearScreenshot runs only after a successful close; a compression error skips it.
            this.screenshot.clearScreenshot();
            // If the bitmap was null, compressAndWrite wrote nothing but opening the
            // FileOutputStream already created the file, so this check passes and the method
            // returns a length of 0.
            if (!file.exists()) {
                String file4 = file.toString();
                throw new FileNotExistException(file4);
            }
            String path = Uri.fromFile(file).getPath();
            if (path != null) {
                InstabugCore.encryptBeforeMarshmallow(path);
            }
            // The length is read after the encrypt call, so it reflects the file as it is on disk
            // after that step.
            obj = Result.constructor_impl(Long.valueOf(file.length()));
        } catch (Throwable th3) {
            Result.Companion companion3 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th3));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            // Every exception, including DirectoryNotExistException and FileNotExistException,
            // reaches callers only wrapped in ScreenshotWriteException.
            throw new ScreenshotWriteException(exceptionOrNull);
        }
        ResultKt.throwOnFailure(obj);
        return (Long) obj;
    }

    @Override
    public Object invoke(Object obj) throws ScreenshotWriteException {
        return writeScreenshot((SessionDirectory) obj);
    }

    /**
     * Returns null without writing when the bitmap is null, and returns Unit after a successful
     * compress. On a compression failure the partial file is deleted quietly before the error is
     * rethrown.
     */
    private final Unit compressAndWrite(BufferedOutputStream bufferedOutputStream, File file) {
        Bitmap screenshot = this.screenshot.getScreenshot();
        if (screenshot != null) {
            Object obj;
            try {
                Result.Companion companion = Result.Companion;
                this.bitmapCompressor.compress(screenshot, bufferedOutputStream);
                obj = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                obj = Result.constructor_impl(ResultKt.createFailure(th));
            }
            if (Result.exceptionOrNull_impl(obj) != null) {
                FileExtensions.deleteQuietly(file);
            }
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        return null;
    }
}
