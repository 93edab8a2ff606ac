/*
 * Lays out a popup of chat reaction buttons plus an arrow view, placed relative to a touch point.
 * The init block adds the arrow first, then one ChatReactionView per configured reaction, each
 * forwarding taps to the base class's reaction listener. showAt stores the anchor and alignment,
 * then calls onSizeChanged directly so the X and Y positions are recomputed before the popup
 * becomes visible and animates in.
 */
package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import com.app.dream11Pro.R
import o.ReactionViewState
import o.ReactionsConfig
import kotlin.math.roundToInt

internal class ChatReactionViewGroup(
    context: Context,
    config: ReactionsConfig,
    private val leftOffset: Int,
    private val rightOffset: Int,
    private val topOffset: Int,
    private val bottomOffset: Int
) :
    ReactionViewGroup(context, config, leftOffset, topOffset, bottomOffset) {

    private val arrowHeight = resources.getDimensionPixelOffset(R.dimen.arrow_height)
    private val reactionViews: List<ChatReactionView>
    private val itemPadding: Int
    private val arrowView: View
    private var contentHeight = 0
    private var alignment = ChatReactionAlignment.LEFT
    /**
     * When true, an anchor that sits just past the popup height, within the arrow height, pins the
     * popup at bottomOffset instead of placing it above the anchor.
     */
    var addVerticalOffset: Boolean = true

    override fun contentHeight() = contentHeight
    override fun arrowView() = arrowView
    override fun reactionViews() = reactionViews

    init {
        itemPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_x1)
        resources.getDimensionPixelSize(R.dimen.spacing_x1).let {
            setPadding(it, 0, it, it)
        }
        clipToPadding = false
        setOnTouchListener(null)
        setInteractive(false)
        View(context).let {
            it.layoutParams = ViewGroup.LayoutParams(reactionWidth(), reactionHeight())
            it.setBackgroundResource(R.drawable.bg_chat_reaction)
            it.id = -181203708
            it.elevation = resources.getDimensionPixelSize(R.dimen.spacing_x4).toFloat()
            addView(it)
            arrowView = it
        }
        // Taps invoke whatever listener is current at tap time; if it is null, the tap does
        // nothing.
        reactionViews = config.reactions.map { reaction ->
            ChatReactionView(context, reaction) {
                reactionListener()?.invoke(it)
            }.let {
                it.layoutParams = ViewGroup.LayoutParams(itemSize(), itemSize())
                it.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                it.id = reaction.id.hashCode()
                addView(it)
                it
            }
        }.toList()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        setReactionX(
            when (alignment) {
                ChatReactionAlignment.LEFT -> leftOffset

                // With w 1000 and reaction width 600, X is 200; when the reactions are wider than
                // the view, X clamps to 0.
                ChatReactionAlignment.CENTER -> maxOf(
                    0,
                    (w - reactionWidth()) / 2
                )

                ChatReactionAlignment.RIGHT -> maxOf(
                    0,
                    w - reactionWidth() - rightOffset
                )
            }
        )
        setReactionY(anchorPoint().y - topOffset - reactionHeight())
        // Three cases: if anchorY() is less than reactionHeight(), the popup goes below the touch,
        // past the arrow; if it lies within one arrow height beyond that, the popup may be pinned
        // at bottomOffset; otherwise it sits above the anchor, leaving room for the arrow. For
        // example, anchorY 500, height 200 and arrow 20 give Y 280.
        if (anchorY() < reactionHeight()) {
            setReactionY(anchorPoint().y + arrowHeight - topOffset)
        } else if (addVerticalOffset && anchorY() < reactionHeight() + arrowHeight) {
            setReactionY(bottomOffset)
        } else {
            setReactionY(anchorY() - reactionHeight() - arrowHeight)
        }
    }

    fun showAt(event: MotionEvent, alignment: ChatReactionAlignment) {
        setAnchorPoint(
            Point(
                event.rawX.roundToInt(),
                event.rawY.roundToInt()
            )
        )
        setBaseOffset(baseOffset())
        this.alignment = alignment
        // Passing the current size reruns the positioning at once, without waiting for a layout
        // pass.
        onSizeChanged(width, height, width, height)
        visibility = View.VISIBLE
        animateTo(ReactionViewState.Transition.Appear(reactionHeight() to 0))
    }
}
