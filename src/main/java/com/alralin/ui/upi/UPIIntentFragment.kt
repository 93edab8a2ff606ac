/*
 * Shows a list of UPI payment apps and, when the collect instrument is enabled, a collect entry
 * with an optional health banner. Its inputs come from the argument-backed properties, set either
 * directly or through applyArguments. onViewCreated builds the views, sets the title and records a
 * screen event. Tapping an app records an event every time but starts a payment only on the first
 * tap. Tapping the collect entry swaps in the collect fragment on the back stack.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentUpiIntentBinding
import o.FragmentArgs
import support.UpiAppAdapter
import support.UpiAppClickListener
import support.UpiAppItem
import support.UpiFragments
import support.UpiTracker
import core.argument

/**
 * A fragment shows UPI apps available in the device.
 */
internal class UPIIntentFragment : BaseFragment<FragmentUpiIntentBinding>(), View.OnClickListener {

  /**
   * Set on the first app tap and never reset here, so later taps are tracked but start no further
   * payment.
   */
  private var upiLaunched = false
  /**
   * Passed to the collect fragment; the activity forwards results only for 967 or 957.
   */
  private val collectRequestCode: Int = 967

  private var base64Request: String by argument("base64_request", "")
  private var checksum: String by argument("checksum", "")
  private var upiCollectAvailability: UpiCollectAvailability by argument(
      "upi_collect_availability",
      UpiCollectAvailability()
  )
  private var upiEnabledApps: ArrayList<UpiApp> by argument("upi_apps", arrayListOf<UpiApp>())
  /**
   * Default 957 equals the activity's intentRequestCode, so results for app launches reach its
   * onActivityResult filter.
   */
  private var requestCode: Int by argument("req_code", 957)
  /**
   * Decoded once, on first access in onViewCreated; changing base64Request after that does not
   * update it.
   */
  private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiIntentBinding =
    FragmentUpiIntentBinding::inflate

  /**
   * Must run before the view is created, because authModel is built lazily from base64Request on
   * first use.
   */
  fun applyArguments(arguments: FragmentArgs.UpiIntent) {
    base64Request = arguments.base64Request
    checksum = arguments.checksum
    upiCollectAvailability = arguments.upiCollectAvailability
    requestCode = arguments.requestCode
    upiEnabledApps = arguments.upiEnabledApps
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    setTitle(getString(R.string.dpay_upi))
    UpiTracker.trackScreen(authModel)
  }

  private fun setupViews() {
    // The collect button listener and the health banner are set up only in this branch; otherwise
    // the whole collect layout is hidden.
    if (upiCollectAvailability.isInstrumentEnabled) {
      binding.section.collectButton
          .apply {
            isFocusable = false
            setOnClickListener(this@UPIIntentFragment)
          }
      binding.collectLayout.visibility = View.VISIBLE
      showHealth()
    } else {
      binding.collectLayout.visibility = View.GONE
    }
    binding.appsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    // The adapter gets a header plus one row per app, and each row click goes to launchUpiApp.
    binding.appsRecycler.adapter = UpiAppAdapter(
        UpiAppClickListener { launchUpiApp(it) },
        buildItems(upiEnabledApps)
    )
  }

  /**
   * Hides the banner when health is null or its message is empty. The text colour is applied only
   * when it passes isValidColor, and the icon is loaded with Glide only when its string is
   * non-empty.
   */
  private fun showHealth() {
    val upiCollectHealth = upiCollectAvailability.health
    if (upiCollectHealth == null) {
      binding.section.healthSection.healthContainer.visibility = View.GONE
      return
    }
    if (upiCollectHealth.healthMessage.isNotEmpty()) {
      binding.section.healthSection
          .apply {
            healthContainer.visibility = View.VISIBLE
            healthText.text = upiCollectHealth.healthMessage
            if (upiCollectHealth.textColor.isValidColor()) {
              healthText.setTextColor(Color.parseColor(upiCollectHealth.textColor))
            }
            if (upiCollectHealth.healthIcon.isNotEmpty()) {
              healthIcon.visibility = View.VISIBLE
              Glide.with(binding.root.context).load(upiCollectHealth.healthIcon).into(healthIcon)
            }
          }
    } else {
      binding.section.healthSection.healthContainer.visibility = View.GONE
    }
  }

  /**
   * The header is always first, and a null list yields only the header; for example, three apps
   * give four items.
   */
  private fun buildItems(list: ArrayList<UpiApp>?): ArrayList<UpiAppItem> {
    val items = ArrayList<UpiAppItem>()
    items.add(UpiAppItem.Header)
    list?.forEach { items.add(UpiAppItem.App(it)) }
    return items
  }

  private fun launchUpiApp(app: UpiApp) {
    // Nothing happens when the fragment is detached and activity is null.
    activity?.let { activity ->
      val health = app.upiHealth?.upiAppHealthStatus?.name?.lowercase() ?: ""
      UpiTracker.trackEvent(
          base64Request,
          "UPI_INTENT",
          app.displayName ?: "",
          health,
          !upiLaunched
      )
      // The final tracked flag above is true only for this first, launching tap.
      if (!upiLaunched) {
        upiLaunched = true
        AlraLin.getUpi()
            .payWithUpiApp(activity, base64Request, checksum, app, requestCode)
      }
    }
  }

  override fun onClick(view: View?) {
    // Only the input_vpa id is handled; clicks from any other view are ignored.
    when (view?.id) {
      R.id.input_vpa -> {
        activity?.let { activity ->
          val manager = activity.supportFragmentManager
          val transaction = manager.beginTransaction()
          val fragment: Fragment = UpiFragments.newCollectFragment(
              base64Request,
              checksum, upiCollectAvailability, collectRequestCode
          )
          transaction.setCustomAnimations(
              R.anim.slide_in_bottom,
              R.anim.slide_out_top,
              R.anim.slide_in_top,
              R.anim.slide_out_bottom
          )
          // Added to the back stack under upi-collect so the list can be restored from the stack.
          transaction.replace(R.id.fragment_container, fragment)
              .addToBackStack("upi-collect")
              .commit()
        }
      }
    }
  }
}
