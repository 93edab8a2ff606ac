/*
 * Hosts a chat reaction popup above the chat window. When availableReactions is first set to a
 * non-empty list, the view builds a menu, wraps it in a ChatReactionViewGroup, adds it as a child
 * and wires the selection and dismissal callbacks. showReactions opens the popup at a touch event
 * and hideReaction closes it, with isShowing keeping both from repeating. A selection reaches
 * overlayListener.userReacted, and a close reaches onOverlayDismissed with whether the user caused
 * it. The top-level functions at the end pass binding values into the view.
 */
package com.app.dream11.chat.reaction

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.reaction.views.ChatReactionViewGroup
import common.ReactionMenuFactory
import o.ReactionType

@SuppressLint("ViewConstructor")
class ChatReactionOverlayView : FrameLayout {
    private var viewDataBinding: ViewDataBinding? = null
    private var view: ChatReactionViewGroup? = null
    private var isShowing = false

    var overlayListener: IChatReactionOverlayListener? = null
    var availableReactions: List<ReactionType>? = null
        set(value) {
            field = value
            setReactionsPopup()
        }

    constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates and adds the layout; the single-argument one leaves the
     * overlay without it.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            2131558804, null, false)
        addView(viewDataBinding?.root)
    }

    private fun setReactionsPopup() {
        val reactions = availableReactions
        // The popup is built once: once view is set, later assignments to availableReactions do
        // not rebuild the menu, and a null or empty list builds nothing.
        if (!reactions.isNullOrEmpty() && view == null) {
            val menu =
                ReactionMenuFactory.create(context, reactions) { reactionConfig ->
                    reactionConfig.setItemSize(reactionConfig.context.resources
                        .getDimensionPixelSize(2131165382))
                    reactionConfig.setItemSpacing(reactionConfig.context.resources
                        .getDimensionPixelSize(2131165382))
                    reactionConfig.setEdgeMargin(reactionConfig.context.resources
                        .getDimensionPixelSize(2131165353))
                    reactionConfig.setShowTitle(false)
                    reactionConfig.setDismissOnSelect(true)
                }

            val statusBarHeight = Rect()
            // The visible display frame's top is the space the status bar takes, added to topSpace
            // below so the popup stays beneath it.
            getWindowVisibleDisplayFrame(statusBarHeight)

            val screenPadding = context.resources.getDimensionPixelSize(2131165346)
            val wrapContent = context.resources.getDimensionPixelSize(2131165345)
            val horizontalPadding = resources.getDimensionPixelSize(2131165354)
            val topSpace = statusBarHeight.top + resources.getDimensionPixelSize(2131165357)

            val yPositioner = ChatReactionViewGroup(
                context,
                menu,
                screenPadding,
                wrapContent,
                topSpace,
                horizontalPadding)

            yPositioner.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER)
            yPositioner.setReactionSelectedListener(reactionSelectedListener)
            this.addView(yPositioner)
            yPositioner.setDismissListener(viewDismissListener)
            view = yPositioner

            // A tap on the overlay outside the popup closes it and reports the close as caused by
            // the user.
            this.setOnClickListener { hideReaction(notify = true, byUser = true) }
        }
    }

    /**
     * Runs when the popup closes itself; it hides the overlay but does not call
     * onOverlayDismissed.
     */
    val viewDismissListener: () -> Unit = {
        if (isShowing) {
            isShowing = false
            visibility = View.GONE
        }
    }

    // A null reaction means the popup closed without a selection
    val reactionSelectedListener: (ReactionType?) -> Boolean = fun(reaction: ReactionType?): Boolean {
        reaction?.let { overlayListener?.userReacted(it) }
        // Picking a reaction reports it and then closes with byUser false; a null reaction closes
        // with byUser true, so the listener can tell a choice from a cancel.
        hideReaction(notify = true, byUser = (reaction == null))
        return true
    }

    fun showReactions(event: MotionEvent,
                      alignment: ChatReactionAlignment) {

        // A second long press while the popup is open is ignored until it is hidden.
        if (isShowing) {
            return
        }
        visibility = View.VISIBLE
        // isShowing turns true only when a popup exists, so with no reactions configured the
        // overlay becomes visible but no popup is opened.
        view?.let { popup ->
            isShowing = true
            popup.showAt(event, alignment)
        }
    }

    fun setAddVerticalOffset(add: Boolean) {
        view?.addVerticalOffset = add
    }

    /**
     * Calls made while nothing is showing return early, so a single opening yields at most one
     * onOverlayDismissed from this method.
     */
    fun hideReaction(notify: Boolean, byUser: Boolean = false) {
        if (!isShowing) {
            return
        }
        view?.dismiss()
        isShowing = false
        visibility = View.GONE
        if (notify) {
            overlayListener?.onOverlayDismissed(byUser)
        }
    }
}

/* The window bindings' adapters for the overlay (OneToOneChatWindowBinding, GroupChatBindingImpl). */

fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
    view.overlayListener = listener
}

fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<ReactionType>?) {
    view.availableReactions = reactions
}

/** With a band above the messages (H2H banner, leaderboard band) the popup keeps its vertical offset. */
fun setAvailableReaction(view: ChatReactionOverlayView, addVerticalOffset: Boolean?) {
    // A null flag is treated as false.
    view.setAddVerticalOffset(addVerticalOffset == true)
}

/** Opens the popup at the long-pressed message while the window asks for it; otherwise closes it quietly. */
fun showReactionView(view: ChatReactionOverlayView, position: ReactionViewPositionData?, show: Boolean) {
    if (show && position != null) {
        view.showReactions(position.event, position.alignment)
    } else {
        // The close is silent (notify false), so a window state change does not call the listener
        // back.
        view.hideReaction(notify = false)
    }
}
