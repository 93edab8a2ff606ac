/*
 * Provides a bottom-sheet base with the same presenter lifecycle as BaseBottomSheetFragment, but
 * with no performance tracking and with messages shown as snackbars. onCreate takes the presenter,
 * applies the style and restores flowState. onCreateView inflates once, registers the callbacks,
 * calls onStart and then creates a ProgressHelper that showHideProgressBar and
 * setCancelableProgressBar drive on the main thread. Dismissing only calls super, so the host
 * activity is not finished.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import common.ErrorDispatcher as ErrorDisplayer
import com.app.dream11.model.ErrorModel as ErrorEvent
import app.BasePresenter as Presenter
import common.ProgressHelper
import common.SnackBarUtils as SnackbarHelper

abstract class NewBottomSheetFragment<T>(
    val isFullScreen:Boolean = false
) :
    BottomSheetDialogFragment() {
    lateinit var mPresenter: Presenter<T>
    lateinit var disposable: Disposable
    var flowState: FlowState? = null
    private val FLOW_STATE = "flowState"
    protected var binding: ViewDataBinding? = null
    /**
     * Null until onCreateView creates it, so progress calls made before then do nothing through
     * the safe calls.
     */
    private var progressbar: ProgressHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = presenter
        setSheetStyle()
        updateFlowStateIfNull(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, fragmentLayout, container, false)
            binding?.lifecycleOwner = viewLifecycleOwner
        }
        // onViewEvent takes the slot that BaseBottomSheetFragment fills with onDataViewEvent.
        disposable = mPresenter.onResume(
            ::onFlowStateChange, ::onPageVMUpdate, ::onError, ::onSuccessMessage, ::onWarningMessage,
            ::showHideProgressBar,::onViewEvent
        )
        // This only fills flowState when it is still null, so a value restored in onCreate is
        // kept.
        updateFlowStateIfNull(savedInstanceState)
        mPresenter.onStart(flowState)
        // A new ProgressHelper is built on every onCreateView from the fragment's current context,
        // replacing the previous one.
        progressbar= ProgressHelper(context)
        return binding?.root
    }

    open fun setSheetStyle() {
        setStyle(
            STYLE_NORMAL,
            R.style.ModelFragmentTheme
        )
    }


    protected open fun afterPageVM() {}

    abstract fun onPageVMUpdate(pageVM: T)
    override fun onDestroyView() {
        disposable.dispose()
        mPresenter.onDestroy()
        super.onDestroyView()

    }

    open fun onError(errorModel: ErrorEvent) {
        binding?.let {
            // The text comes from the error's payload read as an ErrorMessage, and the trailing
            // false is passed where onSuccessMessage passes true.
            SnackbarHelper.showMessage(
                getContextForToast(),
                it.root, "",
                (errorModel.payload as ErrorMessage).message,
                false
            )

        }
    }

    open fun onSuccessMessage(msg: String) {
        binding?.let {
            SnackbarHelper.showMessage(getContextForToast(), it.root, "", msg, true)
        }
    }

    open fun onWarningMessage(msg: String?) {
        binding?.let {
            SnackbarHelper.showWarning(getContextForToast(), it.root, "", msg)
        }
    }

    /**
     * Returns the activity's base context when hosted in a BaseActivity,
     * otherwise the fragment's context.
     */

    fun getContextForToast(): Context? {
        return if (context is BaseActivity) (context as BaseActivity).baseContext
        else context
    }

    fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity)
            (context as BaseActivity).performFlowOperation(flowState)
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restores only when the saved entry is a FlowState and the field is still null.
            if (savedInstanceState.getSerializable(FLOW_STATE) is FlowState && flowState == null) {
                flowState =
                    savedInstanceState.getSerializable(FLOW_STATE) as FlowState
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState)
        }
        super.onSaveInstanceState(outState)
    }

    open fun showHideProgressBar(flag: Boolean) {
        // subscribeOn(mainThread) makes the callable run on the main thread, so the progress
        // helper is touched there whatever thread the presenter calls from.
        Observable.fromCallable {
            if(flag) {
                progressbar?.show()
            }
            else{
                progressbar?.hide()
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    protected open fun setCancelableProgressBar(flag: Boolean){
        // Runs on the main thread the same way as showHideProgressBar, and does nothing while
        // progressbar is null.
        Observable.fromCallable {
                progressbar?.setCancelable(flag)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }


    abstract val fragmentLayout: Int


    abstract val presenter: Presenter<T>

    /**
     * Unlike BaseBottomSheetFragment, this does not finish the host activity on dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Unlike onError, this goes through the error dispatcher with a caller-chosen view and sticky
     * flag.
     */
    open fun showError(view: View?,model: ErrorModel?,isSticky: Boolean) {
        ErrorDisplayer.get().show(view,model,isSticky)
    }

    open fun onViewEvent(viewEvent: Any?) {
    }

}
