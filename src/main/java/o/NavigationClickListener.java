/*
 * A click listener that ignores the clicked view and, on every click, passes its stored action to
 * Toolbar$2.InstrumentAction.valueOf.
 */
package o;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
   public final Toolbar$2.InstrumentAction action;

   public NavigationClickListener(Toolbar$2.InstrumentAction action) {
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      Toolbar$2.InstrumentAction.valueOf(this.action);
   }
}
