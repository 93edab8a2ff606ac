/*
 * Moves a view by offsets relative to a saved layout position. saveInitialPosition records the
 * view's top and left. The setters store a target and call applyOffsets, which shifts the view so
 * it sits exactly target pixels from the saved edges.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetController {
    private final View view;
    private boolean topEnabled = true;
    private int targetTop;
    private int savedTop;
    private boolean leftEnabled = true;
    private int targetLeft;
    private int savedLeft;

    public ViewOffsetController(View view) {
        this.view = view;
    }

    public void saveInitialPosition() {
        savedTop = view.getTop();
        savedLeft = view.getLeft();
    }

    public void applyOffsets() {
        View v = view;
        // Offsets are relative, so the current shift is subtracted: saved 10, top now 15, target 8
        // gives offset 3, ending at 18.
        ViewCompat.offsetTopAndBottom(v, targetTop - (v.getTop() - savedTop));
        v = view;
        ViewCompat.offsetLeftAndRight(v, targetLeft - (v.getLeft() - savedLeft));
    }

    public boolean setTargetTop(int targetTop) {
        if (topEnabled && this.targetTop != targetTop) {
            this.targetTop = targetTop;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTargetLeft(int targetLeft) {
        if (leftEnabled && this.targetLeft != targetLeft) {
            this.targetLeft = targetLeft;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTargetTop() {
        return targetTop;
    }

    public int getSavedTop() {
        return savedTop;
    }
}
