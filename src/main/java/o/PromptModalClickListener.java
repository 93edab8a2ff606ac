/*
 * A click listener that ignores the clicked view and passes the stored e instance, style and index
 * to e's static $values method.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.e;

public final class PromptModalClickListener implements View.OnClickListener {
   public final Integer index;
   public final e promptModal;
   public final ModalStyle style;

   public PromptModalClickListener(e promptModal, ModalStyle style, Integer index) {
      this.promptModal = promptModal;
      this.style = style;
      this.index = index;
   }

   public final void onClick(View view) {
      e.$values(this.promptModal, this.style, this.index);
   }
}
