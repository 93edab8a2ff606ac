/*
 * Scales the child uniformly by the smaller scale factor, capped at 1, and anchors it at the
 * parent's top-left corner, rounded to whole pixels.
 */
package o;

import android.graphics.Matrix;

public class StartInsideScaleType extends ImageScaling.BaseScaler {
   public static final ImageScaling.Scaler INSTANCE = new StartInsideScaleType();

   @Override
   public void applyTransform(Matrix matrix, android.graphics.Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
      // The parameters are reused as locals: focusX holds the scale, focusY the left edge and
      // scaleX the top. Scale factors of 2 and 0.5 give 0.5, and 3 and 3 give 1.
      focusX = Math.min(Math.min(scaleX, scaleY), 1.0F);
      focusY = (float)parentRect.left;
      scaleX = (float)parentRect.top;
      matrix.setScale(focusX, focusX);
      matrix.postTranslate((float)((int)(focusY + 0.5F)), (float)((int)(scaleX + 0.5F)));
   }

   @Override
   public String toString() {
      return "start_inside";
   }
}
