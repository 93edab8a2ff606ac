/*
 * Builds a white, elevated cart bar that shows a product's current price, an optional
 * struck-through original price, a description line, and a black action button with a title and an
 * arrow icon. The child views are created lazily and are only attached when buildLayout runs.
 * buildLayout sizes every margin and text size as a fraction of one height taken from
 * Cache.current(). Assigning state swaps the button icon, toggles its clickability and starts or
 * stops the icon spinner. bind (or showFrame) swaps in a new CartFrame and refreshes the price
 * texts.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kotlin.properties.Delegates

import common.BackgroundFactory
import common.Cache
import common.CartFrame
import common.CartSheetConfig
import common.R
import common.UiOptions
import common.applyStyle

/**
 * The extra config arguments leave no standard View constructor, so this view can't be inflated
 * from XML and is built in code only.
 */
@Suppress("ViewConstructor")
internal class CartIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val config: CartSheetConfig,
    private val uiOptions: UiOptions?,
    cart: CartFrame
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the CartFrame that the lazy price views read on first access; bind replaces it later.
     */
    private var frame = cart

    // The form in which the cart sheet creates the bar.
    constructor(context: Context, config: CartSheetConfig, options: UiOptions?, cart: CartFrame) :
        this(context, null, 0, config, options, cart)

    /**
     * Runs on every assignment, even of the same value. Default shows the right arrow and enables
     * the button; any other state shows the load icon, disables the button and starts the spinner.
     * spinnerAnimator is declared below, but it is already set by init before any assignment can
     * happen.
     */
    internal var state: CartIndicatorState by Delegates.observable(CartIndicatorState.Default) { _, _, new ->
        val isDefault = new == CartIndicatorState.Default
        val iconRes = if (isDefault) R.drawable.st_right_arrow_icon else R.drawable.st_load_icon

        // While a non-Default state is shown, clicks can't reach onGoToCheckout.
        actionButton.isClickable = isDefault
        actionButton.isEnabled = isDefault

        arrowIcon.setImageResource(iconRes)

        // control spinner
        if (!isDefault) {
            spinnerAnimator?.start()
        } else {
            stopSpinner()
        }
    }
    private var spinnerAnimator: AnimatorSet? = null
    /**
     * Called from the action button's click listener; it does nothing until the owner assigns it.
     */
    internal var onGoToCheckout: () -> Unit = {}

    /**
     * Stacks the description above the price row, to the left of the action button.
     */
    private val columnLayout: LinearLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
        }
    }

    private val rowLayout: LinearLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = RelativeLayout.CENTER_VERTICAL
        }
    }

    private val descriptionText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0f, 0f)
            text = uiOptions?.description
            setTextColor(Color.parseColor("#757575"))
            setHorizontallyScrolling(false)
        }
    }

    private val strikethroughPrice: AppCompatTextView by lazy {
        // formattedPrice is null when the product has no priceFormat, and the view then starts out
        // GONE.
        val formattedPrice = config.product.priceFormat?.format(frame.originalPrice, frame.currency)
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = formattedPrice
            // For example, price 10 and original 10 gives GONE; price 8 and original 10 gives
            // VISIBLE.
            visibility =
                if (frame.price == frame.originalPrice || formattedPrice == null) View.GONE else View.VISIBLE
            setLineSpacing(0f, 0f)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }
    }

    private val subtitleText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            setSingleLine(true)
            setTextColor(Color.BLACK)
            // Shows the current price; it is blank when there is no priceFormat.
            text = config.product.priceFormat?.format(frame.price, frame.currency)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val actionButton: LinearLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setOnClickListener {
                onGoToCheckout()
            }
        }
    }

    /**
     * The white color filter stays after setImageResource, so the load icon is tinted white too.
     */
    private val arrowIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }

    private val titleText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            includeFontPadding = false
            text = uiOptions?.title
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = TEXT_ALIGNMENT_GRAVITY
            applyStyle()
        }
    }

    /**
     * setupSpinnerAnimator touches arrowIcon, so that lazy view is created here, during
     * construction.
     */
    init {
        id = View.generateViewId()
        setBackgroundColor(Color.WHITE)
        setupSpinnerAnimator()
    }

    fun setupSpinnerAnimator() {
        // With a single value, the animator runs from the icon's current rotation to 360. The
        // set's duration of 1000 ms applies to this child, giving one turn per second, repeated
        // without end.
        val anim = ObjectAnimator.ofFloat(arrowIcon, "rotation", 360f).apply {
            repeatCount = ObjectAnimator.INFINITE //infinite spin
            interpolator = LinearInterpolator()
        }
        spinnerAnimator = AnimatorSet().apply {
            play(anim)
            duration = 1000
        }
    }

    /**
     * Call once, after construction: each addView attaches a child that already exists, and adding
     * a child that already has a parent throws IllegalStateException.
     */
    fun buildLayout() {
        // All sizes scale from this value. With height 1000: padding 136, button height 465, icon
        // and big text 181, medium text 159, small text 136, elevation 100.
        val height = (Cache.current().height() * 0.137).toFloat()

        val padding = (height * 0.136).toInt()
        val elevation = (height * 0.1).toFloat()
        val actionButtonHeight = (height * 0.465).toInt()
        val actionButtonMargin = padding

        val iconSize = (height * 0.181).toInt()
        val textSizeBig = (height * 0.181).toFloat()
        val textSizeMedium = (height * 0.159).toFloat()
        val textSizeSmall = (height * 0.136).toFloat()

        val goToCheckoutEndMargin = (height * 0.091).toInt()
        val strikethroughBottomMargin = (height * 0.045).toInt()
        val subtitleEndMargin = (height * 0.09).toInt()

        // The button is added first so that columnLayout can refer to its id in a START_OF rule.
        addView(actionButton, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            actionButtonHeight
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_END)
            rightMargin = actionButtonMargin
        })

        addView(columnLayout, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Together with ALIGN_PARENT_START, this lets the column span from the parent's start
            // up to the button.
            addRule(START_OF, actionButton.id)
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
        })

        columnLayout.addView(descriptionText, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = padding
            bottomMargin = strikethroughBottomMargin
        }
        )
        columnLayout.addView(
            rowLayout,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        rowLayout.addView(subtitleText, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
            marginEnd = subtitleEndMargin
            marginStart = padding
        })

        rowLayout.addView(strikethroughPrice, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
        })

        actionButton.addView(titleText, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = goToCheckoutEndMargin
            marginStart = iconSize
        })

        actionButton.addView(arrowIcon, LinearLayout.LayoutParams(
            iconSize,
            iconSize
        ).apply {
            marginEnd = iconSize
        })

        // Half the button height is passed to BackgroundFactory, for example 232 for a 465 px
        // button.
        actionButton.background = BackgroundFactory.create(
            this,
            Color.BLACK,
            actionButtonHeight / 2,
            Color.BLACK,
            0
        )

        // Text sizes are in raw pixels because they come from the pixel-based height above, not
        // from sp units.
        titleText.apply {
            setTypeface(config.typography.typeface)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium)
        }
        descriptionText.apply {
            setTypeface(config.typography.typeface)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall)
        }
        subtitleText.apply {
            setTypeface(config.typography.typeface)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBig)
        }
        strikethroughPrice.apply {
            setTypeface(config.typography.typeface)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall)
            // This replaces the visibility chosen at lazy creation. A null or 0 original price
            // gives INVISIBLE, which keeps its space in the row. An original price equal to the
            // price gives GONE, and anything else gives VISIBLE.
            visibility =
                if (frame.originalPrice == null || frame.originalPrice == 0f) View.INVISIBLE
                else if (frame.price == frame.originalPrice) View.GONE else View.VISIBLE
        }

        this.elevation = elevation
    }

    /**
     * Stops the spinner when the view leaves the window, so the endlessly repeating animator does
     * not keep running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpinner()
    }

    /**
     * Listeners are removed from both the child animators and the set before end and cancel run.
     * clearAnimation only clears a view Animation, not these property animators.
     */
    fun stopSpinner() {
        spinnerAnimator?.apply {
            childAnimations?.forEach { animator ->
                animator.removeAllListeners()
            }
        }
        spinnerAnimator?.apply {
            removeAllListeners()
            end()
            cancel()
        }
        arrowIcon.clearAnimation()
    }

    // The names that the cart sheet's update steps call.
    fun setState(state: CartIndicatorState) { this.state = state }
    /**
     * Another name for bind.
     */
    fun showFrame(frame: CartFrame?) = bind(frame)

    fun bind(frame: CartFrame?) {
        // A null frame is ignored, and the previous frame and texts stay in place.
        frame ?: return
        this.frame = frame
        subtitleText.text = config.product.priceFormat?.format(frame.price, frame.currency)
        strikethroughPrice.text =
            config.product.priceFormat?.format(frame.originalPrice, frame.currency)
        // Unlike buildLayout, this only compares the price with the original price. A null
        // original price therefore shows the view as VISIBLE with whatever text the format gives.
        strikethroughPrice.visibility =
            if (frame.originalPrice == frame.price) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
