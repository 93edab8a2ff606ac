/*
 * Shows the pending-request icon from component_pending_request_icon and passes setData input to
 * the presenter's bind. It uses a ComponentHelper subclass with binding variable id 11, and that
 * subclass takes its presenter from the component. The presenter is read lazily from the
 * AppSession instance.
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

class PendingRequestIconComponent : FrameLayout {
    /**
     * Must stay above helper. Helper is created during construction and reaches this lazy delegate
     * through presenter(), and property initializers run top to bottom.
     */
    private val pendingRequestPresenter: PendingRequestPresenter
            by lazy { AppSession.getInstance().pendingRequestPresenter }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    private fun presenter(): PendingRequestPresenter = pendingRequestPresenter

    private val helper: Helper = Helper(this)

    /**
     * Silently ignored when the helper's presenter is not a PendingRequestPresenter. The cast is
     * explicit because another class's property cannot be smart-cast.
     */
    fun setData(data: PendingRequestItem) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).bind(data)
        }
    }

    private class Helper(
        private val component: PendingRequestIconComponent
    ) :
        ComponentHelper<PendingRequestViewModel>(component) {
        override fun getLayout(): Int {
            return R.layout.component_pending_request_icon
        }

        override fun getBindingVariableId(): Int {
            return 11
        }

        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestViewModel> {
            // read through the base, whose constructor asks for the presenter before this class has its field
            return (getComponent() as PendingRequestIconComponent).presenter()
        }
    }
}
