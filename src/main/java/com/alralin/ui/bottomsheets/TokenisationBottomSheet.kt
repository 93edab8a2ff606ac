/*
 * Shows a dismissable bottom sheet built from a header, an icon loaded by Glide, and a list of
 * plain messages followed by bullet points. A caller fills its values through setArgs, and
 * setupViews reads them once the view exists. The proceed and know-more actions go through the
 * companion's static handlers, which notify the parent fragment's listener, when there is one, and
 * then dismiss the sheet. The enforced flag decides whether the know-more link or the enforced
 * message is visible, and it is passed back to the listener with each action.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.alralin.ui.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.BulletPointAdapter
import o.BulletPoint as BulletPointItem
import core.CloseClickListener
import o.FragmentArgs
import core.KnowMoreClickListener
import core.PrimaryClickListener
import core.R
import core.TokenisationBottomSheetBinding
import core.argument
import core.listArgument

class TokenisationBottomSheet : BaseBottomSheet() {
    private var headerText: String by argument("header_text", "")
    private var longMessages: ArrayList<String>? by listArgument("long_messages", ArrayList<String>())
    private var bulletPointers: ArrayList<String>? by listArgument("bullet_pointers", ArrayList<String>())
    private lateinit var binding: TokenisationBottomSheetBinding
    private var knowMoreIcon: String by argument("know_more_icon", "")
    private var consentType: ConsentType by argument("consent_type", ConsentType.NONE)
    private var knowMoreListener: OnTokenizationKnowMoreCtaClickListener? = null
    private var consentFlowEnum: CardConsentFlowEnum by argument("consent_flow_enum", CardConsentFlowEnum.SAVED_CARD)
    private var isEnforcedTokenisation: Boolean by argument("is_enforced_tokenisation", false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        val parent = parentFragment
        // Only a parent fragment that implements the callback interface is kept; otherwise
        // knowMoreListener stays null and the actions just dismiss the sheet.
        if (parent is OnTokenizationKnowMoreCtaClickListener) {
            knowMoreListener = parent
        }
    }

    /**
     * Call this before the view is created, since setupViews reads these values only once, in
     * onViewCreated.
     */
    fun setArgs(args: FragmentArgs.Args) {
        headerText = args.headerText
        longMessages = args.longMessages as ArrayList<String>?
        bulletPointers = args.bulletPointers as ArrayList<String>?
        knowMoreIcon = args.knowMoreIcon ?: ""
        consentType = args.consentType
        consentFlowEnum = args.consentFlowEnum
        isEnforcedTokenisation = args.isEnforcedTokenisation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = true
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TokenisationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.header.text = headerText
        Glide.with(binding.root.context.applicationContext).load(knowMoreIcon)
            .into(binding.iconView)
        setupBulletPoints()
        binding.primaryButton.setOnClickListener(PrimaryClickListener(this))
        // ADD_CARD takes priority over consentType. If neither branch matches, the button keeps
        // the text set in its layout.
        if (consentFlowEnum == CardConsentFlowEnum.ADD_CARD) {
            binding.primaryButton.text = resources.getString(R.string.dpay_okay_got_it)

        } else if (consentType == ConsentType.NONE) {
            binding.primaryButton.text = resources.getString(R.string.dpay_proceed_to_pay)

        }
        // Exactly one of the two views is shown, so only one of their click listeners can fire.
        if (isEnforcedTokenisation) {
            binding.enforcedMessage.visibility = View.VISIBLE
            binding.knowMoreLink.visibility = View.GONE

        } else {
            binding.enforcedMessage.visibility = View.GONE
            binding.knowMoreLink.visibility = View.VISIBLE

        }
        binding.knowMoreLink.setOnClickListener(
            KnowMoreClickListener(this)
        )
        binding.enforcedMessage.setOnClickListener(
            CloseClickListener(this)
        )
    }

    /**
     * Messages come before bullet points, and only bullet points are built with the true flag. For
     * example, two messages and three bullet points give five items, of which the last three are
     * flagged. A null list adds nothing.
     */
    private fun setupBulletPoints() {
        val recyclerView = binding.recyclerView
        val items = arrayListOf<BulletPointItem>()

        // Add message items
        longMessages?.forEach { message ->
            items.add(BulletPointItem(message))
        }

        // Add bullet point items
        bulletPointers?.forEach { bulletPoint ->
            items.add(BulletPointItem(bulletPoint, true))
        }

        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.adapter = BulletPointAdapter(items)
    }

    /**
     * The parent fragment implements this to learn which action closed the sheet. Both calls carry
     * the enforced flag.
     */
    interface OnTokenizationKnowMoreCtaClickListener {
        fun onProceedCtaClicked(isEnforcedTokenisation: Boolean)
        fun onKnowMoreCtaClicked(isEnforcedTokenisation: Boolean)
    }

    /**
     * The card entry step's side of the sheet: proceeding gives the consent, the link declines it;
     * either closes the sheet.
     */
    interface ConsentListener : OnTokenizationKnowMoreCtaClickListener {
        fun onConsentAccepted(checked: Boolean)
        fun onConsentDeclined(dismissed: Boolean)
        /**
         * The enforced flag is ignored here, and each action maps to a fixed true argument.
         */
        override fun onProceedCtaClicked(isEnforcedTokenisation: Boolean) = onConsentAccepted(true)
        override fun onKnowMoreCtaClicked(isEnforcedTokenisation: Boolean) = onConsentDeclined(true)
    }

    // Entry points for the click listeners attached in setupViews
    companion object {

        @JvmStatic
        private fun handleProceedClick(bottomSheet: TokenisationBottomSheet) {
            // The listener is notified before dismiss, so it runs while the sheet is still
            // attached.
            bottomSheet.knowMoreListener?.onProceedCtaClicked(
                bottomSheet.isEnforcedTokenisation
            )
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onProceedClick(bottomSheet: TokenisationBottomSheet) {
            handleProceedClick(bottomSheet)
        }

        @JvmStatic
        private fun dismissSheet(bottomSheet: TokenisationBottomSheet) {
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onCloseClick(bottomSheet: TokenisationBottomSheet) {
            dismissSheet(bottomSheet)
        }

        @JvmStatic
        private fun handleKnowMoreClick(bottomSheet: TokenisationBottomSheet) {
            // This path is reached only from knowMoreLink, which is visible only when tokenisation
            // is not enforced, so the flag passed here is false whenever the click comes from the
            // user.
            bottomSheet.knowMoreListener?.onKnowMoreCtaClicked(
                bottomSheet.isEnforcedTokenisation
            )
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onKnowMoreClick(bottomSheet: TokenisationBottomSheet) {
            handleKnowMoreClick(bottomSheet)
        }
    }
}
