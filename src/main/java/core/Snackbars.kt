/*
 * Both entry points end in the top-level show, which builds a long Snackbar whose colour is chosen
 * by isSuccess. An empty title drops the prefix: with message "Paid", title "" shows "Paid" and
 * title "Error" shows "Error: Paid".
 */
package core

import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a payment screen's message at the bottom of view: the title (when there is one) before the
 * message, on green for a success and red otherwise.
 */
fun show(view: View, title: String, message: String, isSuccess: Boolean) {
    Snackbar.make(view, if (title.isEmpty()) message else "$title: $message", Snackbar.LENGTH_LONG)
        .setBackgroundTint(if (isSuccess) Color.rgb(27, 94, 32) else Color.rgb(183, 28, 28))
        .show()
}

/** The same, for callers that show it on the view. */
fun View.showSnackbar(title: String, message: String, isSuccess: Boolean) = show(this, title, message, isSuccess)
