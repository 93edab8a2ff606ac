package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

fun Int.getPx() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.getDp() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** getDp as the property the card entry screen reads. */
val Int.dp: Int @JvmName("dpOf") get() = getDp()

/**
 * For example, "hELLO" becomes "Hello".
 */
fun String.titleCase() =
    if (isEmpty()) "" else "${get(0).uppercaseChar()}${substring(1).lowercase()}"

fun Context.hideKeyboard() {
    try {
        // Only works on an Activity. Any other Context throws ClassCastException, which the catch
        // below swallows. Does nothing when no view has focus.
        val view = (this as Activity).currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The same as context.hideKeyboard(), for callers that pass the context.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context) = context.hideKeyboard()

/**
 * The same as context.showKeyboard(), for callers that pass the context.
 */
@JvmName("showKeyboardOf")
fun showKeyboard(context: Context) = context.showKeyboard()

fun Context.showKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

inline fun <reified T> String.fromJson() : T? {
    return Gson().fromJson<T>(this, T::class.java)
}

inline fun <reified T> T.toJson() : String {
    return Gson().toJson(this, T::class.java)
}

/**
 * The caller reads the Result JSON from the "result" extra.
 */
fun <T> getReturnIntent(paymentThing: T?, errorResult: ErrorResult?): Intent {
    val intent = Intent()
    intent.putExtra(
        "result",
        Gson().let { gson ->
            gson.toJson(Result(paymentThing, errorResult), Result::class.java)
        })
    return intent
}

fun String.asAuthModel(): AuthModel {
    // Expects URL-safe Base64 ('-' and '_'). Malformed input makes Base64.decode throw
    // IllegalArgumentException, which this function does not catch.
    val decode = Base64.decode(this, Base64.URL_SAFE)
    return Gson().fromJson<AuthModel>(String(decode), AuthModel::class.java)
}

/**
 * The same as base64Request.asAuthModel(), for callers that pass the request.
 */
@JvmName("asAuthModelOf")
fun asAuthModel(base64Request: String): AuthModel = base64Request.asAuthModel()

fun <T> Activity.finishWithCompleteResult(paymentThing: T?){
    setResult(Activity.RESULT_OK, getReturnIntent(paymentThing, null))
    // Skipping finish() while already finishing avoids a second finish call. The result set above
    // still applies.
    if (!this.isFinishing) {
        finish()
    }
}

fun Activity.finishWithErrorResult(throwable: Throwable) {
    // Any throwable that is not an ErrorResult is replaced by ErrorResult.unknown(), so the caller
    // always receives an ErrorResult.
    if (throwable is ErrorResult) {
        setResult(
            Activity.RESULT_CANCELED,
            getReturnIntent(null, throwable)
        )
    } else {
        setResult(
            Activity.RESULT_CANCELED,
            getReturnIntent(null, ErrorResult.unknown())
        )
    }
    if (!this.isFinishing) {
        finish()
    }
}

/**
 * The same as activity.finishWithCompleteResult(paymentThing), for callers that pass the activity.
 */
@JvmName("finishActivityWithCompleteResult")
fun <T> finishWithCompleteResult(activity: Activity, paymentThing: T?) =
    activity.finishWithCompleteResult(paymentThing)

/**
 * The same as activity.finishWithErrorResult(throwable), for callers that pass the activity.
 */
@JvmName("finishActivityWithErrorResult")
fun finishWithErrorResult(activity: Activity, throwable: Throwable) =
    activity.finishWithErrorResult(throwable)

/**
 * Returns null instead of throwing when no constant matches. Matching is exact and case-sensitive,
 * so "visa" does not match VISA.
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    return try {
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Null, and any exception from parseColor, such as an unknown name or a malformed hex value,
 * make this false.
 */
/**
 * The same as color.isValidColor(), for callers that pass the color.
 */
@JvmName("isValidColorOf")
fun isValidColor(color: String?) = color.isValidColor()

fun String?.isValidColor() =
    !this.isNullOrEmpty() && kotlin.runCatching {
        Color.parseColor(this)
    }.isSuccess

fun EditText.limitLength(length: Int) {
    // Replaces every existing filter on the field instead of adding to them.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

/** The text field of an OTP input layout. */
fun TextInputLayout.getInputEditText(): EditText? = editText

fun TextView.setFromHtml(text: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, 0)
    } else {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
    }
}

fun Drawable.setColorFilterBackground(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
