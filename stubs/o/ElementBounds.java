// Stand-in for the Plotline SDK's bounds of a found element (no registry here serves it): the view's
// rectangle on the screen, whatever part of it a step names.
package o;

import android.graphics.RectF;
import android.view.View;

public class ElementBounds {
    private final View view;

    public ElementBounds(View view) {
        this.view = view;
    }

    public RectF getRect(String elementId, String elementType) {
        return ViewUtils2.screenBounds(view);
    }
}
