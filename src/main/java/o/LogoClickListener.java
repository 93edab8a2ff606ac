/*
 * Holds a Logo and its Logo.Action, to be dispatched together when the view is clicked.
 */
package o;

import android.view.View;

public final class LogoClickListener implements View.OnClickListener {
    public final Logo logo;
    public final Logo.Action action;

    public LogoClickListener(Logo logo, Logo.Action action) {
        this.logo = logo;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ((Logo.Action) null).dispatch(logo, action);
    }
}
