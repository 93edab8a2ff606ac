/*
 * Backs the reaction sheet with a view model and reads the message's reaction data from a flow
 * state of type ChatReactionViewAllBottomSheetFlowState. If the flow state is missing or of
 * another type, the getters return an empty list, 0, false or an empty string. Cancel, dismiss and
 * remove callbacks become view events for the sheet. Removals also go to the listener, and sheet
 * loads and tab selections are reported through socialFeature.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R
import app.BasePresenter
import o.BlockingRunner
import o.ChannelUrlProperty
import o.MessageIdProperty
import o.ReactionId
import o.ReactionTabSelectedEvent
import o.ReactionsLoadedEvent
import o.ResourceProvider
import o.SenderIdProperty
import o.SocialFeature
import o.ViewEvent

class ChatReactionViewAllPresenter(
	val socialFeature: SocialFeature,
	val resourceProvider: ResourceProvider
) :
	BasePresenter<ReactionViewAllBottomSheetVM>(), IReactionBottomSheetHandler,
	IChatReactionBottomSheetListener {

	private var listener: IReactionBottomSheetListener? = null

	override fun initializeVM(): ReactionViewAllBottomSheetVM {
		// The last argument is true only for non-DM channels.
		return ReactionViewAllBottomSheetVM(resourceProvider, this, !isDMChannel())
	}

	override fun postPageVM(vm: ReactionViewAllBottomSheetVM) {
		super.postPageVM(vm)
		sendBottomSheetLoadedEvent()
	}

	/**
	 * Builds one tab per reaction, in list order, with that reaction's user count and an icon from
	 * chatReactionMap or the placeholder. It also stores the total in pageVM.count, so reactions
	 * with 3 and 2 users give tabs of 3 and 2 and a total of 5.
	 */
	fun getReactionTabs(): ArrayList<ReactionTabVM> {
		val tabs = ArrayList<ReactionTabVM>()
		var totalCount = 0
		getChatReactionList().forEach { value ->
			totalCount += value.userIds.size
			tabs.add(
				ReactionTabVM(
					value.key,
					chatReactionMap[value.key] ?: R.drawable.drawable_reaction_place_holder_circle,
					value.userIds.size
				)
			)
		}
		pageVM.count.set(totalCount)
		return tabs
	}

	fun setListener(listener: IReactionBottomSheetListener) {
		this.listener = listener
	}

	fun getChatReactionList(): ArrayList<ChatReactionModel> {
		return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.getReactionModelList()
			?: arrayListOf()
	}

	fun getMessageId(): Long {
		return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.getMessageId() ?: 0
	}

	fun isDMChannel(): Boolean {
		return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.isDMChannel ?: false
	}

	fun getChannelUrl(): String {
		return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.getChannelUrl() ?: ""
	}

	fun getSenderId(): String {
		return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.getSenderId() ?: ""
	}

	override fun onCancelClicked() {
		postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
	}

	override fun dismissBottomSheet() {
		postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
	}

	override fun removeReaction(key: String, position: Int) {
		val totalCount = pageVM.count.get()
		totalCount?.let {
			pageVM.count.set(totalCount - 1)
		}
		// The second value of the pair is the tab's user count after the removal, and the sheet
		// shows it as the new count of the tab.
		val tabCount = (getChatReactionList().firstOrNull { it.key == key }?.userIds?.size ?: 1) - 1
		postViewEvent(ViewEvent(UPDATE_COUNT, Pair(key, tabCount)))
		// The listener gets the message id and key; nothing is sent if no listener was set.
		listener?.removeReaction(getMessageId(), key)
	}

	fun sendBottomSheetLoadedEvent() {
		BlockingRunner.runBlockForResult {
			socialFeature.trackEvent(
				ReactionsLoadedEvent(
					ChannelUrlProperty(getChannelUrl()),
					MessageIdProperty(getMessageId()),
					SenderIdProperty(getSenderId().toLongOrNull() ?: -1)
				)
			)
		}
	}

	fun sendTabSelectedEvent(key: String?) {
		// DM sheets have no tabs, so this event is sent only for other channels.
		if (!isDMChannel()) {
			BlockingRunner.runBlockForResult {
				socialFeature.trackEvent(
					ReactionTabSelectedEvent(
						ChannelUrlProperty(getChannelUrl()),
						MessageIdProperty(getMessageId()),
						ReactionId(key ?: ""),
						SenderIdProperty(getSenderId().toLongOrNull() ?: -1)
					)
				)
			}
		}
	}

	companion object {
		/**
		 * These values are matched in the sheet's onViewEvent.
		 */
		const val UPDATE_COUNT = 1
		const val DISMISS_BOTTOM_SHEET = 0
	}
}
