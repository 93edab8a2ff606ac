/*
 * A layer that takes up no space and draws nothing. Its bounds are zeroed after the parent
 * computes them, and its canvas draw is empty, whatever the layer data or matrix passed in.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends MediaSessionCompat$MediaSessionImplBase$1 {
   EmptyLayer(LottieDrawable drawable, Layer layer) {
      super(drawable, layer);
   }

   @Override
   public void InstrumentAction(RectF bounds, Matrix matrix, boolean applyParents) {
      super.InstrumentAction(bounds, matrix, applyParents);
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   @Override
   void InstrumentAction(Canvas canvas, Matrix matrix, int alpha) {
   }
}
