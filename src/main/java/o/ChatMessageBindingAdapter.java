/*
 * Static forwarders. Three methods pass their arguments unchanged to ChatMessageBindingAdapters
 * under different method names. setShowUserTeamName turns a nullable Boolean into a visibility
 * call on ChatBindingAdapters. The private constructor means the class is used only through these
 * statics.
 */
package o;

import android.animation.Animator;
import android.view.View;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

/**
 * The message row adapters (ChatMessageBindingAdapters, ChatBindingAdapters) under the names that
 * the reply rows call them by.
 */
public final class ChatMessageBindingAdapter {
    private ChatMessageBindingAdapter() {
    }

    public static void setViewLongPressListener(View view, IMessageViewTouchListener listener) {
        ChatMessageBindingAdapters.setLongPressListener(view, listener);
    }

    public static void setMessageTag(View view, Object tag, Integer tagId) {
        ChatMessageBindingAdapters.setMessageTag(view, tag, tagId);
    }

    public static void setMessageHighlight(View view, int colorFrom, int colorTo, long duration,
            boolean isAnimationNeeded, Animator.AnimatorListener listener, boolean isHighlight,
            Integer highlightDrawableRes) {
        ChatMessageBindingAdapters.animateHighlight(view, colorFrom, colorTo, duration,
                isAnimationNeeded, listener, isHighlight, highlightDrawableRes);
    }

    /** The sender's team name above the text: shown, or gone. */
    public static void setShowUserTeamName(View view, Boolean show) {
        // Boolean.TRUE.equals treats a null show the same as false, so a missing value hides the
        // name instead of failing on unboxing.
        ChatBindingAdapters.setVisible(view, Boolean.TRUE.equals(show));
    }
}
