/*
 * Passes a view click to TokenisationBottomSheet.onCloseClick for the sheet given at construction;
 * the clicked view itself is ignored.
 */
package core;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

/**
 * Dismisses the tokenisation sheet when a view is clicked.
 */
public final class CloseClickListener implements View.OnClickListener {
    /**
     * Held for the listener's whole life, so the sheet stays reachable while a view keeps this
     * listener.
     */
    public final TokenisationBottomSheet sheet;

    public CloseClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.onCloseClick(this.sheet);
    }
}
