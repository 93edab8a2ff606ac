package app;

/**
 * The callback that an AnimationStrategy is given (setCallback). No file calls a member of it, so
 * it declares none.
 */
public interface MotionCallback {
}
