/*
 * Turns a view click into a call to ActionBottomSheet.onActionClicked with the sheet captured at
 * construction; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class ActionBottomSheetClickListener implements View.OnClickListener {
    public final ActionBottomSheet sheet;

    public ActionBottomSheetClickListener(ActionBottomSheet actionBottomSheet) {
        this.sheet = actionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionBottomSheet.onActionClicked(this.sheet);
    }
}
