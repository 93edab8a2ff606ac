/*
 * Shows a bottom sheet offering exit, exit-and-block or cancel, and reports the chosen action to
 * an optional listener. The presenter is built lazily from the injector and seeded with the
 * invitor name. View events coming back from it dismiss the sheet and then call the matching
 * listener method.
 */
package com.app.dream11.chat.ui

import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import app.BasePresenter
import common.ViewEvent
import common.Injector

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {

    /**
     * Must be set before the presenter is first accessed, because the lazy block reads it only
     * once.
     */
    var invitorName: String = ""
    var actionListener: ActionListener? = null

    override val fragmentLayout get() = 2131558530

    override fun onDismissFinishActivity() {
        // do not finish activity on dismiss
    }

    /**
     * Created on first access, so later changes to invitorName do not reach this presenter.
     */
    private val exitOrBlockUserPresenter: ExitOrBlockUserPresenter by lazy {
        Injector.getComponent()
            .provideExitOrBlockUserPresenter()
            .apply {
                setGroupInvitorName(invitorName)
            }
    }

    override val presenter: BasePresenter<ExitOrBlockUserVM> get() =
        exitOrBlockUserPresenter as BasePresenter<ExitOrBlockUserVM>

    override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM) {
        // data-binding variable id for the page view model
        binding?.setVariable(53, pageVM)
    }

    override fun setSheetStyle() {
        setStyle(STYLE_NORMAL, 2131951932)
    }

    interface ActionListener {
        fun onCancelClicked()
        fun onExitClicked()
        fun onExitAndBlockedClicked()
    }

    /**
     * Non-ViewEvent data and event types other than 0, 1 and 2 are ignored; each handled case
     * dismisses before notifying, and does nothing more when actionListener is null.
     */
    override fun onDataViewEvent(data: Any?) {
        if (data is ViewEvent) {
            when (data.eventType()) {
                0 -> {
                    dismiss()
                    actionListener?.onExitClicked()
                }
                1 -> {
                    dismiss()
                    actionListener?.onExitAndBlockedClicked()
                }
                2 -> {
                    dismiss()
                    actionListener?.onCancelClicked()
                }
            }
        }
    }
}
