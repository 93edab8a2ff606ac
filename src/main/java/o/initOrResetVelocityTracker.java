/*
 * Initializes a request builder from parameters and reports whether caching is permitted.
 */
package o;

import sdk.ImageRequest2;

public interface initOrResetVelocityTracker {
    void init(ImageRequest2 builder, ImageRequest2.Params params);

    boolean isCachingAllowed();
}
