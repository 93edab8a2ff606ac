/*
 * Volley request that yields the raw response body as bytes. parseNetworkResponse wraps
 * response.data with cache metadata parsed from the response headers, and Volley later passes that
 * array to deliverResponse, which forwards it to the listener given at construction.
 */
package o;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class ByteArrayRequest extends Request<byte[]> {

  public final Response.Listener<byte[]> listener;

  public ByteArrayRequest(int method, String url,
      Response.Listener<byte[]> listener,
      Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
  }

  @Override
  public void deliverResponse(byte[] responseBytes) {
    // A null listener is allowed, and the bytes are then dropped without error.
    if (this.listener != null) {
      this.listener.onResponse(responseBytes);
    }
  }

  @Override
  public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
    ObjectHelper.requireNonNull(response, "response");
    return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
  }

  @Override
  public String getBodyContentType() {
    // Marks any request body as untyped binary rather than form or JSON data.
    return "application/octet-stream";
  }
}
