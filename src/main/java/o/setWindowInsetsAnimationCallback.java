/*
 * Marker interface combining three interfaces, with the first fixed to Void.
 */
package o;

public interface setWindowInsetsAnimationCallback extends WindowInsetsAnimationCompat$Impl21$Impl21OnApplyWindowInsetsListener<Void>, setScreenReaderFocusable, setSystemGestureExclusionRects {
}
