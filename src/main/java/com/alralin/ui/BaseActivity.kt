/*
 * Each screen supplies bindingInflater. onCreate builds the binding from it and shows its root
 * before any subclass code after super.onCreate runs, so binding is readable only from then on.
 * The toolbar helpers act on the support action bar, so they do nothing until the screen has
 * installed its toolbar as that bar.
 */
package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import support.ToolbarLayoutBinding

/**
 * The payment screens' activity base: it inflates the screen's view binding with bindingInflater
 * in onCreate and shows it; a screen with a toolbar gives it through getToolbarLayout, whose
 * navigation button goes back.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null

    /**
     * Throws IllegalStateException if read before onCreate; nothing here ever clears it.
     */
    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding is read before onCreate")

    abstract val bindingInflater: (LayoutInflater) -> VB

    open fun getToolbarLayout(): ToolbarLayoutBinding? = null

    /**
     * Called by a screen once its views are set up in onCreate; a screen that has more to do then
     * overrides it.
     */
    protected open fun onViewsReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        // getToolbarLayout is asked after setContentView, so an override can return a binding
        // taken from the inflated layout.
        getToolbarLayout()?.toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /** Shows the back button on the action bar that the screen set from its toolbar. */
    protected fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The same, under the names the wallet-link and card screens call. */
    protected fun setupActionBar() = setupToolbar()

    protected fun setUpToolbar() = setupToolbar()

    /**
     * Does nothing when no action bar is set.
     */
    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }
}
