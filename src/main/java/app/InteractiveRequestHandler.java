package app;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/**
 * Receives an interactive request record together with its URI.
 */
public interface InteractiveRequestHandler {

  /**
   * Receives the context, the request record and the URI it came with.
   */
  public abstract void handle(Context context, InteractiveRequestRecord requestRecord, Uri url);
}
