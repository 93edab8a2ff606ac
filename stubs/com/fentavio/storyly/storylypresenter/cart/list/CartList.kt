// Stand-in for the Storyly SDK's cart list, which no registry here serves: one row per cart item
// (name, quantity, price) with buttons that ask the host, through onUpdateCart, for one more or one less.
package com.fentavio.storyly.storylypresenter.cart.list

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import common.CartConfig
import common.CartEventResult
import common.CartModel
import o.CartItem

class CartList(context: Context, private val config: CartConfig) : LinearLayout(context) {
    var onUpdateCart: (CartItem?, Int, (CartModel) -> Unit, (CartEventResult) -> Unit) -> Unit = { _, _, _, _ -> }

    init {
        orientation = VERTICAL
    }

    fun setup(items: List<CartItem>) {
        removeAllViews()
        for (item in items) {
            addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(TextView(context).apply {
                    typeface = config.fontFamily.getTypeface()
                    text = "${item.item.getTitle()} x${item.quantity}  ${config.product.priceFormat?.format(item.totalPrice, item.currency) ?: ""}"
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(quantityButton("-", item, item.quantity - 1))
                addView(quantityButton("+", item, item.quantity + 1))
            })
        }
    }

    private fun quantityButton(label: String, item: CartItem, quantity: Int) = Button(context).apply {
        text = label
        setOnClickListener {
            onUpdateCart(item, quantity, { cart -> post { setup(cart.data()) } }, { _ -> })
        }
    }
}
