/*
 * Forwards every click to ClickHandler.handleClick and ignores the clicked view.
 */
package o;

import android.view.View;

public final class InlineSuggestionUi$Content implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ClickHandler.handleClick();
    }
}
