/*
 * Contract for an animation driver that builds an AnimatorSet or runs at once, decides on
 * cancellation, and receives start, end and cancel callbacks.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public interface AnimationStrategy {
  int getAnimationCount();
  
  List<Animator.AnimatorListener> getListeners();
  
  boolean shouldCancel();
  
  AnimatorSet createAnimator();
  
  void performNow();
  
  void onAnimationStart(Animator animator);
  
  void setCallback(MotionCallback callback);
  
  void onAnimationEnd();
  
  void onAnimationCancel();
}
