package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

/**
 * Dismisses the tokenisation sheet when a view is clicked.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public SheetClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.dismissOnClick(this.sheet);
    }
}
