/*
 * Sets the top gap above each chat row in a RecyclerView. A message from the same sender as the
 * row above gets spaceBetweenSameSenders. A different sender gets spaceBetweenDifferentSenders,
 * and so do admin, admin-template and unsupported messages. Offsets are set only when the adapter
 * is a MultiListAdapter whose sub-adapter at that position is a HeaderFooterWithChildrenAdapter
 * wrapping a ChatMessageListAdapter; other layouts leave outRect untouched.
 */
package com.app.dream11.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import common.ChatMessageListAdapter

class ChatSpacingItemDecoration(
    private val spaceBetweenSameSenders: Int,
    private val spaceBetweenDifferentSenders: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        // Covers both the first row and NO_POSITION (-1), which getChildAdapterPosition returns
        // for a view that is being removed.
        if (position - 1 < 0) return

        if (adapter is MultiListAdapter) {
            // Converts the global position into the owning sub-adapter plus a position local to
            // it.
            val subAdapter = adapter.getSubAdapterAndDecodedPosition(position)
            val adapter1 = subAdapter.adapter
            if (adapter1 is HeaderFooterWithChildrenAdapter) {
                val decodedPosition = subAdapter.position
                // Local position 0 is the header, which takes no spacing.
                if (decodedPosition != 0) {
                    val childAdapter = adapter1.childAdapter
                    if (childAdapter is ChatMessageListAdapter) {
                        // the header takes one slot, so the message before the current one sits two places back
                        if (decodedPosition - 2 >= 0) {
                            // At decodedPosition 1 the first message gets no offset; at 3 the
                            // current message is child 2 and the one compared with it is child 1.
                            val currentMessage = (childAdapter.getItem(decodedPosition - 1) as ChatMessageVM).iMessage
                            // These messages get the different-sender gap without a sender
                            // comparison.
                            if (currentMessage is ChatAdminMessage || currentMessage is IAdminTemplateMessage || currentMessage is UnsupportedMessage) {
                                outRect.top = spaceBetweenDifferentSenders
                            } else {
                                val previousMessage = (childAdapter.getItem(decodedPosition - 2) as ChatMessageVM).iMessage
                                outRect.top = if (currentMessage.senderId == previousMessage.senderId) {
                                    spaceBetweenSameSenders
                                } else {
                                    spaceBetweenDifferentSenders
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
