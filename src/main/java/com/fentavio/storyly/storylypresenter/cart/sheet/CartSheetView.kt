/*
 * Builds a bottom-sheet cart view with two parts: a sheet holding a close button, a one-pixel
 * divider and a scrolling column with a hidden title row and the cart list; and an overlay strip
 * holding the cart indicator. Construction lays out the views, sized from the current screen, then
 * sets up the sheet's BottomSheetBehavior, which starts hidden. The cart list sends cart changes
 * out through onUpdateCart. The close button and the dismiss area call setMode, which records the
 * mode, hides the sheet and fades the overlay. Once hidden, the sheet detaches this view and calls
 * onGoToCheckout or onStateChanged according to the recorded mode.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fentavio.storyly.storylypresenter.cart.list.CartList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import common.CartConfig
import common.CartEventResult
import common.CartItem
import common.CartModel
import common.CartSheetBinding
import common.ScreenSize
import common.StoryIcons
import common.TextViewStyle
import common.UiOptions
import common.roundedBackground
import common.roundedBackgroundCorners

/**
 * cart seeds the cart list once during layout and is also passed to the indicator; options goes
 * only to the indicator.
 */
internal class CartSheetView(
    context: Context,
    val config: CartConfig,
    private val cart: CartModel,
    private val options: UiOptions?,
    private val onStateChanged: () -> Unit
) : FrameLayout(context) {

    /**
     * Called instead of onStateChanged when the sheet finishes hiding while mode is
     * WithGoToCheckout. The default does nothing.
     */
    internal var onGoToCheckout: () -> Unit = {}
    /**
     * Receives the nullable item, the quantity and the success and failure callbacks for each
     * change from the cart list. The default calls neither callback.
     */
    internal var onUpdateCart: (CartItem?, Int, (CartModel) -> Unit, (CartEventResult) -> Unit) -> Unit = { _, _,_,_ ->}


    /**
     * Created before the init block, unlike the lazy views, which are first built when layoutViews
     * touches them.
     */
    private val binding = CartSheetBinding.inflate(LayoutInflater.from(context))
    
    private val mainLayout : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
    private val endAlignedLayout : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
        }
    }
    /**
     * Closing here goes through setMode with Default, so the hide ends in onStateChanged rather
     * than onGoToCheckout.
     */
    private val closeButton : AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(StoryIcons.st_dismiss)
            setOnClickListener {
                setMode(CartSheetMode.Default)
            }
        }
    }
    /**
     * Serves as the divider under the close button; layoutViews gives it a height of 1 px.
     */
    private val backgroundView : FrameLayout by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }

    internal val scrollView : NestedScrollView by lazy {
        NestedScrollView(context)
    }

    private val scrollContent : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    internal val cartList : CartList by lazy {
        CartList(context, config = config).apply {
            // The lambda reads this view's onUpdateCart when it is called, so a handler assigned
            // after construction still receives the list's updates.
            onUpdateCart = { item, quantity, onSuccess, onFail ->
                this@CartSheetView.onUpdateCart(item, quantity, onSuccess, onFail)
            }
        }
    }


    private val cartIndicator : CartIndicatorView by lazy {
        CartIndicatorView(
            context,
            config = config,
            options = options,
            cart = cart
        ).apply {
            onGoToCheckout = GoToCheckoutAction(this@CartSheetView)
        }
    }

    /**
     * Height in pixels of the overlay strip. Because this field is declared above the init block,
     * its 0 is set before layoutViews overwrites it.
     */
    private var peekHeight = 0
    /**
     * Starts GONE, and nothing in this class makes it visible.
     */
    private val titleRow : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
    }

    internal val iconImage : AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(StoryIcons.st_round_error)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * Wraps to at most three lines with an end ellipsis; TEXT_ALIGNMENT_GRAVITY lets the START
     * gravity decide alignment.
     */
    private val titleText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            TextViewStyle.applyStyle(this)
        }
    }

    // The names that the sheet's cart-update steps (LoadPageAction, ApplyFrameCallback,
    // ApplyResultCallback) give its parts.
    internal val footerView get() = cartIndicator
    internal val titleView get() = titleText
    /**
     * As a getter it returns whatever onUpdateCart holds when read.
     */
    internal val pageLoader get() = onUpdateCart
    /**
     * Layout changes made inside change are animated on the sheet through animateSheetChange.
     */
    internal fun runWhenReady(change: () -> Unit) = animateSheetChange(change)

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The hide callback reads this to choose between onGoToCheckout and onStateChanged.
     */
    private var mode: CartSheetMode = CartSheetMode.Default

    /**
     * layoutViews must run first: it sets peekHeight, which setupBottomSheet subtracts from the
     * sheet height.
     */
    init {
        layoutViews()
        setupBottomSheet()
    }

    /**
     * Sizes are fractions of the screen width; a 1000 px wide screen gives a corner radius of 33,
     * a 66 px square close button and 38 px title text. It adds binding.root to this view, so a
     * second call would add a child that already has a parent, which ViewGroup rejects.
     */
    fun layoutViews() {
        val cornerRadius = (ScreenSize.current().width() * 0.033).toFloat()
        val closeButtonWidth = (ScreenSize.current().width() * 0.066).toInt()
        val closeButtonTopMargin = (ScreenSize.current().width() * 0.033).toInt()
        val dividerMargin = (ScreenSize.current().width() * 0.033).toInt()
        val dividerMarginHorizontal = (ScreenSize.current().width() * 0.136).toInt()
        val titleRowTopMargin = (ScreenSize.current().width() * 0.033).toInt()
        val cornerSmallRadius = (ScreenSize.current().width() * 0.0027).toInt()
        val cornerForNestedScroll = (ScreenSize.current().width() * 0.044).toFloat()
        val guidePadding = (ScreenSize.current().width() * 0.027).toInt()
        val guideMargin = (ScreenSize.current().width() * 0.061).toInt()
        val iconMarginStart = (ScreenSize.current().width() * 0.050).toInt()
        val iconSize = (ScreenSize.current().width() * 0.055).toInt()
        val textSize = (ScreenSize.current().width() * 0.038).toInt()

        // Derived from the screen height, not the width: a 2000 px tall screen gives a 274 px
        // strip.
        peekHeight = (ScreenSize.current().height() * 0.137).toInt()

        addView(binding.root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        binding.sheet.addView(mainLayout,LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        mainLayout.addView(endAlignedLayout,LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        endAlignedLayout.addView(closeButton, LayoutParams(closeButtonWidth, closeButtonWidth).apply {
            marginEnd = closeButtonTopMargin
            topMargin = closeButtonTopMargin
        })
        endAlignedLayout.addView(backgroundView,LayoutParams(MATCH_PARENT, 1).apply {
            gravity = Gravity.END
            topMargin = dividerMargin
        })
        mainLayout.addView(scrollView,ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        scrollView.addView(scrollContent,ViewGroup.LayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))


        scrollContent.addView(
            titleRow,
            LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = titleRowTopMargin
                leftMargin = dividerMarginHorizontal
                rightMargin = dividerMarginHorizontal
            }
        )
        titleRow.addView(iconImage, LayoutParams(iconSize, iconSize).apply {
            marginStart = iconMarginStart
        })
        titleRow.addView(titleText, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            marginStart = guidePadding
            marginEnd = guidePadding
            topMargin = guideMargin
            bottomMargin = guideMargin
        })

        scrollContent.addView(
            cartList,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        titleText.typeface = config.fontFamily.getTypeface()
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // Fill and border use the same gray. On a 1000 px wide screen the radius is 44 and the
        // border is 2 px.
        titleRow.background = roundedBackground(fillColor = Color.parseColor("#E0E0E0"), radius = cornerForNestedScroll, borderColor= Color.parseColor("#E0E0E0"), borderWidth = cornerSmallRadius)
        binding.sheet.background = roundedBackgroundCorners(Color.WHITE, cornerRadius, cornerRadius, 0f, 0f)

        // The strip is exactly peekHeight tall, the same amount setupBottomSheet subtracts from
        // the collapsed sheet height.
        binding.overlay.addView(
            cartIndicator,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                peekHeight
            )
        )
        // A tap outside the sheet closes it the same way the close button does.
        binding.dismissArea.setOnClickListener {
            setMode(CartSheetMode.Default)
        }

        cartList.setup(cart.data())
        cartIndicator.buildLayout()
    }

    /**
     * Changes made by change are animated by a 600 ms AutoTransition that targets only the sheet,
     * with the dismiss area as the scene root.
     */
    fun animateSheetChange(change: () -> Unit) {
        val transition = AutoTransition().apply {
            addTarget(binding.sheet)
            interpolator = FastOutSlowInInterpolator()
            duration = 600
        }

        TransitionManager.beginDelayedTransition(binding.dismissArea, transition)
        change()
        TransitionManager.endTransitions(binding.sheet)
    }

    fun setupBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.sheet)
        // The collapsed height is 90% of the screen height minus the indicator strip; a 2000 px
        // tall screen gives 1800 - 274 = 1526 px.
        val height = (ScreenSize.current().height() * 0.9).toInt()
        behavior.peekHeight = height - peekHeight
        behavior.isHideable = true
        behavior.state = STATE_HIDDEN

        // Once hidden, the sheet removes itself and reports how it was closed
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Tests the behavior's current state rather than newState. If the parent is not a
                // ViewGroup, the removal is skipped but the callback below still runs.
                if (behavior.state == STATE_HIDDEN) {
                    (parent as? ViewGroup)?.removeView(this@CartSheetView)
                    if (mode == CartSheetMode.WithGoToCheckout) {
                        onGoToCheckout()
                    } else {
                        this@CartSheetView.onStateChanged()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        this@CartSheetView.bottomSheetBehavior = behavior
    }

    /**
     * The mode is stored before hiding because the callback reads it once the sheet reaches
     * STATE_HIDDEN. The overlay then fades from alpha 1 to 0 over 300 ms.
     */
    fun setMode(newMode: CartSheetMode) {
        mode = newMode
        bottomSheetBehavior?.state = STATE_HIDDEN
        
        fadeAnimator = ObjectAnimator.ofFloat(
            binding.overlay,
            "alpha",
            1f,
            0f
        ).apply {
            duration = 300
            start()
        }
    }

    /**
     * Declared after the init block, so its null is set only after layout; this holds because
     * nothing calls setMode during init.
     */
    private var fadeAnimator : ObjectAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clean up animations
        fadeAnimator?.removeAllListeners()
        // end jumps the fade to its final alpha of 0 before cancel runs.
        fadeAnimator?.end()
        fadeAnimator?.cancel()
        
        binding.overlay.clearAnimation()
    }
}
