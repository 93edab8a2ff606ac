/*
 * Click listener bound to one RetryBottomSheet; a click on any view calls RetryBottomSheet.retry
 * with that sheet.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.RetryBottomSheet;

public final class RetryClickListener implements android.view.View.OnClickListener {
   public final RetryBottomSheet sheet;

   public RetryClickListener(RetryBottomSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      RetryBottomSheet.retry(this.sheet);
   }
}
