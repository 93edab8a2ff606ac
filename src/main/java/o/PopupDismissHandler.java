/*
 * Tears down a popup and everything attached to it, whether dismissal is requested through
 * dismiss() or reported by the window's dismiss callback. dismiss() sets the shared dismissed flag
 * first, so repeated calls do nothing, and then asks the window to close. onDismiss() stops the
 * animator, detaches the host view from its parent, unregisters the five global-layout listeners
 * from the content view and drops the window reference.
 */
package o;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class PopupDismissHandler implements PopupWindow.OnDismissListener {
    private ViewTreeObserver.OnGlobalLayoutListener anchorLayoutListener;
    private AnimatorSet animator;
    private ViewTreeObserver.OnGlobalLayoutListener arrowLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener contentLayoutListener;
    private boolean dismissed;
    private View hostView;
    private PopupWindow popupWindow;
    private ViewGroup parent;
    private ViewTreeObserver.OnGlobalLayoutListener positionLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener sizeLayoutListener;

    public void dismiss() {
        // Guard against repeated calls; the flag is never cleared in this class.
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        // Set here as well, so a later dismiss() call does not dismiss again.
        this.dismissed = true;
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            // Listeners are removed before end(), so ending the animation does not fire their
            // callbacks.
            animatorSet.removeAllListeners();
            this.animator.end();
            this.animator.cancel();
            this.animator = null;
        }
        ViewGroup viewGroup = this.parent;
        if (viewGroup != null && this.hostView != null) {
            viewGroup.removeView(this.hostView);
        }
        this.parent = null;
        this.hostView = null;
        // Reads popupWindow before it is nulled below, so onDismiss expects the window to still be
        // set.
        ViewBoundsUtil.removeLayoutListener(this.popupWindow.getContentView(), this.arrowLayoutListener);
        ViewBoundsUtil.removeLayoutListener(this.popupWindow.getContentView(), this.contentLayoutListener);
        ViewBoundsUtil.removeLayoutListener(this.popupWindow.getContentView(), this.sizeLayoutListener);
        ViewBoundsUtil.removeLayoutListener(this.popupWindow.getContentView(), this.positionLayoutListener);
        ViewBoundsUtil.removeLayoutListener(this.popupWindow.getContentView(), this.anchorLayoutListener);
        this.popupWindow = null;
    }
}
