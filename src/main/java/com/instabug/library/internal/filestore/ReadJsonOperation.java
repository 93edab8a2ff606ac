/*
 * Reads the selected file line by line, parsing each line as its own JSON object and feeding it to
 * the aggregator, so the file must hold one object per line. The selector maps the input directory
 * to the target file, and a missing selection or missing file only logs. On success the
 * aggregator's result is returned; on error the value captured before reading is passed to the
 * reporter as the fallback.
 */
package com.instabug.library.internal.filestore;

import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.FileExtensionsKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ReadJsonOperation implements FileOperation {

    @NotNull
    private final JsonAggregator aggregator;

    @NotNull
    private final FileSelector fileSelector;

    public ReadJsonOperation(@NotNull FileSelector fileSelector, @NotNull JsonAggregator jsonAggregator) {
        Intrinsics.checkNotNullParameter(fileSelector, "fileSelector");
        Intrinsics.checkNotNullParameter(jsonAggregator, "aggregator");
        this.fileSelector = fileSelector;
        aggregator = jsonAggregator;
    }

    @Nullable
    public Object readJson(@NotNull StorageFile storageFile) {
        Intrinsics.checkNotNullParameter(storageFile, "input");

        // Taken before reading as the fallback; with JsonArrayAggregator this is the same array
        // object, so lines added before a failure still show up in it.
        Object defaultResult = aggregator.getResult();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            FileExtensionsKt.logInfo("[File Op] Reading JSON from file in parent directory " + storageFile, null, 1, null);
            File file = (File) fileSelector.invoke(storageFile);

            if (file == null) {
                result = null;
            } else {
                FileExtensionsKt.logDebug("[File Op] Selected " + file + " for operations", null, 1, null);
                File existingFile = FileExtensions.takeIfExists(file);
                if (existingFile == null) {
                    result = null;
                } else {
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(existingFile), Charsets.UTF_8);
                    // 8192 is the reader's buffer size in chars.
                    BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                    Throwable th = null;
                    try {
                        String readLine;
                        // Each line must be a complete JSON object: a blank line or a line such as
                        // [1,2] makes the JSONObject constructor throw, ending the read and
                        // turning the whole call into a failure.
                        while ((readLine = reader.readLine()) != null) {
                            aggregator.add(new JSONObject(readLine));
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable cause) {
                        th = cause;
                        throw cause;
                    } finally {
                        CloseableKt.closeFinally(reader, th);
                    }
                }

            }

            if (result == null) {
                FileExtensionsKt.logInfo("[File Op] Selected file for operations doesn't exist", null, 1, null);
            }

            // The aggregator's result is the success value even when no file was read, so a
            // missing file returns whatever was added before.
            result = Result.constructor_impl(aggregator.getResult());
        } catch (Throwable error) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }

        return ResultExtensionsKt.getOrReportFailure(result, defaultResult, FileExtensionsKt.errorMessage("[File Op] Error while Reading JSON from file"), false, null, 12, null);

    }

    @Override
    public Object invoke(Object input) {
        return readJson((StorageFile) input);
    }
}
