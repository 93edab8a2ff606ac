/*
 * Wraps another StreamSource, forwarding every call to it while adding up the bytes its reads
 * return and keeping the URI and response headers of the latest open. The count spans opens and is
 * cleared only by resetBytesRead. getUri and getResponseHeaders return the values saved at open,
 * while getOpenedUri and getOpenedResponseHeaders ask the upstream each time.
 */
package o;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ByteCountingSource implements StreamSource {
	/**
	 * Running total of bytes returned by read; it is not cleared by open or close.
	 */
	private long bytesRead;

	private final StreamSource upstream;

	private Uri uri;

	private Map<String, List<String>> responseHeaders;

	public ByteCountingSource(StreamSource upstreamSource) {
		upstream = Verify.checkNotNull(upstreamSource);
		uri = Uri.EMPTY;
		responseHeaders = Collections.emptyMap();
	}

	public void resetBytesRead() {
		bytesRead = 0;
	}

	public long getBytesRead() {
		return bytesRead;
	}

	public Uri getUri() {
		return uri;
	}

	public Map<String, List<String>> getResponseHeaders() {
		return responseHeaders;
	}

	@Override
	public void addCallback(SourceCallback callback) {
		upstream.addCallback(callback);
	}

	@Override
	public long open(DataRequest request) throws IOException {
		// The requested URI and empty headers are stored before opening, so if upstream.open
		// throws they describe the failed request rather than the previous one.
		uri = request.uri;
		responseHeaders = Collections.emptyMap();
		long bytes = upstream.open(request);
		uri = Verify.checkNotNull(getOpenedUri());
		responseHeaders = getOpenedResponseHeaders();
		return bytes;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int bytesCount = upstream.read(buffer, offset, length);
		// A result of -1 marks end of input and is not added, so the total counts only real bytes.
		if (bytesCount != -1) {
			bytesRead += bytesCount;
		}
		return bytesCount;
	}

	@Override
	public Uri getOpenedUri() {
		return upstream.getOpenedUri();
	}

	@Override
	public Map<String, List<String>> getOpenedResponseHeaders() {
		return upstream.getOpenedResponseHeaders();
	}

	@Override
	public void close() throws IOException {
		upstream.close();
	}
}
