/*
 * Shows the pending-request bar by inflating component_pending_request_bar through a
 * ComponentHelper subclass. setData passes its input to that presenter's bind. The helper takes
 * its presenter from this component, which reads it lazily from the AppSession instance. The
 * helper is built during construction, so the lazy property must stay declared above helper.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import o.AppSession
import o.PendingRequestInputData as PendingRequestItem
import o.PendingRequestPresenter
import o.PendingRequestViewModel

class PendingRequestBarComponent : FrameLayout {
    private val pendingRequestPresenter: PendingRequestPresenter
            by lazy { AppSession.getInstance().pendingRequestPresenter }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    private fun presenter(): PendingRequestPresenter = pendingRequestPresenter

    /**
     * Does nothing when the helper's presenter is not a PendingRequestPresenter. The explicit cast
     * is needed because a property read from another class cannot be smart-cast.
     */
    fun setData(data: PendingRequestItem) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).bind(data)
        }
    }

    private val helper: Helper = Helper(this)

    private class Helper(
        private val component: PendingRequestBarComponent
    ) :
        ComponentHelper<PendingRequestViewModel>(component) {
        override fun getLayout(): Int {
            return R.layout.component_pending_request_bar
        }

        override fun getBindingVariableId(): Int {
            return 11
        }

        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestViewModel> {
            // read through the base, whose constructor asks for the presenter before this class has its field
            return (getComponent() as PendingRequestBarComponent).presenter()
        }
    }
}
