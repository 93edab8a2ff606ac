package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.ActivityReference;
import com.instabug.library.screenshot.ScreenshotCaptor;

import kotlin.jvm.internal.Intrinsics;

/** Describes a request for screenshot capturing.*/
public interface CaptureRequest  {
   /** Returns its current host application activity holder */
  ActivityReference getActivity();

  /**
   * Callback that receives the final result of this request.
   */
  ScreenshotCaptor.CapturingCallback getCallback();

  /**
   * Runs the capture; OrderedScreenshotExecutor calls this from its ordered IO task.
   */
  void start();

  /* Capture requests factory.*/
  CaptureRequestFactory factory = CaptureRequestFactory.INSTANCE;

  /* CaptureRequest factory.*/
  final class CaptureRequestFactory {
    static final CaptureRequestFactory INSTANCE = new CaptureRequestFactory();

    private CaptureRequestFactory() {}

    /** creates capture request for {@code args}. */
    public CaptureRequest create(CaptureArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Flags 3 sets both default bits, so the null filter and mapper are replaced by the
        // CoreServiceLocator defaults.
        final ViewHierarchyExtractor hierarchyExtractor =
                ViewHierarchyExtractor.HierarchyExtractorFactory.create(
                        ViewHierarchyExtractor.factory, null, null, 3, null);
        // The request reads the activity back from this reference on start and fails the callback
        // when it yields null.
        final ActivityReference activity = new ActivityReference(args.getActivity());
        // With MediaProjection disabled or a mode other than 0 or 1, the Rx strategy is used.
        final CapturingStrategy strategy = CapturingStrategy.factory.create(args.getMode());
        final ScreenshotCaptor.CapturingCallback listener = args.getCallback();
        return new CaptureRequestImpl(listener, activity, strategy, hierarchyExtractor);
    }
  }

  /**
   * Creates instance of CaptureRequest with the {@link com.instabug.library.screenshot.instacapture.CaptureRequest.CaptureRequestFactory}
   *
   * @param args is the arguments of the capture request.
   * @return CaptureRequest with the parameters defined in the given {@code args}.
   */
  public static CaptureRequest create(CaptureArgs args) {
    return factory.create(args);
  }
}
