/*
 * Hosts a React Native list component on Android, backed by a RecyclerView and a DreamListAdapter.
 * React props are stored in manager fields. After each update transaction,
 * onAfterUpdateTransaction pushes the stored data into the adapter and picks the cheapest change
 * notification. React children are routed into the adapter by addView as a header, a footer, cells
 * or item views. A scroll listener sends visibility-range, end-reached and scroll-state events
 * back to JavaScript. Prop fields are shared by every list this manager creates, so each callback
 * first reloads adapter from the per-view adapters map.
 */
package com.garmeza.react.dreamlist

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import o.DreamListAdapter

@Suppress("UNCHECKED_CAST")
class DreamListManager(val context: ReactApplicationContext) :
  ViewGroupManager<RecyclerView>() {
  private var poolSize = 0
  private var poolSizeFactor = 3.5
  private var visibility: String? = null
  private var rctContext: ThemedReactContext? = null
  private var recyclerList: RecyclerView? = null
  // The adapter of the list being handled; each list keeps its own in adapters.
  private var adapter: DreamListAdapter? = null
  /**
   * Holds each live RecyclerView's own adapter. An entry is added in createViewInstance and
   * removed in onDropViewInstance, so lookups only succeed for views that have not been dropped.
   */
  private val adapters = HashMap<RecyclerView, DreamListAdapter>()
  private var data: ReadableArray? = null
  private var height = 0f
  private var hasHeader = false
  private var notifyDataChangedIndices: ReadableArray? = null
  private val isLinearLayoutManager = true
  private var uiManager: UIManagerModule? = null
  private var nativeModulesThread: MessageQueueThreadImpl? = null
  /**
   * Holds the last range sent in a visibilityRange event. Starting at -1 means the first computed
   * range that differs from -1..-1 is reported.
   */
  private var firstVisibleIndex: Int = -1
  private var lastVisibleIndex: Int = -1
  override fun getName(): String {
    return REACT_CLASS
  }

  override fun createViewInstance(reactContext: ThemedReactContext): RecyclerView {
    rctContext = reactContext
    adapter = DreamListAdapter()
    uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
    recyclerList = RecyclerView(reactContext)
    // The view is registered in adapters before the layout manager and listener are attached, so
    // later prop and child callbacks can find its adapter.
    adapters[recyclerList!!] = adapter!!
    recyclerList!!.id = RECYCLER_VIEW_ID
    if (isLinearLayoutManager) {
      setLinearLayoutManagerForRecyclerView()
    }
    // Setting changeDuration to zero makes notifyItemChanged rebinds, which
    // intelligentDataHandling issues often, swap content without a cross-fade.
    recyclerList!!.itemAnimator?.changeDuration = 0
    recyclerList!!.itemAnimator?.moveDuration = 100
    recyclerList!!.setItemViewCacheSize(1)
    recyclerList!!.addOnScrollListener(listScrollListener)
    nativeModulesThread =
      rctContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl
    return recyclerList!!
  }

  override fun onDropViewInstance(view: RecyclerView) {
    super.onDropViewInstance(view)
    adapters.remove(view)
  }

  private fun setLinearLayoutManagerForRecyclerView() {
    recyclerList?.layoutManager = LinearLayoutManager(rctContext)
    recyclerList?.layoutParams = RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    (recyclerList?.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
  }

  @ReactProp(name = "cacheSize")
  fun setCacheSize(view: RecyclerView, cacheSize: Int) {
    view.setItemViewCacheSize(cacheSize)
  }

  @ReactProp(name = "itemHeight")
  fun setRowHeight(view: RecyclerView, height: Float) {
    // The value is in dp. addView converts it to pixels only for DreamListCell children added
    // after this prop is set.
    this.height = height
  }


  @ReactProp(name = "poolSize")
  fun setPoolSize(view: RecyclerView, poolSize: Int) {
    this.poolSize = poolSize
  }

  @ReactProp(name = "hasHeader")
  fun setHasHeader(view: RecyclerView, hasHeader: Boolean) {
    this.hasHeader = hasHeader
  }

  @ReactProp(name = "notifyDataChangedIndices")
  fun setNotifyDataChangedIndices(view: RecyclerView, notifyDataChangedIndices: ReadableArray?) {
    this.notifyDataChangedIndices = notifyDataChangedIndices
  }

  @ReactProp(name = "conditions")
  fun setConditions(view: RecyclerView, conditions: ReadableArray?) {
    // Reloads the adapter for this view first, because the adapter field may still point at
    // another list's adapter.
    adapter = adapters[view]
    adapter?.setConditions(conditions)
  }

  @ReactProp(name = "data")
  fun setData(view: RecyclerView, data: ReadableArray?) {
    this.data = data
  }

  @ReactProp(name = "poolSizeFactor")
  fun setPoolSizeFactor(view: RecyclerView, poolSizeFactor: Double) {
    this.poolSizeFactor = poolSizeFactor
  }

  @ReactProp(name = "visibility")
  fun setVisibility(view: RecyclerView, visibility: String?) {
    this.visibility = visibility
  }

  private fun headerCount(): Int {
    return if (hasHeader) 1 else 0
  }

  private fun hasFooter(): Boolean {
    return adapter?.hasFooter() ?: false
  }

  override fun getCommandsMap(): Map<String, Int>? {
    return mapOf("onHeaderChange" to ON_HEADER_CHANGE)
  }

  override fun receiveCommand(root: RecyclerView, commandId: Int, args: ReadableArray?) {
    super.receiveCommand(root, commandId, args)
    if (commandId == ON_HEADER_CHANGE) {
      onHeaderChange(root)
    }
  }

  fun onHeaderChange(view: RecyclerView) {
    adapter = adapters[view]
    if (hasHeader) {
      // Toggles the header's visibility flag and rebinds adapter position 0, the header slot, so
      // the change is drawn.
      adapter?.setHeaderVisible(!adapter?.isHeaderVisible()!!)
      adapter?.notifyItemChanged(0)
      view.smoothScrollBy(0, Math.max(1, 0))
    }
  }

  override fun addView(parent: RecyclerView, child: View, index: Int) {
    adapter = adapters[parent]
    when {
      // With hasHeader set, child index 0 becomes the header and child index 1 becomes the footer.
      // The footer is detached from the RecyclerView so that it is shown only through the adapter.
      index == 0 && hasHeader && child is ReactViewGroup -> {
        adapter?.setHeaderView(child)
      }
      index==1 && hasHeader && child is ReactViewGroup -> {
        adapter?.setFooterView(child)
        parent.removeView(child)
        parent.removeViewInLayout(child)
      }
      child is DreamListCell -> {
        // Converts the dp height to pixels with the screen density; for example, 50 dp at density
        // 2.0 gives 100 px.
        child.setHeight(
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height,
            parent.resources.displayMetrics
          ).toInt()
        )
        adapter?.addCell(child)
      }
      child is ReactViewGroup ->
        adapter?.addItemView(child)
    }
    adapter?.setReactContext(rctContext)
    // Both sides are divided by the same factor, so this holds only when the adapter's data size
    // equals poolSize; for example, poolSize 10 matches only 10 items. If the adapter is null, the
    // right side is null and the adapter is not attached.
    if (poolSize / poolSizeFactor == adapter?.getDataSize()?.div(poolSizeFactor)) {
      parent.adapter = adapter
    }
  }

  private fun viewabilityConfig(view: RecyclerView, layoutManager: LinearLayoutManager) {
    val startIndex: Int
    val endIndex: Int

    // Any visibility other than "partial" or "complete", including null, sends no events.
    // Positions are shifted by the header count so indices are data-relative; with a header, a
    // visible header at position 0 yields start -1.
    when (visibility) {
      "partial" -> {
        startIndex = layoutManager.findFirstVisibleItemPosition() - headerCount()
        endIndex = layoutManager.findLastVisibleItemPosition() - headerCount()
      }
      "complete" -> {
        startIndex = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount()
        endIndex = layoutManager.findLastCompletelyVisibleItemPosition() - headerCount()
      }
      else -> return
    }

    // An event is sent only when the range changes, so scrolling within the same rows stays
    // silent.
    if (firstVisibleIndex != startIndex || lastVisibleIndex != endIndex) {
      firstVisibleIndex = startIndex
      lastVisibleIndex = endIndex
    } else {
      return
    }

    val event = Arguments.createMap()
    event.putInt(START, startIndex)
    event.putInt(END, endIndex)
    event.putString(VISIBILITY, visibility)
    rctContext?.getJSModule(RCTEventEmitter::class.java)
      ?.receiveEvent(view.id, VISIBILITY_RANGE, event)
  }

  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
    // Registers each event name as a bubbling event whose JS handler prop has the same name.
    return mapOf(
      ON_END_REACHED to
        mapOf(PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_END_REACHED)),
      ON_SCROLL_STATE_DRAGGING to
        mapOf(PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_DRAGGING)),
      ON_SCROLL_STATE_SETTLING to
        mapOf(PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_SETTLING)),
      ON_SCROLL_STATE_IDLE to
        mapOf(PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_IDLE)),
      VISIBILITY_RANGE to
        mapOf(PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to VISIBILITY_RANGE))
    )
  }

  /**
   * Picks the narrowest notification for the indices in notifyDataChangedIndices. An empty or
   * absent list does nothing. A leading -1 entry refreshes everything. A descending first and last
   * entry, for example [5, 2], does nothing.
   */
  private fun intelligentDataHandling() {
    val dataLength: Int = data?.size() ?: 0
    var indicesSize: Int = notifyDataChangedIndices?.size() ?: 0

    if (indicesSize == 0) {
      return
    }
    val startIndex: Int = notifyDataChangedIndices?.getInt(0) ?: -1
    val endIndex: Int = notifyDataChangedIndices?.getInt(indicesSize-1) ?: -1


    if (startIndex == -1) {
      /*
       * No changes registered above, trigger onDataSetChanged
       */
      adapter?.notifyDataSetChanged()
      return
    }

    if (endIndex == -1 || startIndex > endIndex) {
      /*
       * No valid ascending range of indices, nothing is notified
       */
      return
    }

    // Fewer than four indices are notified one by one; for example, with a header, [1, 5] rebinds
    // positions 2 and 6. The footer is also rebound when the count equals the data length.
    if (indicesSize < 4) {
      /*
        * Fewer than four changed indices
        * Notify each of those specific indexes
      */
      for (loop in 0 until indicesSize) {
        val index = notifyDataChangedIndices?.getInt(loop)
        index?.let { adapter?.notifyItemChanged(headerCount() + it) }
      }

      if (hasFooter()) {
        if (indicesSize == dataLength) {
          /*
           * Checking if size is same as data size
           * If yes then notify footer
          */
          adapter?.notifyItemChanged(indicesSize + headerCount())
        }
      }
    } else {
      /*
        * Checking if any changes made to any contiguous items
        * If yes then notify those specific indexes
      */
      var i = 1
      // Four or more indices must be consecutive. A gap such as [1, 2, 4, 5] falls back to a full
      // refresh. Entries of -1 are skipped in this check.
      while (i < indicesSize) {
        val before = notifyDataChangedIndices?.getInt(i - 1) ?: -1
        val current = notifyDataChangedIndices?.getInt(i) ?: -1
        if (before != -1 && current != -1) {
          if (before + 1 != current) {
            adapter?.notifyDataSetChanged()
            return
          }
        }
        i++
      }
      // Indices [2, 3, 4, 5] with a header give notifyItemRangeChanged(3, 4).
      adapter?.notifyItemRangeChanged(headerCount() + startIndex, endIndex - startIndex + 1)
    }
  }

  override fun onAfterUpdateTransaction(view: RecyclerView) {
    super.onAfterUpdateTransaction(view)
    adapter = adapters[view]
    data ?: return
    // On the first data load the adapter has no data yet, so only setData runs. Later loads also
    // apply the targeted notifications.
    if (adapter?.getData() != null) {
      adapter?.setData(data!!)
      intelligentDataHandling()
    } else {
      adapter?.setData(data!!)
    }
    // Nudges the list by one pixel so that, when it can move, onScrolled runs again and the
    // visibility and end checks re-evaluate against the new data.
    view.smoothScrollBy(0, 1)
  }

  private val listScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (isLinearLayoutManager) {
        val linearLayoutManager =
          recyclerView.layoutManager as LinearLayoutManager
        viewabilityConfig(recyclerView, linearLayoutManager)
          val totalItemCount = linearLayoutManager.itemCount
          val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
          // End reached means the last adapter position is visible and the list cannot scroll
          // further down. If it cannot scroll down but the last item is not yet visible, a full
          // refresh is posted to run after the current layout pass.
          if (lastVisibleItem == totalItemCount - 1 && !recyclerView.canScrollVertically(1)) {
            rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id,
              ON_END_REACHED,
              null)
          } else if (lastVisibleItem < totalItemCount - 1 && !recyclerView.canScrollVertically(1)) {
              recyclerView.post {
                recyclerView.adapter?.notifyDataSetChanged()
              }
          }
      }
      super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // Forwards each RecyclerView scroll state as its own JS event with no payload, keyed by the
      // view's id.
      when (newState) {
        RecyclerView.SCROLL_STATE_DRAGGING ->
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id,
            ON_SCROLL_STATE_DRAGGING,
            null)
        RecyclerView.SCROLL_STATE_SETTLING ->
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id,
            ON_SCROLL_STATE_SETTLING,
            null)
        RecyclerView.SCROLL_STATE_IDLE ->
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id,
            ON_SCROLL_STATE_IDLE,
            null)
      }
    }
  }

  companion object {
    private const val REACT_CLASS = "RNDDreamList"
    const val ON_END_REACHED = "onEndReached"
    const val ON_SCROLL_STATE_DRAGGING = "onScrollStateDragging"
    const val ON_SCROLL_STATE_SETTLING = "onScrollStateSettling"
    const val ON_SCROLL_STATE_IDLE = "onScrollStateIdle"
    private const val RECYCLER_VIEW_ID = 0
    /**
     * Command id that getCommandsMap exposes as onHeaderChange and that receiveCommand dispatches
     * on.
     */
    private const val ON_HEADER_CHANGE = 1
    const val VISIBILITY_RANGE = "visibilityRange"
    const val VISIBILITY = "visibility"
    const val BUBBLED = "bubbled"
    const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
    const val START = "start"
    const val END = "end"
  }
}
