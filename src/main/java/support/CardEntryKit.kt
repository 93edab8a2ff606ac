/*
 * Collects the card entry step's helpers: delegates for its arguments, a snackbar for messages,
 * factories that build the card screen's steps and sheets with their arguments, the proceed
 * button's text, and two watchers that judge the CVV and expiry as they are typed. The factories
 * only build objects and set arguments; nothing here shows or adds them. Each watcher reports
 * every edit through its abstract callback. isValid reads the field's current text again, so a
 * caller can check validity at any moment, even without having seen an edit.
 */
package support

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.TokenizationEnforceData
import com.alralin.ui.ActionBottomSheet
import com.alralin.ui.ActionMode
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.card.AddCardFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import common.formatAmount
import o.BottomSheetArgs
import o.CardLengthDefaults
import o.FragmentArgs
import o.FragmentArgumentProvider
import java.util.Calendar
import kotlin.properties.ReadWriteProperty

/** The card screen's view binding: its toolbar and the container of its step. */
typealias ActivityCardBinding = o.ActivityCardBinding

/** The progress dialog of a card being saved. */
typealias ProgressHandler = o.ProgressController

/** The card entry step's arguments (o.FragmentArgumentProvider), under the names it reads them by. */
fun <T> Fragment.extraArg(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    FragmentArgumentProvider.argument(this, key, defaultValue)

/**
 * Same delegate as extraArg, but with null passed as the default, so the property is typed Int?
 * and can hold null.
 */
fun Fragment.extraNullableIntArg(key: String): ReadWriteProperty<Any?, Int?> =
    FragmentArgumentProvider.argument(this, key, null)

/** A message at the bottom of the screen: its title (when there is one) over its text. */
fun View.showSnackBar(title: String, message: String, isSuccess: Boolean) {
    // Empty parts are dropped before the join, so a blank title gives only the message with no
    // leading line break. With both parts present, the title takes the first line. A success shows
    // for LENGTH_SHORT and anything else for LENGTH_LONG.
    Snackbar.make(this, listOf(title, message).filter { it.isNotEmpty() }.joinToString("\n"),
        if (isSuccess) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG).show()
}

/** The parent of a payment sheet hears that the sheet closed (com.alralin.ui.BaseBottomSheet tells it). */
interface BottomSheetDismissListener {
    fun onDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment)
}

/**
 * The card screen's steps (com.alralin.ui.card.CardActivity): adding a card (AddCardFragment's
 * flow 1), adding a card and paying with it under the request code (flow 2). No file holds the
 * saved card's step of the card-token flow, so that flow shows none.
 */
object CardFragmentFactory {
    /**
     * These are the flow values passed in AddCardArgs. A plain add carries no request code, while
     * add-and-pay carries the caller's.
     */
    private const val ADD_CARD = 1
    private const val ADD_CARD_AND_PAY = 2

    /**
     * A plain add passes a null request code; only the add-and-pay flow carries one.
     */
    fun createFragment(base64Request: String, checksum: String): Fragment = addCard(ADD_CARD, null, base64Request, checksum)

    fun createSaveCardFragment(base64Request: String, checksum: String, requestCode: Int): Fragment =
        addCard(ADD_CARD_AND_PAY, requestCode, base64Request, checksum)

    /**
     * Returns null whatever its arguments, so a caller must handle having no fragment for this
     * flow.
     */
    fun createCardTokenFragment(base64Request: String, checksum: String, requestCode: Int, cardToken: String): Fragment? = null

    /**
     * Both flows share this builder: a fresh AddCardFragment has its arguments set before it is
     * returned.
     */
    private fun addCard(flow: Int, requestCode: Int?, base64Request: String, checksum: String) =
        AddCardFragment().apply { updateArguments(FragmentArgs.AddCardArgs(flow, requestCode, base64Request, checksum)) }
}

/** The card entry step's sheets, made with their arguments. */
object BottomSheets {
    /** Asks for the consent to save the card as a token; its link declines it. */
    fun newTokenisationSheet(data: TokenizationEnforceData, consentType: ConsentType, flow: CardConsentFlowEnum) =
        TokenisationBottomSheet().apply {
            // A null header becomes an empty string. The other fields of data pass through as they
            // are, along with the consent type and the flow.
            setArgs(FragmentArgs.Args(data.headerText.orEmpty(), data.longMessages, data.bulletPointers, data.iconUrl, consentType, flow, false))
        }

    fun newDPaySheet(title: String, message: String, requestCode: Int, primaryTitle: String, secondaryTitle: String) =
        DPayBottomSheet().apply { applyArguments(FragmentArgs.DPayBottomSheetArgs(title, message, primaryTitle, secondaryTitle, requestCode)) }

    fun newActionSheet(
        requestCode: Int, mode: ActionMode, imageUrl: String?, headerText: String?, longMessages: ArrayList<String>?,
        descriptionPointers: ArrayList<String>?, infoLink: String?, infoLinkText: String?, primaryText: String?, secondaryText: String?,
    ) = ActionBottomSheet().apply {
        // Every value, nullable or not, goes to ActionArgs unchanged; no defaults are filled in
        // here.
        applyArguments(BottomSheetArgs.ActionArgs(requestCode, mode, imageUrl, headerText, longMessages, descriptionPointers, infoLink,
            infoLinkText, primaryText, secondaryText))
    }
}

/** The card entry button's text: saving a card, paying, or saving the card and paying, with the amount. */
object ProceedButtonText {
    /**
     * The checks run in order and the first match wins. The add-card flow always gets the save
     * text, whatever the consent type. Otherwise a consent type of NONE gets the pay text, and any
     * other consent type gets the save-and-pay text. The amount is used only in the two paying
     * branches.
     */
    fun get(context: Context, flow: CardConsentFlowEnum, consentType: ConsentType, amount: Double): String = when {
        flow == CardConsentFlowEnum.ADD_CARD -> context.getString(R.string.dpay_save_card)
        consentType == ConsentType.NONE -> context.getString(R.string.dpay_pay_amount, formatAmount(amount, true, 2))
        else -> context.getString(R.string.dpay_save_and_pay_amount, formatAmount(amount, true, 2))
    }
}

/** The CVV as it is typed; it is valid at the CVV's length (o.CardLengthDefaults), in digits. */
abstract class CvvWatcher(private val editText: EditText) : TextWatcher {
    abstract fun onCvvChanged(pin: String)

    /**
     * Both rules must hold: a text of another length fails, and so does one with any non-digit.
     */
    fun isValid(): Boolean = editText.text.toString().let { it.length == CardLengthDefaults.defaultCvvLength() && it.all(Char::isDigit) }

    /**
     * Runs after every edit, whether typed or pasted, and reports a null Editable as an empty CVV.
     * The text is passed on unchecked, so the callback calls isValid if it needs the verdict.
     */
    override fun afterTextChanged(s: Editable?) = onCvvChanged(s?.toString().orEmpty())

    /**
     * Only the settled text matters here, so the other two TextWatcher hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * The expiry as it is typed, MM/YY (the slash may be left out): its month, its year (20YY), and
 * whether it is a month of the calendar from this one on.
 */
abstract class ExpiryWatcher(private val editText: EditText) : TextWatcher {
    abstract fun onExpiryChanged(valid: Boolean, month: Int, year: Int)

    fun isValid(): Boolean = expiryOf(editText.text.toString()) != null

    /** The month and year of a valid expiry, else null. */
    private fun expiryOf(text: String): Pair<Int, Int>? {
        // The whole trimmed text must be two digits, an optional slash, then two digits. '12/34'
        // and '1234' both match; '1/34' and '12-34' do not, and they return null.
        val digits = Regex("""(\d{2})/?(\d{2})""").matchEntire(text.trim()) ?: return null
        val month = digits.groupValues[1].toInt()
        // Two-digit years are always read in the 2000s: '34' gives 2000 + 34.
        val year = 2000 + digits.groupValues[2].toInt()
        val now = Calendar.getInstance()
        // Counting months as year times 12 plus month lets one comparison cross year boundaries.
        // Calendar.MONTH is zero-based, hence the + 1 to line it up with the typed 1..12. In month
        // 3 of year Y, thisMonth is Y*12+3.
        val thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        // Month 3 of year Y passes because the counts are equal. Month 2 of Y fails, and month 1
        // of Y+1 passes because (Y+1)*12+1 is larger. A month of 00 or 13 fails the range check.
        return if (month in 1..12 && year * 12 + month >= thisMonth) month to year else null
    }

    override fun afterTextChanged(s: Editable?) {
        val expiry = expiryOf(s?.toString().orEmpty())
        // An invalid or partial expiry is reported as false with month and year both 0, so callers
        // check the flag before using the numbers.
        onExpiryChanged(expiry != null, expiry?.first ?: 0, expiry?.second ?: 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
