/*
 * Hosts a data-bound bottom sheet whose content a presenter drives through callbacks. Construction
 * inflates the layout, installs the sheet behavior and registers show and dismiss listeners. Each
 * show subscribes this dialog's handlers to the presenter and starts it with the stored flow
 * state; each dismiss disposes that subscription. Errors, messages and progress are drawn over the
 * binding root, and flow changes are passed to the host activity.
 */
package common

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.BasePresenter
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.customviews.NoDraggBehaviourBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.ErrorDispatcher as ErrorHandler
import common.SnackBarUtils as SnackBarHelper
import io.reactivex.Observable
import java.util.concurrent.Callable

abstract class BaseBottomSheetDialog<T> : BottomSheetDialog, BasePresenter.FlowStateResultListener {
    protected var binding: ViewDataBinding? = null
    protected var presenter: BasePresenter<T>? = null
    private var context: BaseActivity
    private var progressbar: ProgressDialog? = null
    private var isDraggingBehaviourEnabled = false
    // Replaces a missing or disposed composite with a fresh one
    var compositeDisposable: CompositeDisposable? = null
        get() {
            if (field == null || field!!.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }
    private var flowState: FlowState
    var pageVM: T? = null
    var isFullScreen: Boolean = false

    abstract val screenPresenter: BasePresenter<T>

    abstract val layout: Int

    abstract val bindingVariableId: Int

    /**
     * initView runs here, during construction, so binding and progressbar exist before onCreate
     * assigns presenter.
     */
    constructor(
        context: BaseActivity,
        isDraggingBehaviourEnabled: Boolean = true,
        flowState: FlowState,
        isFullScreen: Boolean = true
    ) : super(context) {
        this.context = context
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        this.isFullScreen = isFullScreen
        initView()
    }

    constructor(
        context: BaseActivity,
        isDraggingBehaviourEnabled: Boolean = true,
        flowState: FlowState,
        isFullScreen: Boolean,
        theme: Int
    ) : super(context, theme) {
        this.context = context
        this.isFullScreen = isFullScreen
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the show listener fires, so initializeBottomSheet sees a non-null
        // presenter when a subclass supplies one.
        presenter = screenPresenter
    }

    open fun initView() {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            layout,
            null,
            false
        )
        progressbar = ProgressDialog(context)
        progressbar?.setCancelable(false)
        // The behavior lookups below need the root's parent, which exists only after
        // setContentView has placed the view in the sheet container.
        if (binding != null && binding!!.root != null) {
            val view = binding!!.root
            setContentView(view)
            val bottomSheetBehavior: BottomSheetBehavior<*>
            if (!isDraggingBehaviourEnabled) {
                (((binding?.root?.parent) as View).layoutParams as CoordinatorLayout.LayoutParams).behavior =
                    NoDraggBehaviourBottomSheet<View>()
                bottomSheetBehavior = NoDraggBehaviourBottomSheet.from(view.parent as View)
            } else {
                bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
            }

            if (isFullScreen) {
                // Peek height equals the display height in pixels: for a 1920-pixel display, 1920
                // * 100 / 100 gives 1920.
                bottomSheetBehavior.peekHeight =
                    (context.windowManager.defaultDisplay.height * 100) / 100
            } else {
                // MATCH_PARENT is -1, the same value BottomSheetBehavior treats as an automatic
                // peek height.
                bottomSheetBehavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }


        setOnShowListener { initializeBottomSheet() }
        // Disposing here ends the presenter subscription made on show; the getter then supplies a
        // fresh composite when the sheet is shown again.
        setOnDismissListener { dialog ->
            if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
                compositeDisposable!!.dispose()
            }
            onHide()
        }
    }

    private fun initializeBottomSheet() {
        var disposable: Disposable? = null
        if (presenter != null) {
            // Subscribes before onStart, so events the presenter emits while starting already
            // reach these handlers.
            disposable = presenter!!.onResume(
                { this.onFlowStateChange(it) },
                { this.onPageVMUpdate(it) },
                { this.onError(it) },
                { this.onSuccessMessage(it) },
                { this.onWarningMessage(it) },
                { this.showHideProgressBar(it) },
                { this.onViewEvent(it) }
            )
        }
        if (presenter != null) {
            presenter!!.onStart(flowState)
        }
        if (disposable != null) {
            // Adding to the composite ties the subscription's lifetime to this showing of the
            // sheet.
            compositeDisposable!!.add(disposable)
        }
        onShow()
    }


    open fun onHide() {}


    protected open fun onShow() {}

    protected fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            // Hands flow changes to the host activity instead of handling them inside the dialog.
            context.performFlowOperation(flowState)
        }
    }

    protected fun onPageVMUpdate(pageVM: T) {
        this.pageVM = pageVM
        // A zero or negative id skips binding, while pageVM and the afterPageVM hook still update.
        if (bindingVariableId > 0 && binding != null) {
            binding!!.setVariable(bindingVariableId, pageVM)
        }
        afterPageVM()
    }

    protected fun onError(errorModel: ErrorModel) {
        if (binding != null && binding!!.root != null) {
            // Errors are shown only once the binding root exists; before inflation they are
            // dropped.
            ErrorHandler.get().show(binding!!.root, errorModel)
        }
    }

    protected fun onSuccessMessage(msg: String) {
        if (binding != null && binding!!.root != null) {
            // The empty string fills the title slot, so only msg is shown.
            SnackBarHelper.showMessage(context, binding!!.root, "", msg, true)
        }
    }

    protected open fun onWarningMessage(warningMessage: String?) {
        if (binding != null && binding!!.root != null) {
            SnackBarHelper.showWarning(context, binding!!.root, "", warningMessage)
        }
    }


    protected fun showHideProgressBar(show: Boolean) {
        // Wrapping the show or dismiss in an Observable on the main scheduler lets the presenter
        // call this from any thread without touching the dialog off the UI thread.
        Observable.fromCallable(Callable {
            if (show) {
                progressbar?.show()
            } else {
                progressbar?.dismiss()
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }


    open fun onViewEvent(eventObject: Any?) {
        if (eventObject is ViewEvent) {
            // type 3 carries a progress message
            if (eventObject.type == 3) {
                val text: String
                val data = eventObject.data
                // Non-string or null data falls back to the generic network-call text resource.
                if (data is String) {
                    text = data
                } else {
                    text = context.getString(R.string.network_call)
                }
                setProgressbarMessage(text)
            }
        }
    }

    /**
     * Hook run after every pageVM update, once the binding variable is set.
     */
    protected open fun afterPageVM() {
    }


    /**
     * showLoader and hiderLoader act on the dialog directly, with no thread switch, unlike
     * showHideProgressBar.
     */
    fun showLoader() {
        if (progressbar != null) {
            progressbar!!.show()
        }
    }

    fun hiderLoader() {
        if (progressbar != null) {
            progressbar!!.dismiss()
        }
    }


    /**
     * The message shows on the next show, or at once if the progress dialog is already visible.
     */
    fun setProgressbarMessage(message: String) {
        if (progressbar != null) {
            progressbar!!.setMessage(message)
        }
    }

    override fun postFlowStateForGettingResult(flowState: FlowState): Observable<FlowStateResult> {
        // Delegates result-returning flow operations to the host activity and returns its
        // Observable unchanged.
        return context.performFlowOperationForResult(flowState)
    }

    /**
     * Results are ignored by default.
     */
    override fun postFlowStateResult(result: FlowStateResult?) {}
}
