package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

/**
 * Forwards clicks to the sheet's static handler, so one listener instance serves exactly one
 * sheet.
 */
public final class SheetClickListener implements View.OnClickListener {

    public final TokenisationBottomSheet sheet;

    public SheetClickListener(TokenisationBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        TokenisationBottomSheet.onSheetClicked(sheet);
    }
}
