/*
 * Hosts the block-user flow in a bottom sheet. The presenter comes from the injector, which
 * receives the optional callback. Each page view model update is bound into the layout, and then
 * the sheet's peek height is stretched to the screen height. A view event whose action code equals
 * the presenter's action id closes the sheet.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ConnectionStatusListener as BlockUserCallback
import o.BlockUserPresenter
import common.Injector
import common.PageViewModel
import app.BasePresenter as Presenter
import common.ViewEvent

/**
 * Bottom sheet for blocking a user; the callback is handed to the presenter that the injector
 * builds. A sheet that the system rebuilds has no callback.
 */
class BlockUserBottomSheet(private val callback: BlockUserCallback? = null) : NewBottomSheetFragment<PageViewModel>() {

    /**
     * This is a custom getter, so every read calls createPresenter and asks the injector again
     * instead of caching one presenter.
     */
    override val presenter: Presenter<PageViewModel> get() = createPresenter()

    override val fragmentLayout get() = R.layout.bottomsheet_block_user

    override fun onPageVMUpdate(pageViewModel: PageViewModel) {
        bindViewModel(pageViewModel as PageViewModel)
    }

    fun createPresenter(): BlockUserPresenter = Injector.getInstance().getBlockUserPresenter(callback)

    fun bindViewModel(pageVM: PageViewModel) {
        // 4 is the data-binding variable id of the page view model
        binding?.setVariable(4, pageVM)
        // Runs after every binding, so the peek height is set again each time a new view model
        // arrives.
        adjustBottomSheetHeight()
    }

    private fun adjustBottomSheetHeight() {
        try {
            // Does nothing while the fragment is not attached to a context.
            context?.let { applicationContext ->
                val parentView = binding?.root?.parent as View
                // Needs the sheet's root to sit in a CoordinatorLayout child whose behavior is a
                // BottomSheetBehavior. Any failed cast jumps to the catch and leaves the height
                // unchanged.
                val heightBehaviour = (parentView.layoutParams as (CoordinatorLayout.LayoutParams)).behavior as BottomSheetBehavior<*>
                // A peek height equal to the display height (for example 2340 px on a
                // 2340-pixel-tall screen) makes the collapsed state show the whole sheet.
                heightBehaviour.peekHeight = applicationContext.resources.displayMetrics.heightPixels
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(data: Any?) {
        if (data is ViewEvent) {
            // Any other action code, or data that is not a ViewEvent, is ignored.
            if (data.actionCode() == BlockUserPresenter.getActionId()) {
                dismiss()
            }
        }
    }
}
