/*
 * Keeps a content view's bottom padding in step with the visible window area by listening to
 * global layout on the activity's decor view. Each pass subtracts the bottom of the visible frame
 * from the screen height. A positive gap, plus any stored keyboardHeight, becomes the bottom
 * padding and notifies the optional listener. A zero or negative gap clears the padding. A
 * negative gap is also stored as keyboardHeight. attach and detach add and remove the same
 * listener instance.
 */
package o;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class KeyboardPaddingHelper {
    private int keyboardHeight;
    private FragmentActivity activity;
    private View contentView;
    private final KeyboardListener listener;
    private final View decorView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardPaddingHelper(final FragmentActivity activity, final View contentView,
                                 final KeyboardListener listener, final boolean attach) {
        this.activity = activity;
        this.contentView = contentView;
        this.listener = listener;
        final View decorView = activity.getWindow().getDecorView();
        this.decorView = decorView;
        final KeyboardPaddingHelper keyboardPaddingHelper = this;
        // The lambda passes this helper to the static adjustPadding. Keeping the one instance in a
        // field lets detach remove exactly what attach added.
        this.layoutListener = () -> {
            adjustPadding(keyboardPaddingHelper);
        };
        // Reads the frame once before any layout callback, so a negative gap present at
        // construction is already stored.
        this.updateKeyboardHeight();
        if (attach) {
            this.attach();
        }
    }

    // Bit 4 of the mask drops the listener, bit 8 forces attaching.
    public KeyboardPaddingHelper(final FragmentActivity activity, final View contentView,
                                 final KeyboardListener listener, final boolean attach, final int defaultsMask) {
        // Example: mask 12 passes a null listener and attaches regardless of the attach argument.
        this(activity, contentView, (defaultsMask & 4) != 0 ? null : listener, (defaultsMask & 8) != 0 ? true : attach);
    }

    private static final void adjustPadding(final KeyboardPaddingHelper helper) {
        final Rect r1 = new Rect();
        helper.decorView.getWindowVisibleDisplayFrame(r1);
        // Example: screen height 2000 and visible bottom 1400 give 600, which becomes the padding
        // plus any stored keyboardHeight.
        final int heightDiff = ScreenUtils.getScreenHeight(helper.activity) - r1.bottom;
        // keyboardHeight changes only on a negative gap and is never reset, so its last value
        // keeps being added to the padding.
        if (heightDiff < 0) {
            helper.keyboardHeight = Math.abs(heightDiff);
        }
        if (heightDiff > 0) {
            // Compares against the same total that is applied, so the padding is set only when
            // it changes.
            if (helper.contentView.getPaddingBottom() != heightDiff + helper.keyboardHeight) {
                helper.contentView.setPadding(0, 0, 0, heightDiff + helper.keyboardHeight);
                final KeyboardListener keyboardListener =
                        helper.listener;
                // The listener may be null when the mask dropped it. It fires only when the
                // padding actually changes, not on every layout pass.
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardOpen();
                }
            }
        } else if (helper.contentView.getPaddingBottom() != 0) {
            helper.contentView.setPadding(0, 0, 0, 0);
        }
    }

    public final void attach() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void detach() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private final void updateKeyboardHeight() {
        Rect r1 = new Rect();
        decorView.getWindowVisibleDisplayFrame(r1);
        final int heightDiff = ScreenUtils.getScreenHeight(this.activity) - r1.bottom;
        if (heightDiff < 0) {
            this.keyboardHeight = Math.abs(heightDiff);
        }
    }

    public interface KeyboardListener {
        void onKeyboardOpen();
    }
}
