/*
 * Sets the listener on the view itself; the class has no state and no instances.
 */
package o;

import com.app.dream11.ui.LinkableCustomTextView;

/**
 * The link click adapter of the chat message rows: a tap or long press on a link in the text goes
 * to the listener.
 */
public final class LinkTextBindingAdapters {
    private LinkTextBindingAdapters() {
    }

    public static void setOnLinkClickListener(LinkableCustomTextView view,
            LinkableCustomTextView.OnLinkClickListener listener) {
        // A null listener is passed on as it is.
        view.setOnLinkClickListener(listener);
    }
}
