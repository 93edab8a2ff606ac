/*
 * Produces a filtered, resized copy of a bitmap whose size comes from computeScaledSize, with 400
 * as the default size limit.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import kotlin.Pair;

public final class MaxSizeBitmapScaler implements BitmapScaler {
    private final int maxSize;

    public MaxSizeBitmapScaler(int maxSize) {
        this.maxSize = maxSize;
    }

    public MaxSizeBitmapScaler() {
        this(400);
    }

    @Override
    public Bitmap scale(Bitmap bitmap) {
        Pair<Integer, Integer> newSize = computeScaledSize(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, newSize.getFirst(), newSize.getSecond(), true);
    }

    private Pair<Integer, Integer> computeScaledSize(int width, int height) {
        // Shrink to a quarter, unless a side would fall below maxSize; then fit the larger side to maxSize
        double newWidth = width * 0.25;
        double newHeight = height * 0.25;

        // For 2000x3000 the quarter is 500x750, so it is kept. For 1080x2400 the quarter 270x600
        // is too small, so the factor is 400/2400 and the result is 180x400. A 200x300 input gets
        // factor 400/300 and becomes 266x400, larger than it was.
        if (newWidth < maxSize || newHeight < maxSize) {
            int maxDimension = Math.max(width, height);
            double scaleFactor = maxSize / (double) maxDimension;
            newWidth = width * scaleFactor;
            newHeight = height * scaleFactor;
        }

        // The casts truncate toward zero rather than round.
        return new Pair<>((int) newWidth, (int) newHeight);
    }
}
