/*
 * Builds a dialog that shows a tinted image, a localized message and one button that closes it,
 * with every size taken from the screen width. Child views are created lazily through holder
 * properties. setupViews, called from init, places the image and text inside a rounded content
 * block and stacks that block above the button in an outer vertical layout. It then applies the
 * text, typeface and backgrounds. Dismissing the dialog runs the onDismiss callback and detaches
 * all children, so a later setupViews call can attach them again.
 */
package core

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import java.lang.reflect.InvocationTargetException

/**
 * The reflective exceptions declared here come from setupViews and the layout params in init, both
 * of which run during construction.
 */
public class EmptySheetDialog @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    context: Context,
    public val config: SheetConfig,
    public val buttonText: String?,
    public var onDismiss: Invokable<NoValue>,
    public val localizationManager: LocalizationManager
) : BaseSheetDialog(context, R.style.StorylySuccessSheetTheme) {
    /**
     * This vertical stack holds the content block above the button and becomes the dialog's
     * content view in init.
     */
    public val outerLayoutHolder: LazyValue<LinearLayout> = LazyValues.create {
        LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    }

    public val contentLayoutHolder: LazyValue<LinearLayout> = LazyValues.create {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER
        }
    }

    /**
     * The text shows at most three lines and ends with an ellipsis; its size and line height are
     * set later in setupViews.
     */
    public val textViewHolder: LazyValue<AppCompatTextView> = LazyValues.create {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = android.view.Gravity.CENTER
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY

            ViewStyler.style(this)
        }
    }

    public val imageViewHolder: LazyValue<AppCompatImageView> = LazyValues.create {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_basket)
            scaleType = ImageView.ScaleType.FIT_XY
            // SRC_IN keeps only the drawable's alpha shape and fills it with black.
            setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }
    }

    public val actionButtonHolder: LazyValue<AppCompatButton> = LazyValues.create {
        AppCompatButton(context).apply {
            isAllCaps = false
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = android.view.Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY

            ViewStyler.style(this)

            // Clearing the state list animator removes the platform's press elevation animation
            // from the button.
            stateListAnimator = null

            // Tapping goes through the overridden dismiss, so onDismiss also fires.
            setOnClickListener {
                this@EmptySheetDialog.dismiss()
            }
        }
    }

    public val outerLayout: LinearLayout
        get() = outerLayoutHolder.value

    public val contentLayout: LinearLayout
        get() = contentLayoutHolder.value

    /**
     * Children are removed after the callback runs because addView throws for a view that already
     * has a parent, and the lazily held views are reused.
     */
    override fun dismiss() {
        super.dismiss()
        this.onDismiss.invoke()
        contentLayout.removeAllViews()
        outerLayout.removeAllViews()
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    public fun setupViews() {
        // With a width of 1080 px this gives focusImageWidth 419, margin 48, buttonGap 75 and
        // imageSize 117, because toInt truncates each product.
        val focusImageWidth = (Screen.bounds().width() * 0.388).toInt()
        val margin = (Screen.bounds().width() * 0.0445).toInt()
        val buttonGap = (Screen.bounds().width() * 0.0699999999999999999).toInt()
        val cornerRadius = (0.1 * focusImageWidth).toFloat()
        val imageSize = (focusImageWidth * 0.28).toInt()
        val imageMargin = (imageSize * 0.3).toInt()
        val containerBottomMargin = (Screen.bounds().width() * 0.0699999999999999999).toInt()
        val buttonMargin = (Screen.bounds().width() * 0.0445).toInt()
        // The truncation matters here: 1080 × 0.11388888888 is just under 123, so buttonHeight
        // becomes 122 and buttonBorderWidth becomes 2.
        val buttonHeight = (Screen.bounds().width() * 0.11388888888).toInt()
        val buttonTopMargin = (Screen.bounds().width() * 0.0272650000000000000000000000000000000000000000).toInt()

        // For 1080 px, textHeight is about 56.6 px and the text size is 85% of that, about 48.1
        // px.
        val textHeight = 0.135 * focusImageWidth
        val buttonBorderWidth = (buttonHeight * 0.024).toInt()
        val textSize = textHeight * 0.85
        val buttonTextSize = buttonHeight * 0.414 * 0.85

        // The content block fills the width (-1) and has a fixed height of focusImageWidth, so the
        // image and text share that height.
        val focus = LinearLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(-1, focusImageWidth).apply {
                topMargin = containerBottomMargin
                bottomMargin = containerBottomMargin

                leftMargin = margin
                rightMargin = margin
            }
        outerLayout.addView(contentLayout, focus)

        val actionButtonParams = LinearLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(-1, buttonHeight).apply {
                bottomMargin = buttonGap
                topMargin = buttonTopMargin

                leftMargin = buttonMargin
                rightMargin = buttonMargin
            }
        // The button is added after the content block, so it sits below it.
        outerLayout.addView(actionButtonHolder.value, actionButtonParams)

        val focusImage = LinearLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(imageSize, imageSize).apply {
                topMargin = imageMargin
            }
        contentLayout.addView(imageViewHolder.value, focusImage)

        // The text wraps its height (-2) but has weight 1, so it takes whatever height the image
        // leaves inside the fixed-height block.
        val focusText = LinearLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(-1, -2).apply {
                weight = 1f

                leftMargin = margin * 2
                rightMargin = margin * 2
            }
        contentLayout.addView(textViewHolder.value, focusText)
        // The fill and stroke use the same color, and the stroke width is zero.
        contentLayout.background = BackgroundDrawables.create(
            contentLayout,
            Color.parseColor("#F5F5F5"),
            cornerRadius,
            Color.parseColor("#F5F5F5"),
            0
        )

        textViewHolder.value.text = localizationManager.getString(R.string.st_empty_sheet_desc)
        textViewHolder.value.typeface = config.invoke().typeface()
        textViewHolder.value.setLineHeight(textHeight.toInt())
        textViewHolder.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        actionButtonHolder.value.apply {
            text = buttonText
            this@apply.typeface = config.invoke().typeface()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize.toFloat())
            // A corner radius of half the button height gives the button fully rounded ends.
            background = BackgroundDrawables.create(
                this,
                Color.BLACK,
                (buttonHeight / 2).toFloat(),
                Color.parseColor("#E0E0E0"),
                buttonBorderWidth
            )
        }
    }

    /**
     * init must stay below the holder properties, because they are initialized in declaration
     * order and setupViews reads them.
     */
    init {
        setupViews()

        setContentView(
            outerLayout,
            LinearLayout.LayoutParams::class.java
                .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                .newInstance(-1, -2).apply {
                    // Bottom gravity anchors the outer layout to the bottom of the dialog window.
                    gravity = android.view.Gravity.BOTTOM
                }
        )
    }
}
