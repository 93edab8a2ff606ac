/*
 * Registers a second JavaScript component name that builds the same NativeShimmerView as the other
 * manager. Only direction, animating and tilt reach the view, each written into shimmerParams and
 * followed by refresh. The colour and radius setters are empty, so those props are accepted
 * without effect.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<NativeShimmerView>() {
  @ReactProp(name = "direction", defaultInt = 0)
  fun setDirection(view: NativeShimmerView, int: Int) {
    view.shimmerParams().apply {
      direction = int
    }
    view.refresh()
  }

  /**
   * If JavaScript drops the prop, React calls this setter with the defaultBoolean of true, so the
   * view gets animating set to true rather than false.
   */
  @ReactProp(name = "animating", defaultBoolean = true)
  fun setAnimating(view: NativeShimmerView, boolean: Boolean) {
    view.shimmerParams().apply {
      animating = boolean
    }
    view.refresh()
  }

  @ReactProp(name = "tilt", defaultFloat = 0.0f)
  fun setTilt(view: NativeShimmerView, float: Float = 0.0f) {
    view.shimmerParams().apply {
      tilt = float
    }
    view.refresh()
  }

  // Accepted for prop compatibility but ignored by this view.
  @ReactProp(name = "shimmerForegroundColor")
  fun setForegroundColor(view: NativeShimmerView, color: String) {

  }

  // Accepted for prop compatibility but ignored by this view.
  @ReactProp(name = "shimmerBackgroundColor")
  fun setBackgroundColor(view: NativeShimmerView, color: String) {

  }

  // Accepted for prop compatibility but ignored by this view.
  @ReactProp(name = "cornerRadius")
  fun setCornerRadius(view: NativeShimmerView, int: Int) {

  }

  override fun getName(): String {
    // This must differ from the other manager's name, because React Native looks up view managers
    // by this string.
    return "NewNativeShimmerView"
  }

  override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
    return NativeShimmerView(context);
  }

}
