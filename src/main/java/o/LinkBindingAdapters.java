/*
 * Gives Java code a second entry point to the link click adapter; it only forwards, so both names
 * set the same listener.
 */
package o;

import com.app.dream11.ui.LinkableCustomTextView;

/**
 * The link click adapter under the name that the other users' message rows call it by.
 */
public final class LinkBindingAdapters {
    private LinkBindingAdapters() {
    }

    public static void setOnLinkClickListener(LinkableCustomTextView view,
            LinkableCustomTextView.OnLinkClickListener listener) {
        LinkTextBindingAdapters.setOnLinkClickListener(view, listener);
    }
}
