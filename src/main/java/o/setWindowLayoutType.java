/*
 * Load-error policy deciding when a failed load is retried, how many retries are at least allowed,
 * and when to fall back. Some error kinds get no retry delay at all, and others get a linearly
 * growing delay. HTTP responses with certain status codes can instead trigger a timed fallback.
 */
package o;

import com.fentavio.storyly.exoplayer2.common.ParserException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.DataSourceException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.HttpDataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public class setWindowLayoutType implements ListPopupWindow$LoadErrorPolicy {
    /**
     * -1 selects the built-in defaults in getMinimumLoadableRetryCount; any other value is
     * returned for every type.
     */
    private final int minimumLoadableRetryCount;

    public setWindowLayoutType() {
        this(-1);
    }

    public setWindowLayoutType(int i) {
        this.minimumLoadableRetryCount = i;
    }

    @Override
    public long getRetryDelayMsFor(ListPopupWindow$LoadErrorPolicy.LoadErrorInfo loadErrorInfo) {
        IOException iOException = loadErrorInfo.exception;
        // Parser errors, missing files, refused cleartext, unexpected loader errors and
        // out-of-range positions return -9223372036854775807 instead of a delay.
        if ((iOException instanceof ParserException) || (iOException instanceof FileNotFoundException) || (iOException instanceof HttpDataSource.CleartextNotPermittedException) || (iOException instanceof com.fentavio.storyly.exoplayer2.core.upstream.Loader.UnexpectedLoaderException) || DataSourceException.isCausedByPositionOutOfRange(iOException)) {
            return -9223372036854775807L;
        }
        // Grows by one second per earlier failure, capped at five seconds: errorCount 1 gives 0, 3
        // gives 2000, and 7 gives 5000 instead of 6000.
        return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    @Override
    public int getMinimumLoadableRetryCount(int i) {
        int i2 = this.minimumLoadableRetryCount;
        if (i2 == -1) {
            // With no configured count, type 7 allows 6 retries and every other type allows 3.
            return i == 7 ? 6 : 3;
        }
        return i2;
    }

    @Override
    public ListPopupWindow$LoadErrorPolicy.FallbackSelection getFallbackSelectionFor(ListPopupWindow$LoadErrorPolicy.FallbackOptions fallbackOptions, ListPopupWindow$LoadErrorPolicy.LoadErrorInfo loadErrorInfo) {
        if (!isInvalidResponseCodeFallback(loadErrorInfo.exception)) {
            return null;
        }
        // Option 1 is preferred, with a 300000 ms (five-minute) duration; option 2 comes next,
        // with 60000 ms (one minute).
        if (fallbackOptions.isFallbackAvailable(1)) {
            return new ListPopupWindow$LoadErrorPolicy.FallbackSelection(1, 300000L);
        }
        if (fallbackOptions.isFallbackAvailable(2)) {
            return new ListPopupWindow$LoadErrorPolicy.FallbackSelection(2, 60000L);
        }
        return null;
    }

    protected boolean isInvalidResponseCodeFallback(IOException iOException) {
        if (!(iOException instanceof HttpDataSource.InvalidResponseCodeException)) {
            return false;
        }
        HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) iOException;
        // Only HTTP 403, 404, 410, 416, 500 and 503 qualify; other codes and non-HTTP errors
        // return false.
        return invalidResponseCodeException.responseCode == 403 || invalidResponseCodeException.responseCode == 404 || invalidResponseCodeException.responseCode == 410 || invalidResponseCodeException.responseCode == 416 || invalidResponseCodeException.responseCode == 500 || invalidResponseCodeException.responseCode == 503;
    }
}
