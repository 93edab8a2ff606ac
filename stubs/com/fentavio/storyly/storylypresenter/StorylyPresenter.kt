// Stand-in for the Storyly SDK's story presenter, which no registry here serves: which story of which
// group is shown, the stored story values, and the story's cart (the SDK keeps it; the host hears of
// it at checkout).
package com.fentavio.storyly.storylypresenter

import android.content.Context
import o.Cart
import o.CartItem
import o.Product
import o.StorylyGroup
import o.StorylyRepository
import o.StorylyStory

class StorylyStorage(context: Context) {
    private val preferences = context.getSharedPreferences("storyly", Context.MODE_PRIVATE)

    fun saveValue(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}

class StorylyPresenter(context: Context, private val groups: List<StorylyGroup>, private var groupIndex: Int, val repository: StorylyRepository) {
    val storage = StorylyStorage(context)
    private var storyIndex = 0
    var cart = Cart(emptyList(), 0f, null, CURRENCY)
        private set

    fun currentGroup(): StorylyGroup? = groups.getOrNull(groupIndex)

    fun getCurrentStory(): StorylyStory? = currentGroup()?.stories?.getOrNull(storyIndex)

    /** Moves to the group's next story, else to the next group's first; false past the last. */
    fun next(): Boolean {
        val group = currentGroup() ?: return false
        if (storyIndex + 1 < group.stories.size) storyIndex++
        else if (groupIndex + 1 < groups.size) { groupIndex++; storyIndex = 0 }
        else return false
        return true
    }

    fun products(): List<Product> = repository.productStore().byIds(getCurrentStory()?.productIds ?: emptyList())

    fun quantityOf(product: Product): Int = cart.items.firstOrNull { it.item.id == product.id }?.quantity ?: 0

    /** Sets how many of a product the cart holds (0 takes it out) and totals the cart again. */
    fun updateCart(product: Product, quantity: Int): Cart {
        val items = cart.items.filter { it.item.id != product.id }.toMutableList()
        if (quantity > 0) {
            val old = if (product.hasDiscount()) product.price * quantity else null
            items.add(CartItem(product, quantity, product.salePrice() * quantity, old, CURRENCY))
        }
        val oldTotal = items.sumOf { (it.oldTotalPrice ?: it.totalPrice).toDouble() }.toFloat()
        val total = items.sumOf { it.totalPrice.toDouble() }.toFloat()
        cart = Cart(items, total, if (oldTotal != total) oldTotal else null, CURRENCY)
        return cart
    }

    companion object {
        /** The currency of a story's cart. */
        const val CURRENCY = "INR"
    }
}
