/*
 * Drives the screen that previews a chat group from an invite and lets the user join it.
 * initializeVM starts a load for invite flow states. loadGroupChannel then opens the group at once
 * if the user already belongs to it. Otherwise it keeps the channel in groupChannel and posts a
 * member preview. onJoinRequested later joins that stored channel, tracks the join and opens the
 * group, all through postViewEvent codes.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel

import o.ActionValue
import app.BasePresenter
import o.GroupPreviewViewedEvent
import o.JoinPreviewEvent
import o.AsyncRunner as ThreadHelper
import o.UrlValue
import common.ViewEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class GroupJoinPresenter(val chatFeature: IChatFeature) : GroupJoinVM.GroupJoinHandler,
  BasePresenter<GroupJoinVM>() {

  /**
   * Event codes for postViewEvent: MEMBER_LIST carries the preview member list, and
   * OPEN_GROUP_CHAT carries the flow state of the group to open.
   */
  companion object {
    val MEMBER_LIST = 1
    const val OPEN_GROUP_CHAT = 2
  }

  private val MAX_PARTICIPANT_LIST = 3
  /**
   * Set only after a load finds a group the user has not joined, so a join request before that, or
   * for a joined group, does nothing.
   */
  var groupChannel: IChatChannel? = null


  override fun initializeVM(): GroupJoinVM {
    val pageVM =
      GroupJoinVM(this)

    // Any other flow state gets a view model with no channel load started.
    when (flowState) {
      is GroupInvitePopupFlowState -> {
        val groupChatFlowState = flowState as GroupInvitePopupFlowState
        loadGroupChannel(groupChatFlowState.chatUrl, pageVM)
      }
    }

    when (flowState) {
      is GroupInviteFlowState -> {
        val groupChatFlowState = flowState as GroupInviteFlowState
        loadGroupChannel(groupChatFlowState.chatUrl, pageVM)
      }
    }
    return pageVM
  }

  /** The chat service answers only a connected user, so the chat is connected first, as the chat windows do. */
  fun loadGroupChannel(url: String, pageVM: GroupJoinVM) {
    chatFeature.connectChat().flatMap { chatFeature.getGroupById(url) }
      .doOnSubscribe {
        pageVM.isLoading.set(true)
        pageVM.hideInitialLoader.set(true)
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .run {
        compositeDisposable.add(
          subscribe({ chatChannel ->
            pageVM.isLoading.set(false)
            if (chatChannel.hasUserJoinedThisGroup())
              openGroup(chatChannel.channelUrl)
            else {
              chatFeature.trackChatEvents(
                event = GroupPreviewViewedEvent(
                  url = UrlValue(
                    chatChannel.channelUrl
                  )
                )
              )
              groupChannel = chatChannel
              showPreview(chatChannel)
            }
          }, {
            pageVM.isLoading.set(false)
          })
        )
      }
  }

  fun showPreview(chatChannel: IChatChannel) {
    // Example: with 4 members calculateLimit gives -1 to getMembers, while 2 or 5 members give 3.
    val limit = calculateLimit(chatChannel.getMemberCount(), MAX_PARTICIPANT_LIST)
    // addAll appends, so a repeated preview adds to any members already in the list.
    pageVM.memberList.addAll(chatChannel.getMembers(limit))
    pageVM.chatChannel = chatChannel
    postViewEvent(ViewEvent(MEMBER_LIST, pageVM.memberList))
  }

  // -1 when the channel has exactly one member more than the limit
  fun calculateLimit(memberCount: Int, limit: Int) =
    if (limit + 1 == memberCount) -1 else MAX_PARTICIPANT_LIST

  override fun onJoinRequested() {
    groupChannel?.let {
      joinGroup(it)
    }
  }

  fun joinGroup(groupChannel: IChatChannel) {
    groupChannel.joinChannel()
      .doOnSubscribe { pageVM.isLoading.set(true) }
      .doOnNext {
        sendGroupJoinPreviewEvents(groupChannel.channelUrl, "join")
      }
      .run {
        compositeDisposable.add(
          subscribe({
            pageVM.isLoading.set(false)
            this@GroupJoinPresenter.openGroup(groupChannel.channelUrl)
          }, { e ->
            if (e is ErrorModel) {
              pageVM.errorMessage = e.error.msgText
            }
            pageVM.isLoading.set(false)
          })
        )
      }
  }

  fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
    ThreadHelper.execute {
      chatFeature.trackChatEvents(
        event = JoinPreviewEvent(
          action = ActionValue(
            action
          ), url = UrlValue(
            groupId
          )
        )
      )
    }
  }

  fun openGroup(groupId: String) {
    // The group opens with a flow state marked "deeplink" as its source.
    postViewEvent(ViewEvent(OPEN_GROUP_CHAT, GroupChatFlowState(groupId, "deeplink")))
  }
}
