/*
 * Shows a bottom sheet with an optional icon, header and info link, a list of messages, and one or
 * two action buttons. A caller hands content to applyArguments, which stores each value in
 * argument-backed properties. onViewCreated then calls bindContent to push those values into the
 * inflated views. In single-action mode the primary button only closes the sheet. In two-action
 * mode the primary button reports the request code to a parent fragment that implements
 * ActionBottomSheetListener, found in onAttach, and the secondary button only closes.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.hideKeyboard
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.ActionBottomSheetListener
import o.ActionMessage
import o.ActionMessageAdapter
import o.ActionSheetBinding
import o.BottomSheetArgs
import o.FragmentArgumentProvider
import o.R
import java.util.ArrayList

class ActionBottomSheet : BaseBottomSheet() {

    private lateinit var binding: ActionSheetBinding
    private var parentListener: ActionBottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        // The listener comes only from the parent fragment; if that fragment does not implement
        // the interface, parentListener stays null and the primary button just dismisses.
        if (parentFragment is ActionBottomSheetListener) {
            parentListener = parentFragment as? ActionBottomSheetListener
        }
    }

    private var actionImageUrl: String? by FragmentArgumentProvider.argument(this, "action_icon_url")
    private var actionHeaderText: String? by FragmentArgumentProvider.argument(this, "action_header_text")
    private var actionDescriptionPointers: ArrayList<String>? by FragmentArgumentProvider.argumentOrDefault(
        this,
        "action_desc_pointers",
        arrayListOf()
    )
    private var actionLongMessages: ArrayList<String>? by FragmentArgumentProvider.argumentOrDefault(
        this,
        "action_long_messages",
        arrayListOf()
    )
    private var actionInfoLink: String? by FragmentArgumentProvider.argument(this, "action_info_link")
    private var actionInfoLinkText: String? by FragmentArgumentProvider.argument(this, "action_info_link_text")
    private var actionPrimaryText: String? by FragmentArgumentProvider.argument(this, "action_primary_text")
    private var actionSecondaryText: String? by FragmentArgumentProvider.argument(this, "action_secondary_text")

    /**
     * Handed back to the parent in onPrimaryClick so it can tell which request the tap answers.
     */
    private var requestCode: Int by FragmentArgumentProvider.requiredArgument(this, "action_request_code", -1)
    /**
     * bindContent uses this to choose between one closing button and two buttons with separate
     * handlers.
     */
    private var actionMode: ActionMode by FragmentArgumentProvider.requiredArgument(
        this,
        "action_mode",
        ActionMode.SINGLE_ACTION
    )

    /**
     * bindContent reads these properties once, from onViewCreated, so values set after the view
     * exists are not shown until the view is rebuilt.
     */
    fun applyArguments(arguments: BottomSheetArgs.ActionArgs) {
        requestCode = arguments.requestCode
        actionImageUrl = arguments.imageUrl
        actionHeaderText = arguments.headerText
        actionLongMessages = arguments.longMessages
        actionDescriptionPointers = arguments.descriptionPointers
        actionInfoLink = arguments.infoLink
        actionInfoLinkText = arguments.infoLinkText
        actionPrimaryText = arguments.primaryText
        actionMode = arguments.mode
        actionSecondaryText = arguments.secondaryText
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet cancels on back or an outside tap. Its behavior opens fully expanded with
        // skipCollapsed set, so dragging it down hides the sheet instead of stopping at a
        // collapsed height.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = true
        (dialog as? BottomSheetDialog)?.behavior?.setState(
            BottomSheetBehavior.STATE_EXPANDED
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        val binding = this.binding
        actionHeaderText?.let {
            binding.tvHeader.setText(it)
        }
        // Without link text the hyperlink row is removed from the layout rather than left blank.
        actionInfoLinkText?.let {
            binding.tvHyperlink.setHyperLinkedText(it)
        } ?: run {
            binding.tvHyperlink.visibility = View.GONE
        }
        // Loading through the application context ties the Glide request to the application rather
        // than to this fragment's lifecycle.
        actionImageUrl?.let { url ->
            Glide.with(binding.root.context.applicationContext)
                .load(url)
                .into(binding.ivIcon)
        }

        // Null lists fall back to empty ones, which gives an empty message list rather than a
        // crash.
        populateLists(actionLongMessages ?: arrayListOf(), actionDescriptionPointers ?: arrayListOf())

        // This sets the primary label for both modes. Single-action mode then replaces a null text
        // with the default label, while two-action mode keeps the text as given.
        binding.btnPrimary.setText(actionPrimaryText)

        if (actionMode == ActionMode.SINGLE_ACTION) {
            binding.btnSecondary.visibility = View.GONE
            binding.btnPrimary.text = actionPrimaryText ?: defaultButtonText()
            binding.btnPrimary.setOnClickListener { onCloseClick() }
        } else {
            binding.btnSecondary.visibility = View.VISIBLE
            // A null secondary text shows as an empty label.
            binding.btnSecondary.text = actionSecondaryText.orEmpty()
            binding.btnPrimary.setOnClickListener { onPrimaryClick() }
            binding.btnSecondary.setOnClickListener { onSecondaryClick() }
        }

        binding.tvHyperlink.onHyperLinkedTextViewClickListener =
            object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
                override fun onLinkClicked() {
                    // openTerms opens actionInfoLink; a sheet without an info link ignores taps on
                    // the hyperlink text.
                    actionInfoLink?.let {
                        openTerms()
                    }
                }
            }
    }

    /**
     * Displays terms and conditions.
     */
    private fun openTerms() {
        context?.let {
            it.hideKeyboard()
            val title = getString(R.string.dpay_terms_and_conditions)
            // If the link is null by this point, the elvis return leaves openTerms without
            // starting any activity.
            val intent = WebViewActivity.createIntent(
                it,
                title,
                actionInfoLink ?: return
            )
            startActivity(intent)
        }
    }

    /**
     * Used only in single-action mode, where the one button closes the sheet without notifying the
     * parent.
     */
    private fun onCloseClick() {
        dismiss()
    }

    // Notifies the parent fragment with this sheet's request code before closing.
    fun onPrimaryClick() {
        parentListener?.onActionClick(requestCode)
        dismiss()
    }

    /**
     * Closes the sheet without notifying the parent, as back or a tap outside does, so declining
     * never runs the primary action.
     */
    private fun onSecondaryClick() {
        dismiss()
    }

    private fun populateLists(
        longMessageList: ArrayList<String>,
        descPointers: ArrayList<String>
    ) {
        binding.rvMessages.apply {
            // Long messages come first, then the bullet pointers. For example, two long messages
            // and three pointers give five rows, and only the last three show bullets.
            val list = arrayListOf<ActionMessage>().apply {
                for (longMsg in longMessageList) {
                    add(ActionMessage(longMsg))
                }
                for (descPointer in descPointers) {
                    add(ActionMessage(descPointer, showBullet = true))
                }
            }
            // Each call installs a new layout manager and adapter built from the merged list.
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = ActionMessageAdapter(list)
        }
    }

    /**
     * Label used only when single-action mode has no primary text.
     */
    private fun defaultButtonText(): String {
        return resources.getString(R.string.dpay_okay_got_it)
    }
}
