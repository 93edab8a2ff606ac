/*
 * The binding exists only between onCreateView and onDestroyView, so binding throws outside that
 * window, for example in a callback that arrives after the view is gone. Subscriptions added to
 * compositeDisposable are cleared only in onDestroy, so they outlive a view that is destroyed and
 * recreated on the back stack.
 */
package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import o.PaymentAnalytics
import io.reactivex.disposables.CompositeDisposable

/**
 * The payment screens' fragment base: it inflates the fragment's view binding with
 * bindingInflater and drops it when the view is destroyed. setTitle names the screen in its
 * activity, trackScreen reports the screen, by its name, to the payments analytics.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding is read outside the fragment's view")

    /**
     * Gets the inflater, a parent used for layout parameters, and false, so the binding never
     * attaches itself; the fragment manager adds the returned root.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without a container the layout parameters come from a plain frame, as for a root view.
        _binding = bindingInflater(inflater, container ?: FrameLayout(inflater.context), false)
        return binding.root
    }

    /** What the fragment subscribes to while it lives; it is disposed of with the fragment. */
    protected val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // clear disposes every subscription yet leaves the container reusable; it runs before
        // super.onDestroy.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun setTitle(title: String) {
        // Does nothing while the fragment is not attached to an activity.
        activity?.title = title
    }

    /** setTitle under the names the pay-later and wallet-link steps call. */
    fun setToolbarTitle(title: String) = setTitle(title)

    fun setScreenTitle(title: String) = setTitle(title)

    fun trackScreen(screenName: String) {
        // Reports the screen name with an empty property map.
        PaymentAnalytics.Companion.trackEvent(screenName, emptyMap<String, Any>())
    }
}
