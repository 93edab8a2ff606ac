/*
 * Wraps an OkHttp response body so that reading it reports progress to a ProgressListener. Content
 * type and length are passed through from the wrapped body. source() lazily puts the wrapped
 * source inside a counting ForwardingSource and buffers it. Each read adds to totalBytesRead and
 * then calls onProgress.
 */
package o;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import com.facebook.react.modules.network.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    private final ProgressListener progressListener;
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;
    /**
     * Counts only bytes read through source(); it stays 0 if the body is never read this way.
     */
    private long totalBytesRead;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.totalBytesRead = 0;
    }

    @Override
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    public long getTotalBytesRead() {
        return this.totalBytesRead;
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so every caller reads through the same counting wrapper and
        // buffer, and the total is never restarted.
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(countingSource(this.responseBody.source()));
        }
        return this.bufferedSource;
    }

    private Source countingSource(final Source source) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // May return fewer bytes than byteCount requested.
                long read = super.read(sink, byteCount);
                ProgressResponseBody progressResponseBody = ProgressResponseBody.this;
                long j2 = progressResponseBody.totalBytesRead;
                // read is -1 once the source is exhausted
                progressResponseBody.totalBytesRead = j2 + (read != -1 ? read : 0);
                // Fires on every read, including the final one that returns -1, where done is true
                // and the total is unchanged. Reads of 8192, 8192 and 1000 bytes followed by -1
                // report 8192, 16384, 17384 and then 17384 again with done true.
                ProgressResponseBody.this.progressListener.onProgress(ProgressResponseBody.this.totalBytesRead,
                        ProgressResponseBody.this.responseBody.contentLength(),
                        read == -1);
                return read;
            }
        };
    }
}
