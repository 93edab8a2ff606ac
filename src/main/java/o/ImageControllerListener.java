/*
 * Callback contract for image loading events keyed by a request id: submission, intermediate and
 * final image results, failures, and release.
 */
package o;

import android.graphics.drawable.Animatable;

public interface ImageControllerListener<INFO> {
    void onFailure(String id, Throwable throwable);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onIntermediateImageFailed(String id, Throwable throwable);

    void onIntermediateImageSet(String id, INFO imageInfo);

    void onRelease(String id);

    void onSubmit(String id, Object callerContext);
}
