// Stand-in for the Storyly SDK's story player, which no registry here serves: a full-screen dialog
// with the current story's title and picture, a tap to go on, and its products (Shop), its share
// sheet (Share) and its cart sheet, which RevealCartSheetAction reveals once a product is added.
package com.fentavio.storyly.storylypresenter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fentavio.storyly.storylypresenter.cart.sheet.CartSheetView
import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductItemView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.CartConfig
import common.CartFrame
import common.PriceFormat
import common.ProductConfig
import common.R
import common.Typography
import common.UiOptions
import o.Cart
import o.CartSheetHolder
import o.Localization
import o.StorylyConfig
import o.Wrapper
import shared.ProductCardEntity
import shared.ProductItemConfig
import java.util.Locale

class StorylyPlayer(
    context: Context,
    val presenter: StorylyPresenter,
    private val config: StorylyConfig,
    private val onCheckout: (Cart) -> Unit
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private val priceFormat = PriceFormat(Locale(config.settings().languageCode()))
    val backdrop = View(context)
    val title = TextView(context).apply { setTextColor(Color.WHITE) }
    private val picture = ImageView(context)
    val shopButton = Button(context).apply { text = Localization.getString(config, R.string.st_shop) }
    val shareButton = Button(context).apply { text = Localization.getString(config, R.string.st_share_sheet_share) }
    val cartContainer = FrameLayout(context).apply { visibility = View.GONE }
    internal var cartSheet: CartSheetView? = null
        private set
    var shareSheet: Wrapper? = null
        private set
    val productList = lazy { productDialog() }
    private val products = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(FrameLayout(context).apply {
            addView(backdrop, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(picture, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
                addView(LinearLayout(context).apply { addView(shopButton); addView(shareButton) })
            }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(cartContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        })
        picture.setOnClickListener { if (presenter.next()) showStory() else dismiss() }
        shopButton.setOnClickListener { fillProducts(); productList.value.show() }
        shareButton.setOnClickListener {
            shareSheet = Wrapper(context, config, presenter.getCurrentStory()?.shareUrl ?: "").also { it.show() }
        }
        presenter.repository.productStore().onUpdate = { backdrop.post { showStory() } }
        showStory()
    }

    fun showStory() {
        val story = presenter.getCurrentStory() ?: return
        title.text = story.title
        shopButton.visibility = if (presenter.products().isEmpty()) View.GONE else View.VISIBLE
        if (story.mediaUrl.isNotEmpty()) Glide.with(picture).load(story.mediaUrl).into(picture)
    }

    private fun productDialog() = Dialog(context).apply { setContentView(products) }

    private fun fillProducts() {
        products.removeAllViews()
        val itemConfig = ProductItemConfig(priceFormat, StorylyPresenter.CURRENCY, Typeface.DEFAULT)
        val entity = ProductCardEntity(buttonText = Localization.getString(config, R.string.st_add_to_cart), priceVisible = true, descriptionVisible = true)
        for (product in presenter.products()) {
            products.addView(ProductItemView(context, null, 0, itemConfig).apply {
                bind(context.resources.displayMetrics.widthPixels / 2, product, entity)
                setOnClickListener { showCart(presenter.updateCart(product, presenter.quantityOf(product) + 1)) }
            })
        }
    }

    /** Puts a cart sheet of the cart in the player and reveals it. */
    fun showCart(cart: Cart) {
        cartContainer.removeAllViews()
        val cartConfig = CartConfig(ProductConfig(priceFormat), Typography(Typeface.DEFAULT))
        val options = UiOptions(Localization.getString(config, R.string.st_go_to_checkout), Localization.getString(config, R.string.st_cart_total))
        val sheet = CartSheetView(context, cartConfig, CartFrame.from(cart), options) { cartContainer.visibility = View.GONE }
        sheet.onGoToCheckout = { onCheckout(presenter.cart) }
        sheet.onUpdateCart = { item, quantity, onSuccess, _ -> if (item != null) onSuccess(CartFrame.from(presenter.updateCart(item.item, quantity))) }
        cartContainer.addView(sheet, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        cartSheet = sheet
        RevealCartSheetAction(presenter, CartSheetHolder(backdrop, productList, cartContainer, sheet) {
            BottomSheetBehavior.from(sheet.findViewById<FrameLayout>(R.id.st_cart_sheet)!!).state = BottomSheetBehavior.STATE_COLLAPSED
        }).invoke()
    }
}
