/*
 * Collects a card number, expiry and CVV, then either saves the card or saves it and pays through
 * AlraLin.getCard(). The card number field reports BIN lookups through a listener, and each result
 * sets up the consent view, button label, health banner and brand icon; clearing the BIN undoes
 * that. Expiry and CVV watchers and the BIN validation callback all lead to updateProceedButton,
 * which enables the button only for a valid form that down health does not block. A press can pass
 * through bottom sheets (down-health warning, tokenisation consent, final appeal), whose callbacks
 * arrive by request code or listener and end in submitCardDetails or saveAndPay. Watchers are
 * attached in onViewCreated and detached in onDestroyView.
 */
package com.alralin.ui.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.alralin.commons.ActionDetails
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.dp
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import support.BottomSheetDismissListener
import support.BottomSheets
import support.CardAnalytics
import support.CvvWatcher
import support.ExpiryWatcher
import support.FragmentAddCardBinding
import o.FragmentArgs
import support.ProceedButtonText
import support.ProgressHandler
import support.R
import support.extraArg
import support.extraNullableIntArg
import support.showSnackBar

/**
 * Implements the three listener interfaces so bottom sheets shown on childFragmentManager can call
 * back here: action clicks keyed by request code, consent accept or decline, and sheet dismissal.
 */
class AddCardFragment : BaseFragment<FragmentAddCardBinding>(),
    DPayBottomSheet.ActionListener, TokenisationBottomSheet.ConsentListener, BottomSheetDismissListener {

    /**
     * Null until setupWatchers runs; isFormValid compares isValid() to true, so a missing watcher
     * counts as invalid.
     */
    private var expiryWatcher: ExpiryWatcher? = null
    /**
     * Set only by showHealth in pay flows, from the BIN's health.disablePayment. When true,
     * submitCard shows the down-health sheet instead of submitting. clearHealthMessage resets it
     * to false.
     */
    private var disablePayment = false
    /**
     * Last month and year reported by the expiry watcher, copied into CardDetails; both stay 0
     * until the watcher first reports.
     */
    private var expiryMonth: Int = 0
    /**
     * True when health is DOWN and shouldBlockOnDownHealth is set; while true, updateProceedButton
     * keeps the button disabled even for a fully valid form.
     */
    private var shouldBlockPayment = false
    private var expiryYear: Int = 0
    /**
     * Created in onViewCreated; the saveCard listener shows and dismisses it, so a save must not
     * start before the view exists.
     */
    private lateinit var progressable: ProgressHandler
    /**
     * Latest BIN lookup result, set in onBinInfoReceived. Its consent data drives the button
     * state, the tokenisation and final-appeal sheets, and the consent type sent with the card.
     */
    private var binInfo: BinInfo? = null
    private var cvvWatcher: CvvWatcher? = null

    /**
     * Latest CVV text from the watcher; stays empty in the add-card flow, where the CVV field is
     * hidden.
     */
    private var cvv: String = ""

    /**
     * Flow selector read from fragment arguments: 1 means add card only and 2 means add card and
     * pay. For any other value, isCardFlowAddCard is false, so the CVV is required, but
     * submitCardDetails does nothing.
     */
    private var cardFlow: Int by extraArg("card_flow", 0)
    /**
     * When null, saveAndPay returns without doing anything.
     */
    private var requestCode: Int? by extraNullableIntArg("req_code")
    /**
     * Decoded with asAuthModel at each use for analytics and the amount, and passed with checksum
     * to the card API and to the card number field.
     */
    private var base64Request: String by extraArg("base64_request", "")
    private var checksum: String by extraArg("checksum", "")

    // Request code of the down-health sheet
    private var requestCodeFirst = 767

    // Request code of the final appeal sheet
    private var requestCodeSecond = 768

    // Request code passed to the action sheet
    private val absRequestCode = -1

    /**
     * Set to false after save, saveAndPay or resetForm; it is read only as a flag passed to
     * trackProceedClicked.
     */
    private var canSubmit = true

    private val _authModel by lazy {
        base64Request.asAuthModel()
    }

    private val _preferenceStorage by lazy {
        context?.let {
            SharedPreferencesStorage(it)
        }
    }

    /**
     * Gives the base class the inflate function of the generated binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardBinding =
        FragmentAddCardBinding::inflate

    /**
     * Overwrites the four delegated argument properties. The view setup reads them only once, in
     * onViewCreated and setupCardNumberInput, so a call after the view is built does not redo that
     * setup.
     */
    fun updateArguments(arguments: FragmentArgs.AddCardArgs) {
        cardFlow = arguments.cardFlow
        requestCode = arguments.requestCode
        base64Request = arguments.base64Request
        checksum = arguments.checksum
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbarTitle(getString(R.string.dpay_card_details_title))
        progressable = ProgressHandler(context)
        // Initial label uses IMPLICIT consent because no BIN is known yet; onBinInfoReceived and
        // resetFragment replace it.
        binding.proceedButton.text = ProceedButtonText.get(
            requireContext(),
            cardConsentFlow,
            ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount
        )
        // Hiding the CVV in the add-card flow matches isFormValid, which skips the CVV check for
        // that flow.
        if (isCardFlowAddCard()) {
            binding.cvvLayout.visibility = View.GONE
        } else {
            binding.cvvLayout.visibility = View.VISIBLE
            CardAnalytics.trackAddCardShown(base64Request.asAuthModel())
        }
        binding.proceedButton.setOnClickListener {
            // Disabled at once to stop repeat taps. It comes back through updateProceedButton
            // (input changes, consent, sheet dismissal) or through the error branch of saveCard.
            binding.proceedButton.isEnabled = false
            submitCard()
        }
        activity?.showKeyboard()
        // Watchers must exist before any validation; until then isFormValid returns false.
        setupWatchers()
    }

    /**
     * Creates both watchers, stores them in fields so isFormValid and onDestroyView can reach
     * them, then attaches them with the focus listeners and the card number callbacks.
     */
    private fun setupWatchers() {
        expiryWatcher = createExpiryWatcher()
        cvvWatcher = createCvvWatcher()
        binding.validityNumber.addTextChangedListener(expiryWatcher)
        binding.cvvNumber.setOnFocusChangeListener(cvvFocusChangeListener())
        binding.cvvNumber.addTextChangedListener(cvvWatcher)
        binding.validityNumber.setOnFocusChangeListener(validityFocusChangeListener())
        binding.cardNumber.setOnFocusChangeListener(cardNumberFocusChangeListener())
        setupCardNumberInput()
    }

    /**
     * Does nothing for an invalid form. In pay flows with disablePayment set, it first asks
     * through the down-health sheet; otherwise it submits directly.
     */
    private fun submitCard() {
        if (isFormValid()) {
            CardAnalytics.trackProceedClicked(
                base64Request.asAuthModel(), false, isCardFlowAddCard(), false, cardConsentFlow2, canSubmit
            )
            requireContext().hideKeyboard()
            if (!isCardFlowAddCard() && disablePayment) {
                showRelationshipValidation()
            } else {
                submitCardDetails()
            }
        }
    }

    /**
     * Shows the tokenisation consent sheet only when the BIN carries enforce data; without it, it
     * submits directly. The result comes back through onConsentAccepted or onConsentDeclined.
     */
    private fun showTokenisationSheet() {
        binInfo?.consentData?.tokenisationEnforceData?.let { tknEnforceData ->
            CardAnalytics.trackTokenisationSheetShown(
                base64Request.asAuthModel(),
                cardConsentFlow,
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            BottomSheets.newTokenisationSheet(
                tknEnforceData, ConsentType.EXPLICIT, cardConsentFlow
            ).show(childFragmentManager, TAG_TOKENISATION_BS)
        } ?: submitCardDetails()
    }

    /**
     * On focus the CVV error is cleared. On blur an error appears only for non-empty text the
     * watcher rejects, so an empty field that was never filled shows no error.
     */
    private fun cvvFocusChangeListener(): View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        } else if (cvvWatcher?.isValid() != true && binding.cvvNumber.text.toString().isNotEmpty()) {
            binding.cvvLayout.isErrorEnabled = true
            binding.cvvLayout.error = getString(R.string.dpay_cvv_error)
        } else {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        }
    }

    /**
     * An empty expiry field on blur resets the hint and shows no error. Non-empty text shows the
     * expiry error unless the watcher reports it as valid.
     */
    private fun validityFocusChangeListener(): View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (binding.validityNumber.text.toString().isEmpty()) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (expiryWatcher?.isValid() == true) {
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else {
            binding.validityLayout.isErrorEnabled = true
            binding.validityLayout.error = getString(R.string.dpay_exp_error)
        }
    }

    /**
     * Leaving an empty card number field changes nothing, so an earlier error stays. A non-empty
     * invalid number gets the Amex message when isAmex() is true and the generic card message
     * otherwise.
     */
    private fun cardNumberFocusChangeListener(): View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cardNumberLayout.isErrorEnabled = false
            binding.cardNumberLayout.error = null
        } else if (binding.cardNumber.text.toString().isNotEmpty()) {
            if (binding.cardNumber.isValid()) {
                binding.cardNumberLayout.isErrorEnabled = false
                binding.cardNumberLayout.error = null
            } else {
                binding.cardNumberLayout.isErrorEnabled = true
                if (binding.cardNumber.isAmex()) {
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                } else {
                    binding.cardNumberLayout.error = getString(R.string.dpay_card_error)
                }
            }
        }
    }

    /**
     * Each CVV change stores the text, recomputes the button and clears any CVV error, so the
     * error shows only again on the next blur.
     */
    private fun createCvvWatcher(): CvvWatcher = object : CvvWatcher(binding.cvvNumber) {
        override fun onCvvChanged(pin: String) {
            cvv = pin
            updateProceedButton()
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        }
    }

    /**
     * Stores the BIN first, because cardConsentFlow2, showHealth and the consent sheets read
     * binInfo. It then sets up the consent view, relabels the button from the BIN's consent type,
     * and applies health and icon.
     */
    private fun onBinInfoReceived(info: BinInfo) {
        binInfo = info
        val flow = cardConsentFlow
        CardAnalytics.trackBinFetched(
            base64Request.asAuthModel(),
            info.consentData.consentType,
            flow,
            info.bin,
            info.binMetaData.brand,
            info.binMetaData.issuer,
            null,
            info.consentData.preSelectConsent
        )
        binding.cardConsentView.setConsentData(info.consentData, flow)
        // The listener captures this BIN's info, so Know More and consent-toggle analytics use the
        // BIN current when it was set; the next BIN replaces the listener.
        binding.cardConsentView.setOnKnowMoreTextClickListener(object : CardConsentView.OnKnowMoreClickListener {
            override fun onKnowMoreClick() {
                // The casts of the message lists to ArrayList throw when the lists are another
                // type; the catch prints the exception and no sheet opens.
                try {
                    if (canShowActionSheet()) {
                        val knowMoreData = info.consentData.tokenisationKnowMoreData
                        if (knowMoreData != null) {
                            binding.root.context.hideKeyboard()
                            CardAnalytics.trackKnowMoreClicked(
                                base64Request.asAuthModel(),
                                info.consentData.consentType,
                                info.bin,
                                info.binMetaData.brand,
                                info.binMetaData.issuer,
                                null
                            )
                            // Uses absRequestCode (-1), which neither onPrimaryClick nor
                            // onSecondaryClick matches, so this sheet's button leads to no action
                            // here.
                            showActionSheet(
                                ActionDetails(
                                    knowMoreData.iconUrl,
                                    knowMoreData.headerText,
                                    knowMoreData.longMessages as ArrayList<String>,
                                    knowMoreData.bulletPointers as ArrayList<String>,
                                    null,
                                    null
                                ),
                                absRequestCode
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onConsentChanged(checked: Boolean) {
                CardAnalytics.trackConsentToggled(
                    base64Request.asAuthModel(),
                    flow,
                    checked,
                    true,
                    info.bin,
                    info.binMetaData.brand,
                    info.binMetaData.issuer,
                    null
                )
            }
        })
        // Relabels the button with the BIN's own consent type, replacing the IMPLICIT label set
        // before any BIN was known.
        binding.proceedButton.text = ProceedButtonText.get(
            requireContext(),
            flow,
            info.consentData.consentType,
            base64Request.asAuthModel().amount
        )
        showHealth(info.health)
        loadCardIcon(info.binMetaData)
    }

    /**
     * Finds an action sheet already attached under TAG_ACTION_BS; canShowActionSheet uses it so a
     * second sheet is not stacked on the first.
     */
    private fun findActionSheet(): Fragment? {
        return childFragmentManager.findFragmentByTag(TAG_ACTION_BS)
    }

    /**
     * Passes the request, checksum and flow to the card field and routes its callbacks here: a BIN
     * result sets up the screen, a cleared BIN resets it, and validation changes update the error
     * and the button.
     */
    private fun setupCardNumberInput() {
        binding.cardNumber.initialize(object : DPayEditText.CardListener {

            override fun onBinInfo(binInfo: BinInfo) {
                onBinInfoReceived(binInfo)
            }

            override fun onBinCleared() {
                resetFragment()
            }

            // A valid number clears the error. An invalid one sets an error only when valueChanged
            // is true. Either way the button state is recomputed.
            override fun onValidationChanged(valid: Boolean, valueChanged: Boolean) {
                if (valid) {
                    clearCardNumberError()
                } else if (valueChanged) {
                    binding.cardNumberLayout.isErrorEnabled = true
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                }
                updateProceedButton()
            }

        }, base64Request, checksum, isCardFlowAddCard())
    }

    /**
     * Every report stores month and year even when invalid, so CardDetails takes whatever was last
     * parsed. A valid expiry clears the error and moves focus to the CVV.
     */
    private fun createExpiryWatcher(): ExpiryWatcher = object : ExpiryWatcher(binding.validityNumber) {
        override fun onExpiryChanged(valid: Boolean, month: Int, year: Int) {
            expiryMonth = month
            expiryYear = year
            if (valid) {
                binding.validityLayout.isErrorEnabled = false
                binding.cvvNumber.requestFocus()
            }
            updateProceedButton()
        }
    }

    /**
     * Example: a valid form with no block. In flow 2 the button is enabled. In any other flow it
     * is enabled unless the BIN's consent type is NONE; with no BIN yet, null differs from NONE,
     * so it is enabled. shouldBlockPayment true always disables it.
     */
    private fun updateProceedButton() {
        binding.proceedButton.isEnabled = if (isFormValid() && !shouldBlockPayment) {
            if (!isAddCardAndPay()) {
                binInfo?.consentData?.consentType != ConsentType.NONE
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Needs a valid expiry and card number, plus a valid CVV unless in the add-card flow.
     */
    private fun isFormValid(): Boolean {
        return expiryWatcher?.isValid() == true && (isCardFlowAddCard() || cvvWatcher?.isValid() == true) && binding.cardNumber.isValid()
    }

    private fun isCardFlowAddCard(): Boolean {
        return cardFlow == 1
    }

    private fun isAddCardAndPay(): Boolean {
        return cardFlow == 2
    }

    /**
     * The down-health sheet uses requestCodeFirst. Its primary callback clears the form for
     * another card; its secondary callback continues the submission.
     */
    private fun showRelationshipValidation() {
        val continuePaying = resources.getString(R.string.continue_paying)
        val downHealthMessage = resources.getString(R.string.down_health_message)
        val anotherCard = resources.getString(R.string.another_card)
        val payNow = resources.getString(R.string.pay_now)

        BottomSheets.newDPaySheet(
            continuePaying, downHealthMessage, requestCodeFirst, anotherCard, payNow
        ).show(
            childFragmentManager, DPayBottomSheet::class.java.name
        )
    }

    /**
     * Clearing the fields fires the watchers, which can recompute the button; the explicit disable
     * after that keeps it off. resetFragment then drops the BIN-driven health, icon and consent
     * state.
     */
    private fun resetForm() {
        canSubmit = false
        binding.cardNumber.setText("")
        binding.cvvNumber.setText("")
        binding.validityNumber.setText("")
        binding.proceedButton.isEnabled = false
        resetFragment()
        binding.cardNumber.requestFocus()
        requireContext().showKeyboard()
    }

    /**
     * Consent type sent with the card. EXPLICIT becomes NONE unless the checkbox is ticked, and a
     * missing BIN also gives NONE. Example: EXPLICIT and unticked gives NONE; IMPLICIT gives
     * IMPLICIT.
     */
    private val cardConsentFlow2: ConsentType
        get() {
            var consentType = binInfo?.consentData?.consentType
            if (consentType == ConsentType.EXPLICIT && !binding.cardConsentView.isConsentChecked()) {
                consentType = ConsentType.NONE
            }
            return consentType ?: ConsentType.NONE
        }

    /**
     * The add-card flow saves directly. Add-and-pay pays at once when consent is ticked. When
     * unticked, it pays only if the BIN is not EXPLICIT with enforce data; otherwise it routes to
     * the tokenisation sheet. disablePayment is not checked here, so callers past the down-health
     * sheet do not loop back to it.
     */
    private fun submitCardDetails() {
        val cardDetails = buildCardDetails()
        if (isCardFlowAddCard()) {
            saveCard(cardDetails)
        } else if (isAddCardAndPay()) {
            if (binding.cardConsentView.isConsentChecked()) {
                saveAndPay(cardDetails)
            } else if (!binding.cardConsentView.isConsentChecked()) {
                if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT
                    && binInfo?.consentData?.tokenisationEnforceData != null) {
                    showTokenisationSheet()
                } else {
                    saveAndPay(cardDetails)
                }
            }
        }
    }

    /**
     * Builds the card from the current field text, the stored CVV and expiry; the last two values
     * are empty strings.
     */
    private fun buildCardDetails() = CardDetails(
        binding.cardNumber.text.toString(),
        cvv,
        expiryMonth,
        expiryYear,
        "", ""
    )

    /**
     * The listener drives the UI: Loading hides the keyboard, disables the button and shows
     * progress; Complete finishes with RESULT_OK; Error re-enables the button and shows a
     * snackbar. canSubmit is cleared right after the call, without waiting for a response.
     */
    private fun saveCard(cardDetails: CardDetails) {
        AlraLin.getCard().save(base64Request, checksum, cardDetails, cardConsentFlow2,
            object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    if (response is Response.Complete) {
                        progressable.dismiss()
                        finishWithResult()
                    } else if (response is Response.Error) {
                        binding.proceedButton.isEnabled = true
                        progressable.dismiss()
                        showError("Something went wrong, please try again")
                    } else if (response == Response.Loading) {
                        context?.hideKeyboard()
                        binding.proceedButton.isEnabled = false
                        progressable.show()
                    }
                }
            })
        canSubmit = false
    }

    private fun showError(message: String) {
        view?.showSnackBar("", message, false)
    }

    /**
     * Records the save, then returns RESULT_OK and closes the host activity.
     */
    private fun finishWithResult() {
        CardAnalytics.trackCardSaved(base64Request.asAuthModel())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Does nothing when requestCode or the activity is null. Otherwise it hands the activity,
     * request code, BIN metadata and consent type to the card API; the outcome is not handled in
     * this class.
     */
    private fun saveAndPay(cardDetails: CardDetails) {
        requestCode?.let { code ->
            activity?.let { act ->
                AlraLin.getCard().saveAndPay(
                    act, code, base64Request,
                    checksum, binInfo?.binMetaData, cardDetails, cardConsentFlow2
                )
                canSubmit = false
            }
        }
    }

    /**
     * Called when the BIN clears and from resetForm. It removes health state (which also unblocks
     * payment), the brand icon and consent, and restores the IMPLICIT label.
     */
    private fun resetFragment() {
        clearHealthMessage()
        clearPaymentIcon()
        clearFinalAppeal()
        binding.proceedButton.text = ProceedButtonText.get(
            requireContext(),
            cardConsentFlow,
            ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount
        )
    }

    private fun clearFinalAppeal() {
        binding.cardConsentView.reset()
    }

    private fun clearCardNumberError() {
        binding.cardNumberLayout.isErrorEnabled = false
        binding.cardNumberLayout.error = null
    }

    private fun clearPaymentIcon() {
        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Loads the brand image at 34x12 dp into the card field's end drawable; a null or empty src
     * removes any previous icon.
     */
    private fun loadCardIcon(data: BinMetaData) {
        val src = data.src
        if (src != null && src.isNotEmpty()) {
            Glide.with(requireContext().applicationContext)
                .load(data.src)
                .apply(RequestOptions().override(34.dp, 12.dp))
                .into(DrawableTarget(binding.cardNumber))
        } else {
            clearPaymentIcon()
        }
    }

    /**
     * Only pay flows use health. clearHealthMessage resets both flags, so shouldBlockPayment is
     * computed again after it in the else branch. The let result then sets disablePayment.
     * Example: DOWN with shouldBlockOnDownHealth true sets shouldBlockPayment to true. A null
     * health clears the banner and sets disablePayment to false.
     */
    private fun showHealth(health: InstrumentHealth?) {
        if (!isCardFlowAddCard()) {
            disablePayment = health?.let {
                shouldBlockPayment = it.healthStatus == HealthStatus.DOWN && it.shouldBlockOnDownHealth
                if (!TextUtils.isEmpty(it.message)) {
                    binding.healthInfo.container.visibility = View.VISIBLE
                    binding.healthInfo.message.text = it.message
                    // The colour is applied only when isValidColor accepts it, so Color.parseColor
                    // is not given an unchecked value.
                    if (it.textColor.isValidColor()) {
                        binding.healthInfo.message.setTextColor(Color.parseColor(it.textColor))
                    }
                    if (!TextUtils.isEmpty(it.iconUrl)) {
                        binding.healthInfo.icon.visibility = View.VISIBLE
                        Glide.with(requireContext().applicationContext)
                            .load(it.iconUrl)
                            .into(binding.healthInfo.icon)
                    }
                } else {
                    clearHealthMessage()
                    shouldBlockPayment = it.healthStatus == HealthStatus.DOWN && it.shouldBlockOnDownHealth
                }
                it.disablePayment
            } ?: run {
                clearHealthMessage()
                false
            }
        }
    }

    /**
     * Resets both payment flags along with the banner, so any caller that hides health also
     * unblocks the button at its next update.
     */
    private fun clearHealthMessage() {
        disablePayment = false
        shouldBlockPayment = false

        binding.healthInfo.message.text = ""
        binding.healthInfo.message.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.healthInfo.container.visibility = View.GONE
    }

    /**
     * Opens the single-action sheet under TAG_ACTION_BS, checking canShowActionSheet again because
     * the caller may have waited.
     */
    private fun showActionSheet(healthMessage: ActionDetails, code: Int) {
        if (canShowActionSheet()) {
            BottomSheets.newActionSheet(
                code,
                ActionMode.SINGLE_ACTION,
                healthMessage.imageUrl,
                healthMessage.headerText,
                healthMessage.longMessages,
                healthMessage.descriptionPointers,
                healthMessage.infoLink,
                healthMessage.infoLinkText,
                null,
                null
            ).show(
                childFragmentManager, TAG_ACTION_BS
            )
        }
    }

    /**
     * Returns false when there is no activity, an action sheet is already showing, or the activity
     * is finishing or destroyed.
     */
    private fun canShowActionSheet(): Boolean {
        val activity = activity
        return activity != null && findActionSheet() == null && !activity.isFinishing && !activity.isDestroyed
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard()
    }

    /**
     * Detaches the watchers and focus listeners and releases the card field before super, while
     * the binding is still reachable.
     */
    override fun onDestroyView() {
        with(binding.validityNumber) {
            removeTextChangedListener(expiryWatcher)
            setOnFocusChangeListener(null as View.OnFocusChangeListener?)
        }
        with(binding.cvvNumber) {
            removeTextChangedListener(cvvWatcher)
            setOnFocusChangeListener(null as View.OnFocusChangeListener?)
        }
        with(binding.cardNumber) {
            release()
            setOnFocusChangeListener(null as View.OnFocusChangeListener?)
        }
        super.onDestroyView()
    }

    /**
     * Primary on the down-health sheet clears the form for another card. Primary on the
     * final-appeal sheet ticks consent and submits again, which now takes the consented saveAndPay
     * path.
     */
    override fun onPrimaryClick(requestCode: Int) {
        if (requestCode == requestCodeFirst) {
            CardAnalytics.trackDownHealthAction(base64Request.asAuthModel(), binInfo, true)
            resetForm()
        } else if (requestCode == requestCodeSecond) {
            CardAnalytics.trackFinalAppealAction(
                base64Request.asAuthModel(),
                cardConsentFlow,
                true,
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            binding.cardConsentView.setCheckBox(true)
            submitCardDetails()
        }
    }

    /**
     * Secondary on the down-health sheet goes on despite health: an unticked EXPLICIT consent
     * first opens the tokenisation sheet. Secondary on the final appeal pays without consent, so
     * cardConsentFlow2 gives NONE.
     */
    override fun onSecondaryClick(requestCode: Int) {
        if (requestCode == requestCodeFirst) {
            CardAnalytics.trackDownHealthAction(base64Request.asAuthModel(), binInfo, false)
            if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT && !binding.cardConsentView.isConsentChecked()) {
                showTokenisationSheet()
            } else {
                submitCardDetails()
            }
        } else if (requestCode == requestCodeSecond) {
            CardAnalytics.trackFinalAppealAction(
                base64Request.asAuthModel(),
                cardConsentFlow,
                false,
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            saveAndPay(buildCardDetails())
        }
    }

    /**
     * Flow 1 maps to ADD_CARD; every other value, including 0, maps to ADD_CARD_AND_PAY.
     */
    private val cardConsentFlow: CardConsentFlowEnum
        get() = if (isCardFlowAddCard()) CardConsentFlowEnum.ADD_CARD else CardConsentFlowEnum.ADD_CARD_AND_PAY

    /**
     * The button is recomputed first because the click disabled it. For an unticked EXPLICIT BIN,
     * accepting ticks the checkbox and logs either the action or a toggle. Submission goes ahead
     * only if the button ended up enabled.
     */
    override fun onConsentAccepted(checked: Boolean) {
        updateProceedButton()
        val info = binInfo
        if (info != null && info.consentData.consentType == ConsentType.EXPLICIT
            && !binding.cardConsentView.isConsentChecked()) {
            binding.cardConsentView.setCheckBox(true)
            if (checked) {
                CardAnalytics.trackConsentAction(
                    base64Request.asAuthModel(), cardConsentFlow, true,
                    info.bin, info.binMetaData.brand, info.binMetaData.issuer, null
                )
            } else {
                CardAnalytics.trackConsentToggled(
                    base64Request.asAuthModel(), cardConsentFlow, true, false,
                    info.bin, info.binMetaData.brand, info.binMetaData.issuer, null
                )
            }
        }

        if (binding.proceedButton.isEnabled) {
            submitCardDetails()
        }
    }

    /**
     * Does nothing without enforce data. A dismissal is logged as a declined action. With final
     * appeal enabled, a second sheet offers consent once more under requestCodeSecond; without it,
     * it pays without saving consent.
     */
    override fun onConsentDeclined(dismissed: Boolean) {
        val tknEnforceData = binInfo?.consentData?.tokenisationEnforceData

        tknEnforceData?.let {
            if (dismissed) {
                CardAnalytics.trackConsentAction(
                    base64Request.asAuthModel(),
                    cardConsentFlow,
                    false,
                    binInfo?.bin,
                    binInfo?.binMetaData?.brand,
                    binInfo?.binMetaData?.issuer,
                    null
                )
            }
            if (it.isFinalAppealEnabled) {
                CardAnalytics.trackFinalAppealShown(
                    base64Request.asAuthModel(),
                    cardConsentFlow,
                    binInfo?.bin,
                    binInfo?.binMetaData?.brand,
                    binInfo?.binMetaData?.issuer,
                    null
                )
                BottomSheets.newDPaySheet(
                    it.finalAppealTitle ?: "",
                    it.finalAppealMessage ?: "",
                    requestCodeSecond,
                    resources.getString(R.string.dpay_secure_pay),
                    resources.getString(R.string.dpay_pay_without_saving)
                ).show(
                    childFragmentManager, TAG_DPAY_BS
                )
            } else {
                saveAndPay(buildCardDetails())
            }
        }
    }

    /**
     * Any sheet dismissal recomputes the button, which the proceed click had disabled.
     */
    override fun onDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        updateProceedButton()
    }

    /**
     * Fragment tags for the sheets; findActionSheet looks up TAG_ACTION_BS.
     */
    companion object {

        private const val TAG_DPAY_BS = "DPBS"
        private const val TAG_TOKENISATION_BS = "TKMBS"
        private const val TAG_ACTION_BS = "ABS"
    }

    /**
     * Glide target that places the loaded brand image as the end drawable of the card field. The
     * cleared and failed callbacks leave the current drawable untouched.
     */
    inner class DrawableTarget(text: DPayEditText) : CustomViewTarget<DPayEditText, Drawable>(text) {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(
                null, null, resource, null
            )
        }

        override fun onResourceCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {

        }
    }
}
