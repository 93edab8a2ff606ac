/*
 * Lists the users who reacted to a chat message as a paginated list inside the reaction bottom
 * sheet, and acts on events from its presenter. The presenter is injected lazily and receives the
 * parent sheet's listener only while the fragment is attached. The recycler view is set up once,
 * when the first page view-model arrives. Each reaction event's integer type selects one of these
 * actions: showing an error, showing a warning, opening a chat, or pushing a route on the host
 * activity.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute
import shared.ChatReactionListingBinding
import shared.ErrorInfo
import shared.Injector
import shared.MessageButtonFlags
import shared.MvpPresenter
import shared.ReactRouting
import shared.ReactionEvent
import shared.ReactionUserAdapter
import java.io.Serializable
import java.util.HashMap

class ChatReactionListingFragment : BaseFragmentMVP<ChatReactionListingVM>() {

  private var viewBinding: ChatReactionListingBinding? = null

  private val userListingPresenter: ChatReactionListingPresenter by lazy {
    Injector.component().chatReactionListingPresenter()
  }
  private val msgButtonHelper = Injector.component().messageButtonHelper()
  private val PAGINATION_THRESHOLD = 2

  override fun getFragmentLayout(): Int {
    return R.layout.chat_reaction_listing
  }

  override fun getPresenter(): MvpPresenter<ChatReactionListingVM> {
    return userListingPresenter
  }

  override fun onResume() {
    super.onResume()
    hideToolBar()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener exists only when the parent is a ChatReactionViewAllBottomSheet; otherwise null
    // is set.
    userListingPresenter?.setListener((parentFragment as? ChatReactionViewAllBottomSheet)?.getReactionBottomSheetListener())
  }

  override fun onDetach() {
    // Cleared before detaching, so the presenter keeps no listener from a detached fragment.
    userListingPresenter?.setListener(null)
    super.onDetach()
  }

  override fun onPageVMUpdate(pageVM: ChatReactionListingVM?) {
    rootBinding?.run {
      setVariable(BR.pageVM, pageVM)
    }
    pageVM?.run {
      // Checking for an existing adapter keeps later view-model updates from replacing the adapter
      // and layout manager; those updates only rebind pageVM.
      if (viewBinding?.recyclerView?.adapter == null) {
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        viewBinding?.recyclerView?.setPaginatedAdapter(ReactionUserAdapter().apply {
          setItems(userList)
          setItemBinding(itemBinding)
        }, paginationVM)
        viewBinding?.recyclerView?.setPaginationThreshold(PAGINATION_THRESHOLD)
      }
    }


  }

  override fun onDataViewEvent(event: Any?) {
    super.onDataViewEvent(event)
    if (event is ReactionEvent) {
      val payload = event.payload
      when (event.type) {
        // Type 0: an ErrorInfo payload is shown as an error on the parent fragment view's parent;
        // any other payload is ignored.
        0 -> {
          (payload as? ErrorInfo)?.let {
            (parentFragment?.view?.parent as? View)?.run {
              showError(this, it)
            }
          }
        }
        // Type 2: a String payload is shown in a warning snackbar on the same view used for
        // errors.
        2 -> {
          (payload as? String)?.let {
            (parentFragment?.view?.parent as? View)?.run {
              showWarningSnackBar(this, "", it)
            }
          }
        }
        // Type 1: the payload pairs the start-chat response with the tapped user, and a null user
        // id becomes -1. The flags are handed to openChat before execute is called.
        1 -> {
          (payload as? Pair<ChannelAndConnectionInfoQuery.StartChat, ChatReactionUserItemVM>)?.let {
            val connectionStatus = SocialHelper.toConnectionStatus(it.first.connectionInfo)
            val channelUrl = it.first.channelInfo?.channelUrl
            msgButtonHelper.openChat(
              MessageButtonFlags(
                connectionStatus, channelUrl, it.second.teamName,
                it.second.userId?.toInt() ?: -1, it.second.userGuid,
                null,
                userListingPresenter.messageButtonClickHandler,
                context, "reaction_bottom_sheet", "reaction_bottom_sheet"
              )
            )

            msgButtonHelper.execute()
          }
        }
        // Type 3: the resolver fills params from the flow state; nothing happens if no route
        // resolves or the host is not a ReactHomeActivity.
        3 -> {
          (payload as? FlowState)?.run {
            val params: MutableMap<String, Serializable> = HashMap()
            val flipRoute = ReactRouting.resolveRoute(this, params)
            flipRoute?.run {
              (activity as? ReactHomeActivity)?.navigate(params, this.name, FlipNavigate.PUSH)
            }
          }
        }
        4 -> {
          if (payload is FlowState) {
            val params: MutableMap<String, Any> = HashMap()
            val flipRoute = ReactRouting.resolveMessageRequestRoute(payload as MessageRequestFormFlowstate, params)
            (activity as? ReactHomeActivity)?.navigate(params, flipRoute.name, FlipNavigate.PUSH)
          }
        }
        // Type 5: opens the direct-message chat window, passing the flow state's extras as
        // parameters.
        5 -> {
          (payload as? FlowState)?.run {
            (activity as? ReactHomeActivity)?.navigate(this.extras, ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
          }
        }

      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The binding is kept only when rootBinding is a ChatReactionListingBinding; otherwise the
    // recycler setup in onPageVMUpdate does nothing.
    viewBinding = rootBinding as? ChatReactionListingBinding
  }
}
