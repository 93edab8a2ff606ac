/*
 * Turns a rightward swipe on a chat message row into a reply. ItemTouchHelper asks getSwipeDirs
 * before a swipe may start and calls onSwiped once the row is swiped out. Both find the row's
 * message through messageOf, and the presenter both decides whether swiping is allowed and takes
 * the reply.
 */
package com.app.dream11.chat.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import common.ChatMessageListAdapter

/**
 * Swipe a message to the right to reply to it: the row goes back in place and the message goes
 * into the input bar's reply preview. Only message rows can be swiped (the sections' date headers
 * and other rows cannot), and only while the user can send.
 */
class GroupChatSwipeController(
    private val context: Context,
    private val presenter: BaseChatWindowPresenter<*>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    /** The message of a row: its section's child, then the message at its place in the section. */
    private fun messageOf(viewHolder: RecyclerView.ViewHolder): ChatMessageVM? {
        // The list is nested, so the position is decoded twice: the outer adapter's position picks
        // a section and a place in it, and that place picks the child adapter and the message's
        // index. Any other kind of adapter gives null.
        val sections = viewHolder.bindingAdapter as? MultiListAdapter ?: return null
        // A row that is being removed or is not yet laid out reports a negative position, so it
        // has no message.
        val position = viewHolder.bindingAdapterPosition.takeIf { it >= 0 } ?: return null
        val row = sections.getSubAdapterAndDecodedPosition(position)
        val section = row.adapter as? HeaderFooterWithChildrenAdapter ?: return null
        val inSection = section.getSubAdapterAndDecodedPosition(row.position)
        return (inSection.adapter as? ChatMessageListAdapter)?.getItem(inSection.position) as? ChatMessageVM
    }

    /**
     * Returning 0 blocks the swipe; super returns the RIGHT direction given to SimpleCallback.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (messageOf(viewHolder) != null && presenter.canUserSendMessage()) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        messageOf(viewHolder)?.let { presenter.replyToMessage(it) }
        // The swiped view stays off screen until its item is rebound, so notifying a change brings
        // the row back in place.
        viewHolder.bindingAdapter?.notifyItemChanged(viewHolder.bindingAdapterPosition)
    }
}
