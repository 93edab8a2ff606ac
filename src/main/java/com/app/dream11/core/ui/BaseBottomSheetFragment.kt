/*
 * Provides a base bottom sheet that connects a presenter to a data-bound layout and carries a
 * FlowState across recreation. In onCreate it takes the presenter, applies the sheet style,
 * restores flowState from saved state and then sends performance parameters to the presenter. Each
 * onCreateView inflates the binding only once, registers the fragment's callbacks through the
 * presenter's onResume and then calls onStart with flowState. onDestroyView disposes that
 * subscription and calls the presenter's onDestroy. Dismissing the sheet finishes the host
 * activity when its back stack is empty.
 */
package com.app.dream11.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import common.ErrorDispatcher as ErrorDisplayer
import com.app.dream11.model.ErrorModel as ErrorEvent
import app.PerformanceParams
import o.PerformanceTracker
import app.BasePresenter as Presenter
import common.SnackBarUtils as SnackbarHelper

/**
 * T is the page view-model type the presenter hands to onPageVMUpdate.
 */
abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {
    /**
     * Assigned from presenter in onCreate; as a lateinit, reading it earlier throws.
     */
    lateinit var mPresenter: Presenter<T>
    /**
     * Replaced on every onCreateView and disposed in onDestroyView, so each view lifetime holds
     * exactly one subscription.
     */
    lateinit var disposable: Disposable
    var flowState: FlowState? = null
    private val FLOW_STATE = "flowState"
    /**
     * Kept across view recreation, so a later onCreateView reuses the same view tree instead of
     * inflating again.
     */
    protected var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = presenter
        setSheetStyle()
        // Must run before the next line, because setPerformanceCommonParamsToPresenter reads
        // flowState when it builds the source name.
        updateFlowStateIfNull(savedInstanceState)
        setPerformanceCommonParamsToPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only when binding is null; on a second pass only the callback
        // registration and onStart run again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, fragmentLayout, container, false)
            binding!!.lifecycleOwner = viewLifecycleOwner
        }
        // The seven callbacks are passed as function references, and onResume returns the
        // Disposable that onDestroyView releases.
        disposable = mPresenter.onResume(
            ::onFlowStateChange, ::onPageVMUpdate, ::onError, ::onSuccessMessage, ::onWarningMessage,
            ::showHideProgressBar, ::onDataViewEvent
        )
        // This only fills flowState when it is still null, so a value restored in onCreate or set
        // by a subclass is kept.
        updateFlowStateIfNull(savedInstanceState)
        mPresenter.onStart(flowState)
        return binding!!.root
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
            ErrorDisplayer.get().show(it.root, errorModel)
        }
    }

    open fun onSuccessMessage(msg: String) {
        binding?.let {
            SnackbarHelper.showMessage(context, it.root, "", msg, true);
        }
    }

    open fun onWarningMessage(msg: String?){

        binding?.let {
            SnackbarHelper.showWarning(context, it.root, "", msg);
        }

    }

    fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity)
            (context as BaseActivity).performFlowOperation(flowState)
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restores only when the saved entry is a FlowState and the field is still null; a
            // missing or differently typed entry leaves it unchanged.
            if (savedInstanceState.getSerializable(FLOW_STATE) is FlowState && flowState == null) {
                flowState =
                    savedInstanceState.getSerializable(FLOW_STATE) as FlowState
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null flowState writes nothing, so the next restore leaves the field null.
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState)
        }
        super.onSaveInstanceState(outState)
    }

    open fun showHideProgressBar(flag: Boolean) {
    }

    abstract val fragmentLayout: Int
    abstract val presenter: Presenter<T>


    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    fun getRootBinding(): ViewDataBinding {
        return binding!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFinishActivity()
    }


    open fun onDismissFinishActivity() {
        val activity = activity
        // Example: with an attached activity and 0 back-stack entries, flag is true and the
        // activity finishes unless this sheet is a GifBottomSheet.
        val flag = activity != null && activity.supportFragmentManager.backStackEntryCount == 0
        if (flag && this !is GifBottomSheet) {
            if (activity != null) {
                activity.finish()
            }
        }
    }

    open fun shouldTrackPerformanceEvents(): Boolean = false


    open fun getLoadInstanceIdComponentName(): String {
        return ""
    }

    /**
     * Uses the current activity's activeScreenName when it is a BaseActivity; otherwise, or when
     * that name is null, it falls back to this class's simple name.
     */
    fun getActiveScreenNme(): String {
        val activity = DreamApplication.getInstance().currentActivity;

        val screenName = if (activity is BaseActivity) {
            (activity as BaseActivity).activeScreenName
        } else null

        return screenName ?: javaClass.simpleName
    }

    /**
     * Source name of the page used for performance tracking;
     * empty unless overridden.
     */
    open fun getDefaultSource(): String {
        return ""
    }

    open fun onDataViewEvent(viewEvent: Any?) {}

    open fun setPerformanceCommonParamsToPresenter() {
        // Off by default, so without an override the presenter never receives PerformanceParams.
        if (shouldTrackPerformanceEvents()) {
            val loadInstanceId =
                PerformanceTracker.getComponentName(getLoadInstanceIdComponentName())
            val source =
                PerformanceTracker.getSourceName(flowState, arguments, getDefaultSource())
            val screenName = getActiveScreenNme()

            val performanceParams = PerformanceParams(loadInstanceId, source, screenName)
            mPresenter.setPerformanceCommonParams(performanceParams)
        }
    }
}
