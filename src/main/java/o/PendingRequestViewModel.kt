package o

import androidx.databinding.ObservableInt
import common.PageViewModel

/**
 * What the pending-request band and icon show (PendingRequestPresenter): how many message requests
 * wait for an answer; a tap goes to the handler.
 */
class PendingRequestViewModel(private val handler: Handler) : PageViewModel() {

    interface Handler {
        fun onRequestsClicked()
    }

    val count = ObservableInt(0)

    fun onClick() = handler.onRequestsClicked()
}
