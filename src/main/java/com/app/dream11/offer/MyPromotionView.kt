package com.app.dream11.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.app.dream11.R
import com.app.dream11.core.ui.D11ErrorFrameLayout
import com.app.dream11.model.FlowState
import com.app.dream11.ui.LoopingViewPager
import com.app.dream11.utils.FlowStates
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import o.ErrorMapper
import o.FlowOperationHandler as FlowStateListener
import o.PromotionAdapter
import o.PromotionArguments
import o.PromotionCallback
import o.PromotionCustomClickListener
import o.PromotionInjector
import io.reactivex.Observable
import o.PromotionView
import io.reactivex.disposables.CompositeDisposable

/**
 * Show promotion slider with page indicator
 */
class MyPromotionView : RelativeLayout, PromotionView, LoopingViewPager.Callback {

  @BindView(2131363008)
  lateinit var offersViewPager: LoopingViewPager

  @BindView(2131363653)
  lateinit var pageIndicator: TabLayout

  @BindView(2131363287)
  lateinit var shimmerFrameLayout: ShimmerFrameLayout

  @BindView(2131363652)
  lateinit var d11ErrorFrameLayout: D11ErrorFrameLayout

  /**
   * Receives every flow state that onFlowState does not open itself as an outside deep link. It
   * stays null until initialize runs, and until then such states are dropped.
   */
  private var flowStateListener: FlowStateListener? = null
  /**
   * Told when a fetch ends: (true, false) on an error or when there are no offers, and (false,
   * true) once offers are bound.
   */
  private var promotionListener: PromotionFetchListener? = null

  private var autoScroll: Boolean = false
  /**
   * Set from the delay given to initialize. A positive value turns auto-scroll on, while 0 or a
   * negative value keeps the pager still.
   */
  private var autoScrollInterval: Long = 0
  private var errorMapper: ErrorMapper? = null

  private var adapter: PromotionAdapter? = null

  /**
   * Created with the view and attached to it in setup. The argument, click listener and banner
   * source setters all pass their values on to it.
   */
  private var promotionCallback: PromotionCallback? =
    PromotionInjector.getComponent().createPromotionCallback()

  /**
   * Holds the subscription from attachFetcher. It is cleared both when a new fetcher is attached
   * and in clearDisposables.
   */
  private var disposables = CompositeDisposable()

  /**
   * While true, updateShimmerVisibility hides the shimmer whatever it is asked to do.
   */
  var forceStopShimmer = false

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  interface PromotionFetchListener {
    fun onPromotionFetchComplete(isComplete: Boolean, isPromotionPresent: Boolean = false)
  }

  /**
   * Called for initialization
   */
  fun initialize(iFlowStateListener: FlowStateListener, errorView: View, autoScrollTime: Long) {
    // Inflation and view binding happen inside setup, so initialize must run before any method
    // that touches the bound views.
    setup(errorView, autoScrollTime)
    this.flowStateListener = iFlowStateListener
  }

  /**
   * Called to set extra paramaters for promotion
   */
  fun setPromotionArguments(promotionArguments: PromotionArguments) {
    promotionCallback?.setArguments(promotionArguments)
  }

  /**
   * Inflate view layout
   */
  private fun setup(rootView: View, delay: Long) {

    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.chart_offer_view, this, true)

    autoScrollInterval = delay
    // Example: a delay of 3000 gives autoScroll true with an interval of 3000, and a delay of 0
    // gives false.
    autoScroll = delay > 0

    // Binding must follow inflation, because the bound views exist only once the layout is
    // inflated into this view.
    ButterKnife.bind(this)
    errorMapper = ErrorMapper.getInstance()

    d11ErrorFrameLayout.visibility = View.VISIBLE
    d11ErrorFrameLayout.setRootViewForSnackbar(rootView)

    // The indicator starts hidden without auto-scroll, but onOffersLoaded shows it once offers are
    // bound.
    pageIndicator.visibility = if (!autoScroll) View.GONE else View.VISIBLE
    // The callback is attached only after binding, so any call it makes back into this view finds
    // the bound views.
    promotionCallback?.attach(this)

    // The shimmer shows until offers load, an error arrives or hide runs.
    updateShimmerVisibility(true)
  }

  /**
   * Adapter will notify back if error.
   */
  override fun onError(throwable: Throwable) {
    updateShimmerVisibility(false)
    // errorMapper turns the throwable into the model the error layout displays.
    d11ErrorFrameLayout.setErrorResponse(errorMapper?.toErrorModel(throwable))
    if (promotionListener != null) {
      promotionListener!!.onPromotionFetchComplete(true, false)
    }
  }


  fun attachFetcher(listener: Observable<Pair<Boolean, PromotionArguments>>) {
    // Clearing first keeps at most one fetcher subscribed. Only the second element of each emitted
    // pair is used, and the Boolean is ignored.
    disposables.clear()
    disposables.add(listener.subscribe { booleanPromotionArgumentsPair ->
      setPromotionArguments(booleanPromotionArgumentsPair.second)
    })
  }

  fun setListener(callback: PromotionFetchListener?) {
    promotionListener = callback
  }

  /**
   * Configure adapter
   */
  override fun setupView() {

    // Reads the values set in setup, so this relies on initialize having run first.
    offersViewPager.setAutoScroll(autoScroll)
    if (autoScroll) {
      offersViewPager.setAutoScrollTimeInterval(autoScrollInterval)
    }

    adapter = PromotionAdapter()
    offersViewPager.setAdapter(adapter)
    offersViewPager.setCallback(this)
  }

  /**
   * Once we get offers, hide shimmer and bind offers to view pager
   */
  override fun onOffersLoaded(offerVm: OfferVm?) {

    // A null view model and an empty response both take this branch.
    if (offerVm?.response.isNullOrEmpty()) {
      if (promotionListener != null) {
        promotionListener!!.onPromotionFetchComplete(true, false)
      }
      hide()
    } else {
      visibility = View.VISIBLE
      updateShimmerVisibility(false)

      // The adapter is created in setupView, which must have run before offers arrive.
      adapter!!.bind(offerVm)

      pageIndicator.visibility = View.VISIBLE

      // Banners to show are reported as not complete (ChatListBannerVM shows the banner while
      // not complete), with a promotion present.
      if (promotionListener != null) {
        promotionListener!!.onPromotionFetchComplete(false, true)
      }

      // Tabs are rebuilt on each load, one for each page counted by realCount, so a realCount of 3
      // gives three tabs and onPageSelected can select tab i for page i.
      pageIndicator.removeAllTabs()

      val realCount = offersViewPager.realCount
      for (i in 0 until realCount) {
        pageIndicator.addTab(pageIndicator.newTab())
      }

      offersViewPager.refresh()

      d11ErrorFrameLayout.showContent()
    }
  }

  fun setPromotionListner(listener: PromotionFetchListener) {
    promotionListener = listener
  }

  /**
   * Event click on view pager item
   */
  override fun onFlowState(flowState: FlowState) {
    // Only an outside deep link with a url opens a view intent here and returns. Every other state
    // goes to flowStateListener.
    if (flowState.getFlowState() === FlowStates.DEEPLINK_OUTSIDE_APP) {
      if (flowState.containsKey("url")) {
        if (flowState.getString("url") != null) {
          val intent = Intent(Intent.ACTION_VIEW, Uri.parse(flowState.getExtra("url").toString()))
          context.startActivity(intent)
          return
        }
      }
    }
    if (flowStateListener != null) {
      flowStateListener!!.performFlowOperation(flowState)
    }
  }


  /**
   * Drops the fetcher subscription and resets the callback, so it is called when the view is done
   * with.
   */
  fun clearDisposables() {
    disposables.clear()
    promotionCallback?.reset()
  }

  override fun hide() {
    // Hiding also stops the shimmer, so it never keeps running behind a gone view.
    visibility = View.GONE
    updateShimmerVisibility(false)
  }

  override fun onPageSelected(i: Int) {
    // If no tab exists at i, getTabAt returns null and nothing is selected.
    pageIndicator.getTabAt(i)
        ?.select()
  }

  fun updateShimmerVisibility(showShimmer: Boolean) {
    // Example: showShimmer true with forceStopShimmer false shows the shimmer, and every other
    // combination hides it.
    shimmerFrameLayout.visibility = if (!showShimmer || forceStopShimmer) View.GONE else View.VISIBLE
  }

  fun setPromotionCustomClickListener(listener: PromotionCustomClickListener) {
    promotionCallback?.setCustomClickListener(listener)
  }

  fun setPromotionBannerSource(bannerSource: String?) {
    // A null source is passed on as an empty string.
    promotionCallback?.setBannerSource(bannerSource ?: "")
  }
}
