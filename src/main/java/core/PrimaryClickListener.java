/*
 * Holds one sheet from construction; every click passes that sheet, not the clicked view, to the
 * sheet class's static onProceedClick.
 */
package core;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

/**
 * Forwards clicks to the sheet's static handler, so one listener instance serves exactly one
 * sheet.
 */
public final class PrimaryClickListener implements View.OnClickListener {

    public final TokenisationBottomSheet sheet;

    public PrimaryClickListener(TokenisationBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        TokenisationBottomSheet.onProceedClick(sheet);
    }
}
