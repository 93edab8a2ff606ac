/*
 * Hosts the UPI payment options for a request and checksum passed through newIntent extras. On
 * creation it first fetches collect availability and then the installed-app list. The availability
 * result, or a default one after an error, is carried into the second call. Once both calls
 * finish, showFragment picks the app-list fragment, the collect fragment or a no-UPI view. Payment
 * results that come back under the two known request codes are passed on as this activity's
 * result. The back button finishes with a user-cancelled error.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityUpiOptionsBinding
import support.ToolbarLayoutBinding
import support.UpiFragments

internal class UPIOptionListActivity : BaseActivity<ActivityUpiOptionsBinding>() {

  companion object {

    /**
     * Creates an intent to launch upi activity
     */
    fun newIntent(
      context: Context,
      base64Request: String,
      checksum: String
    ): Intent {
      // These extra keys match the lazy properties below, which read them back.
      val intent = Intent(context, UPIOptionListActivity::class.java).apply {
        putExtra("base64_request", base64Request)
        putExtra("checksum", checksum)
      }
      return intent
    }
  }

  private val base64Request: String by lazy {
    // Empty string when the extras or the key are missing.
    intent.extras?.getString("base64_request") ?: ""
  }
  private val checksum: String by lazy {
    intent.extras?.getString("checksum") ?: ""
  }
  /**
   * These codes are handed to the fragments and are the only ones onActivityResult forwards.
   */
  private val intentRequestCode: Int = 957
  private val collectRequestCode: Int = 967
  override val bindingInflater: (LayoutInflater) -> ActivityUpiOptionsBinding =
    ActivityUpiOptionsBinding::inflate

  override fun getToolbarLayout(): ToolbarLayoutBinding = binding.toolbarLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(binding.toolbarLayout.toolbar)
    setTitle(getString(R.string.dpay_upi))
    // Starts the chained load; fetchUpiApps is called only from this call's callback.
    fetchUpiCollectAvailability()
    onViewsReady()
  }

  private fun fetchUpiCollectAvailability() {
    AlraLin.getUpi()
        .getUpiCollectAvailability(base64Request,
            checksum,
            ResponseListener { response ->
              when (response) {
                is Response.Complete -> {
                  val upiCollectAvailability = response.data
                  fetchUpiApps(upiCollectAvailability)
                }
                is Response.Error -> {
                  // On error, a default availability is used so the app list is still fetched.
                  fetchUpiApps(UpiCollectAvailability())
                }
                Response.Loading -> {
                  showProgress()
                }
              }
            })
  }

  private fun fetchUpiApps(
    upiCollectAvailability: UpiCollectAvailability
  ) {
    AlraLin.getUpi()
        .getUpiAppsList(this,
            base64Request,
            checksum,
            ResponseListener {
              when (it) {
                is Response.Complete -> {
                  hideProgress()
                  // Copied into an ArrayList because showFragment and the fragment arguments take
                  // that type.
                  val upiApps = ArrayList(it.data.upiApps)
                  showFragment(upiCollectAvailability, upiApps)
                }
                is Response.Error -> {
                  hideProgress()
                  it.throwable
                  // showEmptyState passes an empty app list with a default availability, so the
                  // result depends on that default's isInstrumentEnabled.
                  showEmptyState()
                }
                Response.Loading -> {
                  showProgress()
                }
              }
            })
  }

  private fun showEmptyState() {
    hideProgress()
    val upiCollectAvailability = UpiCollectAvailability()
    val apps = ArrayList<UpiApp>()
    showFragment(upiCollectAvailability, apps)
  }

  private fun showFragment(
    upiCollectAvailability: UpiCollectAvailability,
    apps: ArrayList<UpiApp>
  ) {
    var fragment: BaseFragment<*>? = null
    // Apps take priority over collect. For example, two apps with collect enabled give the
    // app-list fragment, which shows collect itself.
    if (apps.size > 0) {
      fragment = UpiFragments.newIntentFragment(
          base64Request, checksum, apps, upiCollectAvailability,
          intentRequestCode
      )
    } else if (upiCollectAvailability.isInstrumentEnabled) {
      fragment = UpiFragments.newCollectFragment(
          base64Request,
          checksum, upiCollectAvailability, collectRequestCode
      )
    } else {
      binding.fragmentContainer.visibility = View.GONE
      binding.noUpiView.visibility = View.VISIBLE
    }
    fragment?.let { fragmentToShow ->
      binding.noUpiView.visibility = View.GONE
      binding.fragmentContainer.visibility = View.VISIBLE
      binding.progressBar.visibility = View.GONE
      // Not added to the back stack, so there is no earlier fragment to return to.
      supportFragmentManager.beginTransaction()
          .replace(
              R.id.fragment_container,
              fragmentToShow
          )
          .commit()
    }
  }

  private fun showProgress() {
    binding.progressBar.visibility = View.VISIBLE
  }

  private fun hideProgress() {
    binding.progressBar.visibility = View.GONE
  }

  override fun onBackPressed() {
    // Does not call super, so back always ends the flow as a user cancellation.
    val errorResult = ErrorResult.userCancelled()
    finishWithErrorResult(this, errorResult)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results with any other request code are ignored; matching ones pass resultCode and data
    // straight to the caller.
    if (requestCode == intentRequestCode ||
        requestCode == collectRequestCode) {
      setResult(resultCode, data)
      finish()
    }
  }
}
