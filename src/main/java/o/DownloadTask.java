/*
 * Downloads a URL to a file and reports headers, progress and the outcome through callbacks held
 * in DownloadParams. doInBackground hands the request to start. start spawns a thread that runs
 * download and then calls resultListener.onResult with the shared DownloadResult, putting any
 * exception into it. download sends the request headers and follows at most one redirect. For a
 * 2xx response it streams the body in 8192-byte chunks to the destination file, publishing
 * {contentLength, bytesSoFar} pairs that updateProgress forwards. cancel sets a flag that the copy
 * loop checks after each read.
 */
package o;

import android.os.AsyncTask;
import android.os.Build;

import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadTask extends AsyncTask<DownloadParams, long[], DownloadResult> {

  /**
   * Set by start, then read by the download thread and by updateProgress.
   */
  private DownloadParams request;
  /**
   * Shared between the caller and the download thread, which fills statusCode and totalBytes, or
   * exception on failure.
   */
  DownloadResult result;
  /**
   * Atomic so that a cancel from another thread is seen by the copy loop.
   */
  private AtomicBoolean cancelled = new AtomicBoolean(false);

  @Override
  protected DownloadResult doInBackground(DownloadParams... requests) {
    return start(requests);
  }

  @Override
  protected void onProgressUpdate(long[]... progress) {
    updateProgress(progress);
  }

  protected DownloadResult start(final DownloadParams... rs) {
    this.request = rs[0];
    this.result = new DownloadResult();
    // The download runs on its own thread; the result object is filled in when it finishes.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          DownloadTask.this.download(DownloadTask.this.request, DownloadTask.this.result);
          request.resultListener.onResult(result);
        } catch (Exception e) {
          result.exception = e;
          request.resultListener.onResult(result);
        }
      }
    }).start();
    // Returns the same object before the download thread has filled it, so completion is learned
    // through resultListener, not from this return value.
    return this.result;
  }

  private void download(DownloadParams request, DownloadResult result)
        throws Exception {
    HttpURLConnection con = null;
    InputStream is = null;
    OutputStream os = null;
    try {
      con = (HttpURLConnection) request.url.openConnection();
      // Copies every entry of the headers map onto the request as a request property.
      for (ReadableMapKeySetIterator it = request.headers.keySetIterator();
           it.hasNextKey(); ) {
        String key = it.nextKey();
        con.setRequestProperty(key, request.headers.getString(key));
      }
      con.setConnectTimeout(request.connectTimeout);
      con.setReadTimeout(request.readTimeout);
      con.connect();
      int responseCode = con.getResponseCode();
      long contentLength = getContentLength(con);
      boolean redirect = false;
      // Only 301, 302, 307 and 308 count as redirects; any other non-200 code falls through to the
      // 2xx check below.
      if (responseCode != HttpURLConnection.HTTP_OK) {
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
              || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
              || responseCode == 307
              || responseCode == 308) {
          redirect = true;
        }
      }
      // The new connection is opened from the Location header with a fixed 5000 ms connect
      // timeout, and its response replaces responseCode and contentLength. A second redirect is
      // not followed and, being outside 2xx, only reaches statusCode.
      if (redirect) {
        String newUrl = con.getHeaderField("Location");
        con.disconnect();
        con = (HttpURLConnection) new URL(newUrl).openConnection();
        con.setConnectTimeout(5000);
        con.connect();
        responseCode = con.getResponseCode();
        contentLength = getContentLength(con);
      }
      // Only a 2xx response writes the file; for any other code just statusCode is recorded and
      // totalBytes is not set.
      if (responseCode >= 200 && responseCode < 300) {
        Map<String, List<String>> rawHeaders = con.getHeaderFields();
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : rawHeaders.entrySet()) {
          String key = entry.getKey();
          // Keeps only the first value of each header, and drops the null-key entry that
          // HttpURLConnection uses for the status line.
          String value = entry.getValue().get(0);
          if (key != null && value != null) {
            headers.put(key, value);
          }
        }
        if (this.request.callback != null) {
          this.request.callback.onHeaders(responseCode, contentLength, headers);
        }
        is = new BufferedInputStream(con.getInputStream(), 8192);
        os = new FileOutputStream(request.destination);
        byte[] data = new byte[8192];
        boolean hasProgressListener = this.request.progressListener != null;
        long total = 0;
        double lastProgress = 0;
        long lastReport = 0;
        int count;
        while ((count = is.read(data)) != -1) {
          // A cancel throws here, and start's thread catches it and reports it as the result's
          // exception.
          if (this.cancelled.get()) {
            throw new Exception("Download has been aborted");
          }
          total += count;
          if (hasProgressListener) {
            boolean shouldSend = false;
            // A positive progressIntervalMillis sends at most once per interval, and the first
            // chunk always sends because lastReport starts at 0. Otherwise a non-positive
            // progressPercentStep sends after every chunk. Otherwise progress is sent when the
            // rounded percentage is a multiple of the step and has changed, or on the last byte.
            // Example: step 10, contentLength 1000: total 104 rounds to 10 and is sent; total 150
            // rounds to 15 and is skipped.
            if (request.progressIntervalMillis > 0) {
              long time = System.currentTimeMillis();
              if (time - lastReport > request.progressIntervalMillis) {
                lastReport = time;
                shouldSend = true;
              }
            } else if (request.progressPercentStep <= 0) {
              shouldSend = true;
            } else {
              double progress = Math.round(total * 100.0 / contentLength);
              if (progress % request.progressPercentStep == 0
                      && (progress != lastProgress || total == contentLength)) {
                lastProgress = progress;
                shouldSend = true;
              }
            }
            if (shouldSend) {
              publishProgress(new long[]{contentLength, total});
            }
          }
          os.write(data, 0, count);
        }
        os.flush();
        result.totalBytes = total;
      }
      // Recorded for every response that gets this far, whether 2xx or not.
      result.statusCode = responseCode;
    } finally {
      // Runs on success and on failure, closing the file, then the input stream, then the
      // connection.
      if (os != null) {
        os.close();
      }
      if (is != null) {
        is.close();
      }
      if (con != null) {
        con.disconnect();
      }
    }
  }

  /**
   * Uses the long-returning getContentLengthLong from API 24 (N) on, and the int version before
   * that; both give -1 when the length is unknown.
   */
  private static long getContentLength(HttpURLConnection con) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return con.getContentLengthLong();
    } else {
      return con.getContentLength();
    }
  }

  /**
   * Only sets the flag, so the download stops at its next read rather than at once.
   */
  public void cancel() {
    this.cancelled.set(true);
  }

  /**
   * Only the first {contentLength, total} pair in the array is passed to the listener.
   */
  protected void updateProgress(long[]... progress) {
    super.onProgressUpdate(progress);
    if (this.request.progressListener != null) {
      this.request.progressListener.onProgress(progress[0][0], progress[0][1]);
    }
  }
}
