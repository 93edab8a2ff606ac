/*
 * The context is stored once, at construction, and no method reads it.
 */
package o;

import android.content.Context;

/** The context in which a player view draws its overlays; the view only keeps it. */
public final class OverlayHelper {
    private final Context context;

    public OverlayHelper(Context context) {
        this.context = context;
    }
}
