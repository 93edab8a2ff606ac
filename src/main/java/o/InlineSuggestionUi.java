/*
 * Declares operations to show and reset an element, set its pressed state, progress and offset,
 * draw an overlay and switch swiping on or off.
 */
package o;

import android.graphics.Canvas;

public interface InlineSuggestionUi {

    void setSwipeEnabled(boolean enabled);

    public void setProgress(float progress);

    public boolean drawOverlay(Canvas canvas);

    public void setPressed(boolean pressed);

    public void reset();

    void setOffset(int newOffset);

    public void show();
}
