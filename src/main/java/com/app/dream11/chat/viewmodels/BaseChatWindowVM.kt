package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import o.ChatReaction
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.MessageSection
import o.MessageSections

class BaseChatWindowVM(
    val chatWindowHandler: IChatWindowHandler?,
    val scrollListener :DreamRecyclerView.ScrollListener? = null
) : BaseObservable() {

    val messages = MessageSections<ChatMessageSectionKey, ChatMessageVM>()

    /**
     * @property chatChannel ChatChannel is the data model representing a sendbird
     * channel
     * */
    var chatChannel: IChatChannel? = null
        /**
         * Setting the channel also updates isChannelReady and notifies all bindings, so a null
         * channel marks the window as not ready.
         */
        internal set(value) {
            field = value
            isChannelReady.set(field != null)
            notifyChange()
        }

    /**
     * @property scrollListener It is the scroll listener on the
     * recycler view of chat messages
     * */
    /**
     * @property groupName It is the channel name of a group channel
     * */
    val groupName: ObservableField<String> = ObservableField("")

    /**
     * @property coverUrl It is the icon url of a group channel
     * */
    val coverUrl: ObservableField<String> = ObservableField("")
    @get:Bindable var numberOfParticipants = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.numberOfParticipants)
        }

    @get:Bindable var showTypingIndicator = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTypingIndicator)
        }

    @get:Bindable var showUnreadCount = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showUnreadCount)
        }

    @get:Bindable var typingIndicatorText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.typingIndicatorText)
            // The typing indicator is shown exactly when the text is non-blank; clearing the text
            // to null or blank hides it.
            showTypingIndicator = value.isNullOrBlank().not()
        }

    @get:Bindable var unreadCountString: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.unreadCountString)
            // The unread badge follows the string in the same way, shown only for a non-blank
            // value.
            showUnreadCount = value.isNullOrBlank().not()
        }
    /**
     * Unlike the neighbouring properties, this has no setter that notifies, so assigning it after
     * binding does not refresh the view.
     */
    @get:Bindable var showProfilePic = true
    val isChannelReady: RxObservableField<Boolean> = RxObservableField(false)

    /**@property isConnectedWithSendbird : It is a flag which helps to indicate
     * the state of connectivity with sendbird server
     * */
    val isConnectedWithSendbird: RxObservableField<Boolean> = RxObservableField(true)

    fun listOfSections(): ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>> {
        return messages.sections()
    }

    fun clearMessages() {
        messages.clear()
    }

    /**
     * Delegates to MessageSections.last(); behaviour on an empty list depends on that
     * implementation.
     */
    fun getLastMessage(): ChatMessageVM {
        return messages.last()
    }

    fun getSection(chatMessageSectionKey: ChatMessageSectionKey): MessageSection<ChatMessageSectionKey, ChatMessageVM> {
        return messages.get(chatMessageSectionKey)
    }

    val onScrollToBottomClicked = {
        chatWindowHandler?.onScrollBottomButtonClick()
    }

    /*
    * Recycler view bindings
    * */
    val chatMessageItemBinding: ItemBinding<ChatMessageVM> = ItemBinding.of { itemBinding, _, item ->
        val pair = getBindingPair(item)
        // The variable id and layout from getBindingPair are applied to each recycler item.
        itemBinding.set(pair.first, pair.second)
    }

    val canShowScrollBottomButton: ObservableField<Boolean> = ObservableField(false)

    val exitOrContinueGroupVM: ObservableField<ExitOrContinueGroupVM> = ObservableField()

    val shouldShowExitAndContinueBtn: ObservableField<Boolean> = ObservableField(false)

    val shouldShowErrorState: ObservableField<Boolean> = ObservableField(false)

    val topPaginationVM = PaginationVM()

    val bottomPaginationVM = PaginationVM()

    // Each pair is (binding variable id, layout resource id)
    fun getBindingPair(message: ChatMessageVM): Pair<Int, Int> {
        (message.iMessage as? IUnsupportedMessages)?.let {
            // This is the only case that uses binding variable 89; every other branch uses 1 or 6.
            return Pair(89, R.layout.unknown_message_binding)
        }

        when {
            message.iMessage is IAutomaticContestCard -> {
                return Pair(1, R.layout.automatic_contest_card)
            }
            message.iMessage is IAdminTemplateMessage -> {
                return Pair(1, R.layout.admin_template_message)
            }
            message.iMessage is IAdminMessage -> {
                return getAdminMessageBindingPairs(message.iMessage as IAdminMessage)
            }
            else -> {
                return when {
                    message.isSentBySelf -> {
                        getSelfMessagesBindingPairs(message)
                    }
                    else -> {
                        getOtherMessageBindingPairs(message)
                    }
                }
            }
        }
    }


    private fun getAdminMessageBindingPairs(message: IAdminMessage): Pair<Int, Int> {
        // The sign of the message type picks the layout: positive is normal, negative is error,
        // and zero is success.
        return if (message.getMessageType() > 0) {
            Pair(1, R.layout.admin_message_normal)
        } else if (message.getMessageType() < 0) {
            Pair(1, R.layout.admin_message_error)
        } else {
            Pair(1, R.layout.admin_message_success)
        }
    }

    private fun getSelfMessagesBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
        // File messages are resolved before any other check, so a file message never gets a
        // parent, link or card layout.
        if (vm.iMessage is IFileMessage) {
            (vm.iMessage as? IGifStickerMediaMessage)?.let {
                when (it.getMediaType()) {
                    // The media type is compared against the GIF content type name; any other
                    // value, including null, falls through to the sticker layout.
                    GPHContentType.gif.name -> {
                        return Pair(6, R.layout.chat_user_message_gif)
                    }
                    else -> {
                        return Pair(6, R.layout.chat_user_message_sticker)
                    }
                }
            }
            // This is reached only for file messages that are not GIF or sticker media.
            return Pair(6, R.layout.chat_user_message_media)
        }

        // For the user's own messages, card types are checked before parent and link, so a card
        // that replies to another message still shows as a card.
        return when {
            vm.iMessage is TeamShareCardMessage -> {
                Pair(6, R.layout.chat_user_team_card)
            }
            vm.iMessage is IContestCardMessage -> {
                Pair(6, R.layout.chat_user_contest_card)
            }
            vm.parentMessageVM != null -> {
                Pair(6, R.layout.chat_user_message_parent)
            }
            vm.isUrlPreviewToBeShown() -> {
                Pair(6, R.layout.chat_user_message_link)
            }
            else -> {
                Pair(6, R.layout.chat_user_message)
            }
        }
    }

    private fun getOtherMessageBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
        if (vm.iMessage is IFileMessage) {
            (vm.iMessage as? IGifStickerMediaMessage)?.let {
                when (it.getMediaType()) {
                    GPHContentType.gif.name -> {
                        return Pair(6, R.layout.chat_message_gif)
                    }
                    else -> {
                        return Pair(6, R.layout.chat_message_sticker)
                    }
                }
            }
            return Pair(6, R.layout.chat_other_message_media)
        }
        // Unlike the self branch, parent and link previews are checked before card types here, so
        // another user's card with a parent message gets the parent layout.
        return when {
            vm.parentMessageVM != null -> {
                Pair(6, R.layout.chat_other_user_message_parent)
            }
            vm.isUrlPreviewToBeShown() -> {
                Pair(6, R.layout.chat_other_user_message_link)
            }

            vm.iMessage is TeamShareCardMessage -> {
                Pair(6, R.layout.chat_other_user_team_card)
            }

            vm.iMessage is IContestCardMessage -> {
                Pair(6, R.layout.chat_other_user_contest_card)
            }
            else -> {
                Pair(6, R.layout.chat_other_user_message)
            }
        }
    }

    fun onRetryClicked() {
        chatWindowHandler?.onRetryClick()
    }

    fun getEmptyStateResourceId(): Int {
        return R.drawable.chat_empty_state
    }

    val reactions: ObservableArrayList<ChatReaction> = ObservableArrayList()

    val shouldShowReaction: ObservableBoolean = ObservableBoolean(false)

    val reactionOverlayListener: IChatReactionOverlayListener = object : IChatReactionOverlayListener {
        override fun onOverlayDismissed(isReactionSelected: Boolean) {
            chatWindowHandler?.onReactionOverlayDismissed(isReactionSelected)
        }

        override fun userReacted(reaction: ChatReaction) {
            chatWindowHandler?.onReactionSelected(reaction)
        }
    }

    val longPressOption: ObservableField<ReactionViewPositionData> = ObservableField()
}
