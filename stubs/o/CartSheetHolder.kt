// Stand-in for the Storyly SDK's holder of a story's cart sheet, which no registry here serves: the
// player's backdrop, the product dialog that the sheet replaces, the sheet's container and the sheet,
// and what runs once the sheet is revealed.
package o

import android.app.Dialog
import android.view.View

class CartSheetHolder(
    val backdrop: View,
    val dialog: Lazy<Dialog>,
    val sheetView: View,
    val contentView: View,
    private val revealed: () -> Unit
) {
    fun onRevealed() = revealed()
}
