/*
 * Hosts the pending-request carousel and turns its view events into a confirmation dialog or into
 * pushes of React screens. Callers drive it through setData, refresh and setChatListFilled. Each
 * of these is forwarded to the helper's presenter only when that presenter is a
 * PendingRequestPresenter. The helper builds the view from adapter_pending_request_carousal, takes
 * its presenter from the component and handles events in onViewEvent. The dialog buttons call
 * accept or respond on that same presenter.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import o.ActionResult
import o.AppSession
import o.ConfirmationDialog
import o.MapUtils
import o.PendingRequestInputData as PendingRequestItem
import o.PendingRequestPresenter
import o.PendingRequestViewModel
import o.ViewEvent

class PendingRequestCarousalComponent : FrameLayout {
    /**
     * Declared above helper because property initializers run in declaration order, and building
     * Helper reaches presenter() through this lazy delegate.
     */
    private val pendingRequestPresenter: PendingRequestPresenter
            by lazy { AppSession.getInstance().pendingRequestPresenter }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    private fun presenter(): PendingRequestPresenter = pendingRequestPresenter

        fun setData(data: PendingRequestItem) {
            if (helper.presenter is PendingRequestPresenter) {
                (helper.presenter as PendingRequestPresenter).bind(data)
            }
        }

    fun refresh() {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).reload()
        }
    }

    /**
     * A null flag is passed on as false.
     */
    fun  setChatListFilled(b: Boolean?) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).setChatListFilled(b ?: false)
        }
    }

    private val helper: Helper = Helper(this)

    private class Helper(
        private val component: PendingRequestCarousalComponent
    ) : ComponentHelper<PendingRequestViewModel>(component) {
        override fun getLayout(): Int {
            return R.layout.adapter_pending_request_carousal
        }

        override fun getBindingVariableId(): Int {
            return 53
        }

        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestViewModel> {
            // read through the base, whose constructor asks for the presenter before this class has its field
            return (getComponent() as PendingRequestCarousalComponent).presenter()
        }

        // Runs the base handling first, then acts on two shapes. A ViewEvent of type 1 carrying a
        // RequestCenterItemVM opens the confirmation dialog, and an ActionResult of code 2 or 3
        // pushes a React route. Any other event, or a payload of the wrong type, gets only the
        // base handling.
        override fun onViewEvent(event: Any) {
            super.onViewEvent(event)
            if (event is ViewEvent && event.type == 1) {
                (event.data as? RequestCenterItemVM)?.let {
                    showConfirmation(
                        component.context,
                        it
                    )
                }
            }
            if (event is ActionResult) {
                // Code 2 needs a FlowState payload, whose extras become the route map for
                // DMChatWindow. Code 3 pushes RequestCenter with the payload string under
                // "source", or an empty string when the payload is not a String. Both navigate
                // only when the view's context is a ReactHomeActivity.
                if (event.code == 2) {
                    (event.getPayload() as? FlowState)?.let {
                        (component.context as? ReactHomeActivity)?.openReactRoute(
                            MapUtils.toMap(it.extras),
                            ReactRoute.DMChatWindow.name,
                            FlipNavigate.PUSH
                        )
                    }
                } else if (event.code == 3) {
                    (component.context as? ReactHomeActivity)?.openReactRoute(
                        mapOf(Pair("source", event.getPayload() as? String ?: "")),
                        ReactRoute.RequestCenter.name,
                        FlipNavigate.PUSH
                    )
                }
            }
        }

        // A positive answer accepts the request item, and a negative one sends a "cancel" response
        // for its group's channel URL. The cross button triggers nothing in this listener.
        private fun showConfirmation(context: Context, vm: RequestCenterItemVM) {
            val action = object : ConfirmationDialog.Listener {
                override fun onPositiveButtonClicked() {
                    component.presenter().accept(vm)
                }

                override fun onNegativeButtonClicked() {
                    component.presenter().respond(vm.group.channelUrl, "cancel")
                }

                override fun onCrossButtonClicked() {
                }
            }
            // The title, message and two button labels come from string resources, and the last
            // two arguments are passed as null.
            val dialog =
                ConfirmationDialog(
                    context,
                    action,
                    context.getResources().getString(R.string.confirm_request),
                    context.getResources().getString(R.string.confirm_connection),
                    context.getResources().getString(R.string.all_request_connect),
                    context.getResources().getString(R.string.cancel),
                    null,
                    null
                )
            dialog.show()
        }
    }
}
