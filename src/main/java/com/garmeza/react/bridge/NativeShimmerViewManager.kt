/*
 * Bridges React Native props to a NativeShimmerView. React calls createViewInstance for each
 * mounted component, then the annotated setters as props arrive. Each setter writes one value into
 * a parameter object the view hands out: shimmerParams for motion and colours, or
 * cornerRadiusParams for the radius. It then calls refresh, so the view is refreshed once per
 * changed prop.
 */
package com.garmeza.react.bridge

import android.graphics.Color
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * View manager exposing the native shimmer view to JavaScript.
 */
class NativeShimmerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<NativeShimmerView>() {

  /**
   * When the prop is removed in JavaScript, React calls this setter with the defaultInt of 0
   * instead.
   */
  @ReactProp(name = "direction", defaultInt = 0)
  fun setDirection(view: NativeShimmerView, int: Int) {
    view.shimmerParams().apply {
      direction = int
    }
    view.refresh()
  }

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

  @ReactProp(name = "shimmerForegroundColor")
  fun setForegroundColor(view: NativeShimmerView, color: String) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so JavaScript
    // must send a form it accepts, such as #RRGGBB.
    view.shimmerParams().apply {
      foregroundColor = Color.parseColor(color)
    }
    view.refresh()
  }

  @ReactProp(name = "shimmerBackgroundColor")
  fun setBackgroundColor(view: NativeShimmerView, color: String) {
    view.shimmerParams().apply {
      backgroundColor = Color.parseColor(color)
    }
    view.refresh()
  }

  @ReactProp(name = "cornerRadius")
  fun setCornerRadius(view: NativeShimmerView, int: Int) {
    view.cornerRadiusParams().apply {
      setRadius(0, int)
    }
    view.refresh()
  }

  override fun getName(): String {
    return "NativeShimmerView"
  }

  override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
    return NativeShimmerView(context);
  }

}
