package com.instabug.library.screenshot.instacapture;

import com.instabug.library.util.threading.PoolProvider;

import kotlin.jvm.internal.Intrinsics;

/** schedules capturing requests to be executed in a background. */
public final class OrderedScreenshotExecutor implements CaptureExecutor {
  public static final OrderedScreenshotExecutor INSTANCE = new OrderedScreenshotExecutor();

  private OrderedScreenshotExecutor() {};

  /** executes screenshot capturing {@code request}. */
  @Override
  public void execute(CaptureRequest request) {
    Intrinsics.checkNotNullParameter(request,"request");
    // Every request is posted under the same "screenshot" key of the ordered IO queue.
    PoolProvider.postOrderedIOTask("screenshot", () -> request.start());
  }
}
