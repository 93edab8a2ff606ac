package o

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The pending-request band's and icon's presenter, one for the session (AppSession): loads the
 * count of message requests (getMessageRequestCount) for the data it is bound to, and opens the
 * request centre, with the data's source, on a tap.
 */
class PendingRequestPresenter(private val socialFeature: SocialFeature) :
    CustomViewBasePresenter<PendingRequestViewModel>(), PendingRequestViewModel.Handler {

    private var data: PendingRequestInputData? = null

    override fun initializeVM() = PendingRequestViewModel(this)

    fun bind(data: PendingRequestInputData) {
        this.data = data
        getCompositeDisposable().add(
            socialFeature.fetchMessageRequestCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pageVM?.count?.set(it.messageRequestCount ?: 0) }, { error ->
                    (error as? ErrorModel)?.let { data.callback?.showErrorMessage(it) }
                })
        )
    }

    override fun onRequestsClicked() {
        postFlowState(FlowState(FlowStates.REQUEST_CENTER_RN).putExtra("source", data?.source ?: ""))
    }
}
