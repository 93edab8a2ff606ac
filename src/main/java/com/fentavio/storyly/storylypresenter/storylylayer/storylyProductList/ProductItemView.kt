/*
 * Builds a product card from a ProductItem and a ProductCardEntity: a rounded background, an
 * optional square image with a border overlay, a title, an action button and a column holding
 * description and price. The factory classes create each child view lazily, once per card, and the
 * card reuses those same instances. bind adds the children and sizes every dimension as a fraction
 * of the given width, and clear detaches them again. Because bind adds the same child instances
 * each time, clear has to run between two binds of one card. Glide loads the image, center-crops
 * it and rounds its corners.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import shared.ProductCardEntity
import shared.ProductItem
import shared.ProductItemConfig
import shared.createDrawable
import shared.createStrokeDrawable

/**
 * Every text view takes its typeface from config.invoke().typeface().
 */
class ProductItemView constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int,
    val config: ProductItemConfig
) : RelativeLayout(context, attributeSet, defStyle) {

    /**
     * Each child is built by its factory on first access and kept for the card's lifetime; the
     * first access to container also sets this card's gravity to CENTER.
     */
    private val container: FrameLayout by lazy(ContainerFactory(context, this))
    private val imageView: AppCompatImageView by lazy(ImageViewFactory(context))
    private val divider: View by lazy(DividerViewFactory(context))
    private val titleView: AppCompatTextView by lazy(TitleTextFactory(context))
    private val column: LinearLayout by lazy(ColumnFactory(context))
    private val priceView: AppCompatTextView by lazy(PriceTextFactory(context))
    private val descriptionView: AppCompatTextView by lazy(DescriptionTextFactory(context))
    private val actionButton: AppCompatButton by lazy(ActionButtonFactory(context))

    /**
     * Does nothing for a null product, so the card keeps whatever it showed before.
     */
    fun bind(
        width: Int,
        product: ProductItem?,
        entity: ProductCardEntity
    ) {
        if (product == null) return


        // All sizes scale with width; for width 400: height 144, _8dp 36, imageSize 328,
        // premiumIndicatorWidth 6, cornerRadius 50, columnMargin 54, _11dp 4.
        val height = (width * 0.36f).toInt()
        val _8dp = (width * 0.09f).toInt()
        val imageSize = (width * 0.82f).toInt()
        val premiumIndicatorWidth = (imageSize * 0.02f).toInt()
        val cornerRadius = width * 0.125f
        val columnMargin = (width * 0.135f).toInt()
        val _11dp = (width * 0.011f).toInt()

        // title text
        val lineHeight = (width * 0.175f).toInt()
        // For width 400: lineHeight 70 gives a title size of 59.5 px, priceLineHeight 64 gives
        // 54.4 px, and the button is 136 px tall with 56.1 px text.
        val titleTextSize = (lineHeight * 0.85).toFloat()

        // price text
        val priceLineHeight = (lineHeight * 0.925).toInt()
        val priceTextSize = (priceLineHeight * 0.85).toFloat()

        // action button
        val actionButtonHeight = (width * 0.34f).toInt()
        val actionButtonTextSize = (width * 0.165f * 0.85).toFloat()

        val subtitle = product.getSubtitle(config)
        val discountedPrice = product.getPrice(config)

        val images = product.getImageUrls()

        // False when the URL list is null or empty, or when its first URL is null or empty.
        val showImage = !images?.firstOrNull().isNullOrEmpty()

        // Falls back to a white fill and a #EEEEEE border when the entity leaves these colors
        // null; the border is _11dp wide.
        background = createDrawable(
            entity.backgroundColor?.toInt() ?: Color.WHITE,
            width * 0.18f,
            entity.borderColor?.toInt() ?: Color.parseColor("#EEEEEE"),
            _11dp
        )

        if (showImage) {
            // Square image slot with a start margin of _8dp; its rules are CENTER_IN_PARENT and
            // ALIGN_PARENT_START.
            addView(container, LayoutParams(imageSize, imageSize).apply {
                addRule(CENTER_IN_PARENT)
                addRule(ALIGN_PARENT_START)
                marginStart = _8dp
            })

            container.addView(
                imageView, LayoutParams(imageSize, imageSize)
            )

            // The divider is added after the image, so it draws over it at the same size.
            container.addView(
                divider, LayoutParams(imageSize, imageSize)
            )

            // Uses the same cornerRadius as the image rounding, so the border follows the image's
            // corners.
            divider.background = createStrokeDrawable(
                Color.TRANSPARENT,
                cornerRadius,
                Color.parseColor("#EEEEEE"),
                premiumIndicatorWidth,
                1
            )
            imageRequest(product.getImageUrls(), cornerRadius)
        }

        // Reading container.id here creates the container through its lazy factory even when no
        // image is shown.
        addView(
            titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply {
                if (showImage) {
                    addRule(END_OF, container.id)
                } else {
                    addRule(ALIGN_PARENT_START)
                    marginStart = _8dp
                    topMargin = _8dp
                }
                addRule(ALIGN_TOP, container.id)
                addRule(ALIGN_PARENT_RIGHT)

                // These margins apply in both branches above, so marginStart is _8dp either way.
                marginStart = _8dp
                marginEnd = _8dp
            }
        )

        addView(
            actionButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, actionButtonHeight).apply {
                addRule(ALIGN_PARENT_BOTTOM)
                addRule(ALIGN_PARENT_END)
                bottomMargin = _8dp
                marginEnd = _8dp
            }
        )

        // Without button text the column sits at the bottom end; otherwise it spans the button's
        // top and bottom, between the image slot and the button.
        addView(
            column, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if(entity.buttonText.isNullOrEmpty()) {
                    addRule(ALIGN_PARENT_BOTTOM)
                    addRule(ALIGN_PARENT_END)
                    bottomMargin = columnMargin
                } else {
                    addRule(ALIGN_TOP, actionButton.id)
                    addRule(END_OF, container.id)
                    addRule(START_OF, actionButton.id)
                    addRule(ALIGN_BOTTOM, actionButton.id)
                }
                rightMargin = columnMargin
                leftMargin = columnMargin
            }
        )

        column.apply {
            // A null descriptionVisible or priceVisible hides that line, because only an explicit
            // true adds the view.
            if (entity.descriptionVisible == true) {
                addView(
                    descriptionView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            if (product.hasDiscount() && entity.priceVisible == true) {
                addView(
                    priceView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }

        // title view
        titleView.apply {
            typeface = config.invoke().typeface()
            text = product.getTitle()
            setTextColor(entity.titleColor?.toInt() ?: Color.BLACK)
            setLineHeight(lineHeight)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            // Unlike description and price, a null titleVisible still shows the title; only an
            // explicit false or an empty title hides it.
            visibility = if (product.getTitle().isNotEmpty() && entity.titleVisible != false) {
                VISIBLE
            } else {
                GONE
            }
        }

        // button text view
        actionButton.apply {
            // The remaining properties are set even when the button is GONE.
            visibility =
                if (entity.buttonText.isNullOrEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }

            setPadding(_8dp, 0, _8dp, 0)
            typeface = config.invoke().typeface()
            text = entity.buttonText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, actionButtonTextSize)
            setTextColor(Color.WHITE)
            // For width 400 the button grows to at most 500 px, and the factory ellipsizes longer
            // text.
            maxWidth = (width * 1.25f).toInt()
            gravity = Gravity.CENTER
            // A corner radius of half the height rounds the ends fully; fill and border share one
            // color, and the border width is 0.
            background = createDrawable(
                entity.buttonColor?.toInt() ?: Color.BLACK,
                (actionButtonHeight / 2).toFloat(),
                entity.buttonColor?.toInt() ?: Color.BLACK,
                0
            )
        }


        // description text view
        descriptionView.apply {
            typeface = config.invoke().typeface()
            // Shows the subtitle, falling back to the price text when the subtitle is null.
            val description = subtitle ?: discountedPrice
            text = description

            setLineHeight(lineHeight)
            setTextColor(entity.titleColor?.toInt() ?: Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }

        // price view
        priceView.apply {
            typeface = config.invoke().typeface()
            // The same price text appears here, struck through by PriceTextFactory.
            text = discountedPrice
            setLineHeight(priceLineHeight)
            setTextColor(entity.priceColor?.toInt() ?: Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        }
    }

    /**
     * Only the first URL is loaded; with cornerRadius above 0, RoundedCorners runs after
     * CenterCrop, using the radius truncated to an int.
     */
    private fun imageRequest(
        items: List<String>?,
        cornerRadius: Float
    ) {
        val transforms =
            if (cornerRadius > 0) {
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(cornerRadius.toInt())
                    )
            } else {
                RequestOptions().transform(
                    CenterCrop()
                )
            }

        Glide.with(this)
            .load(items?.firstOrNull())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(transforms)
            .into(imageView)
    }

    /**
     * Cancels any pending image load and detaches every child, so that the next bind can add the
     * same views again; Android's addView throws when a child already has a parent.
     */
    fun clear() {
        Glide.with(this).clear(imageView)
        removeAllViews()
        column.removeAllViews()
        container.removeAllViews()
    }
}
