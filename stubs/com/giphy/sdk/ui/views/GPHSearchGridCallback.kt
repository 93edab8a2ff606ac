// Stand-in for the GIPHY UI SDK's GPHSearchGridCallback (not served): what a GIPHY grid tells its host
// while the user scrolls it or presses a cell or a user name.
package com.giphy.sdk.ui.views

interface GPHSearchGridCallback {
    fun didScroll(dx: Int, dy: Int)

    fun didLongPressCell(cell: GifView)

    fun didTapUsername(username: String)
}
