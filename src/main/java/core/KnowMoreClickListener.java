/*
 * Routes a click on the attached view to the static "know more" handler of the tokenisation bottom
 * sheet held since construction.
 */
package core;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class KnowMoreClickListener implements View.OnClickListener {

    public final TokenisationBottomSheet bottomSheet;

    public KnowMoreClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.bottomSheet = tokenisationBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        TokenisationBottomSheet.onKnowMoreClick(this.bottomSheet);
    }
}
