/*
 * Logs a warning with the pager's current page index and the exception; it changes no pager state.
 */
package common

import android.util.Log

/** Reports a fake drag of the intro pager that could not be ended; the pager stays where it is. */
class FakeDragRecovery(private val controller: PagerAnimationController) {
    fun report(e: Exception) {
        Log.w("PagerAnimation", "Fake drag of page ${controller.viewPager.currentItem} not ended", e)
    }
}
