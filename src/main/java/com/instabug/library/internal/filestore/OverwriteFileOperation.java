/*
 * Serializes a JSON-convertible value and writes it over a selected file: the selector maps the
 * input directory to a target, the target must pass the exists helper, and the JSON text is
 * written as UTF-8 bytes through a FileOutputStream opened without append, which replaces previous
 * contents. A null from the selector or the exists helper skips writing. Errors after the null
 * check are captured and reported rather than thrown.
 */
package com.instabug.library.internal.filestore;

import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.FileExtensionsKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class OverwriteFileOperation implements FileOperation {

    /**
     * Source of the JSON written on each overwrite; toJson is called afresh every time, so the
     * file reflects the value's state at write time.
     */
    @NotNull
    private final JsonConvertible cacheable;

    @NotNull
    private final FileSelector fileSelector;

    public OverwriteFileOperation(@NotNull FileSelector fileSelector, @NotNull JsonConvertible jsonCachable) {
        Intrinsics.checkNotNullParameter(fileSelector, "fileSelector");
        Intrinsics.checkNotNullParameter(jsonCachable, "cacheable");

        this.fileSelector = fileSelector;
        cacheable = jsonCachable;
    }

    public void overwrite(@NotNull StorageFile storageFile) {
        Intrinsics.checkNotNullParameter(storageFile, "input");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            FileExtensionsKt.logInfo("[File Op] Overwriting file in parent directory " + storageFile, null, 1, null);
            File file = (File) fileSelector.invoke(storageFile);

            // Stays null when no file was selected or there was nothing to write
            Object written = null;
            if (file != null) {
                FileExtensionsKt.logDebug("[File Op] Selected " + file + " for operations", null, 1, null);
                File existingFile = FileExtensions.takeIfExists(file);
                if (existingFile != null) {
                    // Opening the stream truncates the file at once, so if toJson returns null or
                    // throws, the file is left empty rather than holding its old contents.
                    FileOutputStream outputStream = new FileOutputStream(existingFile);
                    Throwable th = null;
                    try {
                        FileOutputStream fileOutputStream = outputStream;

                        JSONObject json = cacheable.toJson();
                        if (json != null) {
                            String jsonString = json.toString();
                            if (jsonString != null) {
                                Intrinsics.checkNotNullExpressionValue(jsonString, "toString()");
                                Charset charset = Charsets.UTF_8;
                                byte[] bytes = jsonString.getBytes(charset);
                                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                fileOutputStream.write(bytes);
                                written = bytes;
                            }
                        }
                    } catch (Throwable cause) {
                        // The error is kept so closeFinally can attach any close failure to it as
                        // suppressed, then it is rethrown to the outer catch.
                        th = cause;
                        throw cause;
                    } finally {
                        CloseableKt.closeFinally(outputStream, th);
                    }
                }
            }

            // Every null case shares the doesn't-exist log and succeeds as Unit; after a write the
            // byte array becomes the success value.
            if (written == null) {
                FileExtensionsKt.logInfo("[File Op] Selected file doesn't exist", null, 1, null);
                result = Unit.INSTANCE;
            } else {
                result = written;
            }

            result = Result.constructor_impl(result);
        } catch (Throwable error) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }

        ResultExtensionsKt.reportFailure(result, FileExtensionsKt.errorMessage("[File Op] Error while overwriting file."), false, null, 6, null);

    }

    @Override
    public Object invoke(Object input) {
        overwrite((StorageFile) input);
        return Unit.INSTANCE;
    }

}
