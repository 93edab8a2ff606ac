/*
 * Shows, in a bottom sheet, who reacted to a chat message. DM channels get one page, and other
 * channels get one page and one custom tab per reaction. The presenter owns the view model and the
 * reaction data: the first onPageVMUpdate builds the pager adapter and the tabs from that data
 * once. After that, presenter view events either close the sheet or rewrite one tab's count label.
 * Tab selection recolours the count labels and passes the selected reaction key back to the
 * presenter for tracking.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import app.BasePresenter
import o.PresenterFactory
import o.ReactionTabsAdapter
import o.TabHelper
import o.ViewEvent

class ChatReactionViewAllBottomSheet : NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(false),
	TabLayout.OnTabSelectedListener {

	/**
	 * Taken from the PresenterFactory singleton when the fragment is built; setListener and
	 * getReactionBottomSheetListener forward to it, so callers can wire it up before the sheet is
	 * shown.
	 */
	val reactionViewAllPresenter: ChatReactionViewAllPresenter =
		PresenterFactory.getInstance().chatReactionViewAllPresenter

	/**
	 * Stays null until the first page VM arrives; once set, later VM updates only rebind the VM
	 * and do not rebuild pages or tabs.
	 */
	private var adapter: ReactionTabsAdapter? = null
	fun setListener(listener: IReactionBottomSheetListener) {
		reactionViewAllPresenter.setListener(listener)
	}

	override val fragmentLayout: Int
		get() = R.layout.dialog_fragment_chat_reaction_view_all

	override val presenter: BasePresenter<ReactionViewAllBottomSheetVM>
		get() = reactionViewAllPresenter

	override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM) {
		binding?.setVariable(BR.reactionViewAllBottomSheetVM, pageVM)
		if (adapter == null) {
			adapter = ReactionTabsAdapter(childFragmentManager)
			val chatReactionModelList = reactionViewAllPresenter.getChatReactionList()
			val reactionTabVM = reactionViewAllPresenter.getReactionTabs()
			// A DM channel gets a single page holding the whole reaction list. Otherwise each
			// reaction gets its own page with a one-item list at its list position, so three
			// reactions give pages 0, 1 and 2.
			if (reactionViewAllPresenter.isDMChannel()) {
				adapter?.addFlowState(
					ChatReactionUserListingFlowState(
						reactionViewAllPresenter.getChatReactionList(),
						reactionViewAllPresenter.getMessageId(),
						reactionViewAllPresenter.getChannelUrl(),
						reactionViewAllPresenter.getSenderId(),
						true
					), 0
				)
			} else {
				for (index in chatReactionModelList.withIndex()) {
					adapter?.addFlowState(
						ChatReactionUserListingFlowState(
							arrayListOf(index.value),
							reactionViewAllPresenter.getMessageId(),
							reactionViewAllPresenter.getChannelUrl(),
							reactionViewAllPresenter.getSenderId(),
							false
						), index.index
					)
				}
			}
			view?.let { v ->
				v.findViewById<ViewPager>(R.id.reactionViewPager)?.apply {
					// Inside apply, a bare adapter means ViewPager.adapter, so the fragment's
					// field needs the labelled this.
					adapter = this@ChatReactionViewAllBottomSheet.adapter
					if (!reactionViewAllPresenter.isDMChannel()) {
						v.findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
							tabLayout.setupWithViewPager(this)
							// The tabs that setupWithViewPager created are cleared and replaced
							// with custom tabs from reactionTabVM. Both lists come from
							// getChatReactionList in the same order, so tab i labels page i.
							tabLayout.removeAllTabs()
							for (index in reactionTabVM.withIndex()) {
								TabHelper.addTab(
									tabLayout,
									index.index,
									index.value.key,
									resources.getString(
										com.app.dream11Pro.R.string.chat_reaction_count,
										index.value.count
									),
									index.value.drawable
								)
							}
							// Runs after the tabs are added, because it edits the tab strip's
							// child views.
							setCustomMarginBetweenTabs(
								tabLayout,
								resources.getDimensionPixelOffset(R.dimen.dp_20),
								resources.getDimensionPixelOffset(R.dimen.dp_12)
							)
							// Registered before the select call below, so a selection it causes
							// reaches onTabSelected.
							tabLayout.addOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
							if (tabLayout.tabCount > 0) {
								tabLayout.getTabAt(0)?.select()
							}
						}
					}
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Sizing needs the root already attached under the sheet's CoordinatorLayout parent, which
		// is the case once the view exists.
		setBottomSheetHeight()
	}

	override fun setSheetStyle() {
		setStyle(DialogFragment.STYLE_NORMAL, R.style.CardBottomSheetDialogAnimation)
	}

	// The sheet takes 60% of the screen height.
	private fun setBottomSheetHeight() {
		try {
			// On a 2000 px tall screen this gives 1200 px.
			val height = resources.displayMetrics.heightPixels * 60 / 100
			context?.let {
				// These casts throw if the parent is not in a CoordinatorLayout or its behaviour
				// is not a BottomSheetBehavior; the catch then leaves the default sheet size.
				val params: CoordinatorLayout.LayoutParams =
					((binding?.root?.parent) as View).layoutParams as CoordinatorLayout.LayoutParams
				binding?.root?.run {
					layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
				}
				// The peek height equals the root's fixed height, so the sheet opens at its full
				// 60% height.
				val bottomSheetBehavior = params.behavior
				(bottomSheetBehavior as BottomSheetBehavior<*>).peekHeight = height
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onViewEvent(event: Any?) {
		super.onViewEvent(event)
		if (event is ViewEvent) {
			when (event.type) {
				ChatReactionViewAllPresenter.DISMISS_BOTTOM_SHEET -> dismiss()
				ChatReactionViewAllPresenter.UPDATE_COUNT -> {
					(event.data as? Pair<*, *>)?.let {
						// The presenter sends the pair (reaction key, the tab's new count) as its payload.
						updateReactionCount(it.first as String, it.second as Int)
					}
				}
			}
		}
	}

	/**
	 * Finds the first tab whose tag equals the key and has a custom view, and rewrites its count
	 * label. Untagged tabs are skipped, and if the matched tab has no count TextView the method
	 * returns without changing anything.
	 */
	private fun updateReactionCount(key: String, updatedCount: Int) {
		view?.run {
			findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
				for (index in 0 until (tabLayout.tabCount)) {
					val tabAt = tabLayout.getTabAt(index)
					if (tabAt != null && (tabAt.customView != null) && tabAt.tag != null && tabAt.tag == key) {
						tabAt.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.let { tvCount ->
							tvCount.text =
								resources.getString(com.app.dream11Pro.R.string.chat_reaction_count, updatedCount)
						} ?: return
						break
					}
				}
			}
		}
	}

	/**
	 * Treats the TabLayout's first child as the tab strip, and clears each tab's minimum width and
	 * side padding so margins alone set the gaps. With three tabs, start 20 and between 12, the
	 * first tab gets start 20 and end 12, the second gets end 12, and the last gets end 20.
	 */
	private fun setCustomMarginBetweenTabs(
		tabLayout: TabLayout,
		marginStart: Int,
		marginBetween: Int
	) {
		val tabStrip = tabLayout.getChildAt(0)
		if (tabStrip is ViewGroup) {
			val tabCount = tabStrip.childCount
			for (i in 0 until tabCount) {
				val childAt = tabStrip.getChildAt(i)
				childAt.minimumWidth = 0
				childAt.setPadding(0, childAt.paddingTop, 0, childAt.paddingBottom)
				if (childAt.layoutParams is ViewGroup.MarginLayoutParams) {
					val layoutParams = childAt.layoutParams as ViewGroup.MarginLayoutParams
					if (i == 0) {
						layoutParams.marginStart = marginStart
					}
					layoutParams.marginEnd = if (i < tabCount - 1) marginBetween else marginStart
				}
			}
			tabLayout.requestLayout()
		}
	}

	fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener {
		return reactionViewAllPresenter
	}

	override fun onTabSelected(tab: TabLayout.Tab?) {
		// Colours come from selectedTabPosition, not from the tab argument, so every count label
		// is repainted.
		changeTabTextColor()
		reactionViewAllPresenter.sendTabSelectedEvent(tab?.tag as? String)
	}

	override fun onTabReselected(tab: TabLayout.Tab?) {
	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {
	}

	private fun changeTabTextColor() {
		view?.run {
			findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
				val tabPosition = tabLayout.selectedTabPosition
				for (index in 0 until tabLayout.tabCount) {
					val tabAt = tabLayout.getTabAt(index)
					if (tabAt != null && tabAt.customView != null) {
						tabAt.customView?.findViewById<TextView>(com.app.dream11Pro.R.id.tvTabCountValue)
							?.let { countTextView ->
								if (index == tabPosition) {
									countTextView.setTextColor(
										ContextCompat.getColor(
											countTextView.context,
											R.color.chat_reaction_tab_text_selected_color
										)
									)
								} else {
									countTextView.setTextColor(
										ContextCompat.getColor(
											countTextView.context,
											R.color.chat_reaction_tab_text_unSelected_color
										)
									)
								}
							}
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		// Done before super so the view can still be found.
		view?.findViewById<TabLayout>(R.id.reactionsTabs)?.removeOnTabSelectedListener(this)
		super.onDestroyView()
	}
}
