/*
 * Saves a canvas layer with the given alpha and returns Canvas's save count. Above API 21 it uses
 * the five-argument saveLayerAlpha; otherwise it calls the overload that takes an extra flags
 * value of 31.
 */
package app;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat
{
    public static int saveLayer(final Canvas canvas, final float left, final float top, final float right, final float bottom, final int alpha) {
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, 31);
    }
}
