/*
 * A bottom sheet that previews a chat group before joining, driven by a lazily created
 * GroupJoinPresenter. The presenter reports back through onViewEvent. A member-list event fills a
 * four-column grid, with a "+N" footer for members the list leaves out. A join event closes the
 * sheet and passes the resulting GroupChatFlowState either to the optional listener or to the host
 * activity's group chat route. Hiding the sheet destroys the presenter, so it is expected to be
 * created only after construction and used until onHide.
 */
package com.app.dream11.chat.groups

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import common.DialogBottomSheetGroupJoinBinding
import common.FooterAdapterWrapper
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.BaseBottomSheetDialog as MobitoBottomSheetDialog
import o.PresenterFactory as PresenterProvider
import app.BasePresenter as ScreenPresenter
import common.TextFooterAdapter
import common.ViewEvent
import common.toPropsMap

class GroupJoinBottomSheet(private val baseActivity: BaseActivity, flowState: FlowState, private val listener: IGroupJoinListener? = null)
    : MobitoBottomSheetDialog<GroupJoinVM?>(baseActivity, true, flowState, false, 2131951930) {

    var groupJoinPresenter: GroupJoinPresenter? = null
    var flowStateLocal: FlowState = flowState
    /**
     * Stays null if the base binding is not a DialogBottomSheetGroupJoinBinding, and every later
     * use goes through ?. so the view work is then skipped without error.
     */
    var viewBinding: DialogBottomSheetGroupJoinBinding?

    init {
        viewBinding = binding as? DialogBottomSheetGroupJoinBinding
        binding.run {
            viewBinding?.groupJoinBack?.setOnClickListener {
                dismiss()
                groupJoinPresenter?.apply {
                    val channelUrl = groupChannel?.channelUrl ?: ""
                    sendGroupJoinPreviewEvents(channelUrl, "cancel")
                }
            }
            // Replaces the listener set just above on the same view
            viewBinding?.groupJoinBack?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The first read asks the factory for a presenter and caches it in groupJoinPresenter, so
     * every later read returns that same instance.
     */
    override val screenPresenter: ScreenPresenter<GroupJoinVM?> get() {
        if (null != groupJoinPresenter) {
            return groupJoinPresenter as ScreenPresenter<GroupJoinVM?>
        }
        groupJoinPresenter = PresenterProvider.getInstance().createGroupJoinPresenter()
        return groupJoinPresenter as ScreenPresenter<GroupJoinVM?>
    }

    override val bindingVariableId get() = BR.GroupJoinVM

    override val layout get() = R.layout.dialog_bottom_sheet_group_join


    /**
     * Base handling runs first, then only ViewEvent objects are routed by their package code, and
     * unknown codes or other objects are ignored.
     */
    override fun onViewEvent(o: Any?) {
        super.onViewEvent(o)
        when (o) {
            is ViewEvent -> when (o.`package`) {
                GroupJoinPresenter.MEMBER_LIST -> {
                    showMembers(o.file as List<IChatUser>)
                }
                // The sheet closes even when file is not a GroupChatFlowState, in which case
                // nothing else happens; without a listener the route opens only if the host is a
                // ReactHomeActivity.
                2 -> {
                    dismiss()
                    val groupChatFlowState = o.file as? GroupChatFlowState
                    groupChatFlowState?.let {
                        if (listener != null) {
                            listener.onGroupJoin(flowState = groupChatFlowState)
                        } else {
                            (baseActivity as? ReactHomeActivity)?.openRoute(groupChatFlowState.extras.toPropsMap()
                                    , ReactRoute.GroupChatWindow.name, FlipNavigate.PUSH)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every member is bound to the same pill layout, and a new adapter is built on each call so
     * the previous list is replaced rather than merged.
     */
    fun showMembers(list : List<IChatUser>){
        val adapter = BindingRecyclerViewAdapter<IChatUser>()
        adapter.setItems(list)
        adapter.setItemBinding(ItemBinding.of { binding, _, _ ->
            binding.set(BR.pill, R.layout.dialog_pill_group_member)
        })
        val withFooter = FooterAdapterWrapper(adapter)

        pageVM?.let {
            val memberCount = it.groupMemberCount
            // For example, with 10 group members and 7 in the list the footer reads "+3"; if the
            // list covers everyone or pageVM is null, no footer is added.
            if (list.size < memberCount) {
                val moreText = "+${memberCount - list.size}"
                withFooter.addFooter(TextFooterAdapter<Any>( R.layout.dialog_pill_group_member_cta, moreText))
            }
        }

        viewBinding?.memberList?.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        viewBinding?.memberList?.adapter = withFooter
    }

    /**
     * Presenter cleanup is tied to hiding rather than dismissal, and groupJoinPresenter keeps
     * pointing at the destroyed instance afterwards.
     */
    override fun onHide() {
        super.onHide()
        groupJoinPresenter?.onDestroy()

    }

}
