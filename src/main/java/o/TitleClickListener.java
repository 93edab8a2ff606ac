/*
 * Adapts a ClickHandler to View.OnClickListener: each click passes the stored handler to the
 * static ClickHandler.handleClick and ignores the clicked view.
 */
package o;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {
    public final ClickHandler handler;

    public TitleClickListener(ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    public final void onClick(View view) {
        ClickHandler.handleClick(this.handler);
    }
}
