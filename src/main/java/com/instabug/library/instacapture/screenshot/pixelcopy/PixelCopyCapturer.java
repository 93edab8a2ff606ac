/*
 * Captures an activity's window into a bitmap with PixelCopy, built as a chain on
 * setInitialSurroundingText. The subscribe step allocates a blank bitmap sized by BitmapSize and
 * emits it. hideViewsAndPair then hides the requested views and pairs the bitmap with their
 * earlier visibilities. copyPixels fills the bitmap, hands successful copies to
 * ScreenshotProcessor, restores the views on the main thread and emits the bitmap. A last step
 * tests that the bitmap is not recycled. The map of hidden views carries state from hiding to
 * restoring, and both the success and the exception paths of copyPixels restore it.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.instacapture.utility.ScreenshotUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;

import o.AutoScrollHelper;
import o.EditorInfoCompat$Api30Impl;
import o.commitContent;
import o.constrainEdgeValue;
import o.getDistance;
import o.onPullDistance;
import o.setInitialSurroundingSubText;
import o.setInitialSurroundingText;

public abstract class PixelCopyCapturer {
    public static setInitialSurroundingText captureScreenshot(final Activity activity, int[] hideViewsId) {

        return setInitialSurroundingText.values(new EditorInfoCompat$Api30Impl() {
            @Override
            public void subscribe(setInitialSurroundingSubText emitter) {
                BitmapSize size = new BitmapSize(activity);
                // The size test assumes four bytes per pixel and multiplies in long so large
                // screens cannot overflow int. For example, 1080 by 2400 needs 10,368,000 bytes;
                // with less memory available than that, the two-byte RGB_565 config is used.
                try {
                    // Use the full-quality config only when the bitmap fits in the available memory
                    emitter.onNext(size.width * (long) size.height * 4 < ScreenshotUtils.getAvailableMemory(activity)
                            ? Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
                            : Bitmap.createBitmap(size.width, size.height, Bitmap.Config.RGB_565)
                    );
                } catch (IllegalArgumentException | OutOfMemoryError e) {
                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
                    // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative
                    // width or height and OutOfMemoryError when memory runs out; both are logged
                    // and passed to onError instead of emitting a bitmap.
                    emitter.onError(e);
                }
            }
        })
                .valueOf(onPullDistance.valueOf())
                .$values(commitContent.$values())
                .$values((preExecution) -> (hideViewsAndPair(activity, hideViewsId, (Bitmap) preExecution)))
                .$values(onPullDistance.valueOf())
                .InstrumentAction(pixelCopyRequest(activity))
                .InstrumentAction((AutoScrollHelper) bitmap -> isNotRecycled((Bitmap) bitmap));
    }

    /**
     * Runs on the main thread because Android views may only be changed there. Each entry maps a
     * view to the visibility it had before hideIgnoredViews set it to GONE, and a null or empty
     * map does nothing.
     */
    private static void restoreVisibility(HashMap view) {
        PoolProvider.postMainThreadTask(() -> {
            if (view == null)
                return;

            if (view.size() == 0) return;

            for (Map.Entry<View, Integer> viewInteger :
                    (Iterable<Map.Entry<View, Integer>>) view.entrySet()) {
                viewInteger.getKey().setVisibility(viewInteger.getValue());
            }
        });
    }

    /**
     * Any failure while hiding still yields the bitmap, paired with an empty map, so the capture
     * continues with nothing to restore.
     */
    private static Pair hideViewsAndPair(Activity activity, int[] hideViewsId, Bitmap b) {
        try {
            HashMap hiddenViews = hideIgnoredViews(activity, hideViewsId);
            return new Pair<>(b, hiddenViews);
        } catch (
                OutOfMemoryError
                        | Exception e
        ) {
            String message = "";
            if (e.getMessage() != null) {
                message = "Something went wrong while hide Ignored Views ";
            }
            IBGDiagnostics.reportNonFatal(e, message);
            return new Pair<>(b, new HashMap<>());
        }
    }

    private static boolean isNotRecycled(Bitmap bitmap) {
        return !bitmap.isRecycled();
    }

    /**
     * PixelCopy.request reports later on PixelCopyHandler's handler. The callback restores
     * visibility and emits the bitmap on success and failure alike, recycling it when the copy
     * failed, which is why the chain then tests for recycling.
     */
    private static getDistance copyPixels(Activity activity, Pair pair) {
        return setInitialSurroundingText.values(emitter -> {
            Bitmap bitmap = (Bitmap) pair.first;
            HashMap views = (HashMap) pair.second;
            try {

                PixelCopy.request(activity.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {

                        if (copyResult == PixelCopy.SUCCESS) {
                            handleCopyResult(activity, copyResult, bitmap);
                        } else {
                            InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing ");
                            bitmap.recycle();
                        }
                        restoreVisibility(views);
                        emitter.onNext(bitmap);
                    }
                }, PixelCopyHandler.getHandler());

            } catch (
                    OutOfMemoryError
                            | Exception e
            ) {
                String message = "";
                if (e.getMessage() != null) {
                    message = "Something went wrong while capturing ";
                }
                IBGDiagnostics.reportNonFatal(e, message);
                // When the request itself throws, the callback never runs, so visibility has to be
                // restored here before the error is emitted.
                restoreVisibility(views);
                emitter.onError(e);
            }
        });
    }

    /**
     * Adapts copyPixels to the constrainEdgeValue form the chain expects; the argument must be the
     * Pair built by hideViewsAndPair.
     */
    private static constrainEdgeValue pixelCopyRequest(Activity activity) {
        return (pair) -> copyPixels(activity, (Pair) pair);
    }

    private static void handleCopyResult(final Activity activity, int copyResult, Bitmap bitmap) {
        if (copyResult == PixelCopy.SUCCESS) {
            ScreenshotProcessor.process(activity, bitmap);
        } else {
            bitmap.recycle();
        }
    }

    /**
     * Returns each hidden view keyed to its earlier visibility. Ids with no matching view are
     * skipped, and a null activity or null id array gives an empty map.
     */
    private static HashMap hideIgnoredViews(Activity activity, int[] ignoredViews) {
        HashMap hiddenViews = new HashMap();
        if (activity == null) return hiddenViews;
        if (ignoredViews != null) {
            for (int viewId : ignoredViews) {
                View hideView = activity.findViewById(viewId);
                if (hideView != null) {
                    // The visibility is recorded before hiding so restoreVisibility can put back
                    // VISIBLE or INVISIBLE exactly as it was.
                    hiddenViews.put(hideView, hideView.getVisibility());
                    hideView.setVisibility(View.GONE);
                }
            }
        }
        return hiddenViews;
    }

}
