/*
 * Builds a POST request that uploads one file of a session, or returns null when that file cannot
 * be resolved. The endpoint's :session_id placeholder is filled from the app token, the session's
 * start time and its partial id. The file comes from a getter applied to the session's directory,
 * and its MIME type is derived from the file name's extension.
 */
package com.instabug.library.sessionreplay;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.instabug.library.networkv2.request.FileToUpload;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;

import java.io.File;

import kotlin.Pair;
import runtime.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import o.fullScroll;

public final class SessionUploadRequestFactory {
    public static final SessionUploadRequestFactory INSTANCE = new SessionUploadRequestFactory();

    private SessionUploadRequestFactory() {
    }

    public final Request buildUploadRequest(Pair composite, Function1 fileGetter, String endpoint) {
        Intrinsics.checkNotNullParameter(composite, "composite");
        Intrinsics.checkNotNullParameter(fileGetter, "fileGetter");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        SessionMetadata metadata = (SessionMetadata) composite.component1();
        SessionDirectory directory = (SessionDirectory) composite.component2();
        String appToken = SettingsManager.getInstance().getAppToken();
        // Example: app token abc and start time 1700 give abc-1700- followed by the partial id as
        // rendered by fullScroll.values.
        String tokenized = appToken + '-' + metadata.getStartTime() + '-' + fullScroll.values(metadata.getPartialId());
        // Every occurrence of :session_id is replaced; the pattern has no special characters, so
        // it matches literally.
        String url = new Regex(":session_id").replace(endpoint, tokenized);
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Uri fileUri = Uri.parse(((File) fileGetter.invoke(directory)).getAbsolutePath());
            result = Result.constructor_impl(TuplesKt.to(fileUri.getPath(), fileUri.getLastPathSegment()));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Pair emptyPair = TuplesKt.to(null, null);
        // A throw from the getter or from parsing is swallowed here and becomes a null path and
        // name, so the method returns null instead.
        Pair pair = (Pair) (Result.isFailure_impl(result) ? emptyPair : result);
        String filePath = (String) pair.component1();
        String fileName = (String) pair.component2();
        if (filePath == null || fileName == null) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String mimeType;
        if (extension == null || (mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)) == null) {
            // Example: logs.txt yields txt and then text/plain; an unknown extension leaves the
            // type as an empty string.
            mimeType = "";
        }
        Request.Builder builderFileToUpload = new Request.Builder().method("POST").url(url).type(2).fileToUpload(new FileToUpload("file", fileName, filePath, mimeType));
        return builderFileToUpload.build();
    }
}
