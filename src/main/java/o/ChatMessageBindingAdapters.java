/*
 * A second layer of static forwarders between the chat rows' adapter names and the Kotlin
 * top-level functions in common.BindingAdaptersKt. Nothing is computed here, so what happens for a
 * null view, tag or listener is whatever those functions do.
 */
package o;

import android.animation.Animator;
import android.view.View;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

import common.BindingAdaptersKt;

/**
 * The adapters of common/BindingAdapters.kt under the names that the chat message rows call them by.
 */
public final class ChatMessageBindingAdapters {
    private ChatMessageBindingAdapters() {
    }

    /** Taps, double taps and long presses on the row go to the listener. */
    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        BindingAdaptersKt.setChatMessageTouchListener(view, listener);
    }

    /** Keeps the row's view model on the view under the tag id. */
    public static void setMessageTag(View view, Object tag, Integer tagId) {
        // tagId stays a boxed Integer all the way through, so a null id reaches setTagWithId
        // unchanged.
        BindingAdaptersKt.setTagWithId(view, tag, tagId);
    }

    /** The highlight of a message (a reply's parent that was jumped to): the background fades. */
    public static void animateHighlight(View view, int colorFrom, int colorTo, long duration,
            boolean isAnimationNeeded, Animator.AnimatorListener listener, boolean isHighlight,
            Integer highlightDrawableRes) {
        BindingAdaptersKt.animateBackgroundColor(view, colorFrom, colorTo, duration, isAnimationNeeded,
                listener, isHighlight, highlightDrawableRes);
    }
}
