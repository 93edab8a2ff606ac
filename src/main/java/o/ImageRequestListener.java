/*
 * Records an image request's lifecycle into one shared ImageRequestState, stamping times from
 * RequestContext. Start sets the start time and caller context; success, failure and cancellation
 * set the end time, so elapsed time is end minus start. The failure's throwable is not stored.
 */
package o;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

public class ImageRequestListener extends BaseRequestListener {

  private final RequestContext requestContext;
  private final ImageRequestState target;

  public ImageRequestListener(RequestContext requestContext, ImageRequestState target) {
    this.requestContext = requestContext;
    this.target = target;
  }

  @Override
  public void onRequestStart(
      ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
    // The time is read before the other fields are set, so it marks the start callback itself.
    target.setStartTime(requestContext.currentTime());
    target.setImageRequest(request);
    target.setCallerContext(callerContext);
    target.setRequestId(requestId);
    target.setPrefetch(isPrefetch);
  }

  @Override
  public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
    target.setEndTime(requestContext.currentTime());
    target.setImageRequest(request);
    target.setRequestId(requestId);
    target.setPrefetch(isPrefetch);
  }

  @Override
  public void onRequestFailure(
      ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    // Failure records the same fields as success, so the state alone cannot tell the two apart.
    target.setEndTime(requestContext.currentTime());
    target.setImageRequest(request);
    target.setRequestId(requestId);
    target.setPrefetch(isPrefetch);
  }

  @Override
  public void onRequestCancellation(String requestId) {
    // Cancellation supplies only an id, so the request and prefetch flag keep the values from
    // earlier callbacks.
    target.setEndTime(requestContext.currentTime());
    target.setRequestId(requestId);
  }
}
