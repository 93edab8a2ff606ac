package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.PageViewModel as PageVM
import o.PresenterFactoryProvider
import app.ConnectionStatusListener as UnBlockUserCallback
import o.UnblockUserPresenter
import common.ViewEvent

/**
 * Bottom sheet that relays unblock actions to the given callback through its presenter and closes
 * itself once the presenter reports success. A sheet that the system rebuilds has no callback.
 */
class UnBlockUserBottomSheet(val callback: UnBlockUserCallback? = null) :
  NewBottomSheetFragment<PageVM>() {

  /**
   * Built lazily so the presenter is created on first use, after the callback passed to the
   * constructor is available.
   */
  private val unblockUserPresenter: UnblockUserPresenter by lazy {
    PresenterFactoryProvider.createUnBlockUserPresenterFactory().createPresenter(callback)
  }

  override val fragmentLayout: Int get() = R.layout.bottomsheet_unblock_user

  override val presenter: UnblockUserPresenter get() = unblockUserPresenter

  override fun onPageVMUpdate(pageVM: PageVM) {
    bindPageVM(pageVM)
  }

  fun bindPageVM(pageVM: PageVM) {
    // 87 is the data-binding variable id of the page VM
    binding?.setVariable(87, pageVM)
    adjustBottomSheetHeight()
  }

  private fun adjustBottomSheetHeight() {
    try {
      val activityContext = context
      if (activityContext != null) {
        val fullHeight = activityContext.resources.displayMetrics.heightPixels
        // Each cast throws if the sheet is not yet hosted in a coordinator with a bottom sheet
        // behavior; the catch below turns that into a logged no-op.
        val parent = binding?.root?.parent as View
        val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as BottomSheetBehavior<*>
        // sizes the sheet to the full screen height
        behavior.peekHeight = fullHeight
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onViewEvent(event: Any?) {
    // Any event other than the presenter's success code leaves the sheet open.
    if (event is ViewEvent && event.eventType() == UnblockUserPresenter.CLICK_EVENT_ID) {
      dismiss()
    }
  }
}
