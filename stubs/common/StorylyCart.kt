// Stand-in for the Storyly SDK's cart-sheet model, which no registry here serves: the cart as the
// sheet shows it (CartFrame, also named CartModel), an update's refusal (CartResult), the sheet's
// settings (CartConfig, also named CartSheetConfig: price format and fonts) and texts (UiOptions).
package common

import android.graphics.Typeface
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import o.Cart
import o.CartItem

class CartFrame(val items: List<CartItem>?, val price: Float, val originalPrice: Float?, val currency: String) {
    fun data(): List<CartItem> = items ?: emptyList()

    companion object {
        @JvmStatic
        fun from(cart: Cart) = CartFrame(cart.items, cart.totalPrice, cart.oldTotalPrice, cart.currency)
    }
}

typealias CartModel = CartFrame

typealias CartItem = o.CartItem

/** Why a cart change was refused, as the sheet shows it. */
class CartResult(private val message: String) {
    fun message() = message
}

typealias CartEventResult = CartResult

/** Formats a price in a currency (an ISO 4217 code) for the language given. */
class PriceFormat(private val locale: Locale) {
    fun format(price: Float?, currency: String): String? {
        if (price == null) return null
        val format = NumberFormat.getCurrencyInstance(locale)
        runCatching { format.currency = Currency.getInstance(currency) }
        return format.format(price)
    }
}

class ProductConfig(val priceFormat: PriceFormat?)

class Typography(val typeface: Typeface)

class FontFamily(private val typeface: Typeface) {
    fun getTypeface() = typeface
}

class CartConfig(val product: ProductConfig, val typography: Typography) {
    val fontFamily = FontFamily(typography.typeface)
}

typealias CartSheetConfig = CartConfig

/** The checkout bar's texts: its button's title and the line above the price. */
class UiOptions(val title: String?, val description: String?)
