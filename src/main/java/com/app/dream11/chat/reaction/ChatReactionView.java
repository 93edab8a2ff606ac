/*
 * A reaction image view that shows the reaction's drawable stretched to fill its bounds, raised by
 * an elevation read from a dimension resource. Clicking it passes its reaction type to the
 * supplied block and then gives haptic feedback.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.jvm.functions.Function1;
import o.ReactionType;
import kotlin.Unit;

public final class ChatReactionView extends ReactionView {
    private final Function1<ReactionType, Unit> block;

    public ChatReactionView(Context context, ReactionType reactionType, Function1<? super ReactionType, Unit> block) {
        super(context, reactionType);
        // The cast narrows the wildcard so the field can be called with a ReactionType; a function
        // that accepts any supertype still accepts that argument.
        this.block = (Function1<ReactionType, Unit>) block;
        setScaleType(ImageView.ScaleType.FIT_XY);
        setElevation(getResources().getDimensionPixelSize(2131165344));
        setImageResource(reactionType.getImageResId());
        // The lambda captures the reactionType given to the constructor, so every click reports
        // that type.
        setOnClickListener(view -> onReactionViewClicked(this, reactionType, view));
    }

    public final Function1<ReactionType, Unit> getBlock() {
        return this.block;
    }

    // Passes the reaction to the block and gives haptic feedback
    private static void onReactionViewClicked(ChatReactionView chatReactionView, ReactionType reactionType, View view) {
        // The block runs before the feedback; if it throws, no haptic feedback is given.
        chatReactionView.block.invoke(reactionType);
        view.performHapticFeedback(1, 2);
    }
}
