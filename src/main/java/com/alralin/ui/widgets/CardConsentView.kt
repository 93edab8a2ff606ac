/*
 * Shows a card-saving consent box and its message, and reports taps back through one Listener.
 * setConsentData picks which parts are visible from the consent type and flow, then builds the
 * message and applies colours. The message can carry a note prefix and a tappable know-more link
 * that calls the Listener. The view starts hidden and stays hidden until setConsentData or the
 * message logic shows it. The Listener must be set through setOnKnowMoreTextClickListener, or taps
 * are dropped.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import core.R
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox

class CardConsentView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        inflateViews(context)
    }

    interface Listener {
        fun onKnowMoreClicked()
        fun onConsentChanged(checked: Boolean)
    }

    private var listener: Listener? = null

    private lateinit var cbConsentBox: MaterialCheckBox
    private lateinit var tvConsentMessage: TextView
    private lateinit var parentView: View


    /**
     * Runs from every constructor, so the lateinit fields are bound before any other method
     * touches them.
     */
    fun inflateViews(context: Context) {
        // With attachToRoot true, inflate returns this view, so the findViewById calls and the
        // visibility below act on this view itself.
        LayoutInflater.from(context).inflate(R.layout.view_card_consent, this, true).run {
            parentView = findViewById(R.id.clConsentParent)
            cbConsentBox = findViewById(R.id.cbSaveCardConsent)
            tvConsentMessage = findViewById(R.id.tvConsentMessage)
            // LinkMovementMethod is what makes the ClickableSpan in applyConsentMessage respond to
            // taps.
            tvConsentMessage.movementMethod = LinkMovementMethod.getInstance()
            // The whole view starts GONE until setConsentData decides to show it.
            visibility = View.GONE
            // A click listener, not a checked-change listener, so setCheckBox and hideConsent
            // change the state without notifying the Listener.
            cbConsentBox.setOnClickListener {
                onCheckBoxClicked()
            }
        }
    }

    /**
     * Reports the state after the tap, because CompoundButton toggles before calling its click
     * listener.
     */
    fun onCheckBoxClicked() {
        listener?.onConsentChanged(cbConsentBox.isChecked)
    }

    fun isChecked(): Boolean {
        return cbConsentBox.isChecked
    }

    fun setCheckBox(checked: Boolean) {
        cbConsentBox.isChecked = checked
    }

    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {
        // NONE hides the whole view on SAVED_CARD and otherwise shows only the message; other
        // types show the checkbox only for EXPLICIT outside ADD_CARD.
        if (consentData.consentType == ConsentType.NONE) {
            if (flow == CardConsentFlowEnum.SAVED_CARD) {
                visibility = View.GONE
            } else {
                cbConsentBox.visibility = View.GONE
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.VISIBLE
            if (consentData.consentType == ConsentType.EXPLICIT && flow != CardConsentFlowEnum.ADD_CARD) {
                cbConsentBox.visibility = View.VISIBLE
            } else {
                cbConsentBox.visibility = View.GONE
            }
        }
        setCheckBox(consentData.preSelectConsent)
        // Runs after the visibility choice because it hides the whole view again when the message
        // comes out empty, overriding the branch above.
        applyConsentMessage(consentData, flow)
        // Null colours are passed on as empty strings; applyColors changes nothing unless both
        // strings pass isValidColor.
        val backgroundColor = consentData.backgroundColor ?: ""
        val textColor = consentData.textColor ?: ""
        applyColors(backgroundColor, textColor)
        invalidate()
    }

    private fun applyColors(backgroundColor: String, textColor: String) {
        if (backgroundColor.isValidColor() && textColor.isValidColor()) {
            val bg = parentView.background
            // The background is tinted only when the layout's drawable is a GradientDrawable; any
            // other background stays unchanged.
            if (bg is GradientDrawable) {
                bg.setColor(Color.parseColor(backgroundColor))
            }
            val fg = textColor
            tvConsentMessage.setTextColor(Color.parseColor(fg))
        }
    }

    private fun applyConsentMessage(consentData: ConsentData, flow: CardConsentFlowEnum) {
        val messageBuilder = StringBuilder()
        // For NONE only ADD_CARD and ADD_CARD_AND_PAY produce text, so every other flow ends with
        // an empty message and a hidden view.
        if (consentData.consentType == ConsentType.NONE) {
            when (flow) {
                CardConsentFlowEnum.ADD_CARD -> {
                    messageBuilder.append(consentData.disableMessage)
                }
                CardConsentFlowEnum.ADD_CARD_AND_PAY -> {
                    messageBuilder.append(consentData.consentMessage)
                }
                else -> {}
            }
        } else {
            if (!consentData.consentMessage.isNullOrEmpty()) {
                messageBuilder.append(consentData.consentMessage)
            }
        }
        var highlightedString = messageBuilder.toString()
        if (highlightedString.isNotEmpty()) {
            // The know-more label is appended after a newline with one trailing space, which the
            // span offsets below depend on.
            val knowMore = if (consentData.tokenisationKnowMoreData == null)
                ""
            else
                resources.getString(R.string.dpay_know_more).also {
                    messageBuilder.append("\n")
                    messageBuilder.append("$it ")
                }
            highlightedString = messageBuilder.toString()
            val span: SpannableStringBuilder = if (consentData.consentType == ConsentType.NONE) {
                highlightedString = resources.getString(R.string.dpay_note_str) + " " + highlightedString
                SpannableStringBuilder(highlightedString).also {
                    // Bolds characters 0 up to 5 of the combined text, counted from the start of
                    // the note prefix.
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                SpannableStringBuilder(highlightedString)
            }
            if (knowMore.isNotEmpty()) {
                val myClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onKnowMoreClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Applies textColor only when it passes the same validity check used in
                        // applyColors; otherwise the default link colour is kept.
                        val linkColor = consentData.textColor
                        if (linkColor != null && linkColor.isValidColor()) {
                            ds.color = Color.parseColor(linkColor)
                        }
                        ds.isUnderlineText = true
                    }
                }
                // The range ends one before the trailing space and begins knowMore.length before
                // that; for a 3-char message and a 4-char label, the text is 9 chars and the span
                // covers 4 to 8, the label alone. The end stays anchored when a prefix is added at
                // the front.
                span.setSpan(
                    myClickableSpan,
                    highlightedString.length - 1 - knowMore.length,
                    highlightedString.length - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    UnderlineSpan(),
                    highlightedString.length - 1 - knowMore.length,
                    highlightedString.length - 1,
                    0
                )
            }
            tvConsentMessage.text = span
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Unchecks the box without telling the Listener, since only a click reaches onCheckBoxClicked.
     */
    fun hideConsent() {
        visibility = View.GONE
        cbConsentBox.setChecked(false)
        cbConsentBox.visibility = View.GONE
    }
    /** The listener, isChecked and hideConsent under the names the card entry step calls. */
    interface OnKnowMoreClickListener : Listener {
        fun onKnowMoreClick()
        /**
         * Sends the Listener callback on to onKnowMoreClick; implementers must still provide
         * onConsentChanged.
         */
        override fun onKnowMoreClicked() = onKnowMoreClick()
    }

    fun isConsentChecked() = isChecked()

    fun reset() = hideConsent()

    /**
     * The only place the listener is set; a later call replaces the earlier one.
     */
    fun setOnKnowMoreTextClickListener(listener: Listener) {
        this.listener = listener
    }
}
