/*
 * Wraps one chat message as a data-binding view model and turns user gestures on its parts into
 * calls on an IMessageHandler. Sub-view models for the link preview, contest cards, team-share
 * card, admin template, GIF or sticker media and reactions are built from the message at
 * construction or, for the lazy ones, on first read. Each is wired back to callbacks here that
 * forward to messageHandler. Every forward uses messageHandler?., so events that arrive before a
 * handler is assigned do nothing. Instances sort by message timestamp through compareTo.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import common.Clock
import common.DisposableUtils
import o.MenuAdapter as GifMediaVM
import common.ResourceProvider
import common.ScheduledTasks
import common.formatDate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatMessageVM(
    message: IMessage,
    private val resourceProvider: ResourceProvider
) : BaseObservable(), Comparable<ChatMessageVM>, UrlPreviewVM.URLPreviewClickListener,
    ReplyToMessageVM.ReplyMessageHandler, GifMediaVM.GifPlayPauseListener {

    /**
     * Replacing the message calls notifyChange so every binding re-reads its value. Values built
     * from the message at construction, such as urlPreviewVM, chatDynamicContestCard,
     * dynamicTeamShareCard and reactions, are not rebuilt by this setter.
     */
    var iMessage: IMessage = message
        set(value) {
            field = value
            notifyChange()
        }

    var messageState = ObservableField(ChatMessageState.SENT)
    /**
     * Created only when the constructor message carries a link preview. This instance is passed as
     * its click listener.
     */
    var urlPreviewVM: UrlPreviewVM? = message.linkPreview?.let {
        UrlPreviewVM(it, this)
    }

    /**
     * Only setting true notifies bindings and schedules a reset. The scheduled block sets the flag
     * back to false 400 ms later through this same setter, which then sends no notification.
     */
    @get:Bindable
    var isMessageHighLightNeeded = false
        set(value) {
            field = value
            if (value) {
                notifyPropertyChanged(48)
                val vm = this
                ScheduledTasks.instance()
                    .schedule({ vm.isMessageHighLightNeeded = false }, 400, TimeUnit.MILLISECONDS)
            }
        }

    val messageHighlightDuration = 5000L

    val tagID = R.id.tag

    var messageHandler: IMessageHandler? = null
    /**
     * Holds the running animation between onAnimationStart and onAnimationEnd. End clears it so a
     * finished animator is not kept.
     */
    var objectAnimator: Animator? = null

    var parentMessageVM: ReplyToMessageVM? = null
    var isSentBySelf: Boolean = false

    val senderId: String?
        get() = iMessage.senderId

    val onLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {
        override fun onUrlLinkClicked(url: String) {
            messageHandler?.onLinkClicked(url)
        }

        override fun onUrlLinkLongClicked(url: String) {
            messageHandler?.onLinkLongClicked(url)
        }
    }

    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Listeners are removed so a reused Animator does not call back into this message
            // after it finishes.
            animation.removeAllListeners()
            objectAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = animation
        }

        override fun onAnimationStart(animation: Animator) {
            objectAnimator = animation
        }
    }

    /**
     * Show only if the URL is detected
     */
    fun isUrlPreviewToBeShown(): Boolean {
        val message = iMessage.message
        // The preview is hidden when the text is null, when there is no preview model, or when the
        // text contains four asterisks in a row.
        return message != null && urlPreviewVM != null && !message.contains("****")
    }

    // File comment is visible only when the message has text.
    var fileCommentMessageVisibility: Boolean = !iMessage.message.isNullOrEmpty()

    @get:Bindable
    var shareImageUrl = (iMessage as? FileMessage)?.fileUrl ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    @get:Bindable
    val isFileExits: Boolean
        get() = if (shareImageUrl.isNotEmpty()) true else false


    @get:Bindable
    var showProfilePic = false
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    @get:Bindable
    var showUserTeamName = false
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    /**
     * Messages sent by the current user show a string resource in place of the team name. Others
     * fall back to an empty string when the team name is null.
     */
    fun getSenderName(): String = if (isSentBySelf)
        resourceProvider.getString(2131887767)
    else
        iMessage.senderTeamName ?: ""

    /**
     * Sorts by timestamp, ascending. For example, 100 against 200 gives -1, and equal timestamps
     * give 0, so such messages compare as equal.
     */
    override fun compareTo(other: ChatMessageVM): Int =
        when {
            iMessage.messageTimestamp > other.iMessage.messageTimestamp -> 1
            iMessage.messageTimestamp < other.iMessage.messageTimestamp -> -1
            else -> 0
        }


    /**
     * Two messages that both have a null senderId also count as the same sender.
     */
    fun isSameSender(message: ChatMessageVM): Boolean =
        message.senderId == senderId

    override fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM) {
        messageHandler?.onLinkClicked(url)
    }

    override fun onUrlPreviewDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)

    }

    override fun onUrlPreviewLongClick(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }


    private fun onMessageCardLongClicked(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }

    private fun onMessageCardDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    /**
     * Binding calls this with true when the view attaches and false when it detaches. On attach
     * the card is told it is attached before its dynamic data is fetched. Messages without a
     * contest card ignore both calls.
     */
    val viewAttachedCallbackFun: (Boolean) -> Unit = { attached: Boolean ->
        if (attached) {
            chatDynamicContestCard?.apply {
                onAttached()
                fetchDynamicData()
            }
        } else {
            chatDynamicContestCard?.onDetached()
        }
    }

    /**
     * The callback lambdas must stay above chatDynamicContestCard. Properties initialize in
     * declaration order, so moving them below would pass null into the card.
     */
    private val onJoinRequest: (ChatContestCard) -> Unit = { contestCard: ChatContestCard ->
        messageHandler?.onContestJoinRequested(contestCard)
    }

    private val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit = { contestCard: ChatContestCard, matchStatus: MatchStatus ->
        messageHandler?.onContestCardClicked(contestCard, matchStatus)
    }

    private val onGlCardClicked: (ChatContestCard, MatchStatus) -> Unit = { contestCard: ChatContestCard, matchStatus: MatchStatus ->
        messageHandler?.onGlContestCardClicked(contestCard, matchStatus)

    }

    /**
     * Built once from the constructor message. An IContestCardMessage with a null contestCard
     * yields no card, while an IAutomaticContestCard always gets one. The two kinds differ only in
     * which click callback they receive. The Date captures the clock at construction.
     */
    val chatDynamicContestCard: DynamicChatContestCardVM? =
        iMessage.let {
            when (it) {
                is IContestCardMessage -> {
                    it.contestCard?.let { contestCard ->
                        DynamicChatContestCardVM(
                            contestCard,
                            onJoinRequest,
                            onLeagueCardClicked,
                            Date(Clock.now()),
                            resourceProvider,
                            it.queryObservable,
                            ::onMessageCardLongClicked,
                            ::onMessageCardDoubleTapped
                        )
                    }
                }
                is IAutomaticContestCard -> {
                    DynamicChatContestCardVM(
                        it.contestCard,
                        onJoinRequest,
                        onGlCardClicked,
                        Date(Clock.now()),
                        resourceProvider,
                        it.queryObservable,
                        ::onMessageCardLongClicked,
                        ::onMessageCardDoubleTapped
                    )
                }
                else -> null
            }
        }

    private fun onTeamShareCardClicked() {
        // Formats the send time with the pattern shown before passing it to the handler together
        // with the message and sender flag.
        val sendTime = formatDate(Date(iMessage.messageTimestamp), "dd MMMM, hh:mm aaa")
        messageHandler?.onTeamShareCardClicked(iMessage, sendTime, isSentBySelf)
    }

    private fun onGetSharedTeamClicked() {
        messageHandler?.onGetSharedTeamClicked(iMessage, "TeamCard")
    }

    private fun fetchDynamicMatchData(
        teamShareCardVm: TeamShareCardVm,
        queryObservable: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>
    ) {
        // Any earlier subscription for this card is disposed first, so repeated fetches leave only
        // one request updating the card.
        teamShareCardVm.disposable?.let { DisposableUtils.dispose(it) }

        teamShareCardVm.disposable = queryObservable(teamShareCardVm.teamShareCardModel)
            .doOnSubscribe {
                teamShareCardVm.dynamicDataLoading = true
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                teamShareCardVm.matchData.set(it)
                // The fetched status is copied into the card model as its raw value. It becomes
                // null when the response has no match or status.
                teamShareCardVm.teamShareCardModel.match.matchStatus = it.match?.status?.rawValue
                teamShareCardVm.dataLoaded = true
                teamShareCardVm.dynamicDataLoading = false
                messageHandler?.trackTeamCardLoaded(iMessage, isSentBySelf)

            }, {
                // On error both flags are cleared and matchData keeps whatever it held before.
                teamShareCardVm.dataLoaded = false
                teamShareCardVm.dynamicDataLoading = false
            })
    }


    /**
     * Null unless the message is a TeamShareCardMessage with a non-null teamShareCard. The fetch
     * callback casts its argument back to TeamShareCardVm and runs the message's queryObservable
     * through fetchDynamicMatchData.
     */
    val dynamicTeamShareCard: TeamShareCardVm? =
        iMessage.let {
            when (it) {
                is TeamShareCardMessage -> {
                    it.teamShareCard?.let { teamCard ->
                        TeamShareCardVm(
                            iMessage.message,
                            teamCard,
                            { onTeamShareCardClicked() },
                            { onGetSharedTeamClicked() },
                            { cardVm -> fetchDynamicMatchData(cardVm as TeamShareCardVm, it.queryObservable) },
                            resourceProvider,
                            it.isTeamShareEnabled,
                            ::onMessageCardLongClicked,
                            ::onMessageCardDoubleTapped,
                        )
                    }
                }
                else -> null
            }
        }

    /**
     * Built on first read from the constructor message, not the current iMessage. It is null for
     * messages that are not IAdminTemplateMessage. The CTA callback forwards the clicked URL with
     * the template's type.
     */
    val adminMessageTemplate: AdminMessageTemplateVM? by lazy {
        (message as? IAdminTemplateMessage)?.let {
            AdminMessageTemplateVM(
                resourceProvider,
                it.isAutomaticContestAdminMessage,
                it.adminMessageTemplateMessage,
                { url ->
                    messageHandler?.onAdminMessageCTAClicked(
                        url, it.adminMessageTemplateMessage.type
                    )
                })
        }
    }

    override fun onReplyMessageClicked() {
        // Does nothing when no parent message has been attached.
        parentMessageVM?.let {
            messageHandler?.onReplyMessageClicked(iMessage.customType, it.replyToMessage)
        }
    }

    override fun onReplyLongClicked(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }

    override fun onReplyDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    override fun onGifPlayPauseToggle(gifState: String, messageId: String?, mediaId: String?) {
        messageHandler?.onGifPlayToggle(gifState, messageId, mediaId)
    }

    /**
     * Built on first read. Non-media messages get an empty URL and a zero aspect ratio.
     */
    val gifMediaVM by lazy {
        val mediaId = (iMessage as? IGifStickerMediaMessage)?.mediaId
        val mediaUrl = (iMessage as? IGifStickerMediaMessage)?.mediaUrl ?: ""
        val aspectRatio = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0F
        val isGif = (iMessage as? IGifStickerMediaMessage)?.mediaType == GPHContentType.gif.name
        // GIFs and stickers take their width from different dimension resources.
        val mediaWidth =
            if (isGif) resourceProvider.getDimension(2131165287) else resourceProvider.getDimension(
                2131165904
            )
        // Height is width divided by aspect ratio, or -1 when the ratio is not positive. For
        // example, width 300 and ratio 1.5 give 200.
        val mediaHeight =  when{
            aspectRatio<=0F -> -1
            else -> (mediaWidth / aspectRatio).toInt()
        }
        val defaultGifHeight = resourceProvider.getDimension(2131165616).toInt()
        GifMediaVM(
            mediaUrl,
            mediaId,
            mediaHeight.takeIf { it<=defaultGifHeight }?:defaultGifHeight,
            isGif,
            (iMessage as? IGifStickerMediaMessage)?.mediaType,
            this@ChatMessageVM,
            object : IGifMediaListener {
                override fun onMediaResponse(mediaId: String, response: Throwable?) {
                    messageHandler?.onGIFLoadingResponse(mediaId, response)
                }
            },
            ::onMessageCardLongClicked,
            ::onMessageCardDoubleTapped
        )
    }

    val isMessageHighlight = ObservableBoolean(false)
    val hightlightDrawble = R.drawable.bg_message_long_press_highlight

    val viewLongPressListener = object : IMessageViewTouchListener {
        // The trailing let {} discards the handler's return value, so the method body yields Unit.
        override fun onMessageLongPressed(event: MotionEvent) =
            messageHandler?.onMessageLongClicked(this@ChatMessageVM, event).let {}

        override fun onMessageDoubleTapped(event: MotionEvent) =
            messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event).let { }

    }

    val imageViewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) =
            messageHandler?.onMessageLongClicked(this@ChatMessageVM, event).let {}

        override fun onMessageDoubleTapped(event: MotionEvent) =
            messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event).let { }

        override fun onMessageSingleClicked(event: MotionEvent) {
            // A single tap opens the current shareImageUrl, not the value read at construction.
            messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
        }
    }

    val reactionListener = object : IReactionListener {
        override fun onReactionClicked(view: View, chatReactionItemVM: ChatReactionItemVM) {
            // Taps on unsupported messages give no haptic feedback and are not forwarded.
            if (iMessage !is IUnsupportedMessages) {
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                messageHandler?.onMessageReactionClicked(this@ChatMessageVM, chatReactionItemVM)
            }
        }

        override fun onReactionLongClicked(): Boolean {
            messageHandler?.openReactionBottomSheet(this@ChatMessageVM)
            // Returning true marks the long click as consumed.
            return true
        }
    }

    /**
     * reactionListener must be declared before this line so it is initialized when passed in. The
     * list is seeded once from the message, and a null result leaves it unset.
     */
    val reactions = ChatReactionsVM(reactionListener).apply {
        iMessage.getReactionData(iMessage.sendbirdBaseMessage)?.let {
            setList(it)
        }
    }


}
