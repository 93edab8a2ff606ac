// Stand-in for the Storyly SDK's product-card model, which no registry here serves: the product
// (o.Product), the card's settings and styling and its drawables.
package shared

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import common.PriceFormat

typealias ProductItem = o.Product

/** How a product card shows prices (format and currency) and with which font. */
class ProductItemConfig(val priceFormat: PriceFormat?, val currency: String, private val typeface: Typeface) : () -> ProductItemConfig {
    override fun invoke() = this
    fun typeface() = typeface
}

/** A product card's styling from the story: colours as ARGB numbers, its button text, what it shows. */
class ProductCardEntity(
    val backgroundColor: Long? = null,
    val borderColor: Long? = null,
    val buttonColor: Long? = null,
    val buttonText: String? = null,
    val titleColor: Long? = null,
    val priceColor: Long? = null,
    val titleVisible: Boolean? = null,
    val descriptionVisible: Boolean? = null,
    val priceVisible: Boolean? = null
)

object TextViewStyle {
    @JvmStatic
    fun applyTo(view: TextView) = common.TextViewStyle.applyStyle(view)
}

fun createDrawable(fillColor: Int, radius: Float, borderColor: Int, borderWidth: Int): Drawable =
    common.roundedBackground(fillColor, radius, borderColor, borderWidth)

/** A frame: the stroke's width is borderWidth times strokeScale. */
fun createStrokeDrawable(fillColor: Int, radius: Float, strokeColor: Int, borderWidth: Int, strokeScale: Int): Drawable =
    GradientDrawable().apply {
        setColor(fillColor)
        cornerRadius = radius
        setStroke(borderWidth * strokeScale, strokeColor)
    }
