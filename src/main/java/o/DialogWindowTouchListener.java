/*
 * Routes touches that fall outside a dialog's content area to the dialog itself as a copied event.
 * It rebuilds the content bounds on every touch from the stored rect offset plus the content
 * view's current position and size. Touches inside those bounds are left to normal view handling.
 */
package o;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogWindowTouchListener implements View.OnTouchListener {
    private final int rectLeft;
    private final int rectTop;
    private final Dialog dialog;
    private final int touchSlop;

    /**
     * The rect's left and top are taken once here and added to the content view's position in each
     * onTouch call.
     */
    public DialogWindowTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.rectLeft = rect.left;
        this.rectTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final float left = (float)this.rectLeft;
        final View viewById = view.findViewById(android.R.id.content);
        final float contentLeft = (float)viewById.getLeft();
        final float x = left + contentLeft;
        final float contentTop = (float)viewById.getTop();
        final float y = (float)this.rectTop + contentTop;
        final RectF rectF = new RectF(x, y, x + (float)viewById.getWidth(), y + (float)viewById.getHeight());
        // Returning false leaves touches inside the content to the normal view hierarchy.
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // A copy is changed and dispatched, so the caller's event is not altered.
        final MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // In MotionEvent terms this turns an up action into an outside action; on older platforms
        // the next block overrides it.
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // Older platforms get a down event placed just outside the window's touch slop
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            // For example, with a slop of 8 the event is placed at (-9, -9).
            obtain.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
