/*
 * Switches a pane between GONE and VISIBLE, and closes the input method before showing it.
 */
package common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows or hides the emoji pane under a chat input. */
object EmojiPaneUtils {
    /**
     * Hides a shown pane, or shows a hidden one; the soft keyboard is closed while the pane is
     * shown, as the two take the same place.
     */
    @JvmStatic
    fun toggle(context: Context, pane: View) {
        // INVISIBLE also counts as hidden, so it too is turned to VISIBLE.
        if (pane.visibility == View.VISIBLE) {
            pane.visibility = View.GONE
        } else {
            // The focused view's window token is used first; a non-Activity context, or no focused
            // view, falls back to the pane's own token.
            val token = (context as? Activity)?.currentFocus?.windowToken ?: pane.windowToken
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(token, 0)
            pane.visibility = View.VISIBLE
        }
    }
}
