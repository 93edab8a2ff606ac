/*
 * A one-method callback, run to signal that an animation has ended.
 */
package o;

public interface OnAnimationEndListener {
    void onAnimationEnd();
}
