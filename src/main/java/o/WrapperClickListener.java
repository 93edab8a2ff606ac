/*
 * Forwards every click to the static handleClick of the wrapper given at construction, ignoring
 * which view was clicked.
 */
package o;

import android.view.View;

public final class WrapperClickListener implements View.OnClickListener {
    public final ClickableWrapper wrapper;

    public WrapperClickListener(ClickableWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickableWrapper.handleClick(this.wrapper);
    }
}
