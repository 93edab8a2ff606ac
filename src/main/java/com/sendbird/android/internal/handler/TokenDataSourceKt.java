/*
 * Chooses where a TokenDataSource resumes from: its token when non-empty, otherwise its default
 * timestamp, each wrapped in the matching side of an Either.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.internal.utils.Either;

import kotlin.jvm.internal.Intrinsics;

public final class TokenDataSourceKt {
    public static final Either<String, Long> getTokenOrTs(TokenDataSource tokenDataSource) {
        Intrinsics.checkNotNullParameter(tokenDataSource, "<this>");
        String token = tokenDataSource.getToken();
        // An empty token counts as absent, so "" falls through to the timestamp branch just as
        // null does.
        if (token == null || token.length() == 0) {
            token = null;
        }
        if (token != null) {
            return new Either.Left(token);
        }
        Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
        // Returns null when there is neither a usable token nor a timestamp, so callers must
        // handle a null result.
        return defaultTimestamp != null ? new Either.Right(defaultTimestamp.longValue()) : null;
    }
}
