/*
 * A FrameLayout that hosts the pager animation layout and is driven by a PagerAnimationVM.
 * setPagerAnimationVM binds the view model once, builds a PagerAnimationController from the bound
 * animation view, page selector and indicator, and loads the view model's Lottie file. It then
 * subscribes to the active field so that true starts the controller and false stops it.
 * disposeObserver and observeActive let the caller drop that subscription and set it up again. The
 * controller reports page changes through this view to the view model's page listener.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable
import common.PagerAnimationBinding
import common.PagerAnimationController
import common.PagerAnimationVM

class Dream11PagerAnimationView : FrameLayout, PagerAnimationController.Listener {
    var binding: PagerAnimationBinding? = null
    var pagerAnimationController: PagerAnimationController? = null
    var vm: PagerAnimationVM? = null
    private var animationSubscription: Disposable? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only this constructor inflates the binding. With the other constructors, binding stays null,
     * so no controller is created and start and stop do nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PagerAnimationBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    /**
     * Use this method to incorporate the view model
     * @param viewModel - new viewmodel
     */
    fun setPagerAnimationVM(viewModel: PagerAnimationVM?) {
        // The first non-null view model stays for the view's life, and later calls are ignored.
        if (vm != null) return
        viewModel?.let { pagerAnimationVM ->
            vm = pagerAnimationVM
            binding?.run {
                // binding variable id of the view model
                setVariable(62, pagerAnimationVM)
                if (pagerAnimationController == null) {
                    pagerAnimationController = PagerAnimationController(
                        animationView,
                        loginPageSelector,
                        pageIndicator,
                        this@Dream11PagerAnimationView,
                        pagerAnimationVM.pageTitles()
                    )
                    animationView.setAnimation(pagerAnimationVM.lottieFile())
                }
            }
            // Disposing first keeps at most one active-field subscription.
            animationSubscription?.dispose()
            animationSubscription = pagerAnimationVM.activeField().asObservable().subscribe {
                if (it) startAnimation()
                else stopAnimation()
            }
        }
    }

    fun startAnimation() {
        pagerAnimationController?.start()
    }

    fun stopAnimation() {
        pagerAnimationController?.stop()
    }

    fun disposeObserver() {
        animationSubscription?.dispose()
    }

    /**
     * Does nothing until a view model has been set.
     */
    fun observeActive() {
        vm?.let { pagerAnimationVM ->
            animationSubscription?.dispose()
            animationSubscription = pagerAnimationVM.activeField().asObservable().subscribe {
                if (it) startAnimation()
                else stopAnimation()
            }
        }
    }

    /**
     * Invoked by the controller, which holds this view as its listener, and forwarded to the view
     * model's listener.
     */
    override fun onPageSelected(position: Int) {
        vm?.pageListener()?.onPageSelected(position)

    }
}
