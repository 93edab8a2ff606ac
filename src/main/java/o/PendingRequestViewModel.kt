package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import common.PageViewModel

/**
 * What the pending-request band, icon and carousel show (PendingRequestPresenter): how many message
 * requests wait for an answer and, for the carousel, the requests themselves and whether the chat
 * list under it has chats; a tap goes to the handler.
 */
class PendingRequestViewModel(private val handler: Handler) : PageViewModel() {

    interface Handler {
        fun onRequestsClicked()
    }

    val count = ObservableInt(0)

    val requests = ObservableArrayList<RequestCenterItemVM>()

    val chatListFilled = ObservableBoolean(false)

    fun onClick() = handler.onRequestsClicked()
}
