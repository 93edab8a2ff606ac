/*
 * Single-method contract that supplies an android Rect through getHitSlopRect.
 */
package o;

import android.graphics.Rect;

public interface setWarmth {
    Rect getHitSlopRect();
}
