package app;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

/**
 * Controls a drawable hierarchy, its animatable and the touch events for it.
 */
public interface AnimatableController {
  void activate();

  void deactivate();

  /**
   * Receives touch events for the controlled hierarchy and returns whether the event was handled.
   */
  boolean onTouchEvent(MotionEvent event);

  /**
   * Return the Animatable, if any.
   */
  Animatable getDrawable();

  void setController(DrawableHierarchy controller);

  /**
   * Returns the value set by {@link #setController(DrawableHierarchy)}
   */
  DrawableHierarchy getController();
}
