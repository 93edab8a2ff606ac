/*
 * Passes every touch event to the static m.$values with the stored presenter and returns its
 * result as the consumed flag; the view is unused.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.fentavio.storyly.storylypresenter.m;

public final class LayoutTouchListener implements View.OnTouchListener {
    public final m presenter;

    public LayoutTouchListener(m presenter) {
        this.presenter = presenter;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return m.$values(presenter, motionEvent);
    }
}
