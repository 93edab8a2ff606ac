// Stand-in for the Storyly SDK's view binding of its cart sheet (layout st_cart_sheet), which no
// registry here serves: the area outside the sheet, the sheet, and the overlay of the checkout bar.
package common

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding

class CartSheetBinding private constructor(
    private val rootView: FrameLayout,
    val dismissArea: CoordinatorLayout,
    val sheet: FrameLayout,
    val overlay: FrameLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CartSheetBinding {
            val root = inflater.inflate(R.layout.st_cart_sheet, null, false) as FrameLayout
            return CartSheetBinding(root, root.findViewById<CoordinatorLayout>(R.id.st_cart_dismiss_area),
                root.findViewById<FrameLayout>(R.id.st_cart_sheet), root.findViewById<FrameLayout>(R.id.st_cart_overlay))
        }
    }
}
