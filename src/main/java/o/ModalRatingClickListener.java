/*
 * Click listener that stores a g, a style and an Integer, and on every click passes those three to
 * g.InstrumentAction, ignoring the clicked view.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.g;

public final class ModalRatingClickListener implements View.OnClickListener {
   public final g ratingView;
   public final ModalStyle style;
   public final Integer value;

   public ModalRatingClickListener(g ratingView, ModalStyle style, Integer value) {
      this.ratingView = ratingView;
      this.style = style;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      g.InstrumentAction(this.ratingView, this.style, this.value);
   }
}
