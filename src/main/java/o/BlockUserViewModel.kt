/*
 * Holds the user id and team name that the sheet shows and turns its two button clicks into
 * listener calls; a block click passes the stored id back.
 */
package o

import common.PageViewModel

/** The block sheet's page: whom it asks about; its buttons report to the listener. */
class BlockUserViewModel(val userId: Int, val teamName: String, private val listener: Listener) : PageViewModel() {

    interface Listener {
        fun onBlockClicked(userId: Int)

        fun onCancelClicked()
    }

    fun onBlockClick() = listener.onBlockClicked(userId)

    fun onCancelClick() = listener.onCancelClicked()
}
