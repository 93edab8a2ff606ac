/*
 * Ties a presenter's lifetime to the sheet's view. onCreateView inflates the layout, subscribes
 * all seven callbacks through the presenter's onResume and then calls onStart. onDestroyView
 * disposes that subscription and unsubscribes the presenter. Because the subscribe and the
 * unsubscribe go through separate getPresenter calls, a subclass returns the same presenter every
 * time. Errors and messages go to snackbars on the binding's root, and dismissing the sheet can
 * finish the host activity.
 */
package com.app.dream11.core.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.AppPresenter
import common.ErrorDispatcher
import common.PageVM
import common.SnackBarUtils
import io.reactivex.disposables.Disposable

/**
 * The bottom sheet base in the shape its sheets name it (BaseBottomSheetFragment, as the
 * mobile-verify sheet imports it): the sheet gives its presenter and layout through getPresenter and
 * getFragmentLayout; the layout's binding is kept in binding, and while the view lives the
 * presenter's page VM, flow states, errors, messages and view events reach the sheet. Closing the
 * sheet also closes its activity when nothing is on the activity's back stack, as the generic base
 * does.
 */
abstract class PageBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and null before it; the message callbacks drop anything that arrives
     * while it is null.
     */
    protected var binding: ViewDataBinding? = null
    private var disposable: Disposable? = null

    abstract fun getPresenter(): AppPresenter<PageVM>

    abstract fun getFragmentLayout(): Int

    abstract fun onPageVMUpdate(pageVM: PageVM)

    /** A sheet that listens for its dialog being shown (DialogInterface.OnShowListener) is told of it. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            (this as? DialogInterface.OnShowListener)?.let { dialog.setOnShowListener(it) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
        // Lets LiveData bound in the layout follow the sheet's lifecycle.
        binding?.lifecycleOwner = this
        // Called once per view creation, despite its name. The callbacks are passed in a fixed
        // order that must match the presenter's parameters. The returned Disposable is the one
        // onDestroyView releases.
        disposable = getPresenter().onResume(
            ::onFlowStateChange, ::onPageVMUpdate, ::onError, ::onSuccessMessage, ::onWarningMessage,
            ::showHideProgressBar, ::onDataViewEvent
        )
        // Called after subscribing, so the presenter's first emissions already have receivers.
        getPresenter().onStart(null)
        return binding?.root
    }

    override fun onDestroyView() {
        // The callbacks stop before the presenter is unsubscribed, so none of them runs against a
        // view that is being torn down.
        disposable?.dispose()
        getPresenter().unsubscribe()
        super.onDestroyView()
    }

    open fun onFlowStateChange(flowState: FlowState) {
        (activity as? BaseActivity)?.performFlowOperation(flowState)
    }

    open fun onError(errorModel: ErrorModel) {
        binding?.let { ErrorDispatcher.get().show(it.root, errorModel) }
    }

    open fun onSuccessMessage(message: String) {
        // The title is empty, so the message is the only text.
        binding?.let { SnackBarUtils.showMessage(context, it.root, "", message, true) }
    }

    open fun onWarningMessage(message: String) {
        binding?.let { SnackBarUtils.showWarning(context, it.root, "", message) }
    }

    /**
     * No-op by default; a sheet with its own progress view overrides it.
     */
    open fun showHideProgressBar(show: Boolean) {
    }

    open fun onDataViewEvent(dataViewEvent: Any?) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // super runs first, so the sheet is dismissed before the host may be finished.
        onDismissFinishActivity()
    }

    open fun onDismissFinishActivity() {
        val activity = activity ?: return
        // A sheet shown through a transaction with addToBackStack leaves an entry, so its host
        // stays open. A sheet shown directly over a plain activity closes that activity too.
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            activity.finish()
        }
    }
}
