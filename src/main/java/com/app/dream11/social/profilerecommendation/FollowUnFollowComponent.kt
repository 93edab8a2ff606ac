/*
 * A FrameLayout that hosts a follow/unfollow view and turns its view events into a dialog, a
 * bottom sheet or a message. Its inner helper supplies the presenter, layout and binding id, and
 * receives the view's events. Action type 1 opens a follow confirmation dialog, 3 opens an unblock
 * sheet, and 4 shows a privacy-changed message through the popup callback. The dialog and the
 * sheet both need an activity, so each one first resolves it from the view's context with
 * unwrapContext. Callers push data in through setData, which forwards it to the presenter.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import o.ConfirmationDialog
import o.FollowUnFollowInputData as FollowUnFollowData
import common.FollowUnFollowPresenter
import common.FollowUnFollowVM
import common.Injector
import common.ViewEvent

class FollowUnFollowComponent : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Created lazily on first access, so the helper's getScreenPresenter and the private methods
     * that read its popup all use the same presenter instance.
     */
    private val followUnFollowPresenter by lazy { Injector.instance.createFollowUnFollowPresenter() }
    val helper: ComponentHelper<FollowUnFollowVM> = FollowUnFollowHelper()

    inner class FollowUnFollowHelper : ComponentHelper<FollowUnFollowVM>(this@FollowUnFollowComponent) {
        override fun onViewEvent(event: Any) {
            // The base handling runs first. Events that are not a ViewEvent stop here, and action
            // types other than 1, 3 and 4 are ignored.
            super.onViewEvent(event)
            if (event is ViewEvent) {
                // Action types raised by the follow/unfollow view
                when (event.actionType) {
                    1 -> showConfirmation(component.context)
                    3 -> showUnblockSheet()
                    4 -> (presenter as FollowUnFollowPresenter).popup?.callback?.showMessage(
                        this@FollowUnFollowComponent.context.getString(R.string.privacy_setting_changed)
                    )
                }
            }
        }

        override fun getScreenPresenter(): FollowUnFollowPresenter {
            return followUnFollowPresenter
        }

        override fun getBindingVariableId(): Int {
            return 11
        }

        override fun getLayout(): Int {
            return 2131558549
        }
    }

    private fun showUnblockSheet() {
        // The sheet is built only when both the popup id and the target user id are present, which
        // guards the !! reads below. A missing team name or source falls back to an empty string.
        if (followUnFollowPresenter.popup?.id != null && followUnFollowPresenter.popup?.socialConnectionData?.targetUserId != null) {
            val sheet = UnBlockUserBottomSheet(followUnFollowPresenter.connectionListener)
            sheet.flowState = UnBlockUserBottomSheetFlowState(
                followUnFollowPresenter.popup?.id!!,
                followUnFollowPresenter.popup?.socialConnectionData?.targetUserId!!,
                followUnFollowPresenter.popup?.teamName ?: "",
                followUnFollowPresenter.popup?.source ?: ""
            )
            // If the context does not resolve to a BaseActivity, fragmentManager is null and the
            // sheet is simply not shown.
            val fragmentManager = (unwrapContext(context) as? BaseActivity)?.supportFragmentManager
            fragmentManager?.let { sheet.show(it, "unblock_user") }
        }
    }

    private fun showConfirmation(context: Context) {
        unwrapContext(context)?.let {
            ConfirmationDialog(
                it,
                object : ConfirmationDialog.Listener {
                    // A positive answer sets follow to true and then refreshes the presenter. A
                    // negative answer sets it to false without a refresh, and the cross button
                    // does nothing.
                    override fun onPositiveButtonClicked() {
                        (helper.presenter as FollowUnFollowPresenter).setFollow(true)
                        if (helper.presenter is FollowUnFollowPresenter) {
                            (helper.presenter as FollowUnFollowPresenter).refresh()
                        }
                    }

                    override fun onNegativeButtonClicked() {
                        (helper.presenter as FollowUnFollowPresenter).setFollow(false)
                    }

                    override fun onCrossButtonClicked() {
                    }
                },
                context.resources.getString(2131887709, helper.presenter?.pageVM?.name),
                context.resources.getString(2131886377, (helper.presenter as FollowUnFollowPresenter).popup?.teamName ?: ""),
                context.resources.getString(2131886186),
                context.resources.getString(2131886264),
                null, null
            ).show()
        }
    }

    // Returns the context itself if it is a BaseActivity, otherwise the base of a ContextThemeWrapper, else null
    private fun unwrapContext(context: Context?): Context? {
        var contextPr = context
        // Only one wrapper layer is removed. A ContextThemeWrapper's base context is returned even
        // if it is not itself a BaseActivity, and any other context gives null.
        if (contextPr !is BaseActivity) {
            contextPr =
                if (contextPr is ContextThemeWrapper) contextPr.baseContext
                else null
        }
        return contextPr
    }

    fun setData(data: FollowUnFollowData) {
        // The data is dropped with no effect when the helper's presenter is not a
        // FollowUnFollowPresenter.
        if (helper.presenter is FollowUnFollowPresenter)
            (helper.presenter as FollowUnFollowPresenter).bindData(data)
    }
}
