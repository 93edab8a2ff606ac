/*
 * Wraps an OkHttp RequestBody so that writing it reports progress. writeTo routes the wrapped
 * body's bytes through a counting output. After every write, the listener receives the bytes
 * written so far, the total length and whether the two are equal. The total comes from the wrapped
 * body's contentLength and is cached on first use.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wrapper for an OkHttp3 {@link RequestBody} that informs
 * subscribers about the progress of writing request body.
 *
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressListener listener;

    // lazy load and cache
    private long contentLengthCache = 0L;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        super();
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // 0 means "not yet loaded", so a body whose length really is 0 is queried again on every
        // call. The -1 that OkHttp uses for an unknown length is cached, and the done flag can
        // then never become true.
        if (contentLengthCache == 0L) {
            contentLengthCache = body.contentLength();
        }
        return contentLengthCache;
    }

    @Override
    public void writeTo(OutputSink sink) throws IOException {
        OutputSink bufferedSink = SinkBuffers.toOutputSink(countingSink(sink));
        contentLength(); // ensure content length is cached
        body.writeTo(bufferedSink);
        // Flushing pushes the remaining buffered bytes through the counting layer, so the final
        // progress callback happens before writeTo returns.
        bufferedSink.flush();
    }

    private BufferedOutput countingSink(OutputSink sink) {
        return SinkBuffers.toBufferedOutput(new ForwardingOutput(sink.timeout()) {
            @Override
            public void write(byte[] source, int offset, int byteCount) throws IOException {
                super.write(source, offset, byteCount);
                notifyProgress();
            }

            @Override
            public void write(int oneByte) throws IOException {
                super.write(oneByte);
                notifyProgress();
            }

            private void notifyProgress() throws IOException {
                // The running total counted by the forwarding output after super.write. Example:
                // with a total of 1000, writes of 600 and then 400 report (600, 1000, false) and
                // then (1000, 1000, true).
                long written = bytesWritten();
                long totalBytes = ProgressRequestBody.this.contentLength();

                listener.onProgress(written, totalBytes, written == totalBytes);
            }
        });
    }
}
