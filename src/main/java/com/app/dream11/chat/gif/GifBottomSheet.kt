/*
 * Shows a bottom sheet dialog for browsing and searching Giphy content by type. It forwards tab
 * taps, search-tag taps, back presses and keyboard opening to a presenter, then reacts to the
 * numbered view events the presenter sends back. When the dialog shows, a four-tab strip is added
 * to the sheet's container and the second tab is selected, which drives the first content load. In
 * search mode the first and fourth tabs are hidden. isKeyboardOpen is shared between the keyboard
 * listener and the grid's scroll callback, so the first scroll after the keyboard opens closes it.
 */
package com.app.dream11.chat.gif

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.ui.CustomTabLayout
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GPHSearchGridCallback
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import o.AppUtils
import common.ViewEvent as DataViewEvent
import o.GifBottomSheetBinding
import com.giphy.sdk.ui.pagination.GPHContent
import o.GifLoadingProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.KeyboardPaddingHelper as KeyboardUtil
import app.BasePresenter as Presenter
import o.PresenterFactory

class GifBottomSheet : BaseBottomSheetFragment<GifBottomSheetVM>(), DialogInterface.OnShowListener,
    DialogInterface.OnKeyListener, KeyboardUtil.KeyboardListener {
    override fun setSheetStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_GifBottomSheetDialog)
    }

    /**
     * Created in onShow once the tab strip exists, and detached in viewDismissed.
     */
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Null until onViewCreated, and null if the base binding is of another type; every use is
     * null-safe.
     */
    private var viewBinding: GifBottomSheetBinding? = null
    /**
     * Null until onShow inflates the tab strip, so tab helpers do nothing before the dialog is
     * shown.
     */
    private var tlBottom: CustomTabLayout? = null
    private var isKeyboardOpen = false
    /**
     * The listener is copied into the presenter when it is first accessed, so mListener must be
     * set before then or the presenter keeps null.
     */
    private val gifBottomSheetPresenter:GifBottomSheetPresenter by lazy {
        PresenterFactory.getInstance()
            .createGifBottomSheetPresenter().apply {
                gifBottomSheetListener = mListener
            }
    }
    var mListener: IGifBottomSheetListener? = null

    /**
     * Ignores the position argument and returns the same loading drawable for every grid cell.
     */
    private val loadingProviderClient = object : GifLoadingProvider {
        override fun getLoadingDrawable(p0: Int): Drawable {
            return resources.getDrawable(R.drawable.bg_gif_loading, null)
        }
    }

    override val fragmentLayout: Int
        get() = R.layout.bottomsheet_chat_gif
    override val presenter: Presenter<GifBottomSheetVM>
        get() = gifBottomSheetPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = binding as? GifBottomSheetBinding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registers this class as both the key listener and the show listener, so onKey and onShow
        // fire for this dialog.
        dialog.setOnKeyListener(this)
        dialog.setOnShowListener(this)

        return dialog
    }

    override fun onPageVMUpdate(pageVM: GifBottomSheetVM) {
        // The model is bound before the sheet is sized and the grid is wired, so layout bindings
        // see it first.
        binding?.setVariable(21, pageVM)
        setBottomSheetHeight()
        viewBinding?.gifGridView?.setGiphyLoadingProvider(loadingProviderClient)
        viewBinding?.gifGridView?.setSearchCallback(giphySearchCallback)
    }

    override fun onShow(dialogInterface: DialogInterface) {
        // Only a BottomSheetDialog gets the tab strip; any other dialog type leaves this method
        // with no effect.
        val dialog: BottomSheetDialog? = dialogInterface as? BottomSheetDialog
        dialog?.let {
            val coordinatorLayout: View? = it.findViewById(com.google.android.material.R.id.coordinator)
            val containerView: FrameLayout? = it.findViewById(com.google.android.material.R.id.container)
            val contentView: View =
                it.layoutInflater.inflate(R.layout.chat_tab_layout, null)
            tlBottom = contentView.findViewById(R.id.tl_bottom)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.BOTTOM
            contentView.layoutParams = layoutParams
            containerView?.addView(contentView)
            setBottomTabs()
            // Without an attached activity no keyboard helper is made, and keyboard-open callbacks
            // never arrive.
            this.activity?.let { activity ->
                keyboardUtil = KeyboardUtil(activity, contentView, this, false)
            }
        }
    }

    private fun viewDismissed() {
        viewBinding?.let { AppUtils.hideKeyboard(activity as Context?, it.etSearch) }
        keyboardUtil?.detach()
    }

    private fun setBottomSheetHeight() {
        (binding?.root?.parent as? View)?.let {
            val params = it.layoutParams
            val layoutParams = if (params is CoordinatorLayout.LayoutParams) params else null
            layoutParams?.let {
                // The sheet is as tall as the screen, while the peek height leaves the dimens_136
                // value (in pixels) uncovered at the top, e.g. 2000 px screen minus 408 px
                // gives a 1592 px peek.
                it.height = resources.displayMetrics.heightPixels
                // Unlike the params check above, this cast is not null-safe and assumes the
                // sheet's behavior is a BottomSheetBehavior.
                val behaviour = it.behavior as BottomSheetBehavior<*>
                behaviour.peekHeight =
                    (resources.displayMetrics.heightPixels - resources.getDimension(R.dimen.dimens_136))
                        .toInt()
            }
        }
    }

    private fun expandBottomSheet() {
        (binding?.root?.parent as? View)?.let {
            val params = it.layoutParams
            val layoutParams = if (params is CoordinatorLayout.LayoutParams) params else null
            layoutParams?.let {
                val behaviour = it.behavior as BottomSheetBehavior<*>
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Tab order matters: recents, gif, sticker, emoji at positions 0 to 3. hideRecentAndEmojiTab
     * and showRecentAndEmojiTab rely on positions 0 and 3. Adding the first tab selects it before
     * any listener exists, so recents is not reported. Selecting position 1 after the listener is
     * attached sends gif to the presenter.
     */
    private fun setBottomTabs() {
        tlBottom?.let {
            var tab = it.newTab()
            tab.icon = ContextCompat.getDrawable(it.context, R.drawable.selector_chat_gif_recent)
            tab.setTag(GPHContentType.recents)
            it.addTab(tab)

            tab = it.newTab()
            tab.icon = ContextCompat.getDrawable(
                it.context,
                R.drawable.selector_chat_gif
            )
            tab.setTag(GPHContentType.gif)
            it.addTab(tab)

            tab = it.newTab()
            tab.icon = ContextCompat.getDrawable(it.context, R.drawable.selector_chat_sticker)
            tab.setTag(GPHContentType.sticker)
            it.addTab(tab)

            tab = it.newTab()
            tab.icon = ContextCompat.getDrawable(
                it.context,
                R.drawable.selector_chat_emoji
            )
            tab.setTag(GPHContentType.emoji)
            it.addTab(tab)

            it.addOnTabSelectedListener(bottomTabSelectedListener)
            it.getTabAt(1)?.select()
        }
    }

    private fun setSearchTags(list: List<SearchTagVM>) {
        // Example: if the padding works out to 36 px, the first tag is padded 36 px on both sides
        // and each later tag only 36 px on the right, so every gap between tags is one padding
        // wide.
        val padding = AppUtils.dpToPx(context, resources.getDimension(R.dimen.dimens_12)).toInt()
        for ((index, data) in list.withIndex()) {
            val tagView = LayoutInflater.from(context).inflate(R.layout.view_search_tag, null)
            (tagView as? LinearLayout)?.let {
                it.findViewById<TextView>(R.id.txt_name)?.apply {
                    text = data.tagName
                    if (index == 0) {
                        it.setPadding(padding, 0, padding, 0)
                    } else {
                        it.setPadding(0, 0, padding, 0)
                    }
                    val tab = viewBinding?.tlTags?.newTab()
                    tab?.customView = it
                    // The listener is attached only after all tags are added, so the automatic
                    // selection of the first tag is not sent to the presenter.
                    viewBinding?.tlTags?.addTab(tab!!)
                }
            }
        }
        viewBinding?.tlTags?.addOnTabSelectedListener(searchTagSelectedListener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDataViewEvent(event: Any?) {
        (event as? DataViewEvent)?.let {
            when (it.type) {
                // search tags loaded
                1 -> {
                    val data = (it.data) as? List<SearchTagVM>
                    data?.let {
                        setSearchTags(it)
                    }
                }
                // leave search: hide keyboard, bring back recent and emoji tabs
                2 -> {
                    viewBinding?.etSearch?.clearFocus()
                    activity?.let {
                        viewBinding?.etSearch?.let { AppUtils.hideKeyboard(activity as Context?, it) }
                    }
                    showRecentAndEmojiTab()
                }
                // enter search
                3 -> {
                    hideRecentAndEmojiTab()
                }
                // Closes the sheet.
                4 -> {
                    dismiss()
                }
                // new grid content
                5 -> {
                    // The span count is set before the content, so the new content is laid out
                    // with the presenter's current column count.
                    val data = it.data as? GPHContent
                    data?.let {
                        viewBinding?.gifGridView?.setSpanCount(gifBottomSheetPresenter.getSpanCount())
                        viewBinding?.gifGridView?.setContent(it)
                    }
                }
                // Moves the sheet to its fully expanded state.
                6 -> {
                    expandBottomSheet()
                }
                else -> {
                }
            }
        }
    }

    private fun hideRecentAndEmojiTab() {
        tlBottom?.let {
            // Holds the selected position, not a count. If recents (0) or emoji (3) is selected,
            // the selection moves to gif (1) before those tabs are hidden, so a hidden tab is
            // never left selected.
            val tabCount = it.selectedTabPosition
            if (tabCount == 0 || tabCount == 3)
                it.getTabAt(1)?.select()
            (it.getChildAt(0) as? ViewGroup)?.let {
                it.getChildAt(0)?.visibility = View.GONE
                it.getChildAt(3)?.visibility = View.GONE
            }
        }
    }

    private fun showRecentAndEmojiTab() {
        (tlBottom?.getChildAt(0) as? ViewGroup)?.let {
            it.getChildAt(0)?.visibility = View.VISIBLE
            it.getChildAt(3)?.visibility = View.VISIBLE
        }
    }

    /**
     * Every back key event is consumed, so the dialog never closes itself on back. The presenter
     * is called only on key-up, giving one call per press.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                gifBottomSheetPresenter.onBackPressed()
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Both listeners are removed before the view is torn down, so late tab callbacks cannot
        // reach the presenter.
        viewBinding?.tlTags?.removeOnTabSelectedListener(searchTagSelectedListener)
        tlBottom?.removeOnTabSelectedListener(bottomTabSelectedListener)
        viewDismissed()
        super.onDestroyView()
    }

    override fun onKeyboardOpen() {
        isKeyboardOpen = true
        // The flag is set before the presenter is told, so the scroll callback can hide the
        // keyboard on the next vertical scroll.
        gifBottomSheetPresenter.onKeyboardOpened()
    }

    private val giphySearchCallback = object : GPHSearchGridCallback {
        override fun didScroll(dx: Int, dy: Int) {
            // Only vertical movement counts. The flag is cleared so hideKeyboard runs once per
            // keyboard opening, not on every scroll step.
            if (dy != 0 && isKeyboardOpen) {
                isKeyboardOpen = false
                viewBinding?.etSearch?.let { AppUtils.hideKeyboard(activity as Context?, it) }
            }
        }

        override fun didLongPressCell(cell: GifView) {
        }

        override fun didTapUsername(username: String) {
        }
    }

    private val bottomTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            tab?.let {
                it.tag?.let {
                    // Tags are set in setBottomTabs; any tab whose tag is not a content type is
                    // ignored.
                    if (it is GPHContentType) {
                        gifBottomSheetPresenter.onBottomTabSelect(it)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: Tab?) {
        }

        override fun onTabReselected(tab: Tab?) {}
    }

    private val searchTagSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            // The tag's position in tlTags is passed on; a null tab is reported as position 0.
            gifBottomSheetPresenter.onSearchTagSelected(tab?.position ?: 0)
        }

        override fun onTabUnselected(tab: Tab?) {}

        override fun onTabReselected(tab: Tab?) {}
    }
}
