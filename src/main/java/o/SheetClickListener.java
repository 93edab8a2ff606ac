/*
 * Forwards any click on the view it is attached to into the sheet's onPrimaryClick, ignoring which
 * view was clicked.
 */
package o;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class SheetClickListener implements View.OnClickListener {
   public final ActionBottomSheet sheet;

   public SheetClickListener(ActionBottomSheet sheet) {
      super();
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      this.sheet.onPrimaryClick();
   }
}
