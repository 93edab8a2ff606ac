/*
 * Shows at most one error snackbar at a time: setErrorResponse replaces any snackbar already
 * shown, and showContent dismisses it and makes the frame visible. The anchor root is read when
 * each error arrives, so it must be set before the error comes to apply to it.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.model.ErrorModel
import com.google.android.material.snackbar.Snackbar

/**
 * A frame around content that reports errors: an error's text is shown in a snackbar on the root
 * view it is given (or on itself), and showContent dismisses it.
 */
class D11ErrorFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Null means the snackbar is anchored to this frame itself.
     */
    private var snackbarRoot: View? = null
    private var snackbar: Snackbar? = null

    fun setRootViewForSnackbar(rootView: View?) {
        snackbarRoot = rootView
    }

    /** A null error or one without text shows nothing. */
    fun setErrorResponse(error: ErrorModel?) {
        val text = error?.message
        if (text.isNullOrEmpty()) return
        // Dismissing first keeps two errors from stacking, so the newest message wins.
        snackbar?.dismiss()
        snackbar = Snackbar.make(snackbarRoot ?: this, text, Snackbar.LENGTH_LONG).also { it.show() }
    }

    fun showContent() {
        snackbar?.dismiss()
        // Cleared so that a later error does not dismiss a snackbar that is already gone.
        snackbar = null
        visibility = View.VISIBLE
    }
}
