package com.app.dream11.reaction.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import o.ReactionType
import o.ReactionViewState
import o.ReactionsConfig

/**
 * Stand-in for the reactions-popup library's view group (an outside library under another name,
 * not served here; written from ChatReactionViewGroup and ChatReactionOverlayView, called members
 * only). It lays out a panel (the subclass's arrowView) with the reaction views in one row at
 * (reactionX, reactionY), animates it in, reports a picked reaction (null: none) to the selected
 * listener and hides itself on dismiss.
 */
abstract class ReactionViewGroup(
    context: Context,
    private val config: ReactionsConfig,
    private val leftOffset: Int,
    private val topOffset: Int,
    private val bottomOffset: Int
) : ViewGroup(context) {

    private var reactionX = leftOffset
    private var reactionY = topOffset
    private var anchor = Point()
    private var storedBaseOffset = 0
    private var interactive = true
    private var selectedListener: ((ReactionType?) -> Boolean)? = null
    private var dismissListener: (() -> Unit)? = null

    abstract fun contentHeight(): Int
    abstract fun arrowView(): View
    abstract fun reactionViews(): List<ReactionView>

    fun itemSize(): Int = config.itemSize

    fun reactionWidth(): Int =
        config.reactions.size * config.itemSize + (config.reactions.size + 1) * config.itemSpacing

    fun reactionHeight(): Int = config.itemSize + 2 * config.itemSpacing

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    fun setReactionX(x: Int) {
        reactionX = x
        requestLayout()
    }

    fun setReactionY(y: Int) {
        reactionY = y
        requestLayout()
    }

    fun anchorPoint(): Point = anchor

    fun setAnchorPoint(point: Point) {
        anchor = point
    }

    /** This view's top on the screen, which turns a raw touch y into this view's y. */
    fun baseOffset(): Int {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[1]
    }

    fun setBaseOffset(offset: Int) {
        storedBaseOffset = offset
    }

    fun anchorY(): Int = anchor.y - storedBaseOffset

    fun setReactionSelectedListener(listener: (ReactionType?) -> Boolean) {
        selectedListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /** The listener a reaction view calls with its reaction; it dismisses when the config says so. */
    fun reactionListener(): ((ReactionType?) -> Boolean)? = { reaction ->
        val handled = selectedListener?.invoke(reaction) ?: false
        if (config.dismissOnSelect) dismiss()
        handled
    }

    fun dismiss() {
        if (visibility == View.GONE) return
        visibility = View.GONE
        dismissListener?.invoke()
    }

    fun animateTo(state: ReactionViewState) {
        if (state !is ReactionViewState.Transition) return
        val panel = listOf(arrowView()) + reactionViews()
        ValueAnimator.ofInt(state.path.first, state.path.second).apply {
            duration = 150
            addUpdateListener { animator ->
                val offset = (animator.animatedValue as Int).toFloat()
                panel.forEach { it.translationY = offset }
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(maxOf(0, child.layoutParams.width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxOf(0, child.layoutParams.height), MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        arrowView().layout(reactionX, reactionY, reactionX + reactionWidth(), reactionY + reactionHeight())
        val top = reactionY + (reactionHeight() - config.itemSize) / 2
        reactionViews().forEachIndexed { index, view ->
            val left = reactionX + config.itemSpacing + index * (config.itemSize + config.itemSpacing)
            view.layout(left, top, left + config.itemSize, top + config.itemSize)
        }
    }

    /** While interactive, lifting the finger picks the reaction under it, or none outside them. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!interactive) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val picked = reactionViews().firstOrNull {
                event.x >= it.left && event.x < it.right && event.y >= it.top && event.y < it.bottom
            }
            reactionListener()?.invoke(picked?.reaction as? ReactionType)
        }
        return true
    }
}
