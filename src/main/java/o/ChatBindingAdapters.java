/*
 * Static pass-throughs with no state. Each method forwards to common/BindingAdapters.kt or
 * ChatMessageBindingAdapters, or sets visibility itself, so a change in behaviour belongs in those
 * targets.
 */
package o;

import android.animation.Animator;
import android.view.View;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

import common.BindingAdaptersKt;

/**
 * The adapters of common/BindingAdapters.kt under the names that the other users' message rows
 * call them by.
 */
public final class ChatBindingAdapters {
    private ChatBindingAdapters() {
    }

    /** The sender's picture: shown, or hidden keeping its space (later messages of one sender). */
    public static void setImageVisible(View view, boolean visible) {
        // Unlike setVisible, this never sets GONE.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shown, or gone. */
    public static void setVisible(View view, boolean visible) {
        // The choice between shown and gone is left to setVisibilityFromBoolean.
        BindingAdaptersKt.setVisibilityFromBoolean(view, visible);
    }

    /** Taps, double taps and long presses on the row go to the listener. */
    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        // Forwarded unchanged; this class adds no handling of its own.
        ChatMessageBindingAdapters.setLongPressListener(view, listener);
    }

    /** Keeps the row's view model on the view under the tag id. */
    public static void setMessageTag(View view, Object tag, Integer tagId) {
        // tagId is a boxed Integer and is passed on as it is, null included.
        ChatMessageBindingAdapters.setMessageTag(view, tag, tagId);
    }

    /** The same as setMessageTag, under the name that the current user's reply row calls it by. */
    public static void setViewTag(View view, Object tag, Integer tagId) {
        // Goes through setMessageTag, so both names always store the tag the same way.
        setMessageTag(view, tag, tagId);
    }

    /** The highlight of a message (a reply's parent that was jumped to): the background fades. */
    public static void animateHighlight(View view, int colorFrom, int colorTo, long duration,
            boolean isAnimationNeeded, Animator.AnimatorListener listener, boolean isHighlight,
            Integer highlightDrawableRes) {
        ChatMessageBindingAdapters.animateHighlight(view, colorFrom, colorTo, duration,
                isAnimationNeeded, listener, isHighlight, highlightDrawableRes);
    }

    /** The same, under the name that the plain row of another user calls it by. */
    public static void setHighlightBackground(View view, int colorFrom, int colorTo, long duration,
            boolean isAnimationNeeded, Animator.AnimatorListener listener, boolean isHighlight,
            Integer highlightDrawableRes) {
        // Passes the eight arguments to the same call as animateHighlight, in the same order, so
        // the two names always behave alike and a change of signature must touch both.
        ChatMessageBindingAdapters.animateHighlight(view, colorFrom, colorTo, duration,
                isAnimationNeeded, listener, isHighlight, highlightDrawableRes);
    }
}
