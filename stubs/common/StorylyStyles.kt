// Stand-in for the Storyly SDK's view helpers, which no registry here serves: the screen's size
// (ScreenSize, also named Cache), the SDK's text style, its icons, and rounded backgrounds.
package common

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

class ScreenSize(private val width: Int, private val height: Int) {
    fun width() = width
    fun height() = height

    companion object {
        @JvmStatic
        fun current(): ScreenSize = Resources.getSystem().displayMetrics.let { ScreenSize(it.widthPixels, it.heightPixels) }
    }
}

typealias Cache = ScreenSize

/** The SDK's text style: no font padding and no hyphenation, so sizes computed from a line hold. */
object TextViewStyle {
    @JvmStatic
    fun applyStyle(view: TextView) {
        view.includeFontPadding = false
        view.hyphenationFrequency = android.text.Layout.HYPHENATION_FREQUENCY_NONE
    }
}

fun TextView.applyStyle() = TextViewStyle.applyStyle(this)

object StoryIcons {
    @JvmField val st_dismiss = R.drawable.st_dismiss
    @JvmField val st_round_error = R.drawable.st_round_error
}

/** A rectangle with the given corner radii (top-left, top-right, bottom-right, bottom-left). */
fun roundedBackgroundCorners(color: Int, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable =
    GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

fun roundedBackground(fillColor: Int, radius: Float, borderColor: Int, borderWidth: Int): Drawable =
    GradientDrawable().apply {
        setColor(fillColor)
        cornerRadius = radius
        setStroke(borderWidth, borderColor)
    }

object BackgroundFactory {
    @JvmStatic
    fun create(view: View, fillColor: Int, radius: Int, borderColor: Int, borderWidth: Int): Drawable =
        roundedBackground(fillColor, radius.toFloat(), borderColor, borderWidth)
}
