/*
 * Click listener that stores a d, an EditText, a style and an Integer, and on every click hands
 * all four to the static d.$values, ignoring which view was clicked.
 */
package o;

import android.view.View;
import android.widget.EditText;

import so.plotline.insights.Modal.d;

public final class ModalTextClickListener implements View.OnClickListener {
   public final d modal;
   public final EditText editText;
   public final ModalStyle style;
   public final Integer value;

   public ModalTextClickListener(d modal, EditText editText, ModalStyle style, Integer value) {
      this.modal = modal;
      this.editText = editText;
      this.style = style;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      d.$values(this.modal, this.editText, this.style, this.value);
   }
}
