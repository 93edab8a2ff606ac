/*
 * Builds the view model when the base presenter asks for one, by passing the inherited flow state,
 * which may be null, to the supplied factory.
 */
package common

import app.BasePresenter
import com.app.dream11.model.FlowState

/** A presenter whose page view model is built from the flow state the page starts with. */
open class PagePresenter<T>(private val createVM: (FlowState?) -> T) : BasePresenter<T>() {
    override fun initializeVM(): T = createVM(flowState)
}
