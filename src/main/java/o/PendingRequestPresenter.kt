package o

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.social.pendingrequest.RequestComponentType
import com.app.dream11.utils.FlowStates
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The pending-request band's, icon's and carousel's presenter, one for the session (AppSession):
 * loads the count of message requests (getMessageRequestCount) for the data it is bound to, and
 * opens the request centre, with the data's source, on a tap. For the carousel it also lists the
 * requests (the one-to-one chats the user is invited to, getChatRequestListQuery): accepting one
 * asks first (view event 1), then accepts it and opens the chat (action 2); tapping one opens the
 * request centre (action 3).
 */
class PendingRequestPresenter(private val socialFeature: SocialFeature, private val chatFeature: IChatFeature) :
    CustomViewBasePresenter<PendingRequestViewModel>(), PendingRequestViewModel.Handler, RequestCenterItemVM.RequestHandler {

    private var data: PendingRequestInputData? = null

    override fun initializeVM() = PendingRequestViewModel(this)

    fun bind(data: PendingRequestInputData) {
        this.data = data
        reload()
    }

    /** Loads the count again and, for the carousel, the requests. */
    fun reload() {
        val data = data ?: return
        getCompositeDisposable().add(
            socialFeature.fetchMessageRequestCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pageVM?.count?.set(it.messageRequestCount ?: 0) }, { error ->
                    (error as? ErrorModel)?.let { data.callback?.showErrorMessage(it) }
                })
        )
        if (data.type == RequestComponentType.REQUEST_CAROUSAL) {
            loadRequests(data)
        }
    }

    fun setChatListFilled(filled: Boolean) {
        pageVM?.chatListFilled?.set(filled)
    }

    private fun loadRequests(data: PendingRequestInputData) {
        val query = GroupListQuery(chatFeature.getChatRequestListQuery(), chatFeature.getSendBirdDataExtractor())
        getCompositeDisposable().add(
            query.fetchGroupList()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { query.dispose() }
                .subscribe({ page ->
                    pageVM?.requests?.apply {
                        clear()
                        page.chatChannelList.forEachIndexed { index, channel ->
                            add(RequestCenterItemVM(channel, this@PendingRequestPresenter, index = index))
                        }
                    }
                }, { error -> (error as? ErrorModel)?.let { data.callback?.showErrorMessage(it) } })
        )
    }

    /**
     * Accepts the request (AcceptMessageRequest, for the other user of the chat); once accepted it
     * leaves the list and its chat opens.
     */
    fun accept(item: RequestCenterItemVM) {
        val channelUrl = item.group.channelUrl
        respond(channelUrl, "accept")
        val otherUser = (item.group as? IOneToOneChatChannel)?.getOpponent()?.userId ?: ""
        data?.callback?.showHideProgressBar(true)
        getCompositeDisposable().add(
            socialFeature.acceptChannelInvitation(channelUrl, otherUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data?.callback?.showHideProgressBar(false)
                    pageVM?.requests?.remove(item)
                    pageVM?.count?.let { it.set(maxOf(0, it.get() - 1)) }
                    val chat = FlowState(FlowStates.START_DM_RN).putExtra("channelUrl", channelUrl)
                        .putExtra("source", data?.source ?: "")
                    postViewEvent(ActionResult(2, chat))
                }, { error ->
                    data?.callback?.showHideProgressBar(false)
                    (error as? ErrorModel)?.let { data?.callback?.showErrorMessage(it) }
                })
        )
    }

    /** Reports the answer given to a request ("MessageRequestInteracted", as the chat window sends it). */
    fun respond(channelUrl: String, response: String) {
        socialFeature.trackEvent(
            NewEvents("MessageRequestInteracted").addProperty("channelUrl", channelUrl).addProperty("selection", response)
        )
    }

    override fun onRequestsClicked() {
        postFlowState(FlowState(FlowStates.REQUEST_CENTER_RN).putExtra("source", data?.source ?: ""))
    }

    override fun onRequestClicked(channelUrl: String) {
        postViewEvent(ActionResult(3, data?.source ?: ""))
    }

    override fun onRequestAcceptClicked(item: RequestCenterItemVM) {
        postViewEvent(ViewEvent(1, item))
    }
}
