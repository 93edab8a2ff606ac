/*
 * Turns ChatReactionData into observable reaction items and a total count for data binding.
 * setList adds up the userIds of every reaction model into count, from which countText and
 * countVisibility follow, and maps each model to a ChatReactionItemVM sharing handler. The list
 * goes through reactions.update, where diff decides which rows changed.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DiffUtil
import com.app.dream11.chat.getChatReactionMap
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import o.ReactionInfo

class ChatReactionsVM(val handler: IReactionListener?) : BaseObservable() {
    var reactionData: ChatReactionData? = null
    val count = RxObservableField(0)
    /**
     * Caps the label, so a count of 150 shows "99+" while 99 shows "99".
     */
    val countText = count.asObservable().map { if (it > 99) "99+" else it.toString() }.run(::RxObservableField)
    /**
     * The count shows only when there is more than one reaction in total.
     */
    val countVisibility = count.asObservable().map {
        it > 1
    }.run(::RxObservableField)
    /**
     * Items match by reaction key, and a matched item redraws only when its drawable or
     * self-reaction flag changes.
     */
    val diff: DiffUtil.ItemCallback<ChatReactionItemVM> = object : DiffUtil.ItemCallback<ChatReactionItemVM>() {
        override fun areItemsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean = oldItem.reaction.get()?.key == newItem.reaction.get()?.key

        override fun areContentsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean = (oldItem.reaction.get()?.drawable == newItem.reaction.get()?.drawable &&
            oldItem.isSelfReaction.get() == newItem.isSelfReaction.get())
    }
    val reactions =
        DiffObservableList<ChatReactionItemVM>(diff)
    val itemBinding: ItemBinding<Any> = ItemBinding.of { bind, _, _ ->
        bind.set(53, 2131558452)
    }

    fun setList(reactionData: ChatReactionData) {
        this.reactionData = reactionData
        var countN = 0
        val list = reactionData.reactionModelList.mapIndexed { index, chatReactionModel ->
            countN += chatReactionModel.userIds.size
            val isSelfReaction =
                reactionData.currentUserId?.let { chatReactionModel.userIds.contains(it) } ?: false
            getChatReactionItemVM(index, chatReactionModel.key, isSelfReaction)
        }
        count.set(countN)
        reactions.update(list)
    }

    private fun getChatReactionItemVM(
        index: Int,
        reactionKey: String,
        isSelfReaction: Boolean
    ): ChatReactionItemVM {
        val reaction = ReactionInfo(
            index,
            key = reactionKey,
            id = "",
            userName = "",
            drawable = getChatReactionMap()[reactionKey] ?: R.drawable.drawable_reaction_place_holder_circle
        )
        return ChatReactionItemVM(reaction, handler).also {
            it.isSelfReaction.set(isSelfReaction)
        }
    }
}
