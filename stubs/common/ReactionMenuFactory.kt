package common

import android.content.Context
import o.ReactionType
import o.ReactionsConfig

/**
 * Stand-in for the reactions-popup library's config builder (an outside library under another
 * name, not served here): builds the popup's configuration for the given reactions, letting the
 * caller set its sizes and flags (ChatReactionOverlayView).
 */
object ReactionMenuFactory {
    @JvmStatic
    fun create(context: Context, reactions: List<ReactionType>, block: (ReactionsConfig) -> Unit): ReactionsConfig =
        ReactionsConfig(context, reactions).also(block)
}
